/*
 * Animator update listener that applies the animator's current value as the alpha of up to three
 * views held by a FadeViewHolder, skipping any that are null, so they fade together.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FadeViewHolder viewHolder;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        FadeViewHolder holder = this.viewHolder;
        Objects.requireNonNull(holder);
        // The animator must produce Float values, as one built with ofFloat does; any other value
        // type makes this cast throw.
        float alpha = (Float) animator.getAnimatedValue();
        View view = holder.fadeView;
        if (view != null) {
            view.setAlpha(alpha);
        }

        ViewGroup primaryGroup = holder.primaryGroup;
        if (primaryGroup != null) {
            primaryGroup.setAlpha(alpha);
        }

        ViewGroup secondaryGroup = holder.secondaryGroup;
        if (secondaryGroup != null) {
            secondaryGroup.setAlpha(alpha);
        }

    }

    public FadeUpdateListener(FadeViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
