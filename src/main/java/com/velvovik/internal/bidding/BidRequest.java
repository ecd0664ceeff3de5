/*
 * Runs one bidder's side of an auction over HTTP. requestBid clears the previous round, stores the
 * floor and auction id, and then either reuses cached signal data or asks the request to collect
 * signals. applySignals, or onFailed falling back to empty signals, ends the signal stage and
 * posts the next step to the main thread. onResponse checks the HTTP reply and parses the bid; it
 * then either reports a load or fails through failBid, adRequest.onFailure or onNetworkError. A
 * loaded bid stays valid for five minutes. onWon sends the win URL and starts loading the winning
 * request, while notifyLoss sends the loss URL, and each ends with reset() once it acts on a
 * stored bid.
 */
package com.velvovik.internal.bidding;

import android.util.Log;

import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.bidding.source.BiddingSource;
import com.velvovik.internal.bidding.source.DirectSource;
import com.velvovik.internal.content.AdConfig;
import com.velvovik.internal.content.AdConfigs;
import com.velvovik.internal.content.AdException;
import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.internal.http.HttpUtils;
import com.velvovik.internal.main.AdapterManager;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.internal.services.Logger;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.bidding.BidData;
import com.velvovik.mediation.core.Loadable;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationSource;
import com.velvovik.sdk.base.MainThread;

import app.runnable.dispatch.ActionRunnable;

import logging.AdLog;

import text.TextUtils;

import format.NumberFormatter;

import errors.AdError2;

import tracking.BidEvent;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;

import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The bid price lives in adRequest.revenue and the markup in adRequest.payload, while the inherited
 * price field instead tracks the highest competing or clearing price seen in win and loss notices.
 */
public abstract class BidRequest extends BiddingBase {

    /**
     * Must be non-empty: requestBid fails at once with error code 10 when it is empty.
     */
    public final String endpoint;

    /**
     * Last parsed bid; getCreativeId, onWon and notifyLoss read it, and notifyLoss does nothing
     * while it is null.
     */
    public BidData bid;
    public String auctionId;
    /**
     * Signal data sent with the bid; when config cache_signals is 1, a non-empty value left from
     * an earlier round is reused instead of being collected again.
     */
    public String signalData;

    public BidRequest(
            MediationAdapter adapter,
            AdRequest request,
            String endpoint) {
        super(adapter, request);
        this.endpoint = endpoint;
        this.auctionId = "";
        this.signalData = "";
    }

    public abstract String getBidderName();

    @Override
    public final int getRevenuePrecision() {
        return 1;
    }

    @Override
    public final boolean checkExpired() {
        // A bid with no markup, or one already consumed, is reported as not valid without any
        // expiry handling.
        if (adRequest.payload == null || isConsumed()) {
            return false;
        }
        // An expireTime of 0 means no expiry was set, so such a bid stays valid here.
        if (expireTime != 0 && expireTime <= System.currentTimeMillis()) {
            // Listener errors other than AssertionError are only logged, so the loss notice below
            // still runs.
            try {
                MediationAdListener bidListener = getBidListener();
                if (bidListener != null) {
                    bidListener.onBidExpired(this);
                }
            } catch (AssertionError e) {
                throw e;
            } catch (Throwable e) {
                Logger.log(Log.ERROR, this, "Expire "
                        .concat(Log.getStackTraceString(e)));
            }
            // Reports the expiry as a loss with reason 2, which also sends the loss URL and resets
            // this bidder.
            notifyLoss(2, 33, 0.0);
            return false;
        }
        return true;
    }

    /**
     * The floor is in dollars, and config bid_floor is in cents, so 150 gives 1.5. Any negative
     * value, including the default of -1, falls through to the request price.
     */
    public final double getBidFloor() {
        MediationSource source = adRequest.adapterInfo;
        if (source != null) {
            int floor = source
                    .getConfig$com_velvovik_sdk_android_release()
                    .getInt(-1, "bid_floor");
            if (floor >= 0) return floor / 100.0;
        }
        double floorPrice = adRequest.revenue;
        // A price not above 0.01, including NaN, gives 0.0 in test mode and 0.01 otherwise.
        if (!(floorPrice > 0.01)) return Logger.isTestMode() ? 0.0 : 0.01;
        // Rounds down to whole cents, e.g. 1.239 becomes 1.23, while 1.15 stays 1.15.
        floorPrice = BigDecimal.valueOf(floorPrice).setScale(2, RoundingMode.FLOOR).doubleValue();
        return floorPrice;
    }

