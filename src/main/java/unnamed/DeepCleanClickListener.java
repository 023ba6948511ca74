/*
 * Click handler that runs the result view's optional click callback, then reports the click to the
 * analytics helper. The callback is read from the view at each click, so a callback assigned or
 * cleared later takes effect; when it is null only the report is made.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.boost.view.DeepCleanResultView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class DeepCleanClickListener implements View.OnClickListener {
    public final DeepCleanResultView deepCleanView;
    public DeepCleanClickListener(DeepCleanResultView deepCleanView){
        this.deepCleanView = deepCleanView;
    }

    @Override
    public final void onClick(View view) {
        DeepCleanResultView deepCleanView = this.deepCleanView;
        // Throws if the held view is null, before the callback is read.
        Intrinsics.checkNotNullParameter(deepCleanView, "this$0");
        ComputationFunction<VoidResult> computationFunction = deepCleanView.clickCallback;
        if (computationFunction != null){
            computationFunction.invoke();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
