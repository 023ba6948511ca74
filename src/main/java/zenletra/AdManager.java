package zenletra;

/**
 * Stand-in for the clean screen's ad service (see README): there is no ad network here, so each
 * load fails at once.
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void load(AdListener listener) {
        listener.onAdFailed("no ad network");
    }
}