    /**
     * Left empty, so messages are not forwarded to the loaded ad the way BiddingBase.onMessage
     * forwards them.
     */
    @Override
    public void onMessage(String s) {

    }

    @Override
    public final void reset() {
        expireTime = 0;
        auctionId = "";
        signalData = "";
        bid = null;
        adRequest.payload = null;
        adRequest.revenue = 0;
        super.reset();
    }

    /**
     * DirectSource instances are the only ones not treated as bidding.
     */
    public boolean isBidding() {
        return !(this instanceof DirectSource);
    }

    /** A failed round fails the request of the bid, so that its placement hears it. */
    @Override
    public void onLoadFailed(AdRequest request, AdError2 error) {
        super.onLoadFailed(request, error);
        request.onFailure(error);
    }

    public final void onFailed(AdError2 error) {
        if (error == null) throw new NullPointerException("error");

        // Only errors with code 0 may fall back to empty signals; any other code fails the load
        // directly.
        if (error.code == 0) {
            AdConfig config = adapter.manager.getConfig();
            // Some networks accept a bid request without signals by default
            if (config.getInt(config.networkIndex == 15
                    || config.networkIndex == 19
                    || config.networkIndex == 24
                    || config.networkIndex == 25 ? 1 : 0, "empty_signals") == 1) {
                Logger.log(Log.VERBOSE, this, "Apply empty signal data");
                applySignals("");
                return;
            }
        }
        onLoadFailed(adRequest, error);
    }

    /**
     * Restarts startTime, so the latency later reported in onFinish counts from the end of signal
     * collection and not from requestBid.
     */
    public void applySignals(String data) {
        if (data == null) throw new NullPointerException("signalData");
        signalData = data;
        adRequest.setSignalCallback(null);
        adRequest.startTime = System.currentTimeMillis();
        MainThread.post(new ActionRunnable(this, 22));
    }

    public String getMarkup(BidData bidData) {
        String markup = bidData.markup;
        // An empty markup string becomes null, which onResponse treats as missing markup and fails
        // with code 7.
        return markup.length() == 0 ? null : markup;
    }

    /**
     * Ignores the raw response body here; subclasses can override it to take markup from the body
     * instead of from the parsed bid.
     */
    public String getMarkupForSource(BidData bidData, String responseBody) {
        return getMarkup(bidData);
    }

    @Override
    public final void onFinish(Loadable loadable, MediationAd mediationAd) {
        if (loadable == null) throw new NullPointerException("ad");
        // Sends a tracking event carrying the load latency before the base handling, and the ad
        // reference is dropped afterwards.
        if (isBidTrackingEnabled()) {
            BidEvent trackEvent = AdapterManager.createBidEvent(18, adRequest.format);
            if (trackEvent != null) {
                trackEvent.attach(adRequest);
                long loadTimeMs = adRequest.elapsedTime();
                ((JsonBuilder) (trackEvent.data)).key("latency");
                ((JsonBuilder) (trackEvent.data)).value(loadTimeMs);
                MainThread.execute(trackEvent);
            }
        }
        onAdLoaded(adRequest, mediationAd);
        ad = null;
    }

    @Override
    public final void onStatus(int status) {

    }

