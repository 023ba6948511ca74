package unnamed;

import android.app.Dialog;

/**
 * Opens the privacy page of the link.
 */
public class PrivacyClickSpan extends AgreementClickSpan {

    public PrivacyClickSpan(Dialog dialog, String link) {
        super(dialog, link);
    }
}
