package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** A loaded feed ad: its view goes into the app's container. */
public interface AdInstance extends AdData<AdShowCallback> {
    void setStatistics(StatisticsAdBean statistics, double price);

    void setShowCallback(AdShowCallback callback);

    View createView(Activity activity, ViewGroup parent);

    void pause();

    void resume();

    void destroy();
}
