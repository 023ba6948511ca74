/*
 * Handles taps on the clean button. Unless UiUtils.isFastClick reports a rapid repeat, it asks the
 * fragment's presenter to clean the size last stored by updateCleanButton, or shows a toast when
 * there is no presenter or it is not ready.
 */
package zenletra;

import android.view.View;

import com.kwad.sdk.R;
import com.qihoo360.mobilesafe.env.CleanWXApp;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class CleanButtonClickListener implements View.OnClickListener {
   public final ZenleTraFragment fragment;

   public CleanButtonClickListener(ZenleTraFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   @SensorsDataInstrumented
   public final void onClick(View view) {
      if (!UiUtils.isFastClick()) {
         ZenleTraPresenter presenter = this.fragment.presenter;
         if (presenter != null && presenter.isReady()) {
            this.fragment.presenter.clean(ZenleTraFragment.getCachedSize(this.fragment));
         } else {
            UiUtils.showToast(CleanWXApp.getContext(), R.color.ksad_black_6c);
         }
      }

      // Runs after the branch, so clicks filtered out as rapid repeats are tracked too.
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
   }
}
