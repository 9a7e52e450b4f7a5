package unnamed;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.coroutines.Continuation;

/** Compose's MutableInteractionSource as the press copies emit to it: send is emit. */
public interface EmittingInteractionSource extends MutableInteractionSource {
    /** emit with the continuation passed explicitly (from a state machine). */
    @SuppressWarnings("unchecked")
    default Object send(Object interaction, Object continuation) {
        return emit((Interaction) interaction, (Continuation<? super kotlin.Unit>) continuation);
    }
}
