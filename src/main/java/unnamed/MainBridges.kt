/*
 * Java-callable entry points for material3 and foundation composables. Each static method receives
 * the real Composer and runs one real composable inside compose(composer). Project slot objects
 * pass through slot, and packed Long colours pass through color, where 0L picks the material
 * default. A defaults mask, tested bit by bit with isDefault, chooses which parameters fall back
 * to material defaults, and a null argument falls back the same way. Factories that return a value
 * set a local inside the compose block and assert it afterwards, so they rely on compose running
 * that block before it returns.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.runtime.Composer as RealComposer

/*
 * The material3 pieces the main and race screens name (dialog, card, buttons, top bar), each
 * handing on to the real composable; see ComposeBridges.kt for how Java calls them.
 */

/** A project composable as real Compose takes it: a composable lambda (a remembered EffectHolder gives its current block). */
fun slot(content: Any): ComposableLambda = when (content) {
    is ComposableLambda -> content
    is EffectHolder -> ComposableLambda(content.key, content.tracked, content.block)
    else -> ComposableLambda(0, false, content)
}

/** A cast without Kotlin's function-arity check (a ComposableLambda has both arities). */
@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any): T = value as T

/**
 * Used where material3 calls its slot with a RowScope receiver: Button, OutlinedButton and
 * TextButton content, and TopAppBar actions. The slot's ComposableLambda is reused as that
 * receiver lambda without another wrapper.
 */
private fun rowSlot(content: Any): @Composable RowScope.() -> Unit = unchecked(slot(content))

/**
 * A packed value of 0L means no colour was given and yields [default]. Any other value is taken as
 * Color's packed bits through toULong.
 */
private fun color(packed: Long, default: Color) = if (packed == 0L) default else Color(packed.toULong())

/** material3 AlertDialog without a title; the defaults mask indexes its parameters (bit 3 dismissButton, bit 6 text …). */
object DialogLayout {
    // The dismiss button, icon and text are each dropped when their defaults bit (3, 4, 6) is set
    // or the argument is null, while the confirm button is always wrapped through slot. For
    // example, a mask with bit 3 set hides the dismiss button even when one is passed. A null
    // shape and each 0L colour fall back to AlertDialogDefaults, and null properties become a
    // fresh DialogProperties.
    @JvmStatic
    fun show(
        onDismiss: Function0<Any?>, confirmButton: Any, modifier: androidx.compose.ui.Modifier?, dismissButton: Any?,
        icon: Any?, text: Any?, shape: Shape?, containerColor: Long, iconContentColor: Long, titleContentColor: Long,
        textContentColor: Long, properties: DialogProperties?, composer: RealComposer, changed: Int, defaults: Int,
    ) = compose(composer) {
        // The Java Function0's return value is discarded so that it fits the () -> Unit dismiss
        // callback.
        AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            confirmButton = composable(slot(confirmButton)),
            modifier = modifier ?: androidx.compose.ui.Modifier,
            dismissButton = if (isDefault(defaults, 3) || dismissButton == null) null else composable(slot(dismissButton)),
            icon = if (isDefault(defaults, 4) || icon == null) null else composable(slot(icon)),
            text = if (isDefault(defaults, 6) || text == null) null else composable(slot(text)),
            shape = shape ?: AlertDialogDefaults.shape,
            containerColor = color(containerColor, AlertDialogDefaults.containerColor),
            iconContentColor = color(iconContentColor, AlertDialogDefaults.iconContentColor),
            titleContentColor = color(titleContentColor, AlertDialogDefaults.titleContentColor),
            textContentColor = color(textContentColor, AlertDialogDefaults.textContentColor),
            properties = properties ?: DialogProperties(),
        )
    }
}

/** material3 Card; null arguments take Card's defaults. */
object CardLayout {
    /**
     * A null modifier, shape, colours or elevation falls back to CardDefaults. Border is handed on
     * as given, so null means no border. The content slot is cast to a ColumnScope receiver lambda
     * because Card calls its content with that scope.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun render(
        modifier: androidx.compose.ui.Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?,
        border: BorderStroke?, content: Any, composer: RealComposer, changed: Int,
    ) = compose(composer) {
        Card(
            modifier = modifier ?: androidx.compose.ui.Modifier,
            shape = shape ?: CardDefaults.shape,
            colors = colors ?: CardDefaults.cardColors(),
            elevation = elevation ?: CardDefaults.cardElevation(),
            border = border,
            content = unchecked<@Composable ColumnScope.() -> Unit>(slot(content)),
        )
    }

    /** CardDefaults.cardColors(containerColor). */
    @JvmStatic
    fun cardColors(containerColor: Long, composer: RealComposer): CardColors {
        // CardDefaults.cardColors is itself composable, so it is called inside compose and its
        // result is carried out through this local. The colour is converted directly, so 0L does
        // not become a default here as it would in color().
        var colors: CardColors? = null
        compose(composer) { colors = CardDefaults.cardColors(containerColor = Color(containerColor.toULong())) }
        return colors!!
    }
}

