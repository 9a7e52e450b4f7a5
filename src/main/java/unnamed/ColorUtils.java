package unnamed;

/** Colours of routes and participants on the map. */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** The map colour of a route style index (styl), or null when there is none for it. */
    public static Integer resolveColor(Integer style) {
        if (style == null || style < 0 || style >= MapOverlays.markerColors.length) {
            return null;
        }
        return MapOverlays.markerColors[style];
    }

    /** An sRGB channel (0-255) in linear light, as relative luminance needs it. */
    public static double linearize(int channel) {
        double value = channel / 255.0;
        return value <= 0.03928 ? value / 12.92 : Math.pow((value + 0.055) / 1.055, 2.4);
    }
}
