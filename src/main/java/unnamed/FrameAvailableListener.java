/*
 * Bridges SurfaceTexture frame callbacks to a FrameRenderer by raising its shared frameAvailable
 * flag, which the renderer can check before it draws the next frame.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {

    public final FrameRenderer frameRenderer;

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        frameRenderer.frameAvailable.set(true);
    }


    public FrameAvailableListener(FrameRenderer frameRenderer) {
        this.frameRenderer = frameRenderer;
    }
}
