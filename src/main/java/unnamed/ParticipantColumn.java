package unnamed;

import java.util.ArrayList;

/** Kotlin's listOfNotNull under an obfuscated name: j, the texts that are present. */
public final class ParticipantColumn {
    private ParticipantColumn() {
    }

    public static ArrayList j(String[] texts) {
        ArrayList present = new ArrayList<>();
        for (String text : texts) {
            if (text != null) {
                present.add(text);
            }
        }
        return present;
    }
}
