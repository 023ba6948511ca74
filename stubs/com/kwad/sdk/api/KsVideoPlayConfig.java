package com.kwad.sdk.api;

/** Stand-in for the ad network's video play settings (the network is not rebuilt): holds the sound switch. */
public class KsVideoPlayConfig {
    private boolean videoSoundEnable = true;

    public void setVideoSoundEnable(boolean videoSoundEnable) {
        this.videoSoundEnable = videoSoundEnable;
    }

    public boolean isVideoSoundEnable() {
        return videoSoundEnable;
    }

    public static class Builder {
        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
