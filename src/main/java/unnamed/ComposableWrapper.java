/*
 * A composable callback that holds five untyped arguments and a case index, and on each invoke
 * re-renders one of three composables with them. invoke casts the stored arguments to the types
 * the chosen renderer needs, takes the Composer from its first parameter and always returns Unit.
 * Each case forwards changedFlags with its lowest bit set through ComposeFlags.updateChanged,
 * rather than the changed value passed to invoke.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposableWrapper implements ComposableFunction {

    /**
     * Fixed at construction, so one instance always renders the same composable.
     */
    public final byte caseIndex;

    public final Object firstArgument;

    public final Object secondArgument;

    public final Object thirdArgument;

    public final Object fourthArgument;

    public final Object fifthArgument;

    /**
     * Change flags captured when the wrapper was built; the lowest bit is set before forwarding,
     * so 4 becomes 5.
     */
    public final int changedFlags;

        public ComposableWrapper(Object firstArgument, Object secondArgument, Object thirdArgument, Object fourthArgument, Object fifthArgument, int changedFlags, byte caseIndex)
        {
            this.caseIndex = caseIndex;
            this.firstArgument = firstArgument;
            this.secondArgument = secondArgument;
            this.thirdArgument = thirdArgument;
            this.fourthArgument = fourthArgument;
            this.fifthArgument = fifthArgument;
            this.changedFlags = changedFlags;
        }

    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        Unit unit = Unit.INSTANCE;
        // 0 renders content, 1 renders the panel, and any other value renders the alert picker.
        switch (caseIndex)
        {
            case 0:
                // Argument order must match the constructor call that chose case 0.
                SavableContent savable = (SavableContent)firstArgument;
                EmptyProvider initializer = (EmptyProvider)secondArgument;
                ContentInstance instance = (ContentInstance)thirdArgument;
                ContentIdentifier identifier = (ContentIdentifier)fourthArgument;
                ContentConfig config = (ContentConfig)fifthArgument;

                Composer composer = (Composer)composerArg;
                int passed = ((Integer)changedArg).intValue();

                ContentRenderer.render(savable, initializer, instance, identifier, config, composer, ComposeFlags.updateChanged(changedFlags | 1));
                return unit;

            case 1:
                PanelState state = (PanelState) firstArgument;
                PanelColors colors = (PanelColors)secondArgument;
                AnimationSpec animation = (AnimationSpec) fifthArgument;

                Composer panelComposer = (Composer)composerArg;
                int panelPassed = ((Integer)changedArg).intValue();

                // The third and fourth arguments go through uncast, while the animation spec comes
                // from the fifth.
                PanelRenderer.render(state, colors, thirdArgument, fourthArgument, animation, panelComposer, ComposeFlags.updateChanged(changedFlags | 1));
                return unit;

            default:
                // Each cast throws ClassCastException if the stored arguments were built for a
                // different case.
                Login service = (Login)firstArgument;
                List options = (List)secondArgument;
                PointPair picked = (PointPair)thirdArgument;
                Callback onConfirm = (Callback)fourthArgument;
                Function0 onClose = (Function0)fifthArgument;

                Composer pickerComposer = (Composer)composerArg;
                int pickerPassed = ((Integer)changedArg).intValue();

                AlertUi.AlertPicker(service, options, picked, onConfirm, onClose, pickerComposer, ComposeFlags.updateChanged(changedFlags | 1));
                return unit;
        }
    }
}
