package unnamed;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {

    public final FrameRenderer frameFlag;

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        FrameRenderer ele = frameFlag;

        ele.frameAvailable.set(true);
    }


    public FrameAvailableListener(FrameRenderer frameFlag) {
        this.frameFlag = frameFlag;
    }
}
