/*
 * Tests the ad wrappers against a local HttpServer started before each test and stopped after it.
 * The /material path answers with the JSON in answer and the code in status, and /a.png serves a
 * 3x2 PNG. loadNativeAd sets answer to a native ad of the given type, then waits until the load
 * callback records an event. clickThroughRegisteredView checks that a click on a registered view
 * opens the ad's click URL exactly once. Other tests cover the Kuaishou feed wrapper and the
 * interstitial holder, sharing AdLoaderTest's Recorder and waitFor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adunit.meteorcore.meteorSource;
import com.cyridor.yun.meteor.core.NativeAdImpl;
import com.cyridor.yun.meteor.page.MeteorVideoView;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdWrapperTest {
    /**
     * The video test registers media info for this URL with ShadowMediaPlayer, so playback is
     * handled by the shadow player.
     */
    private static final String VIDEO = "http://127.0.0.1/ad.mp4";

    private final AdLoaderTest.Recorder recorder = new AdLoaderTest.Recorder();
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private HttpServer server;
    /**
     * HTTP status for /material answers; a test sets 500 before loading to take the failure path.
     */
    private int status = 200;
    /**
     * Body of the next /material answer, filled in by loadNativeAd before it loads.
     */
    private String answer;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler reads answer and status when the request arrives, so tests must set both
        // before loading.
        server.createContext("/material", exchange -> {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/a.png", exchange -> {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // A fresh 3x2 bitmap, so the image test can check the decoded width of 3.
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
        });
        server.start();
        // Points ad requests at this server; tearDown clears the property again.
        System.setProperty("ad.api.base.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty("ad.api.base.url");
        server.stop(0);
    }

    private NativeAdImpl loadNativeAd(String type) throws InterruptedException {
        // Besides the texts, the answer carries an ecpm of 12.5, which the video test later reads
        // from getExtraInfo.
        answer = "{\"type\":\"" + type + "\",\"title\":\"Cool app\",\"description\":\"Try it\",\"buttonText\":\"Get\","
                + "\"imageUrl\":\"" + imageUrl() + "\",\"clickUrl\":\"http://127.0.0.1/landing\",\"provider\":\"Meteor\",\"ecpm\":12.5}";
        AdConfig.Builder builder = new AdConfig.Builder();
        builder.positionId = "native-1";
        builder.videoUrl = VIDEO;
        NativeAdImpl ad = new NativeAdImpl();
        ad.loadAd(activity, builder.build(), new MeteorLoadCallback() {
            public void onFail(int code, String message) { events.add("fail " + code); }
            public void onLoaded(AdData loaded) { events.add("loaded"); }
            public void onReady(AdData loaded) { events.add("ready"); }
        });
        // Waits only for the first callback, loaded or fail; the tests then assert the whole event
        // list at once.
        AdLoaderTest.waitFor(() -> !events.isEmpty());
        return ad;
    }

    private String imageUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/a.png";
    }

    /**
     * Registers clickView as the only click view, with empty lists for the other view kinds, and
     * records clicked from the callback. A click must start exactly one activity whose data is the
     * served clickUrl.
     */
    private void clickThroughRegisteredView(NativeAdImpl ad, View clickView) {
        ad.registerViewForInteraction(new FrameLayout(activity), List.of(clickView), List.of(), List.of(), () -> events.add("clicked"));
        clickView.performClick();
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("http://127.0.0.1/landing", opened.getDataString());
        assertNull("opened once", shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void nativeVideoAdLoadsItsCreativeIntoAMutedVideoViewAndOpensOnClick() throws Exception {
        // The shadow player gets a one-second duration and no preparation delay for VIDEO.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(1000, 0));
        NativeAdImpl ad = loadNativeAd("video");

        assertEquals(List.of("loaded", "ready"), events);
        MeteorVideoView video = (MeteorVideoView) ad.getMediaView();
        assertEquals(VIDEO, video.videoUrl);
        // The video starts muted, with volume 0 on the view.
        assertEquals(0f, video.volume, 0f);
        assertEquals(Color.BLACK, ((ColorDrawable) video.getBackground()).getColor());
        assertEquals("Cool app", ad.getTitle());
        assertEquals("Meteor", ad.getSource());
        assertEquals(com.cyridor.yun.major.adunit.meteorcore.R.mipmap.meteor_logo, ad.getLogoResId());
        assertEquals(12.5, ad.getExtraInfo().getDouble("ecpm"), 0);

        // Idles the main looper so posted playback work runs before the playing check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.player.mediaPlayer.isPlaying());
        ad.pause();
        assertFalse(video.player.mediaPlayer.isPlaying());

        clickThroughRegisteredView(ad, video);
        assertEquals(List.of("loaded", "ready", "clicked"), events);
        ad.destroy();
        // destroy drops the player reference from the video view.
        assertNull(video.player);
    }

    @Test
    public void nativeImageAdShowsTheServedImageOnceAttachedAndOpensOnClick() throws Exception {
        NativeAdImpl ad = loadNativeAd("image");

        ImageView image = (ImageView) ad.getMediaView();
        assertEquals(List.of(imageUrl()), ad.getImageUrls());
        // The view has no drawable until it is attached; after setContentView, the test waits for
        // the image from /a.png to arrive.
        assertNull(image.getDrawable());
        activity.setContentView(image);
        AdLoaderTest.waitFor(() -> image.getDrawable() != null);
        assertEquals(3, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // Here a plain Button is registered as the click view instead of the media view.
        clickThroughRegisteredView(ad, new Button(activity));
        assertEquals(List.of("loaded", "ready", "clicked"), events);
    }

    @Test
    public void nativeAdLoadFailureReachesTheCaller() throws Exception {
        // A 500 from /material reaches onFail with that code, and no media view is made.
        status = 500;
        NativeAdImpl ad = loadNativeAd("image");
        assertEquals(List.of("fail 500"), events);
        assertNull(ad.getMediaView());
    }

    @Test
    public void kuaishouFeedAdAnswersItsAdAndReportsClickAndShow() {
        // A hand-built ad with empty action text, interaction type 1 and two images; the test
        // expects this ad to count as an app ad.
        KsNativeAd ksAd = new KsNativeAd();
        ksAd.actionDescription = "";
        ksAd.interactionType = 1;
        ksAd.imageList = List.of(new KsImage("http://127.0.0.1/1.png"), new KsImage("http://127.0.0.1/2.png"));
        KuaishouFeedAd ad = new KuaishouFeedAd(ksAd, recorder);

        assertEquals(List.of("http://127.0.0.1/1.png", "http://127.0.0.1/2.png"), ad.getImageUrls());
        // getImageUrls returns the same list object on every call.
        assertSame(ad.getImageUrls(), ad.getImageUrls());
        assertEquals("", ad.getActionText());
        assertTrue(ad.isAppAd());
        // The video view carries its play config as its tag, and that config has sound off.
        assertFalse(((KSAdVideoPlayConfigImpl) ad.createVideoView().getTag()).isVideoSoundEnable());
        assertEquals(com.cyridor.yun.major.adunit.kuaishoucore.R.drawable.xysdk_kuaishow_ks_ad_tag, ad.getAdTagResId());

        FrameLayout container = new FrameLayout(activity);
        View clickView = new View(activity);
        container.addView(clickView);
        // After registering, attaching and clicking, the recorder is expected to hold showed
        // followed by clicked.
        ad.registerViews(container, clickView);
        activity.setContentView(container);
        clickView.performClick();
        assertEquals(List.of("showed", "clicked"), recorder.events);
    }

    @Test
    public void interstitialShowsTheLoadedAdWithItsSoundSettingOnly() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.positionId = "inter-1";
        InterstitialAdHolder holder = new InterstitialAdHolder(activity, new meteorSource(), item, recorder, null, "scene");
        // Sound mode 1 is expected to leave the loaded ad's video sound off.
        holder.videoSoundMode = 1;
        // With no ad loaded yet, showAd opens no dialog.
        holder.showAd(activity);
        assertNull(ShadowDialog.getLatestDialog());

        holder.loadDirectly();
        holder.show(activity);
        assertFalse(holder.ksAd.playConfig.isVideoSoundEnable());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        // The close event is delivered only after the looper is idled following dismiss, which
        // gives loaded, showed, closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "showed", "closed"), recorder.events);
    }
}
