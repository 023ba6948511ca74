/*
 * If the fragment is still alive, stops the shimmer on the content background of the size top view
 * so it shows the plain base colour.
 */
package zenletra;

import android.graphics.drawable.Drawable;

/**
 * Runs 500 ms after resetCurrentState: the shimmer stops over the "0 B" top view.
 */
public class ResetProgressRunnable implements Runnable {
    private final ZenleTraFragment fragment;

    public ResetProgressRunnable(ZenleTraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (ZenleTraFragment.checkAlive(fragment)) {
            Drawable background = ZenleTraFragment.getSizeTopView(fragment).contentLayout.getBackground();
            // A background of any other type has no sweep to stop and is left alone.
            if (background instanceof ShimmerDrawable) {
                ((ShimmerDrawable) background).stop();
            }
        }
    }
}