    @Override
    public void onWon(AdRequest request, double clearPrice, int clearancePolicy) {
        // Keeps the higher of the recorded competing price and the clearing price, and stores the
        // clearance policy as its reason.
        if (price < clearPrice) {
            price = clearPrice;
            lossReason = clearancePolicy;
        }
        state = 10;
        // With no usable clearing price, charges 80% of the bid, e.g. a 2.0 bid gives 1.6.
        if (price < 0.0001) price = adRequest.revenue * 0.8;
        if (AdLog.isLoggable(this, 3)) {
            String loss = "Won notice $"
                    .concat(NumberFormatter.format(adRequest.revenue))
                    .concat(", clearing price $")
                    .concat(NumberFormatter.format(price))
                    .concat(" from " + AdConfigs.get(lossReason).className);
            Logger.log(Log.DEBUG, this, loss);
        }
        BidData bidInfo = bid;
        if (bidInfo != null) {
            // The win URL is built from the bid's own price and the clearing price, and a request
            // for it is created and run at once when a URL can be built.
            String nurl = bidInfo.buildUrl("nurl", bidInfo.price, price, "");
            if (nurl != null)
                new NoticeSender(createRequest(nurl), this, 0).run();
            // The billing URL is not requested here; its request is stored on the winning request
            // under the extra cas_bid_bill, and the ad's impression runs it.
            String billUrl = bidInfo.buildUrl("burl", bidInfo.price, price, "");
            if (billUrl != null) {
                Logger.log(Log.VERBOSE, this, "Create billing url: " + billUrl);
                request.setExtra(
                        new NoticeSender(createRequest(billUrl), this, 2000),
                        "cas_bid_bill");
            }

            request.setExtra(getCreativeId(), "cas_bid_crid");
            // Macros in the markup are filled with the bid price and the clearing price as it is
            // copied to the winning request, because reset() below clears adRequest.payload.
            String markup = adRequest.payload;
            if (markup != null) request.payload = bidInfo.applyMacros(markup, adRequest.revenue, price, "");
            request.revenue = adRequest.revenue;
        }
        request.setExtra(auctionId, "cas_bid_auction_id");
        if (isBidTrackingEnabled()) {
            BidEvent trackEvent = AdapterManager.createBidEvent(19, adRequest.format);
            if (trackEvent != null) {
                trackEvent.attach(adRequest);
                MainThread.execute(trackEvent);
            }
        }
        request.adapter = adapter;
        // load_timeout is in seconds with a default of 50, giving 50000 ms; cancelling first
        // leaves only the new timer pending.
        int loadTimeout = adapter.manager.getConfig().getInt(50, "load_timeout") * 1000;
        request.stopTimer();
        MainThread.handler.postDelayed(loadTimeout, request);
        request.startLoad();

        // Must stay last: the winning request now holds the payload and extras, and this bidder is
        // cleared for the next auction.
        reset();
    }

    @Override
    public final void requestBid(AdRequest listener,
                                 String auctionId,
                                 double minPrice) {
        // Clears the results of any earlier round; lossReason returns to its default of 33.
        expireTime = 0;
        price = 0;
        lossReason = 33;
        error = null;
        bid = null;
        state = 10;
        adRequest.setCallback(listener.getCallback());

        // An empty endpoint fails the round with code 10 before the floor or auction id are
        // stored.
        if (endpoint.length() == 0) {
            onLoadFailed(adRequest, new AdError2(10, "Endpoint not set"));
            return;
        }

        // The floor stays in adRequest.revenue until onResponse overwrites it with the bid price.
        adRequest.revenue = minPrice;
        this.auctionId = auctionId;

        if (isBidTrackingEnabled()) {
            BidEvent trackEvent = AdapterManager.createBidEvent(17, adRequest.format);
            if (trackEvent != null) {
                trackEvent.attach(adRequest);
                // Unlike the other tracking events, which are handed to MainThread.execute, this
                // one runs directly on the calling thread.
                trackEvent.run();
            }
        }

        // Cached signals are reused only when non-empty and cache_signals is 1; otherwise the old
        // value is cleared before a fresh collection starts.
        if (signalData.length() > 0 && adapter.manager.getConfig().getInt(0, "cache_signals") == 1) {
            Logger.log(Log.VERBOSE, this, "Apply signal data from cache");
            applySignals(signalData);
        } else {
            signalData = "";
            adRequest.setSignalCallback(this);

            adRequest.collectSignals();
        }
    }

    public final boolean isBidTrackingEnabled() {
        // False when the request has no source; otherwise true when bid_track is above 0, which
        // defaults to 0.
        return adRequest.adapterInfo != null && adRequest.adapterInfo.getConfig$com_velvovik_sdk_android_release().getInt(0, "bid_track") > 0;
    }

