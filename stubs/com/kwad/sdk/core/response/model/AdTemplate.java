package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad network's answer to a load (the network is not rebuilt): holds its ads' infos. */
public class AdTemplate {
    public final List<AdInfo> adInfoList = new ArrayList<>();
}
