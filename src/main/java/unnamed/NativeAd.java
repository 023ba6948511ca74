/*
 * Describes a loaded native ad that the app lays out itself, with title, description, button text,
 * icon and image URLs, and a media view to place. registerViewForInteraction attaches click
 * handling, and pause, resume and destroy control the ad.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** A loaded native ad: its texts, images and media view, laid out by the app. */
public interface NativeAd extends AdData<NativeInteractionListener> {
    void updateEcpm(double ecpm, double hourlyEcpm);

    int getLogoResId();

    String getTitle();

    String getDescription();

    String getButtonText();

    String getIconUrl();

    List<String> getImageUrls();

    String getSource();

    Map<String, Object> getMediaExtraInfo();

    int getInteractionType();

    Class<?> getTargetClass();

    @Override
    JSONObject getExtraInfo();

    View getMediaView();

    /**
     * The laid-out views are split into click, creative and not-click lists according to how a
     * touch on them is treated; the resulting events go to interactionListener.
     */
    void registerViewForInteraction(ViewGroup viewGroup, List<View> clickViews, List<View> creativeViews, List<View> notClickViews, NativeInteractionListener interactionListener);

    void pause();

    void resume();

    void destroy();
}
