package zenletra;

/**
 * Stand-in for the recommend-card service's config of the cache card (see README): enabled, of
 * the plain type 0.
 */
public final class CacheCardConfig {

    private CacheCardConfig() {
    }

    public static boolean isEnabled() {
        return true;
    }

    public static int getType() {
        return 0;
    }
}
