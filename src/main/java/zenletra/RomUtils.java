package zenletra;

/**
 * The system's ROM version name (such as "V6"), read from its system property; empty if none.
 */
public final class RomUtils {

    private RomUtils() {
    }

    public static String getRomVersion() {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class)
                    .invoke(null, "ro.miui.ui.version.name", "");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
