package com.kwad.sdk.api;

/** Stand-in for the ad network's image of an ad (the network is not rebuilt): holds its URL. */
public class KsImage {
    private final String imageUrl;

    public KsImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
