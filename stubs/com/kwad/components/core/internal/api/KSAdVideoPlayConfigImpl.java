package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsVideoPlayConfig;

/** Stand-in for the ad network's video play settings (the network is not rebuilt). */
public class KSAdVideoPlayConfigImpl extends KsVideoPlayConfig {
}
