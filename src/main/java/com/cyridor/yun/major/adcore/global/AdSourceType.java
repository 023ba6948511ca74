/*
 * Six ad formats as plain enum constants, with no behavior.
 */
package com.cyridor.yun.major.adcore.global;

public enum AdSourceType {
    FEED, INTERACTION, FULL_SCREEN_VIDEO, REWARD_VIDEO, STARTUP, DRAW_VIDEO
}
