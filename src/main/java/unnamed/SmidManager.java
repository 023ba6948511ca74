/*
 * Obtains a device SMID from the SmAntiFraud SDK, keeps it in memory and in CacheStore with a save
 * time, and hands it to callers through ResultCallback. requestSmid is the entry point. It answers
 * at once from a fresh value; otherwise it joins or starts a fetch and schedules a TimeoutTask.
 * fetchSmid gathers concurrent callers in the static listeners list while the requesting flag is
 * set. On success it stores the value, reports it, and flushes the waiting listeners through
 * dispatchResult. deliverOnce uses a per-request AtomicBoolean to skip a callback whose request
 * has already been answered.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ishumei.smantifraud.SmAntiFraud;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SMID 管理器 <br/>
 * 获取到的 SMID 会缓存，7 天内直接返回 <br/>
 */
public class SmidManager {

    public static final String ENCODED_TAG = Logger.log("");

    public static final String ENCODED_KEY = Logger.log("");

    public static final String ENCODED_NAME = Logger.log("");

    public static final String ENCODED_VALUE = Logger.log("");

    /**
     * Static and copy-on-write, so callbacks can be added from any thread while dispatchResult
     * walks and removes entries from its own snapshot.
     */
    public final static List<ResultCallback> listeners = new CopyOnWriteArrayList<>();

    /**
     * Set by fetchSmid when it starts an SDK request and cleared at the end of dispatchResult.
     * While it is true, new callers are queued instead of starting another request.
     */
    public final static AtomicBoolean requesting = new AtomicBoolean(false);

    /**
     * Starts null and is set in onSuccess. fetchSmid and requestSmid treat an empty value as
     * having no SMID yet.
     */
    public String smid;

    /**
     * The holder class is initialized only when getInstance first touches INSTANCE, and JVM class
     * initialization guarantees a single SmidManager.
     */
    public static final class SingletonHolder {

        public static final SmidManager INSTANCE = new SmidManager();

    }

    public static SmidManager getInstance() {
        SmidManager instance = SmidManager.SingletonHolder.INSTANCE;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        for (int i = 0; i < 10; i++) {}
        return instance;
    }

    private SmidManager() {

    }

    /**
     * Wraps a callback queued in listeners so that, thanks to compareAndSet, only the first
     * onResult call is forwarded and any later ones are dropped.
     */
    public static class OnceCallback implements ResultCallback {

        public final ResultCallback delegate;

        public final AtomicBoolean done = new AtomicBoolean(false);

        public OnceCallback(ResultCallback callback) {
            this.delegate = callback;
        }

