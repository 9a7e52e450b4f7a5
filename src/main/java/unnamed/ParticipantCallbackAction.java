package unnamed;

/** A card button's onClick: the action with the participant (0 track, 1 map). */
public final class ParticipantCallbackAction implements Supplier {
    public final Callback action;
    public final ParticipantInfo participant;
    public final byte kind;

    public ParticipantCallbackAction(Callback action, ParticipantInfo participant, byte kind) {
        this.action = action;
        this.participant = participant;
        this.kind = kind;
    }

    @Override
    public Object run() {
        return action.invoke(participant);
    }
}
