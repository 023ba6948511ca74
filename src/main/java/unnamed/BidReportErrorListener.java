/*
 * Exposes ShowReportErrorListener.INSTANCE under this class's name, so both fields hold the same
 * reference.
 */
package unnamed;

public final class BidReportErrorListener {
    public static final ShowReportErrorListener INSTANCE = ShowReportErrorListener.INSTANCE;
}