    public Request.Builder createRequest(String url) {
        Request.Builder request = new Request.Builder();
        request.url(url);
        // Each request built here carries this fixed agent; the device user agent and country code
        // are added only when known.
        request.header("User-Agent", "MediationSdk/4.5 (+https://sdk.example/mediation)");
        String userAgent = Logger.deviceInfo.userAgent;
        if (userAgent != null) {
            request.addHeader("X-Device-User-Agent", userAgent);
        }
        String geoCode = Logger.location.countryCode;
        if (geoCode != null) {
            request.addHeader("X-Country-Code", geoCode);
        }
        return request;
    }

    /** The OpenRTB-style body: one impression of the unit at the floor, with the signals. */
    public String buildBody() {
        return new JsonBuilder().object().key("id").value(auctionId).key("imp").array().object()
                .key("id").value("1").key("tagid").value(adRequest.unitId)
                .key("instl").value(BiddingSource.isBanner(adRequest.sourceType) ? 0 : 1)
                .key("bidfloor").value(getBidFloor()).key("bidfloorcur").value("USD").endObject().endArray()
                .key("ext").object().key("bidder").value(getBidderName()).key("signals").value(signalData).endObject()
                .key("test").value(Logger.isTestMode() ? 1 : 0).endObject().toString();
    }

    /** The body is sent gzipped when config bid_gzip is 1. */
    public boolean isGzip() {
        return adapter.getConfig().getInt(0, "bid_gzip") == 1;
    }

    public final void onNetworkError(Throwable e) {
        // Stack traces are logged only in debug mode and only for IOExceptions.
        if (Logger.isDebug() && (e instanceof IOException)) {
            Logger.log(
                    3,
                    this,
                    "(D) Network error ".concat(Log.getStackTraceString(e)));
        }
        // Connection failures, including socket timeouts, map to NO_CONNECTION. SSL and no-route
        // errors keep only the class name, and other IOExceptions keep their text. Anything else,
        // such as a JSON parse failure or a non-object body from onResponse, is wrapped in
        // AdException.
        AdError2 error = (e instanceof UnknownHostException
                || e instanceof ConnectException
                || e instanceof InterruptedIOException
                || e instanceof TimeoutException)
                ? AdError2.NO_CONNECTION
                : (e instanceof SSLException
                || e instanceof NoRouteToHostException)
                ? new AdError2(0, e.getClass().getSimpleName())
                : e instanceof IOException
                ? new AdError2(0, e.toString())
                : new AdException("Fetch bid failed", e);

        adRequest.onFailure(error);
    }

