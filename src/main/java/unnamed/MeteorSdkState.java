package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether the ad SDK has been started and set up in this process. */
public final class MeteorSdkState {
    private static final MeteorSdkState INSTANCE = new MeteorSdkState();
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicBoolean inited = new AtomicBoolean();

    public static MeteorSdkState getInstance() {
        return INSTANCE;
    }
}
