package zenletra;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/** Theme helpers. This build has the plain theme only, not the transparent one. */
public class ThemeUtils {

    /** The resource id that the theme's attribute points at, 0 when the theme has none. */
    public static int getAttrResId(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.resourceId : 0;
    }

    public static boolean isTransparentTheme() {
        return false;
    }

    /** The colour with its alpha set to the given percentage (100 is opaque). */
    public static int applyAlpha(int percent, int color) {
        return (color & 0x00FFFFFF) | ((percent * 255 / 100) << 24);
    }

    public static int blendTitleColor(Context context, int percent, int color) {
        return applyAlpha(percent, color);
    }

    /** The drawable with the given alpha (0 to 255). */
    public static Drawable alphaDrawable(int alpha, Drawable drawable) {
        Drawable result = drawable.mutate();
        result.setAlpha(alpha);
        return result;
    }

    public static ColorStateList themedColorStateList(ColorStateList colors) {
        return colors;
    }
}
