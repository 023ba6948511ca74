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
        float v = (Float) animator.getAnimatedValue();
        View view = holder.fadeView;
        if (view != null) {
            view.setAlpha(v);
        }

        ViewGroup vg1 = holder.primaryGroup;
        if (vg1 != null) {
            vg1.setAlpha(v);
        }

        ViewGroup vg2 = holder.secondaryGroup;
        if (vg2 != null) {
            vg2.setAlpha(v);
        }

    }

    public FadeUpdateListener(FadeViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
