package unnamed;

/** Text sizes packed as TextUnit packs them (unit type sp in bits 32-39, the value's float bits below). */
public final class Dimens {
    private Dimens() {
    }

    public static long sp(float value) {
        return 0x100000000L | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}
