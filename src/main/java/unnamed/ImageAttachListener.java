package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageRequest;
import com.cyridor.yun.meteor.core.NativeAdLoadCallback;

import java.util.List;

/** Fetches a native ad's image into its image view once attached; lets go of the view once it leaves the window. */
public class ImageAttachListener implements View.OnAttachStateChangeListener {
    public final MeteorLoadCallback callback;

    public ImageAttachListener(MeteorLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        List<String> imageUrls = ((NativeAdLoadCallback) callback).nativeAd.getImageUrls();
        if (imageUrls != null) {
            PostRequest.queue(view.getContext()).add(new ImageRequest(imageUrls.get(0), ((ImageView) view)::setImageBitmap,
                    0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, null));
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
    }
}