        @Override
        public void onResult(String smid) {
            if (this.done.compareAndSet(false, true)) {
                Logger.log("");
                Logger.log("");
                this.delegate.onResult(smid);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }

    /**
     * SMID 请求结果回调
     */
    public interface ResultCallback {

        /**
         * @param smid SMID
         */
        void onResult(String smid);
    }

    /**
     * Answers synchronously when smid is already non-empty, queues the callback while a request is
     * in flight, and otherwise starts the SDK request. A null callback is accepted on every path.
     */
    public final void fetchSmid(final ResultCallback callback) {
        // 判断是否已有获取的 SMID
        if (!TextUtils.isEmpty(smid)) {
            if (callback != null) {
                callback.onResult(this.smid);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // 正在请求时，加入等待队列
        if (requesting.get()) {
            if (callback != null) {
                listeners.add(callback);
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        // The flag is set before the SDK callback is registered, so a caller arriving in between
        // joins listeners instead of starting a second request.
        requesting.set(true);
        if (callback != null) {
            listeners.add(callback);
        }

        Logger.log("");
        // elapsedRealtime is monotonic, so the duration computed in dispatchResult is not affected
        // by wall-clock changes.
        final long startTime = SystemClock.elapsedRealtime();

        SmAntiFraud.registerServerIdCallback(new SmAntiFraud.IServerSmidCallback() {
            @Override
            public void onSuccess(String smid) {

                // The persisted SMID is read before anything is overwritten, so a new value can be
                // told apart from a repeat.
                String cachedSmid = CacheStore.getInstance().getString(CacheStore.KEY_SMID, "");
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }

                // 上报耗时、更新结果、返回结果
                SmidManager.this.smid = smid;
                for (int i = 0; i < 10; i++) {}
                // Listeners are served before caching and reporting, so waiting callers already
                // have the value whatever the later steps do.
                SmidManager.dispatchResult(SmidManager.this, startTime, true);
                // An unchanged SMID stops here and the stored save time is not refreshed, so the
                // age that requestSmid checks keeps counting from the first save.
                if (smid.equals(cachedSmid)) {
                    if (67108864L > EventReporter.getTimestamp("", "")) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }

                // 处理缓存
                CacheStore.getInstance().encode(CacheStore.KEY_SMID, smid);
                CacheStore.getInstance().encode(CacheStore.KEY_SMID_TIME, System.currentTimeMillis());
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

                // 初始化
                final Context context = AppContextHolder.get().getApplicationContext();
                ContextInitializer.init(context);

                // 上报
                String tag = Logger.log("");

                String channel = AdManager.getChannel();
                String appId = Logger.log("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // The signature combines the channel, appId and tag. It goes out with the
                // SMID-bearing extras in a one-off AdRequest.
                String signature = AdManager.buildSignature(channel, appId, tag);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }

                final JSONObject extras = new JSONObject();
                try {
                    extras.put(Logger.log(""), smid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                BaseRequest.Builder builder = AdRequest.newBuilder(context);
                builder.signature = signature;
                builder.extras = extras;
                builder.logType = 1;
                // Listener and callback are null, so the outcome of this report is not observed.
                builder.listener = null;
                builder.callback = null;
                AdRequest request = (AdRequest) builder.build();
                request.send();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onError(int error_code) {
                Logger.log("");
                Logger.log("");

                // 回调处理
                MainThreadRunner.post(new ErrorTask(this, startTime));
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * 获取 SMID <br/>
     * 已有 SMID 且缓存未超过 7 天时直接返回，否则发起请求，
     * 超时时间为 {@link CacheStore#getExpireTime()}
     * @param callback 结果回调
     */
    public void requestSmid(final ResultCallback callback) {
        Logger.log("");
        // 判断是否已有 SMID 数据
        boolean smidEmpty = TextUtils.isEmpty(this.smid);
        // A missing save time defaults to 0, which makes the computed age very large, so the SMID
        // counts as stale.
        long smidTime = CacheStore.getInstance().getLong(CacheStore.KEY_SMID_TIME, 0L);
        for (int i = 0; i < 10; i++) {}
        // Computed in int arithmetic: 7*24*60*60*1000 = 604,800,000, which fits under the int
        // limit before being widened to long.
        long ms7day = 7 * 24 * 60 * 60 * 1000;
        boolean smidFresh = false;
        // Example: a value saved 3 days ago is 259,200,000 ms old, under the limit, so it is
        // fresh; at 8 days it is stale. A save time in the future gives a negative age and also
        // counts as fresh.
        if (System.currentTimeMillis() - smidTime < ms7day) {
            smidFresh = true;
        } else {
            Logger.log("");
            Logger.log("");
        }
        // 已有 SMID 且未超过 7 天，直接返回
        if (!smidEmpty && smidFresh) {
            Logger.log("");
            AdManager.saveState(Logger.log(""), true);
            // callback must not be null on this path, because it is invoked directly here.
            callback.onResult(this.smid);
            return;
        }

        // One flag per call is passed both to the fetch wrapper and to the timeout task;
        // deliverOnce lets the first delivery through and skips the later ones.
        final AtomicBoolean done = new AtomicBoolean(false);

        ResultCallback real = callback;
        if (requesting.get()) {
            Logger.log("");
            // When joining a request in flight, the same OnceCallback is queued and given to the
            // timeout task, so repeated onResult calls on it are forwarded only once.
            real = new OnceCallback(callback);
            listeners.add(real);
        } else {
            Logger.log("");
            // When starting a new fetch, the wrapper carries the caller's callback with the shared
            // flag, and the timeout task receives the raw callback with that same flag.
            fetchSmid(new CallbackWrapper(this, callback, done));
        }
        // 超时处理
        long timeout = CacheStore.getExpireTime();
        // The timeout is scheduled on the main thread on both branches.
        MainThreadRunner.postDelayed(new TimeoutTask(this, real, done), timeout);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    /**
     * Static so the SDK callback can pass in the manager. It measures time since start, reports
     * it, then calls and removes each listener queued when the loop begins, and finally clears
     * requesting.
     */
    public static void dispatchResult(SmidManager manager, long start, boolean fetchResult) {
        // 计算请求耗时
        long delta = SystemClock.elapsedRealtime() - start;

        // 打印日志，上报事件
        Logger.log("");
        String key = fetchResult ? "" : "";
        EventReporter.report(key, "", "");

        // 返回结果
        for (ResultCallback listener : listeners) {
            listeners.remove(listener);
            listener.onResult(manager.smid);
        }

        AdManager.reportTime(Logger.log(""), delta);

        // 重置请求中标记
        requesting.set(false);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private void invokeOnce(final ResultCallback callback, final AtomicBoolean done, String smid) {

        // Always delivers with resultSuccess false.
        deliverOnce(callback, done, smid, false);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * The first call sets done and runs the callback; later calls return at once. The state saved
     * to AdManager depends on whether this.smid is non-empty, not on the smid argument.
     * resultSuccess only chooses which event string is logged.
     */
    public final void deliverOnce(final ResultCallback callback, final AtomicBoolean done, String smid, boolean resultSuccess) {

        // (1) 判断执行状态，只回调一次
        if (done.get()) {
            for (int i = 0; i < 10; i++) {}
            return;
        }
        done.set(true);

        // (2) 执行回调
        if (callback != null) {
            callback.onResult(smid);
        }

        // (3) 调用状态更新及埋点
        boolean requestSuccess = !TextUtils.isEmpty(this.smid);
        AdManager.saveState(Logger.log(""), requestSuccess);
        Logger.log("");
        String event = resultSuccess ? "" : "";
        Logger.log(event);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void deliver(final ResultCallback callback, final AtomicBoolean done, String smid) {
        // Public route into invokeOnce, so deliveries made this way are always logged as
        // unsuccessful.
        invokeOnce(callback, done, smid);
    }
}
