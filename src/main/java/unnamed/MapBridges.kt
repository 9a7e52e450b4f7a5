/*
 * Lets Java map code use Compose. Modifier helpers wrap a Compose modifier in the project Modifier
 * through Modifier.of, and composable helpers run one real composable inside compose(composer).
 * Small classes expose Compose interfaces by delegation. In Images and SurfaceCard, a nullable
 * parameter whose defaults bit is clear is asserted non-null and throws when null. Colours are
 * converted from packed Longs with no 0L default.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.Composer as RealComposer

/* Compose modifiers, colours, images and material3 widgets under the names the map code uses. */

/** Size modifiers (dp). */
object Sizing {
    /**
     * Built once at class initialisation and shared by every caller.
     */
    @JvmField val FILL_MAX_WIDTH = Modifier.of(androidx.compose.ui.Modifier.fillMaxWidth())

    @JvmStatic fun fillMaxSize() = Modifier.of(androidx.compose.ui.Modifier.fillMaxSize())

    /**
     * Both sides get the same dp size; square(m, 48f) gives 48 by 48 dp.
     */
    @JvmStatic fun square(modifier: androidx.compose.ui.Modifier, size: Float) = Modifier.of(modifier.size(Dp(size)))

    @JvmStatic fun size(modifier: androidx.compose.ui.Modifier, width: Float, height: Float) = Modifier.of(modifier.size(Dp(width), Dp(height)))

    @JvmStatic fun height(modifier: androidx.compose.ui.Modifier, height: Float) = Modifier.of(modifier.height(Dp(height)))
}

/** Modifier.clickable; defaults mask bit 0 enabled, bit 1 label. */
object Clicks {
    /**
     * Bit 0 makes the modifier clickable whatever enabled says, and bit 1 drops the label to null.
     * Example: a mask of 3 gives an enabled clickable with no label.
     */
    @JvmStatic
    fun clickable(modifier: androidx.compose.ui.Modifier, enabled: Boolean, label: String?, onClick: Function0<Any?>, defaults: Int) =
        Modifier.of(modifier.clickable(defaults and 1 != 0 || enabled, if (defaults and 2 != 0) null else label) { onClick() })
}

/** An Android bitmap as a Compose ImageBitmap. */
class BitmapImage(bitmap: Bitmap) : ImageBitmap by bitmap.asImageBitmap()

/** Space between children, aligned by [alignment]; unlike [SpacedBy], equal only to itself. */
class Spacing(space: Float, alignment: SpacedAlignment) : Arrangement.Vertical by Arrangement.spacedBy(Dp(space), alignment)

/** A mutable int state (mutableIntStateOf); reads in composition are observed. */
class CountState(initial: Int) : MutableIntState by mutableIntStateOf(initial) {
    /**
     * count reads and writes intValue, so Java code that touches it goes through the observed
     * state.
     */
    var count: Int
        get() = intValue
        set(value) {
            intValue = value
        }
}

object Painters {
    @JvmStatic
    fun fromResource(id: Int, composer: RealComposer): Painter {
        // painterResource is composable and must run inside compose; its result is carried out
        // through this local.
        var painter: Painter? = null
        compose(composer) { painter = painterResource(id) }
        return painter!!
    }
}

/** foundation Image; defaults masks index Image's parameters (3 alignment, 4 contentScale, 5 alpha, 6 colorFilter). */
object Images {
    /**
     * Only the alpha bit is read, so alignment, content scale and colour filter keep Image's
     * defaults.
     */
    @JvmStatic
    fun bitmapImage(
        image: ImageBitmap, description: String?, modifier: androidx.compose.ui.Modifier, alpha: Float, composer: RealComposer,
        changed: Int, defaults: Int,
    ) = compose(composer) {
        Image(image, description, modifier, alpha = if (isDefault(defaults, 5)) 1f else alpha)
    }

    @JvmStatic
    fun painterImage(
        painter: Painter, description: String?, modifier: androidx.compose.ui.Modifier, alignment: Alignment?,
        scale: ContentScale?, alpha: Float, composer: RealComposer, changed: Int, defaults: Int,
    ) = compose(composer) {
        // Bits 3, 4 and 5 select Center, Fit and full opacity. When a bit is clear, its alignment
        // or scale argument is asserted non-null.
        Image(
            painter, description, modifier, if (isDefault(defaults, 3)) Alignment.Center else alignment!!,
            if (isDefault(defaults, 4)) ContentScale.Fit else scale!!, if (isDefault(defaults, 5)) 1f else alpha,
        )
    }
}

object Widgets {
    /** material3 Card; [content] is a ComposableLambda of its ColumnScope; defaults mask bit 1 shape, 2 colors, 3 elevation, 4 border. */
    @JvmStatic
    fun SurfaceCard(
        modifier: androidx.compose.ui.Modifier, shape: Shape?, colors: CardColors?, elevation: CardElevation?,
        border: BorderStroke?, content: ComposableFunction, composer: RealComposer, changed: Int, defaults: Int,
    ) = compose(composer) {
        // Shape, colours and elevation must be non-null unless their bits are set. The content is
        // invoked directly with the card's ColumnScope as receiver, the current composer and
        // changed 0. It must be a ComposableLambda, or the cast throws.
        Card(
            modifier, if (isDefault(defaults, 1)) CardDefaults.shape else shape!!,
            if (isDefault(defaults, 2)) CardDefaults.cardColors() else colors!!,
            if (isDefault(defaults, 3)) CardDefaults.cardElevation() else elevation!!,
            if (isDefault(defaults, 4)) null else border,
        ) { (content as ComposableLambda).invoke(this, currentComposer, 0) }
    }

    /** AndroidView: a view made by [factory] (Context → View), [update] run on recomposition. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun AndroidView(
        factory: Function1<Any?, Any?>, modifier: androidx.compose.ui.Modifier, update: Function1<Any?, Any?>,
        composer: RealComposer, changed: Int, defaults: Int,
    ) = compose(composer) {
        // The factory's result must be a View, or the cast fails; update's return value is
        // discarded.
        AndroidView(factory = { context: Context -> factory(context) as View }, modifier = modifier, update = { view: View -> update(view) })
    }
}

object Buttons {
    /** material3 FloatingActionButton; a null modifier, shape or elevation is the default. */
    @JvmStatic
    fun fab(
        onClick: Function0<Any?>, modifier: androidx.compose.ui.Modifier?, shape: Shape?, containerColor: Long,
        contentColor: Long, elevation: FloatingActionButtonElevation?, content: ComposableFunction, composer: RealComposer,
        changed: Int,
    ) = compose(composer) {
        // Both colours are always converted from their packed values. Unlike the null arguments,
        // 0L has no default meaning here.
        FloatingActionButton(
            { onClick() }, modifier ?: androidx.compose.ui.Modifier, shape ?: FloatingActionButtonDefaults.shape,
            Color(containerColor.toULong()), Color(contentColor.toULong()),
            elevation ?: FloatingActionButtonDefaults.elevation(), content = composable(content),
        )
    }
}
