/*
 * Exposes the shared VolleyResponseListener instance under this class's name.
 */
package unnamed;

public final class ShowReportListener {
    public static final VolleyResponseListener INSTANCE = VolleyResponseListener.INSTANCE;
}
