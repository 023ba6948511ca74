package unnamed;

import android.graphics.SurfaceTexture;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.preview.RendererThread;

public interface RendererFrameListener {
    /**
     * Called on the renderer thread with the surface texture and its rotation and scale.
     */
    @RendererThread
    void onTextureUpdate(@NonNull SurfaceTexture surfaceTexture,
                         int rotation,
                         float scaleX,
                         float scaleY);

    @RendererThread
    void onFrameReady(@NonNull Frame frame);

    @RendererThread
    void onRotationChanged(int rotation);
}
