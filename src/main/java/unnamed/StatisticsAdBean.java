package unnamed;

/** The ids a loader's reports carry, and how often its ad was shown. */
public class StatisticsAdBean {
    public String requestId;
    public String sessionId = IdGenerator.newRequestId();
    public int showCount;

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public StatisticsAdBean reportShow() {
        showCount++;
        return this;
    }
}
