/*
 * Animates a Dp-like value for Compose by remembering an animatable, its spec and an event channel
 * across recompositions and starting a runner keyed by the channel. animateDp wraps a plain float
 * and fills in the Dp converter and a fixed label, and animateDpValue does the remembering. Each
 * call reads composer slots in a fixed order, so the sequence of rememberedValue calls must stay
 * the same on every recomposition.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.MutableState;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * DP animation related APIs
 */
public abstract class DpAnimationKt
{
    public static final int ZERO;

    static
    {
        Map thresholds = ConverterRegistry.ENTRIES;
        ZERO = 0;
        new DensityValue(0.4F);
        Float.floatToRawIntBits(1.0F);
        Float.floatToRawIntBits(1.0F);
        Float.floatToRawIntBits(1.0F);
        Float.floatToRawIntBits(1.0F);
    }

    public static final MutableState animateDp(float targetValue, AnimationSpec animationSpec, Composer composer)
    {
        return animateDpValue(new DensityValue(targetValue), Converters.DP, animationSpec, "DpAnimation", composer, 0);
    }

    public static final MutableState animateDpValue(Object targetValue, TwoWayConverter converter, AnimationSpec animationSpec, String label, Composer composer, int changed)
    {
        // Markers.EMPTY means the slot is new on this composition; the value is created once and
        // stored back.
        Object rememberedResult = composer.rememberedValue();
        Object empty = Markers.EMPTY;
        if (rememberedResult == empty) {
            rememberedResult = ValueFactory.create(null);
            composer.updateRememberedValue(rememberedResult);
        }
        MutableState resultState = (MutableState) rememberedResult;
        Object rememberedController = composer.rememberedValue();
        if (rememberedController == empty) {
            // Built with the first target only; later target changes do not rebuild it.
            rememberedController = new ElevationAnimatable(targetValue, converter, null);
            composer.updateRememberedValue(rememberedController);
        }
        ElevationAnimatable controller = (ElevationAnimatable) rememberedController;
        MutableState listenerState = ValueFactory.remember(null, composer);
        MutableState specState = ValueFactory.remember(animationSpec, composer);
        Object rememberedChannel = composer.rememberedValue();
        if (rememberedChannel == empty) {
            rememberedChannel = ChannelFactory.create(-1, 6, null);
            composer.updateRememberedValue(rememberedChannel);
        }
        EventChannel channel = (EventChannel) rememberedChannel;
        // Uses | rather than ||, so both changedInstance calls always run and the composer's slot
        // order stays the same whatever the first one returns.
        boolean effectChanged = composer.changedInstance(channel) | composer.changedInstance(targetValue);
        Object rememberedEffect = composer.rememberedValue();
        if (effectChanged || rememberedEffect == empty) {
            rememberedEffect = new SwitchTask(channel, targetValue, (byte) 2);
            composer.updateRememberedValue(rememberedEffect);
        }
        // The SwitchTask is rebuilt when the channel or target instance changes, and it runs after
        // each successful composition.
        Effects.SideEffect((Function0) rememberedEffect, composer);
        boolean runnerChanged = composer.changedInstance(channel) | composer.changedInstance(controller) | composer.changed(specState) | composer.changed(listenerState);
        Object rememberedRunner = composer.rememberedValue();
        if (runnerChanged || rememberedRunner == empty) {
            AnimationRunner runner = new AnimationRunner(channel, controller, specState, listenerState, null);
            composer.updateRememberedValue(runner);
            rememberedRunner = runner;
        }
        // The channel is the only key passed, and it is remembered once per call site.
        Effects.LaunchedEffect(composer, (ComposableFunction) rememberedRunner, channel);
        MutableState value = (MutableState) resultState.getValue();
        // A non-null value in the result slot overrides the animatable's state; the slot starts as
        // null, so the controller's state is returned by default.
        return value == null ? controller.state : value;
    }
}
