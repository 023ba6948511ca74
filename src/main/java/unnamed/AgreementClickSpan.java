/*
 * Each click builds a view intent for the stored link and starts it from the dialog's context.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Opens the agreement page of the link.
 */
public class AgreementClickSpan extends ClickableSpan {
    public final Dialog dialog;
    public final String link;

    public AgreementClickSpan(Dialog dialog, String link) {
        this.dialog = dialog;
        this.link = link;
    }

    @Override
    public void onClick(View widget) {
        Context context = dialog.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // A context that is not an Activity, such as the application, needs the new-task flag to
        // start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
