/*
 * Ad interface adding two calls to AdData: reporting a winning bid with its price, and showing in
 * an activity.
 */
package unnamed;

import android.app.Activity;

public interface ResultListener extends AdData<InteractionAdCallback> {
    void reportBidWin(StatisticsAdBean statistics, double price);

    void show(Activity activity);
}
