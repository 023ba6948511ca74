package zenletra;

import android.content.Context;
import android.util.TypedValue;

public class ThemeUtils {

    /** The resource id that the theme's attribute points at, 0 when the theme has none. */
    public static int getAttrResId(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.resourceId : 0;
    }
}
