package zenletra;

/**
 * Shows the close tip over the settings screen the fragment has opened.
 */
public class SettingsTipRunnable implements Runnable {
    private final ZenleTraFragment fragment;

    public SettingsTipRunnable(ZenleTraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (ZenleTraFragment.checkAlive(fragment)) {
            ZenleTraFragment.showCloseTip(fragment);
        }
    }
}
