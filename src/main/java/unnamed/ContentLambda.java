/*
 * Captures everything a text field's inner content needs. When the composer runs it, it wraps
 * those captures in a remembered InnerFieldContent lambda and passes that lambda to parentContext.
 * All seventeen other captures go to InnerFieldContent in constructor order. When the composer
 * reports nothing changed, the group is skipped and parentContext is not called.
 */
package unnamed;

import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ContentLambda implements ComposableFunction {
   /**
    * Called with the remembered inner content, the composer and the fixed changed value 6, in that
    * order.
    */
   public final Function3 parentContext;
   public final TextStateHolder textState;
   public final TextStyleSpec style;
   public final byte mode;
   public final int count;
   public final VisualTransformation transformation;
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
   public final Density density;

   public ContentLambda(Function3 parentContext, TextStateHolder textState, TextStyleSpec style, int mode, int count, VisualTransformation transformation, EditValue value, ClickHandler clickHandler, Modifier firstModifier, Modifier secondModifier, Modifier thirdModifier, Modifier fourthModifier, BrushValue brush, FieldLayoutState fieldState, boolean enabled, Callback callback, OffsetMapping offsetMapping, Density density) {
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
      this.density = density;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // Only the low two bits of changed feed the check. Bit 0 is passed as is, and the second
      // argument is false only when those bits equal 2 exactly.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         // The fixed key -44346382 identifies this remembered lambda within the composition.
         Function3 content = ComposableLambdas.rememberComposableLambda(-44346382, new InnerFieldContent(this.textState, this.style, this.mode, this.count, this.transformation, this.value, this.clickHandler, this.firstModifier, this.secondModifier, this.thirdModifier, this.fourthModifier, this.brush, this.fieldState, this.enabled, this.callback, this.offsetMapping, this.density), composer);
         Integer contentChanged = 6;
         this.parentContext.invoke(content, composer, contentChanged);
      }
      else {
         // parentContext is not invoked here, so none of the captures are read.
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
