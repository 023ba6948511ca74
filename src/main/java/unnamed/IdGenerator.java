/*
 * Makes request ids as random UUID strings, a new one on every call.
 */
package unnamed;

import java.util.UUID;

public final class IdGenerator {
    public static String newRequestId() {
        return UUID.randomUUID().toString();
    }
}
