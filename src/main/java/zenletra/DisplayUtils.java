/*
 * Reads the screen width and the dp-to-px factor from the display metrics, sets a window flag, and
 * tints a drawable.
 */
package zenletra;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.WindowManager;

public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dip) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, plus 0.5 gives 28 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /** The window draws the system bars' background itself. */
    public static void initWindow(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        // mutate gives this drawable its own state, so the tint does not reach other drawables
        // loaded from the same resource.
        Drawable tinted = drawable.mutate();
        tinted.setTint(color);
        return tinted;
    }
}
