package unnamed;

import java.util.regex.Matcher;

/** A successful match (kotlin's MatcherMatchResult): the matcher, the input and its group list once built. */
public final class PathMatch {
    public final Matcher matcher;
    public final CharSequence input;
    public GroupList cachedGroups;

    public PathMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }
}
