/*
 * Click listener that calls the font-setting success dialog's videoErrorDismiss each time its view
 * is clicked.
 */
package unnamed;

import android.view.View;

import com.lorvaria.base.utils.magnify.dialog.FontSettingSuccessDialog;

/** tvKnow of the success dialog: closes it. */
public final class SuccessClickListener implements View.OnClickListener {

    /**
     * The dialog is fixed at construction.
     */
    private final FontSettingSuccessDialog dialog;

    public SuccessClickListener(FontSettingSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.videoErrorDismiss();
    }
}
