package dz.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for an obfuscated RecyclerView: hands on to androidx's RecyclerView.
 * a(decoration) adds an item decoration.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(ItemDecoration decoration) {
        addItemDecoration(decoration);
    }
}
