package unnamed;

import java.util.List;

import kotlin.Unit;

/**
 * Restart body for three composables chosen by caseIndex. It reuses the five captured arguments
 * and the captured changed flags.
 */
public final class ComposableWrapper implements ComposableFunction {

    public final byte caseIndex;

    public final Object arg1;

    public final Object arg2;

    public final Object arg3;

    public final Object arg4;

    public final Object arg5;

    public final int changedFlags;

        public ComposableWrapper(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, int changedFlags, byte caseIndex)
        {
            this.caseIndex = caseIndex;
            this.arg1 = arg1;
            this.arg2 = arg2;
            this.arg3 = arg3;
            this.arg4 = arg4;
            this.arg5 = arg5;
            this.changedFlags = changedFlags;
        }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        byte b = caseIndex;
        Object fourth = arg4;
        Object third =  arg3;
        Unit unit = Unit.INSTANCE;
        int mod = changedFlags;
        Object fifth = arg5;
        Object second = arg2;
        Object first = arg1;
        // 0 renders content, 1 renders the panel, and any other value renders the list.
        switch (b)
        {
            case 0:
                SavableContent savable = (SavableContent)first;
                EmptyProvider initializer = (EmptyProvider)second;
                ContentInstance instance = (ContentInstance)third;
                ContentIdentifier identifier = (ContentIdentifier)fourth;
                ContentConfig config = (ContentConfig)fifth;

                Composer composer = (Composer)obj;
                // The flags passed in are read but not used. Each render gets the captured flags
                // instead.
                int j = ((Integer)obj2).intValue();

                SavableContent content = savable;
                int mod2 = mod;
                // Bit 0 is set on the captured flags before updateChanged, so 0b110 becomes 0b111.
                ContentRenderer.render(content, initializer, instance, identifier, config, composer, ComposeFlags.updateChanged(mod2 | 1));
                return unit;

            case 1:
                PanelState state = (PanelState) first;
                PanelColors colors = (PanelColors)second;
                AnimationSettings k = (AnimationSettings) fifth;

                Composer composer2 = (Composer)obj;
                int j2 = ((Integer)obj2).intValue();

                int mod3 = mod;
                int j3 = mod3 | 1;
                int b2 = ComposeFlags.updateChanged(j3);
                // The third and fourth arguments pass through as plain Object without a cast.
                PanelRenderer.render(state, colors, third, fourth, k, composer2, b2);
                return unit;

            default:
                // The argument order here must match the render parameters, because the captured
                // values are untyped.
                QueryParams composition = (QueryParams)first;
                List windowInsets = (List)second;
                PointPair center = (PointPair)third;
                Callback topAppBarScrollBehavior = (Callback)fourth;
                Supplier scope = (Supplier)fifth;

                Composer composer3 = (Composer)obj;
                int j4 = ((Integer)obj2).intValue();

                int j5 = mod;
                int j6 = j5 | 1;
                int b3 = ComposeFlags.updateChanged(j6);
                AlertUi.AlertPicker(composition, windowInsets, center, topAppBarScrollBehavior, scope, composer3, b3);
                return unit;
        }
    }
}