/** BorderStroke(width dp, colour). */
object StrokeFactory {
    /**
     * Width is in dp, and the colour is a packed Color value converted as in the composable
     * bridges.
     */
    @JvmStatic
    fun create(width: Float, color: Long) = BorderStroke(Dp(width), Color(color.toULong()))
}

/** The cards' border colour: the app's accent. */
object StrokeColors {
    /**
     * Read once when the object is initialised; as a JvmField it appears to Java as a static
     * field.
     */
    @JvmField val standard: Long = AppTheme.ACCENT
}

/**
 * material3 Button, OutlinedButton and TextButton, and ButtonDefaults' content padding and outlined colours;
 * masks index (onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content).
 */
object MaterialButtons {
    /**
     * Only onClick, modifier, enabled, colors and content reach material3; shape, elevation,
     * border and padding keep Button's own defaults. Bit 1 or a null modifier gives the empty
     * Modifier, and bit 4 or null colours give buttonColors(). Bit 2 forces enabled to true
     * whatever is passed. Example: a mask of 0b10110 (bits 1, 2, 4) yields a plain, enabled button
     * with default colours.
     */
    @JvmStatic
    fun Button(
        onClick: Function0<Any?>, modifier: androidx.compose.ui.Modifier?, enabled: Boolean, shape: Shape?,
        colors: ButtonColors?, elevation: Any?, border: BorderStroke?, contentPadding: PaddingValues?, content: Any,
        composer: RealComposer, changed: Int, defaults: Int,
    ) = compose(composer) {
        androidx.compose.material3.Button(
            onClick = { onClick.invoke() },
            modifier = if (isDefault(defaults, 1) || modifier == null) androidx.compose.ui.Modifier else modifier,
            enabled = isDefault(defaults, 2) || enabled,
            colors = if (isDefault(defaults, 4) || colors == null) ButtonDefaults.buttonColors() else colors,
            content = rowSlot(content),
        )
    }

    /**
     * Mask handling is the same as in Button, with outlinedButtonColors() as the colour default.
     * Shape, elevation and border keep OutlinedButton's defaults.
     */
    @JvmStatic
    fun OutlinedButton(
        onClick: Function0<Any?>, modifier: androidx.compose.ui.Modifier?, enabled: Boolean, shape: Shape?,
        colors: ButtonColors?, elevation: Any?, border: BorderStroke?, content: Any, composer: RealComposer,
        changed: Int, defaults: Int,
    ) = compose(composer) {
        androidx.compose.material3.OutlinedButton(
            onClick = { onClick.invoke() },
            modifier = if (isDefault(defaults, 1) || modifier == null) androidx.compose.ui.Modifier else modifier,
            enabled = isDefault(defaults, 2) || enabled,
            colors = if (isDefault(defaults, 4) || colors == null) ButtonDefaults.outlinedButtonColors() else colors,
            content = rowSlot(content),
        )
    }

    /**
     * Colours are not handed on, so the button uses TextButton's default colours. Bits 1 and 2
     * work as in Button.
     */
    @JvmStatic
    fun TextButton(
        onClick: Function0<Any?>, modifier: androidx.compose.ui.Modifier?, enabled: Boolean, shape: Shape?,
        colors: ButtonColors?, elevation: Any?, content: Any, composer: RealComposer, changed: Int, defaults: Int,
    ) = compose(composer) {
        androidx.compose.material3.TextButton(
            onClick = { onClick.invoke() },
            modifier = if (isDefault(defaults, 1) || modifier == null) androidx.compose.ui.Modifier else modifier,
            enabled = isDefault(defaults, 2) || enabled,
            content = rowSlot(content),
        )
    }

    /** ButtonDefaults.ContentPadding. */
    @JvmField val contentPadding = DpPaddingValues(24f, 8f, 24f, 8f)

