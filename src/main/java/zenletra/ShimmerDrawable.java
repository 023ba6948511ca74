/*
 * Each draw fills the canvas with the base colour. While running is set and a gradient exists, it
 * then draws that gradient as a band whose right edge sits at offset. running, gradient and
 * animator are public and are not assigned in this class. stop clears running, cancels the
 * animator if there is one, and requests a redraw.
 */
package zenletra;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * A background in its base colour; while running, a highlight band 180 dp wide sweeps across it
 * at {@link #offset}, moved by the animator's {@link ShimmerUpdateListener}.
 */
public class ShimmerDrawable extends Drawable {
    public final Context context;
    public final int baseColor;
    public final int highlightColor;
    public boolean running;
    public GradientDrawable gradient;
    public ValueAnimator animator;
    public int width;
    public int offset;

    public ShimmerDrawable(Context context, int baseColor, int highlightColor) {
        this.context = context;
        this.baseColor = baseColor;
        this.highlightColor = highlightColor;
    }

    /** Ends the sweep; the base colour stays. */
    public void stop() {
        running = false;
        if (animator != null) {
            animator.cancel();
        }
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        width = bounds.width();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawColor(baseColor);
        if (running && gradient != null) {
            int band = ViewUtils.dp2px(context, 180.0F);
            // The band ends at offset from the left edge. At density 3 the 180 dp band is 540 px,
            // so offset 600 covers left+60 to left+600. Offset 0 puts the whole band left of the
            // bounds, where nothing shows.
            gradient.setBounds(bounds.left + offset - band, bounds.top, bounds.left + offset, bounds.bottom);
            gradient.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
