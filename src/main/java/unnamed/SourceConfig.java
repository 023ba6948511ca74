package unnamed;

/** The settings an ad source is started with. */
public class SourceConfig {
    public String androidId;
    public boolean adEnabled = true;

    public String getAndroidId() {
        return androidId;
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }
}
