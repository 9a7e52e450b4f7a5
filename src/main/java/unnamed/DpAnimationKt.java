package unnamed;

import java.util.Map;

/**
 * DP animation related APIs
 */
public abstract class DpAnimationKt
{
    public static final int ZERO;

    static
    {
        Map linkedHashMap = ConverterRegistry.ENTRIES;
        ZERO = 0;
        new DensityValue(0.4F);
        Float.floatToRawIntBits(1.0F);
        Float.floatToRawIntBits(1.0F);
        Float.floatToRawIntBits(1.0F);
        Float.floatToRawIntBits(1.0F);
    }

    /**
     * Wraps the target in DensityValue and animates it with the DP converter under the label
     * "DpAnimation".
     */
    public static final ValueState animateDp(float targetValue, AnimationSettings animationSpec, Composer composer)
    {
        return animateDpValue(new DensityValue(targetValue), Converters.DP, animationSpec, "DpAnimation", composer, 0);
    }

    public static final ValueState animateDpValue(Object targetValue, ValueConverter converter, AnimationSettings animationSpec, String label, Composer composer, int finishedListener)
    {
        // Five remembered slots are read in a fixed order. Reordering them or making any of them
        // conditional breaks slot matching on later passes.
        Object rememberedValue = composer.rememberedValue();
        Object empty = ComposerConstants.EMPTY;
        if (rememberedValue == empty) {
            rememberedValue = ValueFactory.create(null);
            composer.updateRememberedValue(rememberedValue);
        }
        // This state starts as null, so the controller's own state is returned until something
        // sets it.
        ValueState resultState = (MutableStateFlow) rememberedValue;
        Object rememberedValue2 = composer.rememberedValue();
        if (rememberedValue2 == empty) {
            rememberedValue2 = new ZoomController(targetValue, converter, null);
            composer.updateRememberedValue(rememberedValue2);
        }
        ZoomController controller = (ZoomController) rememberedValue2;
        MutableStateFlow listenerState = ValueFactory.remember(null, composer);
        MutableStateFlow specState = ValueFactory.remember(animationSpec, composer);
        Object rememberedValue3 = composer.rememberedValue();
        if (rememberedValue3 == empty) {
            // The channel is created once per call site and is then shared by the side effect and
            // the runner.
            rememberedValue3 = ChannelFactory.create(-1, 6, null);
            composer.updateRememberedValue(rememberedValue3);
        }
        EventChannel channel = (EventChannel) rememberedValue3;
        // A new SwitchTask is made only when the channel or target instance changes, so the side
        // effect always carries the latest target.
        boolean changed = composer.changedInstance(channel) | composer.changedInstance(targetValue);
        Object rememberedValue4 = composer.rememberedValue();
        if (changed || rememberedValue4 == empty) {
            rememberedValue4 = new SwitchTask(channel, targetValue, (byte) 2);
            composer.updateRememberedValue(rememberedValue4);
        }
        EffectsSupport.sideEffect((Supplier) rememberedValue4, composer);
        // The runner is rebuilt when the channel, the controller or either state holder changes.
        boolean changed2 = composer.changedInstance(channel) | composer.changedInstance(controller) | composer.changed(specState) | composer.changed(listenerState);
        Object rememberedValue5 = composer.rememberedValue();
        if (changed2 || rememberedValue5 == empty) {
            AnimationRunner runner = new AnimationRunner(channel, controller, specState, listenerState, null);
            composer.updateRememberedValue(runner);
            rememberedValue5 = runner;
        }
        // The channel is passed as the effect key.
        EffectsSupport.launchEffect(composer, (ComposableFunction) rememberedValue5, channel);
        ValueState value = (ValueState) resultState.getValue();
        // Falls back to the controller's state while the result state is null.
        return value == null ? controller.state : value;
    }
}
