/*
 * Static view helpers. splitSize and formatSize turn byte counts into text in steps of 1024.
 * tintDrawable mutates the drawable first, so the tint applies to this instance and not to state
 * it shares with other drawables.
 */
package zenletra;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.Locale;

/** Screen helpers, size texts, dp conversion and drawable tinting. */
public class ViewUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static void setContentLayout(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }

    public static View findView(Activity activity, int id) {
        return activity.findViewById(id);
    }

    public static void showDialog(Dialog dialog) {
        // A dialog that is already showing is left as it is.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** The number and the unit of a size: 1536 gives {"1.5", "KB"}, 100 gives {"100", "B"}. */
    public static String[] splitSize(long size) {
        // Negative sizes count as 0.
        double value = Math.max(size, 0L);
        int unit = 0;
        // Divides until the value is below 1024 or the unit is TB. Example: 3221225472 gives 3.0
        // GB, and anything past 1024 TB stays in TB.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // Bytes show as a whole number; other units get one decimal with a dot, whatever the
        // device locale.
        String number = unit == 0 ? String.valueOf((long) value) : String.format(Locale.US, "%.1f", value);
        return new String[]{number, UNITS[unit]};
    }

    public static String formatSize(long size) {
        String[] parts = splitSize(size);
        return parts[0] + " " + parts[1];
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: 24 dp at density 2.75 gives 66 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        Drawable tinted = drawable.mutate();
        tinted.setTint(color);
        return tinted;
    }
}
