/*
 * Tests the meteor ad loaders under Robolectric. They cover the source's one-time SDK start and
 * the generator that picks a loader by ad type and source. They also cover feed and interaction
 * loaders showing ads and passing their events to a shared Recorder, and server bidding against a
 * local HttpServer. Each test starts with both SDK flags cleared and a fresh activity from setUp.
 * Recorder turns listener callbacks into short words that tests compare as ordered lists. waitFor
 * pumps the main looper while background work finishes, and AdWrapperTest uses it too.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adunit.meteorcore.meteorAdLoaderGenerator;
import com.cyridor.yun.major.adunit.meteorcore.meteorSource;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    /**
     * Acts as both the interaction listener and the show-fail listener. Each plain callback
     * appends a fixed word to events in call order. The overload taking an AdError only keeps the
     * error and adds no event, which is why the show-failure test reads recorder.error instead of
     * events.
     */
    static class Recorder implements AdInteractionListener, AdShowFailListener {
        final List<String> events = new ArrayList<>();
        /**
         * Stays null until onAdShowFailed(AdError) runs; a later failure overwrites it.
         */
        AdError error;

        public void onAdLoaded() { events.add("loaded"); }
        public void onAdShowed() { events.add("showed"); }
        public void onAdShowFailed() { events.add("showFailed"); }
        public void onAdClicked() { events.add("clicked"); }
        public void onAdClosed() { events.add("closed"); }
        public void onRewardFinish() { events.add("reward"); }
        public void onVideoFinish() { events.add("video"); }
        public void onSkippedVideo() { events.add("skipped"); }
        public void onAdShowFailed(AdError error) { this.error = error; }
    }

    private final Recorder recorder = new Recorder();
    private Activity activity;

    @Before
    public void setUp() {
        // Both flags are cleared before every test, so each test begins with the SDK neither
        // started nor initialised, and the not-started bid case does not depend on what ran before
        // it.
        MeteorSdkState.getInstance().started.set(false);
        MeteorSdkState.getInstance().inited.set(false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Builds a minimal position config whose adId is derived from the position id, e.g. "p1" gives
     * "slot-p1".
     */
    private static PositionConfigBean.PositionConfigItem item(int adType, String positionId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.adType = adType;
        item.positionId = positionId;
        item.adId = "slot-" + positionId;
        return item;
    }

    /**
     * Goes through the generator with the shared recorder as listener and scene "home"; when the
     * generator makes no loader, the null passes through the cast unchanged.
     */
    private AbstractAdLoader create(int adType, String positionId, AdContainer container) {
        return (AbstractAdLoader) new meteorAdLoaderGenerator().createLoader(activity, new meteorSource(),
                item(adType, positionId), recorder, container, "home");
    }

    @Test
    public void sourceStartsTheSdkOnceAndReportsSuccess() {
        meteorSource source = new meteorSource();
        List<Boolean> results = new ArrayList<>();
        source.init(activity, new SourceConfig(), (success, message) -> results.add(success));
        // A second init on the same source must not call back again, so results holds a single
        // true.
        source.init(activity, new SourceConfig(), (success, message) -> results.add(success));

        assertTrue(source.isReady());
        assertTrue(MeteorSdkState.getInstance().inited.get());
        // The manager keeps the application context, not the activity that was passed to init.
        assertSame(activity.getApplicationContext(), MediaSourceManager.get().context);
        assertEquals(List.of(true), results);
    }

    @Test
    public void factoryMakesTheLoaderOfEachTypeForItsSourceOnly() {
        // Type 1 gives a feed loader and type 3 an interaction loader; an unknown type such as 9
        // gives null.
        assertTrue(create(1, "p1", null) instanceof FeedAdLoader);
        assertTrue(create(3, "p3", null) instanceof InteractionAdLoader);
        assertNull(create(9, "p9", null));
        // Same class reporting a different source type: the generator returns null for it even
        // with a known ad type.
        AdSource other = new meteorSource() {
            @Override
            public String getSourceType() {
                return "other";
            }
        };
        assertNull(new meteorAdLoaderGenerator().createLoader(activity, other, item(1, "p1"), recorder, null, "home"));
    }

    @Test
    public void feedAdLoadsShowsInItsContainerAndForwardsEvents() {
        FrameLayout frame = new FrameLayout(activity);
        FeedAdLoader loader = (FeedAdLoader) create(1, "feed-1", new AdContainer(frame));
        // The test expects loaded right after requestAd, without idling the looper or waiting.
        loader.requestAd();
        assertEquals(List.of("loaded"), recorder.events);

        // Showing adds exactly one child to the container frame, and clicking that child records
        // clicked after showed.
        loader.show(activity);
        assertEquals(1, frame.getChildCount());
        frame.getChildAt(0).performClick();
        assertEquals(List.of("loaded", "showed", "clicked"), recorder.events);
        assertEquals(1, loader.getStatisticsAdBean().showCount);

        // pause and destroy reach the underlying FeedAd, whose state string holds the last call.
        loader.pause();
        assertEquals("paused", ((FeedAdFetcher.FeedAd) loader.adInstance).state);
        loader.destroy();
        assertEquals("destroyed", ((FeedAdFetcher.FeedAd) loader.adInstance).state);
    }

    @Test
    public void feedAdWithoutContainerOrAdFailsToShow() {
        // Without a container, show fails both before and after a successful load, so showFailed
        // appears on each side of loaded.
        FeedAdLoader loader = (FeedAdLoader) create(1, "feed-1", null);
        loader.show(activity);
        loader.loadDirectly();
        loader.show(activity);
        assertEquals(List.of("showFailed", "loaded", "showFailed"), recorder.events);
    }

    @Test
    public void failedLoadIsMarkedAndReportsItsCode() {
        // An empty position id makes the load fail. The loader is marked failed with a message
        // starting with ERROR_NO_POSITION, and no listener event is recorded.
        FeedAdLoader loader = (FeedAdLoader) create(1, "", null);
        loader.loadDirectly();
        assertTrue(loader.loadFailed);
        assertTrue(loader.errorMessage.startsWith(String.valueOf(FeedAdFetcher.ERROR_NO_POSITION)));
        assertTrue(recorder.events.isEmpty());
    }

    @Test
    public void interactionAdShowsOrHandsItsShowFailureOn() {
        InteractionAdLoader loader = (InteractionAdLoader) create(3, "pop-1", null);
        loader.loadDirectly();
        loader.show(activity);
        assertEquals(List.of("loaded", "showed"), recorder.events);

        // Once the activity is finishing, show fails. The failure comes through
        // onAdShowFailed(AdError) with code ERROR_SHOW, and the same code prefixes the loader's
        // errorMessage.
        activity.finish();
        loader.show(activity);
        assertEquals(InteractionAdFetcher.ERROR_SHOW, recorder.error.code);
        assertTrue(loader.errorMessage.startsWith(String.valueOf(InteractionAdFetcher.ERROR_SHOW)));
    }

    @Test
    public void bidAnswersLoadTheAdsAndTheirPricesReachTheReports() throws Exception {
        // The server handles requests on its own thread while the test reads this list, hence the
        // lock around each add.
        List<String> requests = new ArrayList<>();
        // Prices are handed out one per answer in request order: the first bid gets 12.5, the
        // second 3.0, and later answers carry no ecpm.
        List<String> prices = new ArrayList<>(List.of("12.5", "3.0"));
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (requests) {
                requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + body);
            }
            byte[] answer = ("{\"code\":0" + (prices.isEmpty() ? "" : ",\"ecpm\":" + prices.remove(0)) + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Points the ad requests at the local server; the finally block clears it so no later test
        // reaches a stopped server.
        System.setProperty("ad.api.base.url", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            // The SDK has to be started before bidding; without it the request fails with 2000, as
            // the last test shows.
            new meteorSource().init(activity, new SourceConfig());
            PositionConfigBean.PositionConfigItem item = item(1, "bid-1");
            // With serverBidding set, requestAd first posts a bid whose JSON body goes to the
            // server root, as the check on the first request shows.
            item.serverBidding = true;
            FeedAdLoader loader = new FeedAdLoader(activity, new meteorSource(), item, recorder, null, "home");
            loader.requestAd();
            // The bid answer arrives off the main thread, so the test polls responded while
            // pumping the looper.
            waitFor(() -> loader.responded);
            assertEquals(List.of("loaded"), recorder.events);
            assertTrue(requests.get(0).startsWith("POST / {"));
            FeedAdLoader other = new FeedAdLoader(activity, new meteorSource(), item, recorder, null, "home");
            other.requestAd();
            waitFor(() -> other.responded);
            assertEquals(12.5, loader.getEcpm(), 0);
            assertEquals(3.0, other.getEcpm(), 0);

            // reportShow reports the loader set as shownLoader. Its ecpm of 12.5 arrives as price
            // 1250 in the third request, which is posted to /report.
            loader.shownLoader = loader;
            loader.reportShow();
            waitFor(() -> requests.size() == 3);
            // Cutting off the method and path leaves the JSON body that the handler recorded.
            assertEquals(1250, new JSONObject(requests.get(2).substring("POST /report ".length())).getInt("price"));
            // With a competitor set, reportPrice sends a fourth request, and the test expects its
            // price to be 400.
            loader.competitorLoader = other;
            loader.reportPrice();
            waitFor(() -> requests.size() == 4);
            assertEquals(400, new JSONObject(requests.get(3).substring("POST /report ".length())).getInt("price"));
        } finally {
            System.clearProperty("ad.api.base.url");
            server.stop(0);
        }
    }

    @Test
    public void bidRequestFailsWith2000WhenTheSdkIsNotStarted() {
        PositionConfigBean.PositionConfigItem item = item(1, "bid-1");
        item.serverBidding = true;
        FeedAdLoader loader = new FeedAdLoader(activity, new meteorSource(), item, recorder, null, "home");
        // Without init the bid fails at once: loadFailed and a message starting with 2000 are set
        // synchronously, responded stays false and no event reaches the listener.
        loader.requestAd();
        assertTrue(loader.loadFailed);
        assertTrue(loader.errorMessage.startsWith("2000"));
        assertFalse(loader.responded);
        assertTrue(recorder.events.isEmpty());
    }

    /**
     * Polls up to 500 times with 20 ms sleeps, about ten seconds in all, idling the main looper
     * each round so posted callbacks run; the final assert fails the test if the condition never
     * became true.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
