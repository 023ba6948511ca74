package zenletra;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A tip shown over other apps (such as the settings screen) for {@link #duration} ms: its
 * {@link #contentView} in {@link #anchor}, placed by gravity and offset.
 */
public class TipPopup {
    public final Context context;
    public final FrameLayout anchor;
    public final Runnable dismissRunnable = this::dismiss;
    public View contentView;
    public int duration;
    private int gravity;
    private int offset;

    public TipPopup(Context context, String name) {
        this.context = context;
        this.anchor = new FrameLayout(context);
        this.anchor.setContentDescription(name);
    }

    public void setGravity(int gravity, int offset) {
        this.gravity = gravity;
        this.offset = offset;
    }

    public void show() {
        anchor.removeAllViews();
        anchor.addView(contentView);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        params.gravity = gravity;
        params.y = offset;
        try {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(anchor, params);
            anchor.postDelayed(dismissRunnable, duration);
        } catch (RuntimeException e) {
            // Without the overlay permission the tip is not shown.
        }
    }

    public void dismiss() {
        if (anchor.isAttachedToWindow()) {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).removeView(anchor);
        }
    }
}
