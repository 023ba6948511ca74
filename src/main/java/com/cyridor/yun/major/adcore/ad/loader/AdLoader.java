package com.cyridor.yun.major.adcore.ad.loader;

import unnamed.AdSource;

/** A loader of one ad position from one ad source. */
public abstract class AdLoader {
    public String positionId;
    public String adId;
    public String sessionId;
    public double price;
    public double bidPrice;

    public abstract AdSource getSource();

    public double getEcpm() {
        return price;
    }

    public double getBidPrice() {
        return bidPrice;
    }
}
