/*
 * Sends a request as a Volley JsonObjectRequest built from the builder's method, URL, body and
 * listeners, using a retry policy only when one is set. Every instance adds to one process-wide
 * queue that is created lazily.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

public class PostRequest extends BaseRequest {
    /**
     * Shared by all instances and created under the class lock.
     */
    private static RequestQueue queue;

    PostRequest(Builder builder) {
        super(builder);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    @Override
    public void execute() {
        JsonObjectRequest request = new JsonObjectRequest(builder.method, builder.url, builder.body,
                builder.successListener, builder.errorListener);
        if (builder.retryPolicy != null) {
            request.setRetryPolicy(builder.retryPolicy);
        }
        queue(builder.context).add(request);
    }

    /** The SDK's one request queue, started on first use. */
    public static synchronized RequestQueue queue(Context context) {
        // The first caller's context picks the cache directory, and later contexts are ignored.
        if (queue == null) {
            queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            queue.start();
        }
        return queue;
    }
}
