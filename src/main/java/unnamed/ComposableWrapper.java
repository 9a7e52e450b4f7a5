package unnamed;

import androidx.compose.animation.core.AnimationSpec;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Restart body for three composables chosen by caseIndex. It reuses the five captured arguments
 * and the captured changed flags.
 */
public final class ComposableWrapper implements ComposableFunction {

    public final byte caseIndex;

    public final Object firstArgument;

    public final Object secondArgument;

    public final Object thirdArgument;

    public final Object fourthArgument;

    public final Object fifthArgument;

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
        byte kind = caseIndex;
        Object fourth = fourthArgument;
        Object third =  thirdArgument;
        Unit unit = Unit.INSTANCE;
        int flags = changedFlags;
        Object fifth = fifthArgument;
        Object second = secondArgument;
        Object first = firstArgument;
        // 0 renders content, 1 renders the panel, and any other value renders the alert picker.
        switch (kind)
        {
            case 0:
                SavableContent savable = (SavableContent)first;
                EmptyProvider initializer = (EmptyProvider)second;
                ContentInstance instance = (ContentInstance)third;
                ContentIdentifier identifier = (ContentIdentifier)fourth;
                ContentConfig config = (ContentConfig)fifth;

                Composer composer = (Composer)composerArg;
                // The flags passed in are read but not used. Each render gets the captured flags
                // instead.
                int passed = ((Integer)changedArg).intValue();

                // Bit 0 is set on the captured flags before updateChanged, so 0b110 becomes 0b111.
                ContentRenderer.render(savable, initializer, instance, identifier, config, composer, ComposeFlags.updateChanged(flags | 1));
                return unit;

            case 1:
                PanelState state = (PanelState) first;
                PanelColors colors = (PanelColors)second;
                AnimationSpec animation = (AnimationSpec) fifth;

                Composer panelComposer = (Composer)composerArg;
                int panelPassed = ((Integer)changedArg).intValue();

                // The third and fourth arguments pass through as plain Object without a cast.
                PanelRenderer.render(state, colors, third, fourth, animation, panelComposer, ComposeFlags.updateChanged(flags | 1));
                return unit;

            default:
                // The argument order here must match the render parameters, because the captured
                // values are untyped.
                Login service = (Login)first;
                List options = (List)second;
                PointPair picked = (PointPair)third;
                Callback onConfirm = (Callback)fourth;
                Function0 onClose = (Function0)fifth;

                Composer pickerComposer = (Composer)composerArg;
                int pickerPassed = ((Integer)changedArg).intValue();

                AlertUi.AlertPicker(service, options, picked, onConfirm, onClose, pickerComposer, ComposeFlags.updateChanged(flags | 1));
                return unit;
        }
    }
}
