/*
 * Implements the host's click callback by holding the BaseVideoFragment it serves, stored once in
 * the constructor and never reassigned.
 */
package com.cyridor.yun.meteor.page;

import unnamed.VideoFragmentHost;

/**
 * The click callback of a {@link BaseVideoFragment}.
 */
public final class BaseVideoFragment$VideoClickCallback implements VideoFragmentHost.ClickCallback {

    public final BaseVideoFragment fragment;

    public BaseVideoFragment$VideoClickCallback(BaseVideoFragment fragment) {
        this.fragment = fragment;
    }
}
