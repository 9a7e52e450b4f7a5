package unnamed;

import java.util.regex.Pattern;

/** kotlin.text.Regex as the code reads it: the compiled java.util.regex pattern. */
public final class PatternHolder {
    public final Pattern pattern;

    public PatternHolder(Pattern pattern) {
        this.pattern = pattern;
    }
}
