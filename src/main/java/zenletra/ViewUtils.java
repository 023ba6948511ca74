package zenletra;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class ViewUtils {

    public static void setContentLayout(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
    }

    public static View findView(Activity activity, int id) {
        return activity.findViewById(id);
    }

    public static void showDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
