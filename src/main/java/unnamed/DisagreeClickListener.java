/*
 * Forwards a click to the agreement dialog's listener as onDisagree, reading it at click time;
 * with no listener set, the click does nothing.
 */
package unnamed;

import android.view.View;

import com.velratix.agreement.dialog.AgreementDialog;

public final class DisagreeClickListener implements View.OnClickListener {
    public final AgreementDialog dialog;

    public DisagreeClickListener(AgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.listener != null) {
            dialog.listener.onDisagree();
        }
    }
}
