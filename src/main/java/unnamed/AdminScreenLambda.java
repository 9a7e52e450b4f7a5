/*
 * Implements seven callbacks behind one Function3, choosing the body by the type byte and reading
 * the two captures and three arguments differently in each branch. Branch 0 lays out a runner's
 * number card, and branch 1 feeds the admin standings list. Branch 2 rebuilds and renders list
 * items, while branches 3 and 5 each return a Modifier: an animated offset and a pointer-input
 * handler. Branch 4 applies a resolved typeface span to a Spannable, and any other type draws a
 * dismissable alert row. The composable branches read remembered values by position, so the order
 * of their rememberedValue and changed calls must stay the same between recompositions.
 */
package unnamed;

import cz.dalnotor.trasch.R;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import cz.dalnotor.trasch.AdminActivity;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Composable and span callbacks selected by type. firstCapture and secondCapture hold the captured
 * values each branch casts to. The composable branches get (parameter, composer, changed), the span
 * branch gets (span style, start, end).
 */
public final class AdminScreenLambda implements Function3 {
    /**
     * Chooses the branch in invoke: 0 to 5 pick their own case, and any other value, including
     * negatives, falls to the alert row.
     */
    public final byte type;

    /**
     * Each branch casts the captures to a different class, so pairing a type with captures of the
     * wrong classes fails with ClassCastException only when invoke runs.
     */
    public final Object firstCapture;
    public final Object secondCapture;

    /**
     * Stores the captures without checking them; the type decides later how they are read.
     */
    public AdminScreenLambda(Object firstCapture, Object secondCapture, byte type) {
        this.type = type;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
    }

