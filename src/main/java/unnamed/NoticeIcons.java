/*
 * Draws a pacman-shaped marker into a fresh bitmap sized by font scale and display density and
 * returns it as a drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

/** The map icon of a pacer (pacman): a disc in the route colour with its mouth open, outlined in white. */
public final class NoticeIcons {
    private NoticeIcons() {
    }

    public static BitmapDrawable create(Context context, int color) {
        float scale = MapOverlays.getFontScale(context) * context.getResources().getDisplayMetrics().density;
        // The side is 30 times scale: with scale 2 the bitmap is 60 pixels, and the inset and
        // stroke are 4.
        int size = (int) (30.0f * scale);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float inset = 2.0f * scale;
        RectF oval = new RectF(inset, inset, size - inset, size - inset);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        // The 290-degree wedge from 35 degrees leaves a 70-degree gap centred on 0, Android's
        // rightward direction, so the mouth faces right.
        canvas.drawArc(oval, 35.0f, 290.0f, true, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0f * scale);
        paint.setColor(-1);
        canvas.drawArc(oval, 35.0f, 290.0f, true, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
