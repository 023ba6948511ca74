/*
 * Robolectric tests for AgreementDialog shown over a plain activity. The detail text shows the app
 * name, and the agree and disagree views call the listener. A dialog of another type with no
 * listener ignores both clicks and back. Each of the two click spans starts an ACTION_VIEW
 * activity for its link.
 */
package com.velratix.agreement.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.velratix.agreement.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.AgreementClickSpan;
import unnamed.PrivacyClickSpan;

@RunWith(RobolectricTestRunner.class)
public class AgreementDialogTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own resumed activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void showsTheAppNameAndBothSpansAndCallsTheListener() {
        AgreementDialog dialog = new AgreementDialog(activity, "");
        List<String> calls = new ArrayList<>();
        dialog.listener = new AgreementDialog.AgreementListener() {
            @Override
            public void onAgree() {
                calls.add("agree");
            }

            @Override
            public void onDisagree() {
                calls.add("disagree");
            }
        };
        dialog.show();

        TextView detail = dialog.findViewById(R.id.tv_detail);
        // The message names the app; the hidden texts around it (and the spans' words) are empty.
        assertEquals("Cleaner", detail.getText().toString());
        assertEquals("", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // performClick returns true only when a click listener is attached, so this proves both
        // views have one.
        assertTrue(dialog.findViewById(R.id.agree).performClick());
        assertTrue(dialog.findViewById(R.id.disagree).performClick());
        assertEquals(List.of("agree", "disagree"), calls);
    }

    @Test
    public void anUnknownTypeWithoutListenerStaysShownAndCannotBeCancelled() {
        // A dialog of type "unknown" with no listener must stay showing after both clicks and a
        // back press.
        AgreementDialog dialog = new AgreementDialog(activity, "unknown");
        dialog.show();
        assertEquals("Cleaner", ((TextView) dialog.findViewById(R.id.tv_detail)).getText().toString());
        dialog.findViewById(R.id.agree).performClick();
        dialog.findViewById(R.id.disagree).performClick();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theSpansOpenThePageOfTheLink() {
        AgreementDialog dialog = new AgreementDialog(activity, "");
        // onClick is passed the clicked view. Both spans are called here with null.
        new AgreementClickSpan(dialog, "https://example.org/agreement").onClick(null);
        new PrivacyClickSpan(dialog, "https://example.org/privacy").onClick(null);
        ShadowApplication app = shadowOf(activity.getApplication());
        Intent privacy = app.getNextStartedActivity(); // the latest first
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://example.org/privacy", privacy.getDataString());
        assertEquals("https://example.org/agreement", app.getNextStartedActivity().getDataString());
    }
}
