package unnamed;

import kotlin.jvm.functions.Function0;

/** A card button's onClick: the action with the participant (0 track, 1 map). */
public final class ParticipantCallbackAction implements Function0 {
    public final Callback action;
    public final ParticipantInfo participant;
    public final byte kind;

    public ParticipantCallbackAction(Callback action, ParticipantInfo participant, byte kind) {
        this.action = action;
        this.participant = participant;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return action.invoke(participant);
    }
}
