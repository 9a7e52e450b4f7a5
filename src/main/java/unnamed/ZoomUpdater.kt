package unnamed

/**
 * mode picks which argument zoomFlow holds. 0 means a ZoomSpec and 1 means a ZoomAnimationHolder.
 */
class ZoomUpdater private constructor(
    private val mode: Byte,
    private val controller: ZoomController,
    private val targetZoom: Float,
    private val animated: Boolean,
    private val animationSpec: ZoomAnimation,
    private val zoomFlow: Any
) {
    constructor(
        controller: ZoomController,
        targetZoom: Float,
        animated: Boolean,
        target: ZoomSpec,
        animationSpec: ZoomAnimation
    ) : this(0, controller, targetZoom, animated, animationSpec, target)

    constructor(
        controller: ZoomController,
        targetZoom: Float,
        animated: Boolean,
        animationSpec: ZoomAnimation,
        state: ZoomAnimationHolder
    ) : this(1, controller, targetZoom, animated, animationSpec, state)

    suspend operator fun invoke() {
        if (mode.toInt() == 0) {
            val spec = zoomFlow as ZoomSpec
            val r = controller.zoom
            val current = r.value.value
            val sameAsTarget = FloatCompare.isSame(current, targetZoom)
            // Already at the target, so nothing runs, and in mode 1 the holder is left unchanged.
            if (sameAsTarget) return

            if (!animated) {
                controller.snapTo(FloatCompare(targetZoom))
            } else {
                // Re-read right before the animation starts, and used to choose the starting
                // animation.
                val start = controller.zoom.value.value
                // Pick the starting animation from the zoom level currently shown
                val anim: ZoomAnimation? = when {
                    FloatCompare.isSame(start, 0.0f) -> InstantAnimation(0L)
                    FloatCompare.isSame(start, spec.presetZoom) -> PresetZoomAnimation()
                    FloatCompare.isSame(start, spec.focusedZoom) -> FallbackZoomAnimation()
                    else -> null
                }
                ZoomRunner.animateZoom(controller, targetZoom, anim, animationSpec)
            }
        } else {
            val flow = zoomFlow as ZoomAnimationHolder
            val r = controller.zoom
            val current = r.value.value
            val sameAsTarget = FloatCompare.isSame(current, targetZoom)
            if (sameAsTarget) return

            if (!animated) {
                controller.snapTo(FloatCompare(targetZoom))
            } else {
                // The animation stored by the previous update becomes the starting animation for
                // this one.
                val current = flow.value
                ZoomRunner.animateZoom(controller, targetZoom, current, animationSpec)
            }

            // Stored after a snap as well as after an animation, so the next update starts from
            // this spec.
            flow.value = animationSpec
        }
    }
}
