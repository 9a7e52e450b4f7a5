package unnamed;

/** A participant's list key: its start number. */
public final class KeySelector implements Callback {
    public final byte kind;

    public KeySelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object participant) {
        return ((ParticipantInfo) participant).number;
    }
}
