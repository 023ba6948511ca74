package zenletra;

import androidx.fragment.app.Fragment;

/**
 * The screens' fragment base: {@link #isAlive()} tells whether views may still be touched.
 */
public class BaseFragment extends Fragment {

    /** Attached to a host that is not finishing, and not removed. */
    public boolean isAlive() {
        return isAdded() && !isRemoving() && getActivity() != null && !getActivity().isFinishing();
    }
}
