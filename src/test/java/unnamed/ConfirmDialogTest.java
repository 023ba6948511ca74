/*
 * Checks that ConfirmDialog shows the four texts it is given and calls the cancel and positive
 * listeners, whether they are set before or after show. It also checks that with null texts and no
 * listeners the layout's own texts stay and clicks do nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    @Test
    public void showsItsTextsAndCallsListenersSetBeforeOrAfterShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        ConfirmDialog dialog = new ConfirmDialog(activity, "Delete?", "3 files", "No", "Yes");
        dialog.setCancelListener(v -> clicks.add("cancel"));
        dialog.show();
        // The positive listener is set after show, so the dialog must apply it to a view that is
        // already showing.
        dialog.setPositiveListener(v -> clicks.add("positive"));

        assertEquals("Delete?", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("3 files", ((TextView) dialog.findViewById(R.id.dialog_info)).getText().toString());
        assertEquals("No", dialog.cancelView.getText().toString());
        assertEquals("Yes", dialog.positiveView.getText().toString());
        // performClick returns true only when a listener handled the click, so this proves the
        // listener set before show is attached.
        assertTrue(dialog.cancelView.performClick());
        assertTrue(dialog.positiveView.performClick());
        assertEquals(List.of("cancel", "positive"), clicks);
    }

    @Test
    public void withoutTextsOrListenersTheLayoutDefaultsStay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With all texts null, the layout's defaults show, such as OK on the positive button.
        ConfirmDialog dialog = new ConfirmDialog(activity, null, null, null, null);
        dialog.show();
        assertEquals("OK", dialog.positiveView.getText().toString());
        // No listener: a click does nothing and throws nothing.
        dialog.positiveView.performClick();
        assertTrue(dialog.isShowing());
    }
}
