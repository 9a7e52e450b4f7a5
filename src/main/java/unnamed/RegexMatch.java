package unnamed;

import java.util.regex.Matcher;

/** A successful match (kotlin's MatcherMatchResult): the matcher, the input and its group list once built. */
public final class RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;
    public GroupList cachedGroups;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }
}
