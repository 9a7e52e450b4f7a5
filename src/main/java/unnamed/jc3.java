package unnamed;

/** material3 IconButton under its obfuscated name: a(changed, content, composer, onClick, …); the other arguments are unused. */
public final class jc3 {
    private jc3() {
    }

    public static void a(int changed, k00 content, s10 composer, Supplier onClick, Object unused4, Object unused5,
            Object unused6, boolean unused7) {
        // Defaults: modifier (bit 1), enabled (bit 2), colors (bit 4).
        IconButtons.iconButton(onClick, null, true, null, null, null, content, composer, changed, 22);
    }
}
