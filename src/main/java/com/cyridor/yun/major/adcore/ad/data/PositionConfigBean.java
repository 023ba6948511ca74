package com.cyridor.yun.major.adcore.ad.data;

/** An ad position's settings as the ad server hands them out. */
public class PositionConfigBean {

    public static class PositionConfigItem {
        public String positionId;
        public String adId;
        public int adType;
        public int adStyle;
        public boolean serverBidding;

        public int getAdType() {
            return adType;
        }
    }
}
