package unnamed;

import android.content.Context;

/** The media core the ad SDK starts once, with the application context. */
public class MediaSourceManager {
    public static MediaSourceManager instance;
    public final Core core = new Core();

    public static MediaSourceManager get() {
        if (instance == null) {
            instance = new MediaSourceManager();
        }
        return instance;
    }

    public static void prepare() {
        get();
    }

    public static class Core {
        public Context context;

        public void start(Context context) {
            this.context = context.getApplicationContext();
        }
    }
}