    /** ButtonDefaults.outlinedButtonColors(contentColor). */
    @JvmStatic
    fun outlinedButtonColors(contentColor: Long, composer: RealComposer): ButtonColors {
        // Same capture pattern as cardColors: the composable factory runs inside compose, and the
        // local carries its result out. A 0L colour is converted as it stands.
        var colors: ButtonColors? = null
        compose(composer) { colors = ButtonDefaults.outlinedButtonColors(contentColor = Color(contentColor.toULong())) }
        return colors!!
    }
}

/** material3 TopAppBar; the defaults mask indexes (title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior). */
object TopAppBars {
    /** A local of holders, as DefaultValueProvider's library cases read it. */
    @JvmField
    val current: Holder? = null

    /**
     * Only bits 1, 2, 3 and 6 are tested, so expanded height and window insets keep TopAppBar's
     * defaults. A defaulted or null navigation icon or actions slot becomes an empty lambda rather
     * than null, because TopAppBar takes both slots as non-null.
     */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    fun topBar(
        title: Any, modifier: androidx.compose.ui.Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float,
        windowInsets: Any?, colors: TopAppBarColors?, composer: RealComposer, changed: Int, defaults: Int,
    ) = compose(composer) {
        TopAppBar(
            title = composable(slot(title)),
            modifier = if (isDefault(defaults, 1) || modifier == null) androidx.compose.ui.Modifier else modifier,
            navigationIcon = if (isDefault(defaults, 2) || navigationIcon == null) ({}) else composable(slot(navigationIcon)),
            actions = if (isDefault(defaults, 3) || actions == null) ({}) else rowSlot(actions),
            colors = if (isDefault(defaults, 6) || colors == null) TopAppBarDefaults.topAppBarColors() else colors,
        )
    }

    /** TopAppBar with title, navigationIcon and actions slots. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun topBar(title: ComposableFunction, navigationIcon: ComposableFunction, actions: ComposableFunction, composer: RealComposer) =
        compose(composer) {
            // The actions slot is a plain ComposableFunction, so it is called inside a RowScope
            // lambda that ignores the receiver.
            TopAppBar(title = composable(title), navigationIcon = composable(navigationIcon), actions = { composable(actions)() })
        }

    /** TopAppBar with [title] and a [navigation] slot. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun topBar(title: String, navigation: ComposableFunction, composer: RealComposer) = compose(composer) {
        // The title string is shown in a Text, and actions keep TopAppBar's empty default.
        TopAppBar(title = { Text(title) }, navigationIcon = composable(navigation))
    }
}

/** The navigation (back) button of a top bar: an IconButton with the given content. */
object NavigationButtons {
    /**
     * The parameter list starts with changed and content. Only onClick, modifier and content reach
     * IconButton, so colours and interaction source keep its defaults; a null modifier becomes the
     * empty Modifier.
     */
    @JvmStatic
    fun button(
        changed: Int, content: Any, composer: RealComposer, onClick: Function0<Any?>, modifier: androidx.compose.ui.Modifier?,
        colors: Any?, interactionSource: Any?, unused: Boolean,
    ) = compose(composer) {
        IconButton(onClick = { onClick.invoke() }, modifier = modifier ?: androidx.compose.ui.Modifier, content = composable(slot(content)))
    }
}

/** A screen body's modifier: the scaffold's content padding, scrolled vertically, 16 dp inside. */
@Suppress("UNCHECKED_CAST")
fun scrollBody(padding: Any, composer: RealComposer): Modifier {
    // Modifier order matters. fillMaxSize and the scaffold padding apply outside the scroll, so
    // the scrolling area stays within the scaffold's padding. The 16 dp padding comes after
    // verticalScroll and so scrolls with the content. rememberScrollState keeps the position
    // across recompositions. [padding] must be a PaddingValues, or the cast throws.
    var modifier: Modifier? = null
    compose(composer) {
        modifier = Modifier.of(
            androidx.compose.ui.Modifier.fillMaxSize().padding(padding as PaddingValues)
                .verticalScroll(rememberScrollState()).padding(Dp(16f))
        )
    }
    return modifier!!
}

/** An image from PNG bytes (the presentation QR code), 200 dp square. */
object QrImage {
    @JvmStatic
    fun show(png: ByteArray, description: String?, composer: RealComposer) = compose(composer) {
        // decodeByteArray returns null for bytes it cannot decode, and then nothing is drawn.
        val bitmap = android.graphics.BitmapFactory.decodeByteArray(png, 0, png.size)
        if (bitmap != null) {
            // The image is fixed at 200 dp square whatever the bitmap's pixel size, scaled with
            // Image's default Fit.
            Image(bitmap.asImageBitmap(), description, androidx.compose.ui.Modifier.size(Dp(200f)))
        }
    }
}
