package unnamed;

/** {@link StringResources} under its obfuscated name: a plain, b formatted. */
public abstract class o23 {
    public static String a(int id, Composer composer) {
        return StringResources.get(id, composer);
    }

    public static String b(int id, Object[] args, Composer composer) {
        return StringResources.format(id, args, composer);
    }
}
