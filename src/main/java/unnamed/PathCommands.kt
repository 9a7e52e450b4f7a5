/*
 * Declares one class per vector path command, each keeping its numbers as public fields. The base
 * flags are fixed per class: isCurve is true only for the cubic commands (plain, relative and
 * reflective), isQuad only for the three quadratic ones, and every other command leaves both
 * false. Each absolute command has a Relative twin whose fields are offsets from the current point
 * rather than positions.
 */
package unnamed

// Compose's vector PathNode types under the names ParsingHelpers.applyPathCommands reads, with
// their values as fields.

open class PathCommand(@JvmField val isCurve: Boolean, @JvmField val isQuad: Boolean) {
    /** androidx.core's PathDataNode as DefaultValueProvider 12 makes it: a command letter and its numbers. */
    constructor(type: Char, args: FloatArray) : this(false, false)
}

/**
 * Close carries no numbers, so one shared object serves every occurrence.
 */
object CloseCommand : PathCommand(false, false)

class MoveCommand(@JvmField val x: Float, @JvmField val y: Float) : PathCommand(false, false)

class RelativeMoveCommand(@JvmField val dx: Float, @JvmField val dy: Float) : PathCommand(false, false)

class LineCommand(@JvmField val x: Float, @JvmField val y: Float) : PathCommand(false, false)

class RelativeLineCommand(@JvmField val dx: Float, @JvmField val dy: Float) : PathCommand(false, false)

class HorizontalCommand(@JvmField val x: Float) : PathCommand(false, false)

class RelativeHorizontalCommand(@JvmField val dx: Float) : PathCommand(false, false)

class VerticalCommand(@JvmField val y: Float) : PathCommand(false, false)

class RelativeVerticalCommand(@JvmField val dy: Float) : PathCommand(false, false)

/**
 * x1,y1 and x2,y2 are the two control points and x3,y3 the end point, following Compose's cubic
 * CurveTo node.
 */
class CurveCommand(
    @JvmField val x1: Float, @JvmField val y1: Float, @JvmField val x2: Float,
    @JvmField val y2: Float, @JvmField val x3: Float, @JvmField val y3: Float,
) : PathCommand(true, false)

class RelativeCurveCommand(
    @JvmField val dx1: Float, @JvmField val dy1: Float, @JvmField val dx2: Float,
    @JvmField val dy2: Float, @JvmField val dx3: Float, @JvmField val dy3: Float,
) : PathCommand(true, false)

/**
 * A reflective cubic gives only the second control point and the end point. Its first control
 * point mirrors the previous cubic's second one, so it is flagged as a curve like the plain cubic.
 */
class ReflectiveCurveCommand(@JvmField val x1: Float, @JvmField val y1: Float, @JvmField val x2: Float, @JvmField val y2: Float) :
    PathCommand(true, false)

class RelativeReflectiveCurveCommand(@JvmField val dx1: Float, @JvmField val dy1: Float, @JvmField val dx2: Float, @JvmField val dy2: Float) :
    PathCommand(true, false)

class QuadCommand(@JvmField val x1: Float, @JvmField val y1: Float, @JvmField val x2: Float, @JvmField val y2: Float) :
    PathCommand(false, true)

/**
 * Only the end point is given; the control point mirrors the previous quadratic's, hence isQuad is
 * true here too.
 */
class ReflectiveQuadCommand(@JvmField val x: Float, @JvmField val y: Float) : PathCommand(false, true)

class RelativeReflectiveQuadCommand(@JvmField val dx: Float, @JvmField val dy: Float) : PathCommand(false, true)

class ArcCommand(
    @JvmField val horizontalRadius: Float, @JvmField val verticalRadius: Float, @JvmField val theta: Float,
    @JvmField val isMoreThanHalf: Boolean, @JvmField val isPositiveArc: Boolean,
    @JvmField val arcStartX: Float, @JvmField val arcStartY: Float,
) : PathCommand(false, false)

class RelativeArcCommand(
    @JvmField val horizontalRadius: Float, @JvmField val verticalRadius: Float, @JvmField val theta: Float,
    @JvmField val isMoreThanHalf: Boolean, @JvmField val isPositiveArc: Boolean,
    @JvmField val arcStartDx: Float, @JvmField val arcStartDy: Float,
) : PathCommand(false, false)
