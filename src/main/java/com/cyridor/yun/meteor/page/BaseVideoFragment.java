package com.cyridor.yun.meteor.page;

import androidx.fragment.app.Fragment;

import unnamed.VideoFragmentHost;

/**
 * A video page fragment. Clicks on its views reach it through {@link #dispatchViewClick}.
 */
public class BaseVideoFragment extends Fragment {

    /** Hands a clicked view's id on to the activity that hosts the fragment. */
    public static void dispatchViewClick(BaseVideoFragment fragment, int viewId) {
        if (fragment.getActivity() instanceof VideoFragmentHost) {
            ((VideoFragmentHost) fragment.getActivity()).onVideoViewClick(viewId);
        }
    }
}
