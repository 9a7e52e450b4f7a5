/*
 * Renders one of several top-bar pieces, chosen by kind, with content handed down unchanged to
 * whatever button ends up drawn. Kinds 1, 5 and 6 build a top bar whose navigation slot is a
 * second TopBarContent of kind 2, 4 or 7, which in turn renders a navigation button. Kinds 0, 3
 * and 8 render a plain icon button. Any other kind builds a top bar with an actions slot from
 * ActionRow instead of a navigation slot. Every case runs the same shouldExecute check first and
 * calls skipToGroupEnd when it fails.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * render never invokes content itself; it only passes it into the button or bar it builds. So the
 * same callback object travels from an outer bar kind into the nested navigation kind.
 */
public final class TopBarContent implements ComposableBody {
    public final byte kind;
    public final Function0 content;

    public TopBarContent(Function0 content, byte kind) {
        this.kind = kind;
        this.content = content;
    }

    /**
     * Both arguments arrive as Object and are cast per case, so composerArg must be a Composer and
     * changedArg an Integer or the cast throws ClassCastException. Every branch returns
     * Unit.INSTANCE whether it draws or skips.
     */
    @Override
    public final Object render(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch(kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                // Passes bit 0 of flags and whether the low two bits differ from 2. For example,
                // flags 2 gives (0, false) and flags 3 gives (1, true). When shouldExecute returns
                // false, the group is skipped.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Kinds 0, 3 and 8 differ only in the icon lambda. The nulls, the false and
                    // the two trailing ints are identical in all three calls.
                    IconButtons.iconButton(content, null, false, null, null, null, IconLambdas.icon, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Kind 1 wraps the same content in a kind 2 instance, so the navigation button
                    // drawn by case 2 receives this bar's content.
                    ComposableLambda navigation = ComposableLambdas.rememberComposableLambda(2057703841, new TopBarContent(content, (byte) 2), composer);
                    TopAppBars.topBar(BarLambdas.title, null, navigation, null, 0.0f, null, null, composer, 390, 250);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // NavigationButtons.button takes its int first and content fourth, an order
                    // unlike iconButton's. Only the icon lambda separates kinds 2, 4 and 7.
                    NavigationButtons.button(1572864, BarLambdas.navigationIcon, composer, content, null, null, null, false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Same call as kind 0 but with ButtonLambdas.icon.
                    IconButtons.iconButton(content, null, false, null, null, null, ButtonLambdas.icon, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Reached as the navigation slot that kind 5 builds.
                    NavigationButtons.button(1572864, HeaderLambdas.navigationIcon, composer, content, null, null, null, false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Kind 5 pairs with kind 4, just as kind 1 pairs with kind 2 and kind 6 with
                    // kind 7. Changing one of these kind numbers breaks that pairing.
                    ComposableLambda navigation = ComposableLambdas.rememberComposableLambda(-1595068769, new TopBarContent(content, (byte) 4), composer);
                    TopAppBars.topBar(HeaderLambdas.title, null, navigation, null, 0.0f, null, null, composer, 390, 250);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The nested kind 7 draws the navigation button with
                    // ScreenLambdas.navigationIcon under ScreenLambdas.title.
                    ComposableLambda navigation = ComposableLambdas.rememberComposableLambda(1883055590, new TopBarContent(content, (byte) 7), composer);
                    TopAppBars.topBar(ScreenLambdas.title, null, navigation, null, 0.0f, null, null, composer, 390, 250);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    NavigationButtons.button(1572864, ScreenLambdas.navigationIcon, composer, content, null, null, null, false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    IconButtons.iconButton(content, null, false, null, null, null, ScreenLambdas.icon, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Catches every kind above 8 and every negative byte, so an unexpected kind draws the
            // actions bar rather than throwing.
            default: {
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The actions slot is an ActionRow of kind 0 carrying content, and the
                    // navigation argument of topBar is left null. The trailing ints also differ
                    // from the other bar calls.
                    ComposableLambda actions = ComposableLambdas.rememberComposableLambda(162929542, new ActionRow(content, (byte) 0), composer);
                    TopAppBars.topBar(ScreenLambdas.mainTitle, null, null, actions, 0.0f, null, null, composer, 3078, 246);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
