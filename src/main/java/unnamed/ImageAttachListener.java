package unnamed;

import android.view.View;

/** Lets go of a native ad's image view once it leaves the window. */
public class ImageAttachListener implements View.OnAttachStateChangeListener {
    public final MeteorLoadCallback callback;

    public ImageAttachListener(MeteorLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
    }
}
