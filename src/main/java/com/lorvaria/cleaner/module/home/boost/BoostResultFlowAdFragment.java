package com.lorvaria.cleaner.module.home.boost;

import androidx.fragment.app.Fragment;

/** The boost result's ad screen; its status code is read when a click is tracked. */
public class BoostResultFlowAdFragment extends Fragment {
    public static int statusCode;
}
