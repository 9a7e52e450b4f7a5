package unnamed;

import cz.dalnotor.trasch.R;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import cz.dalnotor.trasch.AdminActivity;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Composable and span callbacks selected by type. arg1 and arg2 hold the captured values each
 * branch casts to.
 */
public final class AdminScreenLambda implements TriFunction {
    public final byte type;

    public final Object arg1;
    public final Object arg2;

    public AdminScreenLambda(Object arg1, Object arg2, byte type) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        final byte type = this.type;
        final ModifierCompanion companion = ModifierCompanion.INSTANCE;
        final Object companion2 = Markers.EMPTY;
        final UnitValue unit = UnitValue.INSTANCE;
        final Object arg1 = this.arg1;
        final Object arg2 = this.arg2;
        final int n = 0;
        switch (type) {
            // Runner card: a column holding a heading, the large runner number, an optional badge,
            // and the label on an accent strip.
            case 0: {
                final Runner runner = (Runner) arg1;
                final ComposableFunction composableFunction = (ComposableFunction) arg2;
                final Composer composer = (Composer) o2;
                final int intValue = (Integer) o3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    HorizontalAlignment alignment = Alignments.CENTER_HORIZONTALLY;
                    FillModifier fillWidth = SizeModifiers.FILL_MAX_WIDTH;
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, alignment, composer, 48);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifiers.materialize(composer, fillWidth);
                    NodeFactory setter = ComposeNodeFields.CONSTRUCTOR;
                    // A new layout node is created only while inserting. Otherwise the existing
                    // node is reused and the setters below update it.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(setter);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeFields.SET_MEASURE_POLICY;
                    Updater.set(composer, setMeasurePolicy, columnPolicy);
                    NodeSetter setLocalMap = ComposeNodeFields.SET_LOCAL_MAP;
                    Updater.set(composer, setLocalMap, localMap);
                    Integer keyHash = hashCode;
                    NodeSetter setKeyHash = ComposeNodeFields.SET_KEY_HASH;
                    Updater.setKeyHash(composer, keyHash, setKeyHash);
                    NodeCheck nodeCheck = ComposeNodeFields.NODE_CHECK;
                    Updater.check(composer, nodeCheck);
                    NodeSetter setModifier = ComposeNodeFields.SET_MODIFIER;
                    Updater.set(composer, setModifier, materialized);
                    String heading = StringResources.get(R.string.main_runner_number_heading, composer);
                    LocalKey typography = TypographyKt.LOCAL_TYPOGRAPHY;
                    TextStyleSpec labelMedium = ((TypeScale) composer.consume(typography)).labelMedium;
                    LocalKey colors = ColorTokens.LOCAL_COLORS;
                    long headingColor = ((AppColors) composer.consume(colors)).onSurfaceVariant;
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    TextKt.Text(heading, PaddingKt.paddingWithDefaults(modifierCompanion, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                            headingColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelMedium, composer, 48, 0,
                            131064);
                    String number = String.valueOf(runner.number);
                    long fontSize = Dimens.sp(72);
                    long lineHeight = Dimens.sp(80);
                    FontWeightSpec weight = FontWeightSpec.BOLD;
                    FontFamilySpec family = ((TypeScale) composer.consume(typography)).displayLarge.spanStyle.fontFamily;
                    TextKt.Text(number, null, ((AppColors) composer.consume(colors)).primary, fontSize, weight, family,
                            0L, null, lineHeight, 0, false, 0, 0, null, composer, 1597440, 48, 259882);
                    // Null and non-null badges use different group keys, so toggling the badge
                    // does not mix up their slot contents. The endGroup after the branch closes
                    // either group.
                    if (composableFunction == null) {
                        composer.startReplaceGroup(34837266);
                    } else {
                        composer.startReplaceGroup(34837267);
                        Modifier badgePadding = PaddingKt.paddingWithDefaults(modifierCompanion, 0.0F, 0.0F, 0.0F, 12.0F, 7);
                        BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.BOX_ALIGNMENT, false);
                        int badgeHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap badgeLocals = composer.getCurrentCompositionLocalMap();
                        Modifier badgeModifier = ComposedModifiers.materialize(composer, badgePadding);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(setter);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, boxPolicy);
                        Updater.set(composer, setLocalMap, badgeLocals);
                        Updater.setKeyHash(composer, badgeHash, setKeyHash);
                        Updater.check(composer, nodeCheck);
                        Updater.set(composer, setModifier, badgeModifier);
                        composableFunction.invoke(composer, 0);
                        composer.end(true);
                    }
                    composer.end(false);
                    String label = runner.label();
                    TextStyleSpec titleMedium = ((TypeScale) composer.consume(typography)).titleMedium;
                    long labelColor = ColorValue.WHITE;
                    TextKt.Text(label,
                            PaddingKt.paddingSymmetric(Backgrounds.background(fillWidth, AppTheme.ACCENT, Shapes.RECTANGLE),
                                    16.0F, 10.0F),
                            labelColor, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, titleMedium, composer,
                            384, 0, 130040);
                    // Closes the column node opened above.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                final AdminActivity activity = (AdminActivity) arg1;
                final StateValue observable = (StateValue) arg2;
                final PaddingSpec padding = (PaddingSpec) o;
                final Composer composer8 = (Composer) o2;
                int i = (Integer) o3;
                int stable = AdminActivity.stable;
                // Padding's changed state is queried only when the caller left its slot unset.
                if ((i & 0x6) == 0) {
                    i |= composer8.changed(padding) ? 4 : 2;
                }
                if (composer8.shouldExecute(i & 1, (i & 0x13) != 18)) {
                    Standings list = (Standings) observable.getValue();
                    // A missing extra reads as 0, and 0 or a negative number passes null as the
                    // selection.
                    int intExtra = activity.getIntent().getIntExtra("cislo", 0);
                    Integer number = intExtra;
                    Integer selectedNumber = intExtra > 0 ? number : null;
                    // Each of the three action callbacks is keyed on the activity instance, so a
                    // new activity rebuilds all of them.
                    boolean changed0 = composer8.changedInstance(activity);
                    Object o5 = composer8.rememberedValue();
                    if (changed0 || o5 == companion2) {
                        o5 = new ActionHandler(activity, (byte) 0);
                        composer8.updateRememberedValue(o5);
                    }
                    Callback callback3 = (Callback) o5;
                    boolean changed1 = composer8.changedInstance(activity);
                    Object o6 = composer8.rememberedValue();
                    if (changed1 || o6 == companion2) {
                        o6 = new ActionHandler(activity, (byte) 1);
                        composer8.updateRememberedValue(o6);
                    }
                    Callback callback4 = (Callback) o6;
                    boolean changed2 = composer8.changedInstance(activity);
                    Object o7 = composer8.rememberedValue();
                    if (changed2 || o7 == companion2) {
                        o7 = new ActionHandler(activity, (byte) 2);
                        composer8.updateRememberedValue(o7);
                    }
                    StandingsUtils.standingsList(list, padding, selectedNumber, (Callback) callback3, (Callback) callback4, (Callback) o7,
                            composer8, i << 3 & 0x70);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                final Callback callback = (Callback) arg1;
                final ListItem listItem = (ListItem) arg2;
                final Composer composer6 = (Composer) o2;
                final int intValue5 = (Integer) o3;
                if (composer6.shouldExecute(intValue5 & 1, (intValue5 & 0x11) != 16)) {
                    // One builder is kept per group. Its items are cleared before the callback
                    // refills them, so entries don't pile up across recompositions.
                    Object o5 = composer6.rememberedValue();
                    if (o5 == companion2) {
                        o5 = new ItemsBuilder();
                        composer6.updateRememberedValue(o5);
                    }
                    final ItemsBuilder itemsBuilder = (ItemsBuilder) o5;
                    itemsBuilder.items.clear();
                    callback.invoke(itemsBuilder);
                    itemsBuilder.render(listItem, composer6, 0);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                final Producer supplier = (Producer) arg1;
                final Callback callback2 = (Callback) arg2;
                final Composer composer7 = (Composer) o2;
                composer7.startReplaceGroup(759876635);
                Object o5 = composer7.rememberedValue();
                if (o5 == companion2) {
                    // The derived target and the animated value are created once. The animation
                    // starts from the target's first value.
                    o5 = DerivedStates.of(supplier);
                    composer7.updateRememberedValue(o5);
                }
                final StateValue target = (StateValue) o5;
                Object o6 = composer7.rememberedValue();
                if (o6 == companion2) {
                    PackedOffset value = (PackedOffset) target.getValue();
                    long packed = value.packed;
                    VectorConverter converter = OffsetDefaults.CONVERTER;
                    long threshold = OffsetDefaults.THRESHOLD;
                    PackedOffset thresholdOffset = new PackedOffset(threshold);
                    o6 = new AnimatedValue(value, converter, thresholdOffset, 8);
                    composer7.updateRememberedValue(o6);
                }
                final AnimatedValue animated = (AnimatedValue) o6;
                boolean animatedChanged = composer7.changedInstance(animated);
                Object o7 = composer7.rememberedValue();
                if (animatedChanged || o7 == companion2) {
                    o7 = new ZoomAction(target, animated, null, (byte) 15);
                    composer7.updateRememberedValue(o7);
                }
                // The effect is keyed on a constant, so it starts once per group lifetime and
                // keeps animating towards the derived target.
                ScopeHelpers.launchEffect(composer7, (ComposableFunction) o7, unit);
                AnimationState animationState = animated.state;
                boolean stateChanged = composer7.changed(animationState);
                Object o8 = composer7.rememberedValue();
                if (stateChanged || o8 == companion2) {
                    // The reader is rebuilt when the animation state changes. callback2 receives a
                    // producer rather than a value, so the offset is read lazily.
                    o8 = new OffsetReader(animationState, (byte) 0);
                    composer7.updateRememberedValue(o8);
                }
                Modifier result = (Modifier) callback2.invoke((Producer) o8);
                composer7.end(false);
                return result;
            }
            case 4: {
                final Spannable spannable = (Spannable) arg1;
                final FontResolverHolder holder = (FontResolverHolder) arg2;
                final SpanStyleSpec spanStyle = (SpanStyleSpec) o;
                final int start = (Integer) o2;
                final int end = (Integer) o3;
                // Unset span fields fall back to NORMAL weight, style value 0 and synthesis 65535
                // before resolving.
                FontFamilySpec fontFamily = spanStyle.fontFamily;
                FontWeightSpec fontWeight = spanStyle.fontWeight;
                FontWeightSpec weight = fontWeight == null ? FontWeightSpec.NORMAL : fontWeight;
                FontStyleSpec fontStyle = spanStyle.fontStyle;
                int styleValue = fontStyle != null ? fontStyle.value : n;
                FontSynthesisSpec synthesis = spanStyle.fontSynthesis;
                int synthesisValue = synthesis != null ? synthesis.value : 65535;
                TypefaceCache cache = (TypefaceCache) holder.owner;
                TypefaceResult resolved = ((FontResolver) cache.resolver).resolve(fontFamily, weight, styleValue,
                        synthesisValue);
                Typeface typeface;
                // Results that are not immutable are prepended to cache.resolvedChain, which keeps
                // them referenced. Immutable results are used directly.
                if (!(resolved instanceof ImmutableTypefaceResult)) {
                    TypefaceLink previous = cache.resolvedChain;
                    Object value = (cache.resolvedChain = new TypefaceLink(resolved, previous)).typeface;
                    typeface = (Typeface) value;
                } else {
                    Object value = ((ImmutableTypefaceResult) resolved).value;
                    typeface = (Typeface) value;
                }
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE: text inserted at either edge does not take
                // the typeface.
                spannable.setSpan(new CustomTypefaceSpan(typeface, (byte) 1), start, end, 33);
                return unit;
            }
            case 5: {
                final Callback callback = (Callback) arg1;
                final InputKey key = (InputKey) arg2;
                final Composer composer = (Composer) o2;
                composer.startReplaceGroup(-102778667);
                Object o5 = composer.rememberedValue();
                if (o5 == companion2) {
                    // The coroutine scope and the current-value holder are created once. The
                    // holder starts as null.
                    o5 = ScopeHelpers.rememberCoroutineScope(composer);
                    composer.updateRememberedValue(o5);
                }
                CoroutineScopeRef scope = (CoroutineScopeRef) o5;
                Object o6 = composer.rememberedValue();
                if (o6 == companion2) {
                    o6 = ValueFactory.mutableOf(null);
                    composer.updateRememberedValue(o6);
                }
                MutableValue current = (MutableValue) o6;
                // Holding the latest callback this way lets it change without restarting pointer
                // input, which is keyed only on key.
                MutableValue latestCallback = ValueFactory.rememberUpdated(callback, composer);
                boolean keyChanged = composer.changed(key);
                Object o7 = composer.rememberedValue();
                if (keyChanged || o7 == companion2) {
                    o7 = new Thunk(current, key);
                    composer.updateRememberedValue(o7);
                }
                // Both the disposable effect and the pointer handler are keyed on key, so a new
                // key disposes the old handler and installs a fresh one.
                ScopeHelpers.disposableEffect(key, (Callback) o7, composer);
                boolean anyChanged = composer.changedInstance(scope) | composer.changed(key)
                        | composer.changed(latestCallback);
                Object o8 = composer.rememberedValue();
                if (anyChanged || o8 == companion2) {
                    o8 = new PointerHandler(scope, current, key, latestCallback);
                    composer.updateRememberedValue(o8);
                }
                Modifier result = PointerInputs.pointerInput(companion, key, (PointerInputEventHandler) o8);
                composer.end(false);
                return result;
            }
            // Alert row: an icon, the message taking the remaining width, and a dismiss button
            // with transparent container colors.
            default: {
                final AlertItem obj5 = (AlertItem) arg1;
                final Producer supplier3 = (Producer) arg2;
                final Composer composer9 = (Composer) o2;
                final int intValue10 = (Integer) o3;
                if (composer9.shouldExecute(intValue10 & 1, (intValue10 & 0x11) != 16 ? true : n != 0)) {
                    final VerticalAlignment clip = Alignments.CENTER_VERTICALLY;
                    final Modifier t = PaddingKt.padding(companion, 12.0F, 4.0F, 4.0F, 4.0F);
                    final RowPolicy c = RowLayout.measurePolicy(Arrangements.START, clip, composer9, 48);
                    final int hashCode2 = Long.hashCode(composer9.compoundKeyHash);
                    final CompositionLocalMap l2 = composer9.getCurrentCompositionLocalMap();
                    final Modifier modifier2 = ComposedModifiers.materialize(composer9, t);
                    final NodeFactory setter = ComposeNodeFields.CONSTRUCTOR;
                    composer9.startNode();
                    if (composer9.inserting) {
                        composer9.createNode(setter);
                    } else {
                        composer9.useNode();
                    }
                    Updater.set(composer9, ComposeNodeFields.SET_MEASURE_POLICY, c);
                    Updater.set(composer9, ComposeNodeFields.SET_LOCAL_MAP, l2);
                    Updater.setKeyHash(composer9, hashCode2, ComposeNodeFields.SET_KEY_HASH);
                    Updater.check(composer9, ComposeNodeFields.NODE_CHECK);
                    Updater.set(composer9, ComposeNodeFields.SET_MODIFIER, modifier2);
                    IconKt.icon(PainterResources.load(R.drawable.ic_alert, composer9), StringResources.get(R.string.alert_label, composer9),
                            null, 0L, composer9, 8, 12);
                    final String message = obj5.text;
                    final TextStyleSpec bodyMedium = ((TypeScale) composer9.consume(TypographyKt.LOCAL_TYPOGRAPHY)).bodyMedium;
                    TextKt.Text(message, PaddingKt.paddingSymmetricWithDefaults(new WeightSpec(1.0F, true), 8.0F, 0.0F, 2),
                            0L, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, bodyMedium, composer9, 0, 24960, 110588);
                    final ButtonSpec buttonSpec = ButtonStyles.DEFAULT;
                    final long contentColor = ((ColorValue) composer9.consume(ContentColors.LOCAL_CONTENT_COLOR)).value;
                    final long transparent = ColorValue.TRANSPARENT;
                    IconButtons.iconButton(supplier3, null, false, null,
                            ButtonStyles.colorsFor((AppColors) composer9.consume(ColorTokens.LOCAL_COLORS))
                                    .withColors(transparent, contentColor, transparent, transparent),
                            null, DismissIcon.CONTENT, composer9, 805306368, 494);
                    composer9.end(true);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
