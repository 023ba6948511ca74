/*
 * Checks SmidManager, a singleton that gets a device id through the service callback stored in
 * SmAntiFraud.serverIdCallback. It answers each waiting listener once, caches the id and its time
 * in CacheStore, and reports a new id to the server. A local HttpServer collects the report bodies
 * in reports, and the main looper is advanced by hand, so the timeout that answers listeners
 * without an id runs at a precise moment. setUp clears the manager's static state and the captured
 * callback before each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ishumei.smantifraud.SmAntiFraud;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SmidManagerTest {

    private final SmidManager manager = SmidManager.getInstance();
    private final BlockingQueue<String> reports = new LinkedBlockingQueue<>();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // The manager is a singleton and listeners and requesting are static. Each test resets
        // them so it starts with no cached id, no waiting listener and no request in flight.
        manager.smid = null;
        SmidManager.listeners.clear();
        SmidManager.requesting.set(false);
        SmAntiFraud.serverIdCallback = null;
        AppContextHolder.context = null;
        // Port 0 lets the system pick a free port. The handler stores each request body and
        // answers 200 with no body.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            reports.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // Points the reporting API at the local server.
        ApiHosts.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        // Stopping with delay 0 frees the port at once.
        server.stop(0);
        AppContextHolder.context = null;
    }

    private static void waitMillis(long millis) {
        // Advances the Robolectric main looper by the given time and runs any delayed messages
        // that fall due, such as the request timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void firstRequestIsAnsweredByTheServiceCachedAndReportedTheNextFromTheCache() throws Exception {
        List<String> first = new ArrayList<>();
        // The first request finds no cached id and asks the service; the test captures the service
        // callback so it can answer by hand.
        manager.requestSmid(first::add);
        SmAntiFraud.IServerSmidCallback service = SmAntiFraud.serverIdCallback;
        assertNotNull(service);
        // A success answers the waiting listener right away, without any looper idling.
        service.onSuccess("sm-1");

        assertEquals(List.of("sm-1"), first);
        assertEquals("sm-1", CacheStore.getInstance().getString(CacheStore.KEY_SMID, ""));
        long cachedAt = CacheStore.getInstance().getLong(CacheStore.KEY_SMID_TIME, 0L);
        // The cached time must be within a minute of now.
        assertEquals(System.currentTimeMillis(), cachedAt, 60_000);
        // The report arrives from another thread, so poll waits up to ten seconds for it. The body
        // is JSON with log type 1, the id in extras, and a signature equal to
        // AdManager.buildSignature for the channel.
        JSONObject report = new JSONObject(reports.poll(10, TimeUnit.SECONDS));
        assertEquals(1, report.getInt("logType"));
        assertEquals("sm-1", report.getJSONObject("extras").getString(""));
        assertEquals(AdManager.buildSignature(AdManager.getChannel(), "", ""), report.getString("signature"));

        // Clearing the captured callback makes any new service call show up as a non-null value.
        SmAntiFraud.serverIdCallback = null;
        List<String> second = new ArrayList<>();
        manager.requestSmid(second::add);
        assertEquals(List.of("sm-1"), second);
        assertNull("answered without asking the service", SmAntiFraud.serverIdCallback);

        // Waiting out the timeout proves the first listener is not answered a second time.
        waitMillis(CacheStore.getExpireTime());
        assertEquals("the timeout answers no one twice", List.of("sm-1"), first);
    }

    @Test
    public void anIdCachedByAnEarlierRunIsHandedToEveryCallerAndNotReportedAgain() throws Exception {
        // Even with an id cached, the first request asks the service, and the second joins it
        // without a new call.
        CacheStore.getInstance().encode(CacheStore.KEY_SMID, "sm-3");
        CacheStore.getInstance().encode(CacheStore.KEY_SMID_TIME, System.currentTimeMillis());
        List<String> answers = new ArrayList<>();
        manager.requestSmid(answers::add);
        SmAntiFraud.IServerSmidCallback service = SmAntiFraud.serverIdCallback;
        SmAntiFraud.serverIdCallback = null;
        manager.requestSmid(answers::add);
        service.onSuccess("sm-3");
        waitMillis(CacheStore.getExpireTime());
        assertEquals(List.of("sm-3", "sm-3"), answers);
        // requesting is cleared once the service has answered.
        assertFalse(SmidManager.requesting.get());

        // Once the request has ended, a later one is answered from the cache without the service,
        // and the id is not reported again.
        manager.requestSmid(answers::add);
        assertEquals(List.of("sm-3", "sm-3", "sm-3"), answers);
        assertNull(SmAntiFraud.serverIdCallback);
        assertNull(reports.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void twoRequestsAtOnceShareOneServiceCallAndAreEachAnsweredOnce() {
        List<String> answers = new ArrayList<>();
        // Both listeners wait on one service call; the second request adds no callback of its own.
        manager.requestSmid(smid -> answers.add("a:" + smid));
        SmAntiFraud.IServerSmidCallback service = SmAntiFraud.serverIdCallback;
        SmAntiFraud.serverIdCallback = null;
        manager.requestSmid(smid -> answers.add("b:" + smid));
        assertNull(SmAntiFraud.serverIdCallback);

        service.onSuccess("sm-2");
        // After the timeout each listener still holds exactly one answer, in request order.
        waitMillis(CacheStore.getExpireTime());
        assertEquals(List.of("a:sm-2", "b:sm-2"), answers);
    }

    @Test
    public void aServiceThatNeverAnswersEndsInOneTimeoutAnswerWithNoId() {
        List<String> answers = new ArrayList<>();
        manager.requestSmid(answers::add);
        // One millisecond before the timeout nothing has been answered. At the timeout the
        // listener gets null, and waiting longer adds no second answer.
        waitMillis(CacheStore.getExpireTime() - 1);
        assertEquals(List.of(), answers);
        waitMillis(1);
        assertEquals(Collections.singletonList(null), answers);
        waitMillis(CacheStore.getExpireTime());
        assertEquals(1, answers.size());
    }

    @Test
    public void aServiceErrorAnswersOnceOnTheMainThreadAndEndsTheRequest() {
        List<String> answers = new ArrayList<>();
        manager.requestSmid(answers::add);
        // The error is posted to the main thread, so nothing is answered until the looper runs.
        // Then the listener gets null and requesting is cleared.
        SmAntiFraud.serverIdCallback.onError(-1);
        assertEquals(List.of(), answers);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(null), answers);
        assertFalse(SmidManager.requesting.get());
        // The later timeout does not answer again.
        waitMillis(CacheStore.getExpireTime());
        assertEquals(1, answers.size());
    }
}
