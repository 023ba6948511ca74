package unnamed;

import androidx.lifecycle.Observer;

import com.lorvaria.base.utils.magnify.MagnifyFragment;

/** Shows the system font scale read by the view model on the screen's seek bar, in percent. */
public final class ViewModelObserver implements Observer<Float> {

    private final MagnifyFragment fragment;

    public ViewModelObserver(MagnifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Float scale) {
        fragment.getBinding().sbZoom.setProgress(Math.round(scale * 100));
    }
}
