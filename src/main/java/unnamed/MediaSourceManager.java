package unnamed;

import android.content.Context;

/**
 * Builds the media sources that players play.
 */
public final class MediaSourceManager {

    public static MediaSourceManager instance;

    public final Core core = new Core();
    public Context context;

    /** Creates the manager once. */
    public static synchronized void prepare() {
        if (instance == null) {
            instance = new MediaSourceManager();
        }
    }

    public static MediaSourceManager get() {
        prepare();
        return instance;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Starts the manager with the application's context. */
    public final class Core {
        public void start(Context context) {
            setContext(context);
        }
    }
}
