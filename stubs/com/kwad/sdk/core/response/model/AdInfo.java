package com.kwad.sdk.core.response.model;

/** Stand-in for the ad network's description of one ad (the network is not rebuilt): holds its id. */
public class AdInfo {
    public final String adId;

    public AdInfo(String adId) {
        this.adId = adId;
    }
}
