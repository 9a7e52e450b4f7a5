package unnamed;

import kotlin.Unit;

/**
 * Holds every argument for InnerFieldContent and passes each one on unchanged when composed inside
 * parentContext.
 */
public final class ContentLambda implements ComposableFunction {
   public final ComposableBlock parentContext;
   public final TextStateHolder textState;
   public final TextStyleSpec style;
   public final byte mode;
   public final int count;
   public final VisualTransform transformation;
   public final EditValue value;
   public final ClickHandler clickHandler;
   public final Modifier firstModifier;
   public final Modifier secondModifier;
   public final Modifier thirdModifier;
   public final Modifier fourthModifier;
   public final BrushValue brush;
   public final FieldLayoutState fieldState;
   public final boolean enabled;
   public final Callback callback;
   public final OffsetMapping offsetMapping;
   public final DelayProvider delayProvider;

   public ContentLambda(ComposableBlock parentContext, TextStateHolder textState, TextStyleSpec style, int mode, int count, VisualTransform transformation, EditValue value, ClickHandler clickHandler, Modifier firstModifier, Modifier secondModifier, Modifier thirdModifier, Modifier fourthModifier, BrushValue brush, FieldLayoutState fieldState, boolean enabled, Callback callback, OffsetMapping offsetMapping, DelayProvider delayProvider) {
      this.parentContext = parentContext;
      this.textState = textState;
      this.style = style;
      // mode is narrowed to a byte, so values outside -128..127 wrap: 300 becomes 44.
      this.mode = (byte)mode;
      this.count = count;
      this.transformation = transformation;
      this.value = value;
      this.clickHandler = clickHandler;
      this.firstModifier = firstModifier;
      this.secondModifier = secondModifier;
      this.thirdModifier = thirdModifier;
      this.fourthModifier = fourthModifier;
      this.brush = brush;
      this.fieldState = fieldState;
      this.enabled = enabled;
      this.callback = callback;
      this.offsetMapping = offsetMapping;
      this.delayProvider = delayProvider;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // The second argument carries the composer's change flags. When shouldExecute declines,
      // skipToGroupEnd moves the composer past this group instead of composing it.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         ComposableBlock content = ComposableLambdas.rememberComposableLambda(-44346382, new InnerFieldContent(this.textState, this.style, this.mode, this.count, this.transformation, this.value, this.clickHandler, this.firstModifier, this.secondModifier, this.thirdModifier, this.fourthModifier, this.brush, this.fieldState, this.enabled, this.callback, this.offsetMapping, this.delayProvider), composer);
         Integer contentChanged = 6;
         this.parentContext.call(content, composer, contentChanged);
      }
      else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
