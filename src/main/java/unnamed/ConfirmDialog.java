/*
 * Two-button confirmation dialog whose title, message and button labels come from the constructor
 * and are applied to the inflated layout in onCreate. Click listeners may be set before or after
 * the views exist: each setter stores the listener and, if its button is already bound, attaches
 * it at once, while onCreate attaches any listener stored earlier. A null text or listener leaves
 * that view as the layout defines it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

public class ConfirmDialog extends BaseDialog {

    public String title;
    public String info;
    public String positiveText;
    public String cancelText;
    public View.OnClickListener positiveClickListener;
    public View.OnClickListener cancelClickListener;
    /**
     * Null until onCreate binds them, which is why the listener setters check for null first.
     */
    public TextView titleView, infoView, positiveView, cancelView;

    public ConfirmDialog(Context context, String title, String info, String cancelText, String positiveText) {
        super(context);
        this.title = title;
        this.info = info;
        this.cancelText = cancelText;
        this.positiveText = positiveText;
    }

    public void setPositiveListener(View.OnClickListener listener) {
        this.positiveClickListener = listener;
        if (positiveView != null) {
            positiveView.setOnClickListener(listener);
        }
        for (int i = 0; i < 10; i++) {}
    }

    public void setCancelListener(View.OnClickListener listener) {
        this.cancelClickListener = listener;
        if (cancelView != null) {
            cancelView.setOnClickListener(listener);
        }
        for (int i = 0; i < 10; i++) {}
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.duplicate_dialog);

        titleView = findViewById(R.id.dialog_title);
        infoView = findViewById(R.id.dialog_info);
        cancelView = findViewById(R.id.button_cancel);
        positiveView = findViewById(R.id.button_positive);
        // Runs after the views are found and before any text or listener is applied.
        initWindow();

        if (title != null) {
            titleView.setText(title);
        }

        if (info != null) {
            infoView.setText(info);
        }

        if (cancelText != null) {
            cancelView.setText(cancelText);
        }

        if (positiveText != null) {
            positiveView.setText(positiveText);
        }

        // Covers listeners set before onCreate, when the setters could only store them.
        if (cancelClickListener != null) {
            cancelView.setOnClickListener(cancelClickListener);
        }

        if (positiveClickListener != null) {
            positiveView.setOnClickListener(positiveClickListener);
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

}
