package zenletra;

import android.view.View;

/**
 * Back in the title bar: while a scan or clean runs the exit dialog asks to wait; else the screen
 * closes.
 */
public class TitleBackListener implements View.OnClickListener {
    private final ZenleTraFragment fragment;

    public TitleBackListener(ZenleTraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CleanStatus status = fragment.presenter.getStatus();
        if (isBusy(status.cacheState) || isBusy(status.aiState)) {
            fragment.showExitDialog();
        } else if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }

    private static boolean isBusy(CleanStatus.State state) {
        return state == CleanStatus.State.SCANNING || state == CleanStatus.State.CLEANING;
    }
}
