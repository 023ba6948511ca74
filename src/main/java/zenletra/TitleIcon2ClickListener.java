package zenletra;

import android.view.View;

/**
 * The title's second icon: the temp-file dialog, which leads to closing the chat app so that its
 * files in use can go.
 */
public class TitleIcon2ClickListener implements View.OnClickListener {
    private final ZenleTraFragment fragment;

    public TitleIcon2ClickListener(ZenleTraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showTempFileDialog();
    }
}
