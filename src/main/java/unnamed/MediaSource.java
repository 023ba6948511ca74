package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * The media a player plays: where it is, and the context to open it with.
 */
public final class MediaSource {

    public final Context context;
    public final Uri uri;

    public MediaSource(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }
}
