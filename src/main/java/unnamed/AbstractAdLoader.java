/*
 * Runs one server-bid ad request and the reports that follow it. The constructor gives each loader
 * its own request id, which is then carried by the ad config, the bidding POST and both report
 * events. When server bidding is off, requestAd loads straight away and both report methods return
 * without sending anything. When it is on, a successful bid response sets responded and the bid
 * price and then starts the real load. reportShow and reportPrice each post one event, and only
 * after that response has arrived. parseResponse copies fields from the JSON that the subclass
 * returns.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adunit.meteorcore.BuildConfig;

import java.math.BigDecimal;
import java.util.Objects;

import org.json.JSONObject;

public abstract class AbstractAdLoader extends AdLoaderBase {

    /**
     * Created once in the constructor and never changed, so every config, request and report from
     * this loader shares one id.
     */
    public final String requestId;
    /**
     * Set only in reportPrice, to the competitor's bid price; it keeps its old value when there is
     * no competitor.
     */
    public double adPrice;
    // The show and bid reports are only sent once this is set
    public boolean responded = false;

    /**
     * The request id is written into the statistics bean at once, so statistics and later reports
     * can be matched to the same request.
     */
    public AbstractAdLoader(Context context, AdSource adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdInteractionListener adInteractionListener, AdContainer adContainer, String ownerTag) {
        super(context, adRequest, positionConfigItem, adInteractionListener, adContainer, ownerTag);
        this.requestId = IdGenerator.newRequestId();
        getStatisticsAdBean().setRequestId(requestId);
    }

    @Override
    public boolean isAllowed() {
        // Always true: this class puts no condition on loading.
        return true;
    }

    /**
     * Returns the JSON that parseResponse reads; when it returns null, parseResponse leaves adInfo
     * as it was.
     */
    public abstract JSONObject getResponseJson();

    @Override
    public void parseResponse() {
        JSONObject response = getResponseJson();
        if (response != null) {
            // optString returns an empty string for a missing key, so each of the five response
            // fields is always set, never left null.
            adInfo.setResponseAdId(response.optString(StringDecoder.decode("")));
            adInfo.setResponseAppId(response.optString(StringDecoder.decode("")));
            adInfo.setResponseCodeId(response.optString(StringDecoder.decode("")));
            adInfo.setResponseSource(response.optString(StringDecoder.decode("")));
            adInfo.setResponseExtra(response.optString(StringDecoder.decode("")));
        }
    }

    /**
     * Fills the shared builder fields first, then casts it to AdConfig.Builder for the type and
     * style; if the factory returns another kind of BaseBuilder, the cast throws
     * ClassCastException.
     */
    public AdConfig buildAdConfig() {
        AdConfig.BaseBuilder builder = AdManager.newConfigBuilder();
        builder.requestId = requestId;

        for (int i = 0; i < 10; i++) {
        }

        builder.positionId = positionId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        builder.sourceType = requestSourceType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        builder.sessionId = getStatisticsAdBean().sessionId;
        if (Build.BRAND.equals("noah")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        builder.adParam = adParam;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        builder.setCacheFallback(cacheFallback);
        AdConfig.Builder configBuilder = (AdConfig.Builder) builder;

        configBuilder.adType = getAdType();
        for (int i = 0; i < 10; i++) {
        }

        configBuilder.adStyle = getAdStyle();
        for (int i = 0; i < 10; i++) {
        }

        return configBuilder.build();
    }

    @Override
    public void requestAd() {
        // Without server bidding there is no bid round trip, and the ad is loaded at once.
        if (!useServerBidding()) {
            loadDirectly();
            return;
        }

        AdFactory instance = AdManager.getAdFactory();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        String rqId = requestId;

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        String placeId = positionId;

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        String adParam = this.adParam;

        long curMillis = System.currentTimeMillis();

        if (curMillis < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        String isCacheFallBack = cacheFallback;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        int reqSourceType = requestSourceType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        AdRequestParams requestModel = new AdRequestParams(rqId, placeId, adParam, isCacheFallBack, reqSourceType);

        if (Build.BRAND.equals("noah")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        // On success, responded is set before loading, which lets the later show and bid reports
        // go out; a response with no "ecpm" keeps the current price.
        RequestCallback requestListener = new RequestCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                responded = true;
                price = response.optDouble("ecpm", price);
                loadDirectly();
            }

            @Override
            public void onError(com.android.volley.VolleyError error) {
                // A failed bid marks the load failed and passes the Volley message on, so no
                // direct load follows.
                markLoadFailed();
                onLoadError(error.getMessage());
            }
        };
        // Throws ClassCastException if the factory is not an AdFactoryImpl, or
        // NullPointerException if it is null, before any request is built.
        Objects.requireNonNull((AdFactoryImpl) instance);
        CallbackResponseListener responseListener = new CallbackResponseListener(requestListener);
        CallbackErrorListener errorListener = new CallbackErrorListener(requestListener);
        Context appContext = SdkEnvironment.getApplicationContext(context);
        // If the SDK environment is not available, the error listener gets error 2000 right away
        // and no network request is sent.
        if (!SdkEnvironment.isAvailable(SdkEnvironment.getState())) {
            errorListener.onErrorResponse(AdManager.createError(2000, StringDecoder.decode("")));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            String url = AdManager.buildUrl(ApiHosts.getBaseUrl(), StringDecoder.decode(""),
                    StringDecoder.decode(""));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            JSONObject body = new JSONObject();
            // A failing put is swallowed, so the request still goes out with only the keys added
            // before the failure.
            try {
                body.put(StringDecoder.decode(""), requestModel.getRequestId());
                String positionKey = StringDecoder.decode("");
                String positionValue = requestModel.positionId;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                body.put(positionKey, positionValue);
                String versionCodeKey = StringDecoder.decode("");
                // The result of this call is thrown away; the body takes its version code from
                // BuildConfig.VERSION_CODE.
                SdkEnvironment.getVersionCode();
                body.put(versionCodeKey, BuildConfig.VERSION_CODE);
                body.put(StringDecoder.decode(""), requestModel.getCacheFallback());
                String adParamKey = StringDecoder.decode("");
                String adParamValue = requestModel.adParam;
                if (Build.BRAND.equals("noah")
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                body.put(adParamKey, adParamValue);
                body.put(StringDecoder.decode(""), SdkEnvironment.getAppVersion());
                String sourceTypeKey = StringDecoder.decode("");
                int sourceTypeValue = requestModel.sourceType;
                if (Build.BRAND.equals("noah")
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                body.put(sourceTypeKey, sourceTypeValue);
                body.put(StringDecoder.decode(""), SdkEnvironment.getChannel());
            } catch (Exception e) {
            }
            BaseRequest.Builder requestBuilder = PostRequest.builder(appContext);
            requestBuilder.url = url;
            requestBuilder.body = body;
            requestBuilder.method = Request.Method.POST;
            requestBuilder.successListener = new ResponseDispatcher(responseListener, errorListener);
            requestBuilder.errorListener = new ErrorDispatcher(errorListener);
            // Volley's DefaultRetryPolicy adds timeout times multiplier after each failed try, so
            // with 1.0 the timeout doubles: 30 s, 60 s, 120 s, 240 s, over at most four tries.
            requestBuilder.retryPolicy = new DefaultRetryPolicy(30000, 3, 1.0F);
            requestBuilder.build().execute();
            for (int i = 0; i < 10; i++) {
            }
        }

        for (int i2 = 0; i2 < 10; i2++) {
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void reportShow() {
        // The show report is sent only for server-bid loads that got a bid response; otherwise
        // nothing is sent.
        if (!useServerBidding()) {
            return;
        }

        if (!responded) {
            return;
        }

        String sdkNameToReport;
        int priceToReport;
        int originToReport = sourceIndex;

        // Defaults to this loader's source at price 0, used when no loader has been recorded as
        // shown.
        sdkNameToReport = adSource.getSourceType();
        priceToReport = 0;

        AdLoader shownLoader = this.shownLoader;
        if (shownLoader != null) {
            sdkNameToReport = shownLoader.getSource().getSourceType();
            // The eCPM goes through BigDecimal to avoid binary rounding, and intValue truncates:
            // 1.23 becomes 123, and 1.239 also becomes 123.
            priceToReport = BigDecimal.valueOf(this.shownLoader.getEcpm()).multiply(BigDecimal.valueOf(100.0)).intValue();
        }

        AdFactory instance = AdManager.getAdFactory();

        AdEvent.Builder reqDataBuilder = AdManager.newEventBuilder();
        reqDataBuilder.action = StringDecoder.decode("");
        if (Build.BRAND.equals("noah")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        reqDataBuilder.setRequestId(requestId);
        reqDataBuilder.positionId = positionId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        reqDataBuilder.setSourceType(sdkNameToReport);

        reqDataBuilder.origin = originToReport;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        reqDataBuilder.price = priceToReport;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        AdEvent reportData = reqDataBuilder.build();
        Objects.requireNonNull((AdFactoryImpl) instance);

        // Posted with the single shared listener instances, so there is no per-call response
        // handling.
        AdManager.postEvent(context, reportData, ShowReportListener.INSTANCE, ShowReportErrorListener.INSTANCE);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void reportPrice() {
        // The same guards as reportShow: a bid report needs server bidding and a received bid
        // response.
        if (!useServerBidding()) {
            return;
        }

        if (!responded) {
            return;
        }

        StringDecoder.decode("");
        // Starts from this loader's own eCPM, which is the bid when there is no competitor.
        double bidPrice = getEcpm();

        String sourceToReport = adSource.getSourceType();

        AdLoader competitorLoader = this.competitorLoader;
        // With a competitor, the report names the competitor's source, and the bid is capped at
        // its eCPM plus 1. Example: own 5.0 and competitor 3.2 gives min(4.2, 5.0) = 4.2; own 3.5
        // against the same competitor stays 3.5.
        if (competitorLoader != null) {
            sourceToReport = competitorLoader.getSource().getSourceType();
            adPrice = this.competitorLoader.getBidPrice();

            DebugLog.print("",
                "", "");

            String loaderPositionId = this.competitorLoader.positionId;
            StringDecoder.decode("");

            String loaderAdId = this.competitorLoader.adId;
            StringDecoder.decode("");

            String loaderSessionId = competitorLoader.sessionId;

            BigDecimal competitorEcpm = BigDecimal.valueOf(competitorLoader.getEcpm());
            BigDecimal increment = BigDecimal.valueOf(1.0);
            BigDecimal raisedPrice = competitorEcpm.add(increment);

            bidPrice = Math.min(raisedPrice.doubleValue(), bidPrice);
            StringDecoder.decode("");
        }

        // The possibly capped bid is written to adInfo and passed to updateBidPrice before the
        // report price is read.
        adInfo.setEcpm(bidPrice);

        StringDecoder.decode("");

        getEcpm();

        StringDecoder.decode("");

        updateBidPrice(bidPrice);

        int bidOrder = bidIndex;
        // getEcpm is read again after those updates, so the reported value, in hundredths, is
        // whatever they leave it at.
        int priceValue = BigDecimal.valueOf(getEcpm()).multiply(BigDecimal.valueOf(100.0)).intValue();

        AdFactory instance = AdManager.getAdFactory();
        AdEvent.Builder reqDataBuilder = AdManager.newEventBuilder();

        reqDataBuilder.setBidAction();
        reqDataBuilder.setRequestId(requestId);

        reqDataBuilder.positionId = this.positionId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        reqDataBuilder.setSourceType(sourceToReport);

        // The bid report's origin is bidIndex, while the show report uses sourceIndex.
        reqDataBuilder.origin = bidOrder;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        reqDataBuilder.price = priceValue;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        AdEvent reportData = reqDataBuilder.build();
        Objects.requireNonNull((AdFactoryImpl) instance);

        AdManager.postEvent(context, reportData, AdFactoryImpl::onReportResponse, BidReportErrorListener.INSTANCE);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
