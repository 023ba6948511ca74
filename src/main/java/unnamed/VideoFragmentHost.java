package unnamed;

/**
 * An activity that hosts video fragments and hears the clicks on their views.
 */
public interface VideoFragmentHost {

    /** Where a video fragment's clicks go. */
    interface ClickCallback {
    }

    void onVideoViewClick(int viewId);
}
