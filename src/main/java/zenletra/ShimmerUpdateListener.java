/*
 * On each animator frame, copies the animated value into the drawable's offset and requests a
 * redraw, which moves the highlight band.
 */
package zenletra;

import android.animation.ValueAnimator;

/**
 * Moves the shimmer's highlight to the animator's value.
 */
public class ShimmerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final ShimmerDrawable drawable;

    public ShimmerUpdateListener(ShimmerDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast needs an integer animator such as one made with ofInt; a float animator would
        // throw ClassCastException.
        drawable.offset = (Integer) animator.getAnimatedValue();
        drawable.invalidateSelf();
    }
}
