package zenletra;

import android.content.Context;
import android.util.TypedValue;

/**
 * Resolves a theme attribute to the resource it points at.
 */
public final class ThemeAttrUtils {

    private ThemeAttrUtils() {
    }

    /** The resource the theme gives the attribute; an id that is no attribute of the theme comes back as it is. */
    public static int resolveResId(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            return value.resourceId;
        }
        return attr;
    }
}
