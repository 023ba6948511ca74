package zenletra;

import android.content.Context;
import android.view.View;

/**
 * A {@link CommonDialog} whose title is hidden until {@link #enableTitle()}, with a content
 * gravity.
 */
public class MessageDialog extends CommonDialog {

    public MessageDialog(Context context, DialogStyle.Theme theme, DialogStyle.Buttons buttons) {
        super(context, theme, buttons);
        titleView.setVisibility(View.GONE);
    }

    public void enableTitle() {
        titleView.setVisibility(View.VISIBLE);
    }

    public void setContent(CharSequence content, int gravity) {
        setContent(content);
        contentView.setGravity(gravity);
    }
}
