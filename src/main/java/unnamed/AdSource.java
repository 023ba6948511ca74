package unnamed;

import android.content.Context;

/** An ad source: started once, then ready to hand out loaders. */
public abstract class AdSource {
    private boolean ready;

    public abstract String getSourceType();

    public abstract void init(Context context, SourceConfig adConfig);

    public abstract void init(Context context, SourceConfig adConfig, InitCallback callback);

    public boolean isReady() {
        return ready;
    }

    public void initSucceed() {
        ready = true;
    }
}
