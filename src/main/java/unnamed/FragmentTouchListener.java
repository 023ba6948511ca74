package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.cyridor.yun.meteor.page.VideoFragment;

/**
 * Touches on the video fragment's player view: each is handed on to the view's own click handling.
 */
public final class FragmentTouchListener implements View.OnTouchListener {

    public final VideoFragment fragment;

    public FragmentTouchListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
