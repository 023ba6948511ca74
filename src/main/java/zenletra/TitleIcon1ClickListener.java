package zenletra;

import android.view.View;

/**
 * The title's first icon: the chat app's storage detail.
 */
public class TitleIcon1ClickListener implements View.OnClickListener {
    private final ZenleTraFragment fragment;

    public TitleIcon1ClickListener(ZenleTraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showStorageDetail();
    }
}
