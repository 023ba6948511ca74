/*
 * Pairs a public HttpURLConnection with inherited response fields and lists three casings of the
 * Set-Cookie header name.
 */
package unnamed;

import java.net.HttpURLConnection;

/**
 * Connection que permite capturar cookies.
 */
public class CookieAwareConnection extends HttpResponseBase {

  public static final String[] SET_COOKIE_HEADERS = {
    "Set-Cookie",
    "set-cookie",
    "SET-COOKIE"
  };

  public HttpURLConnection connection;
}
