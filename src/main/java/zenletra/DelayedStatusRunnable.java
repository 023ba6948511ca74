/*
 * Runs 1500 ms after resetCurrentState: restores the module's status text in the size top view,
 * stops its loading state, shows the first right title icon and asks the presenter to rescan with
 * -1 for both arguments.
 */
package zenletra;

import com.kwad.sdk.R;

public final class DelayedStatusRunnable implements Runnable {
   public final ZenleTraFragment fragment;

   public DelayedStatusRunnable(ZenleTraFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      ZenleTraFragment.getSizeTopView(this.fragment).setBottomTextCenter(ZenleTraFragment.getContext(this.fragment).getString(ZenleTraFragment.getModuleType(this.fragment) == 0 ? R.color.ksad_gray_9c : R.color.ksad_default_privacy_link_color));
      ZenleTraFragment.getSizeTopView(this.fragment).stopLoading();
      ZenleTraFragment.getTitleBar(this.fragment).setRightIcon1Visible(true);
      this.fragment.presenter.rescan(-1L, -1L);
   }
}
