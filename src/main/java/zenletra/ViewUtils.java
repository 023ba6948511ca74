package zenletra;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Locale;

/**
 * Size texts, dp conversion and drawable tinting.
 */
public final class ViewUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private ViewUtils() {
    }

    /** The number and the unit of a size: 1536 gives {"1.5", "KB"}, 100 gives {"100", "B"}. */
    public static String[] splitSize(long size) {
        double value = Math.max(size, 0L);
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        String number = unit == 0 ? String.valueOf((long) value) : String.format(Locale.US, "%.1f", value);
        return new String[]{number, UNITS[unit]};
    }

    public static String formatSize(long size) {
        String[] parts = splitSize(size);
        return parts[0] + " " + parts[1];
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        Drawable tinted = drawable.mutate();
        tinted.setTint(color);
        return tinted;
    }
}
