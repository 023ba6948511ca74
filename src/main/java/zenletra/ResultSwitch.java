package zenletra;

/**
 * Whether cleaning ends on the result page; this build has no result-page module, so it reports
 * the cleaned size with a toast.
 */
public final class ResultSwitch {

    private ResultSwitch() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
