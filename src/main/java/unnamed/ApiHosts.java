package unnamed;

/**
 * The ad server's base URL setting.
 */
public final class ApiHosts {

    private static String baseUrl = "http://127.0.0.1:8080/";

    private ApiHosts() {
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }
}