    public void onResponse(Response response) {
        Object error;
        try {
            // The body is read before the status check so that non-200 error messages can include
            // it.
            String body = HttpUtils.readBody(response);
            int code = response.code();
            // 204 No Content means no bid and is reported as no fill.
            if (code == 204) {
                adRequest.onFailure(AdError2.NO_FILL);
                return;
            }
            if (code != 200) {
                int priorityError = 0;
                // Client errors 400 to 499 get code 10 and all other statuses code 0, e.g. 503
                // yields code 0 with "Invalid Bid request 503" followed by the body.
                if (code >= 400 && code < 500)
                    priorityError = 10;

                error = new AdError2(
                        priorityError,
                        "Invalid Bid request " + code + " " + body);
                adRequest.onFailure((AdError2) error);
                return;
            }
            if (body == null || body.length() == 0) {
                Logger.log(Log.VERBOSE, this, "Bid Response with empty json body");
                adRequest.onFailure(AdError2.NO_FILL);

                return;
            }
            Logger.log(Log.VERBOSE, this, "Response: " + body);
            String hash = auctionId;
            JSONTokener tokener = new JSONTokener(body);
            // A body whose top-level value is not a JSON object fails the cast below and is
            // reported through onNetworkError.
            Object jsonBody = tokener.nextValue();
            Objects.requireNonNull(jsonBody);
            JSONObject jsonResponse = (JSONObject) jsonBody;
            BidData bidInfo = BidData.parseBid(
                    hash,
                    jsonResponse
            );
            if (bidInfo == null) {
                // OpenRTB no-bid reason codes
                int reason = jsonResponse.optInt("nbr");
                String err;
                switch (reason) {
                    case 1:
                        err = "Technical Error";
                        break;
                    case 2:
                        err = "Invalid Request";
                        break;
                    case 3:
                        err = "Known Web Spider";
                        break;
                    case 4:
                        err = "Suspected Non-Human Traffic";
                        break;
                    case 5:
                        err = "Cloud, Data center, or Proxy IP";
                        break;
                    case 6:
                        err = "Unsupported Device";
                        break;
                    case 7:
                        err = "Blocked Publisher or Site";
                        break;
                    case 8:
                        err = "Unmatched User";
                        break;
                    case 9:
                        err = "Daily Reader Cap Met";
                        break;
                    case 10:
                        err = "Daily Domain Cap Met";
                        break;
                    default:
                        err = "No bid";
                }
                error = new AdError2(0, err);
                adRequest.onFailure((AdError2) error);
                return;
            }
            String currency = bidInfo.currency;
            // The bid is stored before the checks below so that failBid's loss notice can still
            // use its loss URL.
            bid = bidInfo;
            adRequest.revenue = bidInfo.price;
            // Prices under 0.001 fail with code 9, except in test mode, where a price of 1.0 is
            // used instead.
            if (adRequest.revenue < 0.001) {
                if (!Logger.isTestMode()) {
                    failBid(9);
                    return;
                }
                adRequest.revenue = 1.0;
            }
            // Missing or empty markup fails with code 7, while an empty currency is accepted and
            // any currency other than USD fails with code 10.
            adRequest.payload = getMarkupForSource(bidInfo, body);
            if (adRequest.payload != null && adRequest.payload.length() != 0) {
                if (currency.length() > 0 && !currency.equals("USD")) {
                    failBid(10);
                } else {
                    // Bid stays valid for 5 minutes
                    expireTime = System.currentTimeMillis() + 300 * 1000;
                    adRequest.onLoadedAd(this, null);
                }
                return;
            }
            failBid(7);

        } catch (Throwable e) {
            onNetworkError(e);
        }
    }

    @Override
    public String getCreativeId() {
        if (bid == null) return null;
        // The crid value is read through toString, so numeric creative ids are returned as text.
        JSONObject bidObj = bid.json;
        if (bidObj != null) {
            Object obj = bidObj.opt("crid");
            if (obj != null) return obj.toString();
        }
        return null;
    }

    @Override
    public final boolean isExpired() {
        // Unlike checkExpired, this sends no notices, and a bid with expireTime 0 counts as
        // expired.
        if (adRequest.payload != null) {
            if (expireTime != 0 && expireTime >= System.currentTimeMillis()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void notifyLoss(int reason, int winnerReason, double winPrice) {
        BidData bidInfo = bid;
        // Without a parsed bid there is no loss URL, so nothing is sent and nothing is reset.
        if (bidInfo == null) {
            return;
        }
        // A consumed bid is only logged; no notice is sent and nothing is reset.
        if (isConsumed()) {
            Logger.log(Log.DEBUG, this, "Operation Notice Loss not applied");
            return;
        }
        // Keeps the highest competing price seen, together with the winner's reason, for the log
        // and the loss URL.
        if (price < winPrice) {
            price = winPrice;
            lossReason = winnerReason;
        }
        if (AdLog.isLoggable(this, 3)) {
            StringBuilder builder = TextUtils.builder(reason, "Loss notice reason ", ", won ");
            Logger.log(Log.DEBUG, this,
                    builder.append(AdConfigs.get(lossReason).className).append(':')
                            .append("$".concat(NumberFormatter.format(price))).toString());
        }
        // The loss URL gets the recorded price as both price arguments and the loss reason as
        // text.
        String lossUrl = bidInfo.buildUrl("lurl", price, price, String.valueOf(reason));
        if (lossUrl != null) {
            new NoticeSender(createRequest(lossUrl), this, 0).run();
        }
        if (isBidTrackingEnabled()) {
            BidEvent trackEvent = AdapterManager.createBidEvent(20, adRequest.format);
            if (trackEvent != null) {
                trackEvent.attach(adRequest);
                MainThread.execute(trackEvent);
            }
        }
        reset();
    }
}
