package unnamed;

/** The ad server's address: a setting (system property "ad.api.base.url"), so a run can point it at this machine. */
public final class ApiHosts {
    public static String getBaseUrl() {
        return System.getProperty("ad.api.base.url", "http://localhost:8080");
    }
}
