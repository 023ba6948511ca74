/*
 * Static helpers for the clean screen. The two click checks keep their last-call times in static
 * fields, so all callers share one clock per check. The start and dialog helpers skip their work
 * when the activity is gone or finishing, and a failed start is only logged.
 */
package zenletra;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

/**
 * Small UI helpers of the clean screen: click throttling, toasts, safe starts and dialogs.
 */
public final class UiUtils {
    private static final long FAST_CLICK_MS = 500L;
    private static long lastClick;
    private static long lastRepeatClick;

    private UiUtils() {
    }

    /** True when the previous call was less than 500 ms ago. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A zero start means no earlier click, and a time going backwards counts as not fast.
        // Example: calls at 1000 and 1300 ms make the second fast; calls at 1000 and 1600 ms do
        // not.
        boolean fast = lastClick != 0L && now >= lastClick && now - lastClick < FAST_CLICK_MS;
        // The time is stored on every call, even a fast one, so taps 300 ms apart keep counting as
        // fast for as long as they go on.
        lastClick = now;
        return fast;
    }

    /** Like isFastClick, with its own clock, for dialog buttons. */
    public static boolean isRepeatClick() {
        long now = SystemClock.elapsedRealtime();
        boolean repeat = lastRepeatClick != 0L && now >= lastRepeatClick && now - lastRepeatClick < FAST_CLICK_MS;
        lastRepeatClick = now;
        return repeat;
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static View findView(View root, int id) {
        return root.findViewById(id);
    }

    public static void startActivity(Activity activity, Intent intent) {
        startActivity(activity, intent, null);
    }

    /** Starts from the activity if it is still there; a failed start is logged. */
    public static void startActivity(Activity activity, Intent intent, Class<?> target) {
        if (isFinishing(activity)) {
            return;
        }
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // The log names the target class when one is given, else the intent.
            Log.w("UiUtils", "can't start " + (target != null ? target.getName() : intent), e);
        }
    }

    public static boolean isFinishing(Activity activity) {
        return activity == null || activity.isFinishing();
    }

    public static void showDialog(Dialog dialog) {
        Context context = dialog.getContext();
        // A dialog whose context is not an activity is shown without any check.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null || !activity.isFinishing()) {
            dialog.show();
        }
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** The storage statistics screen needs Android 8. */
    public static boolean canShowStorageStats(Context context) {
        return context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
