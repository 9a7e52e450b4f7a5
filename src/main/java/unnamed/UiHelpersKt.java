/*
 * Scaffold resolves default slots, colours and window insets, remembers an insets holder and a
 * consumption callback, and draws a surface whose content is a ScaffoldSurfaceContent lambda.
 * ScaffoldLayout wraps each slot in a remembered composable lambda and remembers a
 * ScaffoldMeasurePolicy for subcomposeLayout. Both open a restart group and, when endRestartGroup
 * returns a scope, store a restarter holding their arguments so the scope can rerun them. The
 * remaining static helpers give null-aware equality, radix and number checks, whitespace tests and
 * the error for an uninitialised lateinit property, with its stack trace trimmed.
 */
package unnamed;

import java.util.Arrays;
import java.util.WeakHashMap;
import kotlin.ranges.IntProgression;

public abstract class UiHelpersKt {

    /**
     * Set once in the static initialiser to TextStyleKind.TitleLarge.
     */
    public static final TextStyleKind TitleStyle;

    public static final void Scaffold(Modifier modifier, ComposableFunction topBar, ComposableFunction bottomBar,
            ComposableFunction snackbarHost, ComposableFunction floatingActionButton, int fabPosition,
            long containerColor, long contentColor, WindowInsetsRef contentWindowInsets, ComposableLambda content,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1211482744);
        // Bit 0 of changed forces a run, and each parameter then takes three bits: modifier at 1
        // to 3 and topBar at 4 to 6. OR-ing 6 fills the modifier bits.
        int dirty = changed | 6;
        int topBarDefault = defaults & 2;
        ComposableFunction currentTopBar;
        // The topBar argument is to be replaced by EmptySlots.topBar, so its slot is marked
        // without asking the composer about the instance passed in.
        if (topBarDefault != 0) {
            dirty = changed | 0x36;
            currentTopBar = topBar;
        } else if ((changed & 0x30) == 0) {
            currentTopBar = topBar;
            dirty |= composer.changedInstance(topBar) ? 32 : 16;
        } else {
            currentTopBar = topBar;
        }
        // OR-ing 0x24b6d80 presets the bits of the parameters after topBar without asking the
        // composer about any of them.
        int dirtyAll = dirty | 0x24b6d80;
        WindowInsetsRef resolvedInsets;
        ComposableFunction resolvedFab;
        int resolvedPosition;
        ComposableFunction resolvedBottomBar;
        ComposableFunction resolvedSnackbarHost;
        Modifier resolvedModifier;
        ComposableFunction resolvedTopBar;
        // The body is skipped only when bit 0 is clear and the unchanged bit 2 << 3k is set for
        // all ten parameters, which are the bits of 0x12492492. Any other pattern runs the body.
        if (composer.shouldExecute(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378)) {
            composer.startDefaults();
            ComposableFunction bottomBarValue;
            ComposableFunction snackbarHostValue;
            ComposableFunction fabValue;
            // With bit 0 set and defaults still valid, the defaults block is skipped and the
            // passed values are kept.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedModifier = modifier;
                bottomBarValue = bottomBar;
                snackbarHostValue = snackbarHost;
                fabValue = floatingActionButton;
                resolvedInsets = contentWindowInsets;
            } else {
                // Default slots, colours and insets
                if (topBarDefault != 0) {
                    currentTopBar = EmptySlots.topBar;
                }
                // Only topBar checks its bit in defaults. Every other slot, both colours,
                // fabPosition, the modifier and the insets take their defaults in this branch
                // whatever the caller passed.
                bottomBarValue = EmptySlots.bottomBar;
                snackbarHostValue = EmptySlots.snackbarHost;
                fabValue = EmptySlots.floatingActionButton;
                containerColor = ((AppColors) composer.consume(Theme.LOCAL_COLORS)).background;
                // contentColor is derived from the chosen background through contentColorFor, so
                // the pair is read from one theme.
                contentColor = ComposeBridgesKt.contentColorFor(containerColor, composer);
                WeakHashMap viewMap = InsetsRegistry.VIEW_MAP;
                AndroidInsets systemBars = InsetsHolder.current(composer).systemBars;
                AndroidInsets displayCutout = InsetsHolder.current(composer).displayCutout;
                // The default insets are the union of the system bars and the display cutout from
                // the current insets holder.
                UnionInsets unionInsets = new UnionInsets(systemBars, displayCutout);
                fabPosition = 2;
                resolvedModifier = ModifierCompanion.INSTANCE;
                resolvedInsets = unionInsets;
            }
            composer.endDefaults();
            // The MutableInsets holder is replaced whenever the resolved insets change. The
            // callback is replaced when the holder or the insets change, and | keeps both checks
            // running so the slot reads stay aligned.
            boolean insetsChanged = composer.changed(resolvedInsets);
            Object rememberedInsets = composer.rememberedValue();
            Object empty = Markers.EMPTY;
            if (insetsChanged || rememberedInsets == empty) {
                rememberedInsets = new MutableInsets(resolvedInsets);
                composer.updateRememberedValue(rememberedInsets);
            }
            MutableInsets mutableInsets = (MutableInsets) rememberedInsets;
            boolean anyChanged = composer.changed(mutableInsets) | composer.changed(resolvedInsets);
            Object rememberedCallback = composer.rememberedValue();
            if (anyChanged || rememberedCallback == empty) {
                rememberedCallback = new Thunk(mutableInsets, resolvedInsets, (byte) 19);
                composer.updateRememberedValue(rememberedCallback);
            }
            Callback onInsetsConsumed = (Callback) rememberedCallback;
            resolvedPosition = fabPosition;
            resolvedTopBar = currentTopBar;
            resolvedSnackbarHost = snackbarHostValue;
            resolvedFab = fabValue;
            resolvedBottomBar = bottomBarValue;
            // The callback is attached through ConsumedInsetsModifier after the resolved modifier.
            // The slots, fab position, content and holder go to ScaffoldSurfaceContent, built
            // under key 848889571.
            SurfaceKt.surface(resolvedModifier.then(new ConsumedInsetsModifier(onInsetsConsumed)), null, containerColor,
                    contentColor, 0.0F, 0.0F, null,
                    ComposableLambdas.rememberComposableLambda(848889571,
                            new ScaffoldSurfaceContent(resolvedPosition, resolvedTopBar, content, resolvedSnackbarHost,
                                    resolvedFab, mutableInsets, resolvedBottomBar),
                            composer),
                    composer, 12582912, 114);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedBottomBar = bottomBar;
            resolvedSnackbarHost = snackbarHost;
            resolvedFab = floatingActionButton;
            resolvedPosition = fabPosition;
            resolvedInsets = contentWindowInsets;
            resolvedTopBar = currentTopBar;
        }
        // A null scope means nothing can restart this group. Otherwise the restarter keeps the
        // resolved values together with the caller's original changed and defaults.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScaffoldRestarter(resolvedModifier, resolvedTopBar, resolvedBottomBar,
                    resolvedSnackbarHost, resolvedFab, resolvedPosition, containerColor, contentColor, resolvedInsets,
                    content, changed, defaults);
        }
    }

    public static final void ScaffoldLayout(int fabPosition, ComposableFunction topBar, ComposableLambda content,
            ComposableFunction snackbarHost, ComposableFunction floatingActionButton, WindowInsetsRef contentWindowInsets,
            ComposableFunction bottomBar, Composer composer, int changed) {
        composer.startRestartGroup(-280287501);
        // Each parameter k adds 4 << 3k when the composer reports a change and 2 << 3k otherwise.
        // So fabPosition adds 4 or 2, topBar 32 or 16, and so on up to bottomBar with 1048576 or
        // 524288.
        int dirty = changed | (composer.changed(fabPosition) ? 4 : 2) | (composer.changedInstance(topBar) ? 32 : 16)
                | (composer.changedInstance(content) ? 256 : 128)
                | (composer.changedInstance(snackbarHost) ? 2048 : 1024)
                | (composer.changedInstance(floatingActionButton) ? 16384 : 8192)
                | (composer.changed(contentWindowInsets) ? 131072 : 65536)
                | (composer.changedInstance(bottomBar) ? 1048576 : 524288);
        // The body is skipped only when bit 0 is clear and all seven bits 2, 16, 128, 1024, 8192,
        // 65536 and 524288 are set.
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            Object rememberedDeclaration = composer.rememberedValue();
            Object empty = Markers.EMPTY;
            if (rememberedDeclaration == empty) {
                // One ScaffoldContentPadding is remembered for the composition and shared by the
                // content slot and the measure policy.
                rememberedDeclaration = new ScaffoldContentPadding();
                composer.updateRememberedValue(rememberedDeclaration);
            }
            ScaffoldContentPadding contentElementDeclaration = (ScaffoldContentPadding) rememberedDeclaration;
            // A slot lambda is rebuilt only when its slot is empty or its own bits equal the
            // changed value, such as (dirty & 0x70) == 32 for topBar. A pattern with both bits
            // set, like 48, does not count as changed.
            int topBarChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object rememberedTopBar = composer.rememberedValue();
            if (topBarChanged != 0 || rememberedTopBar == empty) {
                SlotLambda topBarSlot = new SlotLambda(topBar, (byte) 5);
                rememberedTopBar = new ComposableLambda(605195056, true, topBarSlot);
                composer.updateRememberedValue(rememberedTopBar);
            }
            ComposableFunction topBarLambda = (ComposableFunction) rememberedTopBar;
            int snackbarChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object rememberedSnackbarHost = composer.rememberedValue();
            if (snackbarChanged != 0 || rememberedSnackbarHost == empty) {
                SlotLambda snackbarSlot = new SlotLambda(snackbarHost, (byte) 4);
                rememberedSnackbarHost = new ComposableLambda(418899191, true, snackbarSlot);
                composer.updateRememberedValue(rememberedSnackbarHost);
            }
            ComposableFunction snackbarHostLambda = (ComposableFunction) rememberedSnackbarHost;
            int fabChanged = (0xe000 & dirty) == 16384 ? 1 : 0;
            Object rememberedFab = composer.rememberedValue();
            if (fabChanged != 0 || rememberedFab == empty) {
                SlotLambda fabSlot = new SlotLambda(floatingActionButton, (byte) 3);
                rememberedFab = new ComposableLambda(338600263, true, fabSlot);
                composer.updateRememberedValue(rememberedFab);
            }
            ComposableFunction fabLambda = (ComposableFunction) rememberedFab;
            int contentChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object rememberedContent = composer.rememberedValue();
            if (contentChanged != 0 || rememberedContent == empty) {
                ScaffoldBodySlot contentSlot = new ScaffoldBodySlot(content, contentElementDeclaration, (byte) 2);
                rememberedContent = new ComposableLambda(-1776388365, true, contentSlot);
                composer.updateRememberedValue(rememberedContent);
            }
            ComposableFunction contentLambda = (ComposableFunction) rememberedContent;
            int bottomBarChanged = (dirty & 0x380000) == 1048576 ? 1 : 0;
            Object rememberedBottomBar = composer.rememberedValue();
            if (bottomBarChanged != 0 || rememberedBottomBar == empty) {
                SlotLambda bottomBarSlot = new SlotLambda(bottomBar, (byte) 2);
                rememberedBottomBar = new ComposableLambda(-1731662488, true, bottomBarSlot);
                composer.updateRememberedValue(rememberedBottomBar);
            }
            ComposableFunction bottomBarLambda = (ComposableFunction) rememberedBottomBar;
            // The policy is rebuilt when the insets or fabPosition bits show a change or any of
            // the five slot lambdas is a new object. The non-short-circuit | keeps every
            // composer.changed call running in the same order.
            boolean policyChanged = (dirty & 0x70000) == 131072 | composer.changed(topBarLambda)
                    | composer.changed(snackbarHostLambda) | composer.changed(fabLambda)
                    | (dirty & 0xe) == 4 | composer.changed(bottomBarLambda)
                    | composer.changed(contentLambda);
            Object rememberedPolicy = composer.rememberedValue();
            if (policyChanged || rememberedPolicy == empty) {
                ScaffoldMeasurePolicy policy = new ScaffoldMeasurePolicy(contentWindowInsets, topBarLambda,
                        snackbarHostLambda, fabLambda, fabPosition, bottomBarLambda,
                        contentElementDeclaration, contentLambda);
                composer.updateRememberedValue(policy);
                rememberedPolicy = policy;
            }
            SubcomposeLayouts.subcomposeLayout(null, (ComposableFunction) rememberedPolicy, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentBlockRestart(fabPosition, topBar, content, snackbarHost, floatingActionButton,
                    contentWindowInsets, bottomBar, changed);
        }
    }

    /**
     * Returns true for two nulls and false when only first is null. Otherwise it returns whatever
     * first.equals(second) gives, so a null second is left to equals.
     */
    public static boolean areEqual(final Object first, final Object second) {
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }

    public static void checkRadix(final int radix) {
        // Accepts 2 through 36 inclusive, so 1 and 37 both throw an IllegalArgumentException whose
        // message ends with the range 2..36.
        if (2 <= radix && radix < 37) {
            return;
        }
        throw new IllegalArgumentException(TextJoin.surround("radix ", " was not in valid range ", radix)
                .append(IntProgression.Companion.fromClosedRange(2, 36, 1)).toString());
    }

    public static int compareInts(final int first, final int second) {
        // compareInts(3, 7) gives -1, (7, 7) gives 0 and (9, 7) gives 1; unlike subtracting,
        // comparing cannot overflow near the int limits.
        if (first < second) {
            return -1;
        }
        if (first == second) {
            return 0;
        }
        return 1;
    }

    public static int compareLongs(final long first, final long second) {
        // Gives the same three results as compareInts, for long values.
        if (first < second) {
            return -1;
        }
        if (first == second) {
            return 0;
        }
        return 1;
    }

    public static boolean isWhitespaceOrSpace(final char ch) {
        // Java's isWhitespace rejects the no-break space U+00A0 while isSpaceChar accepts it, and
        // isSpaceChar rejects a tab, so joining both accepts either.
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    /**
     * Drops every frame up to and including the last one whose class is className. With five frames and className
     * at indexes 1 and 3, only frame 4 is kept. If className never appears, index stays -1 and the whole
     * trace is kept.
     */
    public static void trimStackTrace(final RuntimeException exception, final String className) {
        final StackTraceElement[] stackTrace = exception.getStackTrace();
        int length = stackTrace.length;
        int index = -1;
        int frame = 0;
        while (frame < length) {
            if (className.equals(stackTrace[frame].getClassName())) {
                index = frame;
            }
            ++frame;
        }
        // When the last frame matches, from equals length and the trace becomes empty.
        int from = index + 1;
        exception.setStackTrace(Arrays.copyOfRange(stackTrace, from, length));
    }

    /** Kotlin's == on references (Intrinsics.areEqual). */
    public static boolean nullSafeEquals(final Object first, final Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void throwUninitialized(final String propertyName) {
        final String message = TextJoin.concat("lateinit property ", propertyName, " has not been initialized");
        final PropertyStateException exception = new PropertyStateException(message, 0);
        // trimStackTrace drops every frame down to the deepest one from UiHelpersKt, so a caller
        // outside this class shows first in the trace.
        trimStackTrace(exception, UiHelpersKt.class.getName());
        throw exception;
    }

    static {
        TitleStyle = TextStyleKind.TitleLarge;
    }
}
