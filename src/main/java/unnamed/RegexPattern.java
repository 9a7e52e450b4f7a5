package unnamed;

import java.util.regex.Pattern;

/** kotlin.text.Regex as the code reads it: the compiled java.util.regex pattern. */
public final class RegexPattern {
    public final Pattern pattern;

    public RegexPattern(Pattern pattern) {
        this.pattern = pattern;
    }
}
