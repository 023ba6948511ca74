package unnamed;

/**
 * The ad server's base URL: a setting (system property "ad.api.base.url", or setBaseUrl), so that a
 * run points it at this machine.
 */
public final class ApiHosts {

    private static String baseUrl;

    private ApiHosts() {
    }

    public static String getBaseUrl() {
        return baseUrl != null ? baseUrl : System.getProperty("ad.api.base.url", "http://127.0.0.1:8080/");
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }
}
