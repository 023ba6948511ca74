package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** The views that fade in together; each may be absent. */
public class FadeViewHolder {
    public View fadeView;
    public ViewGroup primaryGroup;
    public ViewGroup secondaryGroup;
}
