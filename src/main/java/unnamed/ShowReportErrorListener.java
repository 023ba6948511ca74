/*
 * Shared Volley error listener that reports each error's text through EventReporter with an empty
 * first argument.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ShowReportErrorListener implements Response.ErrorListener {
    public static final ShowReportErrorListener INSTANCE = new ShowReportErrorListener();

    @Override
    public void onErrorResponse(VolleyError error) {
        EventReporter.report("", String.valueOf(error));
    }
}
