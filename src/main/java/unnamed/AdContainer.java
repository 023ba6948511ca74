package unnamed;

import android.view.ViewGroup;

/** Where an app puts an ad's view. */
public class AdContainer {
    private final ViewGroup containerView;

    public AdContainer(ViewGroup containerView) {
        this.containerView = containerView;
    }

    public ViewGroup getContainerView() {
        return containerView;
    }
}
