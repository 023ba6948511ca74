/*
 * Returns the category's name field as its display name; the context is not read.
 */
package zenletra;

import android.content.Context;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

public class CategoryUtils {

    public static CharSequence getCategoryName(CategoryInfo info, Context context) {
        return info.name;
    }
}
