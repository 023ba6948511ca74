/*
 * A PopupWindow whose content is a ListView of the given names. The setters only store values;
 * initList creates the list, and its adapter reads textSize, showCheckMark and selectedIndex each
 * time a row is drawn. applyStyle copies the width and dim amount into the window, and
 * buildContent installs the list. show drops the popup below an anchor.
 */
package zenletra;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Popup list of account names; the selected one carries a check mark when asked. Set it up with
 * the setters, then applyStyle() and buildContent().
 */
public class AccountListPopup extends PopupWindow {
    private final Context context;
    private final String[] names;
    public ListView listView;
    /**
     * Defaults to 0, so the first row carries the check mark when marks are shown.
     */
    private int selectedIndex;
    /**
     * Percent from 0 to 100, used as the alpha of a black background.
     */
    private int dimAmount;
    private int popupWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private float textSize;
    private boolean showCheckMark;
    private int verticalOffset;

    public AccountListPopup(Context context, String[] names) {
        super(context);
        this.context = context;
        this.names = names;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    /**
     * Must run before buildContent and setOnItemClickListener, both of which use listView.
     */
    public void initList() {
        listView = new ListView(context);
        listView.setBackgroundColor(0xFFFFFFFF);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // A size of zero or less keeps the layout's default text size.
                if (textSize > 0) {
                    view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize);
                }
                boolean checked = showCheckMark && position == selectedIndex;
                // For example, with marks shown and selectedIndex 2, row 2 reads its name followed
                // by two spaces and a check mark.
                view.setText(checked ? names[position] + "  \u2713" : names[position]);
                return view;
            }
        });
    }

    public void setDimAmount(int percent) {
        this.dimAmount = percent;
    }

    public void setPopupWidth(int width) {
        this.popupWidth = width;
    }

    public void setTextSize(float px) {
        this.textSize = px;
    }

    public void setShowCheckMark(boolean show) {
        this.showCheckMark = show;
    }

    public void setVerticalOffset(int offset) {
        this.verticalOffset = offset;
    }

    public void applyStyle() {
        setWidth(popupWidth);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // For example, 50 percent gives 50*255/100 = 127, and 127<<24 = 0x7F000000, which is black
        // at about half alpha.
        setBackgroundDrawable(new ColorDrawable((dimAmount * 255 / 100) << 24));
    }

    public void buildContent() {
        setContentView(listView);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void show(View anchor) {
        // Shown with no horizontal shift and verticalOffset pixels down.
        showAsDropDown(anchor, 0, verticalOffset);
    }
}
