package unnamed;

import java.util.AbstractList;

/** A match's group values (kotlin's MatchResult.groupValues): a group that took part in no match is "". */
public final class GroupList extends AbstractList<String> {
    private final RegexMatch match;

    public GroupList(RegexMatch match) {
        this.match = match;
    }

    @Override
    public String get(int index) {
        String group = match.matcher.group(index);
        return group != null ? group : "";
    }

    @Override
    public int size() {
        return match.matcher.groupCount() + 1;
    }
}