    /**
     * Returns UnitValue.INSTANCE from every branch except 3 and 5, which return the Modifier they
     * build, so callers of those two must treat the result as a Modifier.
     */
    @Override
    public final Object invoke(Object parameter, Object composerOrStart, Object changedOrEnd) {
        final ModifierCompanion companion = ModifierCompanion.INSTANCE;
        final Object empty = Markers.EMPTY;
        final UnitValue unit = UnitValue.INSTANCE;
        final int zero = 0;
        switch (type) {
            // Branch 0 draws a full-width column, centred horizontally, with a heading, the runner
            // number in large bold type, an optional badge and the runner label on an accent band.
            case 0: {
                final Runner runner = (Runner) firstCapture;
                final ComposableFunction badge = (ComposableFunction) secondCapture;
                final Composer composer = (Composer) composerOrStart;
                final int changed = (Integer) changedOrEnd;
                // The body runs only when shouldExecute allows it. The second argument is false
                // exactly when changed masked with 0x11 equals 16, and otherwise skipToGroupEnd
                // keeps the previous output.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    Modifier fillWidth = Sizing.FILL_MAX_WIDTH;
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.CENTER_HORIZONTALLY, composer, 48);
                    // The compound key hash, the current locals and the materialized modifier are
                    // read before startNode, while the composer is still at the parent group, and
                    // are then written onto the new or reused node.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, fillWidth);
                    NodeFactory setter = NodeSetters.CONSTRUCTOR;
                    composer.startNode();
                    // On the first composition the composer is inserting and a layout node is
                    // built with the constructor factory; on later passes the existing node is
                    // reused instead, so the same node keeps its children.
                    if (composer.inserting) {
                        composer.createNode(setter);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                    Updater.set(composer, setMeasurePolicy, columnPolicy);
                    NodeSetter setLocals = NodeSetters.SET_LOCALS;
                    Updater.set(composer, setLocals, localMap);
                    NodeSetter setKey = NodeSetters.SET_KEY;
                    Updater.setKey(composer, hashCode, setKey);
                    UnitLambda onAttach = NodeSetters.ON_ATTACH;
                    Updater.apply(composer, onAttach);
                    NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                    Updater.set(composer, setModifier, materialized);
                    String heading = StringResources.get(R.string.main_runner_number_heading, composer);
                    ValueHolder typography = Theme.LOCAL_TYPOGRAPHY;
                    // Typography and colours are consumed from composition locals here, so the
                    // texts follow the nearest theme provider above this point.
                    TextStyleSpec labelMedium = ((TypeScale) composer.consume(typography)).labelMedium;
                    ValueHolder colors = Theme.LOCAL_COLORS;
                    long headingColor = ((AppColors) composer.consume(colors)).onSurfaceVariant;
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    TextKt.Text(heading, Paddings.padding(modifierCompanion, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                            headingColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelMedium, composer, 48, 0,
                            131064);
                    // The number is shown through String.valueOf, so runner.number 42 renders
                    // "42". It uses the primary colour, the displayLarge font family,
                    // Dimens.sp(72) as size and Dimens.sp(80) as line height.
                    String number = String.valueOf(runner.number);
                    long fontSize = Dimens.sp(72);
                    long lineHeight = Dimens.sp(80);
                    FontWeightSpec weight = FontWeightSpec.BOLD;
                    FontFamilySpec family = ((TypeScale) composer.consume(typography)).displayLarge.spanStyle.fontFamily;
                    TextKt.Text(number, null, ((AppColors) composer.consume(colors)).primary, fontSize, weight, family,
                            0L, null, lineHeight, 0, false, 0, 0, null, composer, 1597440, 48, 259882);
                    // Null and non-null badges use different group keys, so toggling the badge
                    // does not mix up their slot contents. The end(false) after the branch closes
                    // either group.
                    if (badge == null) {
                        composer.startReplaceGroup(34837266);
                    } else {
                        composer.startReplaceGroup(34837267);
                        // The badge is wrapped in a box node built with the same setters as the
                        // column node but a box measure policy. badge.invoke draws into it with
                        // changed 0, and end(true) closes that node before the replace group ends.
                        Modifier badgePadding = Paddings.padding(modifierCompanion, 0.0F, 0.0F, 0.0F, 12.0F, 7);
                        BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.BOX_ALIGNMENT, false);
                        int badgeHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap badgeLocals = composer.getCurrentCompositionLocalMap();
                        Modifier badgeModifier = ModifierMaterializer.materialize(composer, badgePadding);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(setter);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, boxPolicy);
                        Updater.set(composer, setLocals, badgeLocals);
                        Updater.setKey(composer, badgeHash, setKey);
                        Updater.apply(composer, onAttach);
                        Updater.set(composer, setModifier, badgeModifier);
                        badge.invoke(composer, 0);
                        composer.end(true);
                    }
                    composer.end(false);
                    // The label reuses fillWidth as the base for an accent-coloured rectangle
                    // background, with white titleMedium text and symmetric padding around it.
                    String label = runner.label();
                    TextStyleSpec titleMedium = ((TypeScale) composer.consume(typography)).titleMedium;
                    long labelColor = ColorValue.WHITE;
                    TextKt.Text(label,
                            Paddings.symmetricPadding(Backgrounds.background(fillWidth, AppTheme.ACCENT, Shapes.RECTANGLE),
                                    16.0F, 10.0F),
                            labelColor, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, titleMedium, composer,
                            384, 0, 130040);
                    // Closes the column node opened before the heading; it must pair with that
                    // startNode on every pass that runs the body.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Branch 1 is scaffold content for the admin standings. It gets the content padding as
            // parameter and the standings State as second capture.
            case 1: {
                final AdminActivity activity = (AdminActivity) firstCapture;
                final State observable = (State) secondCapture;
                final PaddingValues padding = (PaddingValues) parameter;
                final Composer composer = (Composer) composerOrStart;
                int changed = (Integer) changedOrEnd;
                int stable = AdminActivity.stable;
                // When the caller left the padding bits under mask 0x6 unset, the composer is
                // asked: 4 marks a changed padding and 2 an unchanged one. The skip test then uses
                // mask 0x13 and 18, so these bits count too.
                if ((changed & 0x6) == 0) {
                    changed |= composer.changed(padding) ? 4 : 2;
                }
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    // The standings are read from the State on each pass that runs the body.
                    Standings standings = (Standings) observable.getValue();
                    // The "cislo" intent extra selects a runner. A missing extra reads as 0, and
                    // any value at or below 0 becomes null, so 0 or -3 select nothing while 17
                    // selects 17.
                    int intExtra = activity.getIntent().getIntExtra("cislo", 0);
                    Integer selectedNumber = intExtra > 0 ? intExtra : null;
                    // Three ActionHandler callbacks with types 0, 1 and 2 are remembered and
                    // rebuilt only when the activity instance changes. Each one checks
                    // changedInstance separately because every check and every remembered read
                    // takes its own slot.
                    boolean dialChanged = composer.changedInstance(activity);
                    Object rememberedDial = composer.rememberedValue();
                    if (dialChanged || rememberedDial == empty) {
                        rememberedDial = new ActionHandler(activity, (byte) 0);
                        composer.updateRememberedValue(rememberedDial);
                    }
                    Callback onCall = (Callback) rememberedDial;
                    boolean mapChanged = composer.changedInstance(activity);
                    Object rememberedMap = composer.rememberedValue();
                    if (mapChanged || rememberedMap == empty) {
                        rememberedMap = new ActionHandler(activity, (byte) 1);
                        composer.updateRememberedValue(rememberedMap);
                    }
                    Callback onShowOnMap = (Callback) rememberedMap;
                    boolean trackChanged = composer.changedInstance(activity);
                    Object rememberedTrack = composer.rememberedValue();
                    if (trackChanged || rememberedTrack == empty) {
                        rememberedTrack = new ActionHandler(activity, (byte) 2);
                        composer.updateRememberedValue(rememberedTrack);
                    }
                    // changed << 3 & 0x70 moves the padding bits from the first parameter position
                    // to the second, where standingsList receives padding. For example, changed 4
                    // becomes 32 and changed 2 becomes 16.
                    StandingsUtils.standingsList(standings, padding, selectedNumber, onCall, onShowOnMap, (Callback) rememberedTrack,
                            composer, changed << 3 & 0x70);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Branch 2 remembers one ItemsBuilder when its slot is empty and reuses it on every
            // later pass.
            case 2: {
                final Callback callback = (Callback) firstCapture;
                final ListItem listItem = (ListItem) secondCapture;
                final Composer composer = (Composer) composerOrStart;
                final int changed = (Integer) changedOrEnd;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ItemsBuilder();
                        composer.updateRememberedValue(remembered);
                    }
                    final ItemsBuilder itemsBuilder = (ItemsBuilder) remembered;
                    // The builder is emptied before callback fills it, so each pass renders only
                    // the callback's current items instead of adding them to the previous ones.
                    itemsBuilder.items.clear();
                    callback.invoke(itemsBuilder);
                    itemsBuilder.render(listItem, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Branch 3 turns the supplier into an animated offset and hands toModifier a reader
            // for it. It returns the Modifier built inside a replace group that end(false) closes.
            case 3: {
                final Function0 supplier = (Function0) firstCapture;
                final Callback toModifier = (Callback) secondCapture;
                final Composer composer = (Composer) composerOrStart;
                composer.startReplaceGroup(759876635);
                Object rememberedTarget = composer.rememberedValue();
                // The derived state is built only when its slot is empty, so later passes keep the
                // one made from the first supplier.
                if (rememberedTarget == empty) {
                    rememberedTarget = DerivedStates.of(supplier);
                    composer.updateRememberedValue(rememberedTarget);
                }
                final State target = (State) rememberedTarget;
                Object rememberedAnimated = composer.rememberedValue();
                // The animated value starts at the target's current offset, with
                // OffsetDefaults.CONVERTER and the threshold wrapped as a PackedOffset.
                if (rememberedAnimated == empty) {
                    PackedOffset value = (PackedOffset) target.getValue();
                    long packed = value.packed;
                    PackedOffset thresholdOffset = new PackedOffset(OffsetDefaults.THRESHOLD);
                    rememberedAnimated = new AnimatedValue(value, OffsetDefaults.CONVERTER, thresholdOffset, 8);
                    composer.updateRememberedValue(rememberedAnimated);
                }
                final AnimatedValue animated = (AnimatedValue) rememberedAnimated;
                boolean animatedChanged = composer.changedInstance(animated);
                Object rememberedEffect = composer.rememberedValue();
                // The OffsetAnimationEffect over target and animated is rebuilt only when the
                // animated instance changes. It is then launched with UnitValue as its key.
                if (animatedChanged || rememberedEffect == empty) {
                    rememberedEffect = new OffsetAnimationEffect(target, animated, null, (byte) 15);
                    composer.updateRememberedValue(rememberedEffect);
                }
                Effects.LaunchedEffect(composer, (ComposableFunction) rememberedEffect, unit);
                AnimationState animationState = animated.state;
                boolean stateChanged = composer.changed(animationState);
                Object rememberedReader = composer.rememberedValue();
                if (stateChanged || rememberedReader == empty) {
                    // The reader is rebuilt when the animation state changes. toModifier receives a
                    // producer rather than a value, so the offset is read lazily.
                    rememberedReader = new OffsetReader(animationState, (byte) 0);
                    composer.updateRememberedValue(rememberedReader);
                }
                Modifier result = (Modifier) toModifier.invoke((Function0) rememberedReader);
                composer.end(false);
                return result;
            }
            // Branch 4 is a span callback, called with a span style and the start and end indexes
            // of the Spannable.
            case 4: {
                final Spannable spannable = (Spannable) firstCapture;
                final FontResolverHolder holder = (FontResolverHolder) secondCapture;
                final SpanStyleSpec spanStyle = (SpanStyleSpec) parameter;
                final int start = (Integer) composerOrStart;
                final int end = (Integer) changedOrEnd;
                FontFamilySpec fontFamily = spanStyle.fontFamily;
                FontWeightSpec fontWeight = spanStyle.fontWeight;
                // Missing style fields fall back before resolving: weight to
                // FontWeightSpec.NORMAL, style to 0 and synthesis to 65535.
                FontWeightSpec weight = fontWeight == null ? FontWeightSpec.NORMAL : fontWeight;
                FontStyleSpec fontStyle = spanStyle.fontStyle;
                int styleValue = fontStyle != null ? fontStyle.value : zero;
                FontSynthesisSpec synthesis = spanStyle.fontSynthesis;
                int synthesisValue = synthesis != null ? synthesis.value : 65535;
                TypefaceCache cache = (TypefaceCache) holder.owner;
                TypefaceResult resolved = ((FontResolver) cache.resolver).resolve(fontFamily, weight, styleValue,
                        synthesisValue);
                Typeface typeface;
                // A result that is not an ImmutableTypefaceResult is pushed onto the head of
                // cache.resolvedChain, linked to the old head, and the typeface is read from that
                // new link. An immutable result supplies its value directly.
                if (!(resolved instanceof ImmutableTypefaceResult)) {
                    TypefaceLink previous = cache.resolvedChain;
                    Object value = (cache.resolvedChain = new TypefaceLink(resolved, previous)).typeface;
                    typeface = (Typeface) value;
                } else {
                    Object value = ((ImmutableTypefaceResult) resolved).value;
                    typeface = (Typeface) value;
                }
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted exactly at start or end out
                // of the span, so the typeface covers only the range given here.
                spannable.setSpan(new CustomTypefaceSpan(typeface, (byte) 1), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return unit;
            }
            // Branch 5 builds a pointer-input Modifier keyed on key, inside a replace group that
            // end(false) closes.
            case 5: {
                final Callback callback = (Callback) firstCapture;
                final InputKey key = (InputKey) secondCapture;
                final Composer composer = (Composer) composerOrStart;
                composer.startReplaceGroup(-102778667);
                Object rememberedScope = composer.rememberedValue();
                // A coroutine scope and a holder starting at null are each remembered once. The
                // holder is shared by the disposer and the pointer handler.
                if (rememberedScope == empty) {
                    rememberedScope = Effects.rememberCoroutineScope(composer);
                    composer.updateRememberedValue(rememberedScope);
                }
                CoroutineScopeRef scope = (CoroutineScopeRef) rememberedScope;
                Object rememberedCurrent = composer.rememberedValue();
                if (rememberedCurrent == empty) {
                    rememberedCurrent = ValueFactory.mutableOf(null);
                    composer.updateRememberedValue(rememberedCurrent);
                }
                MutableValue current = (MutableValue) rememberedCurrent;
                MutableValue latestCallback = ValueFactory.rememberUpdated(callback, composer);
                boolean keyChanged = composer.changed(key);
                Object rememberedDisposer = composer.rememberedValue();
                // When key changes, a new Thunk over current and key replaces the disposer, which
                // is passed to DisposableEffect under the same key.
                if (keyChanged || rememberedDisposer == empty) {
                    rememberedDisposer = new Thunk(current, key);
                    composer.updateRememberedValue(rememberedDisposer);
                }
                Effects.DisposableEffect(key, (Callback) rememberedDisposer, composer);
                // The non-short-circuit | makes all three changed checks run every time, so the
                // slot reads keep their order even when the first check is already true.
                boolean anyChanged = composer.changedInstance(scope) | composer.changed(key)
                        | composer.changed(latestCallback);
                Object rememberedHandler = composer.rememberedValue();
                if (anyChanged || rememberedHandler == empty) {
                    // The handler captures the scope, the shared holder, key and the
                    // updated-callback holder, and is rebuilt when any of the three checks reports
                    // a change.
                    rememberedHandler = new PointerHandler(scope, current, key, latestCallback);
                    composer.updateRememberedValue(rememberedHandler);
                }
                Modifier result = PointerInputs.pointerInput(companion, key, (PointerInputEventHandler) rememberedHandler);
                composer.end(false);
                return result;
            }
            // Any other type draws a padded row with an alert icon, the alert text taking the
            // remaining width through weight 1, and an icon button that calls onDismiss.
            default: {
                final AlertItem alert = (AlertItem) firstCapture;
                final Function0 onDismiss = (Function0) secondCapture;
                final Composer composer = (Composer) composerOrStart;
                final int changed = (Integer) changedOrEnd;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : zero != 0)) {
                    final Modifier padding = Paddings.padding(companion, 12.0F, 4.0F, 4.0F, 4.0F);
                    final RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composer, 48);
                    final int keyHash = Long.hashCode(composer.compoundKeyHash);
                    final CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    final Modifier materialized = ModifierMaterializer.materialize(composer, padding);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(NodeSetters.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, NodeSetters.SET_MEASURE_POLICY, rowPolicy);
                    Updater.set(composer, NodeSetters.SET_LOCALS, localMap);
                    Updater.setKey(composer, keyHash, NodeSetters.SET_KEY);
                    Updater.apply(composer, NodeSetters.ON_ATTACH);
                    Updater.set(composer, NodeSetters.SET_MODIFIER, materialized);
                    IconKt.icon(PainterResources.load(R.drawable.ic_alert, composer), StringResources.get(R.string.alert_label, composer),
                            null, 0L, composer, 8, 12);
                    final String message = alert.text;
                    final TextStyleSpec bodyMedium = ((TypeScale) composer.consume(Theme.LOCAL_TYPOGRAPHY)).bodyMedium;
                    TextKt.Text(message, Paddings.symmetricPadding(new WeightSpec(1.0F, true), 8.0F, 0.0F, 2),
                            0L, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, bodyMedium, composer, 0, 24960, 110588);
                    final ButtonSpec buttonSpec = ButtonStyles.DEFAULT;
                    final long contentColor = ((ColorValue) composer.consume(ContentColors.LOCAL_CONTENT_COLOR)).value;
                    final long transparent = ColorValue.TRANSPARENT;
                    // The button colours start from the theme's defaults and are given
                    // withColors(transparent, contentColor, transparent, transparent).
                    // contentColor is read from LOCAL_CONTENT_COLOR at this point in the tree.
                    IconButtons.iconButton(onDismiss, null, false, null,
                            ButtonStyles.colorsFor((AppColors) composer.consume(Theme.LOCAL_COLORS))
                                    .withColors(transparent, contentColor, transparent, transparent),
                            null, DismissIcon.CONTENT, composer, 805306368, 494);
                    // Closes the row node opened before the icon.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
