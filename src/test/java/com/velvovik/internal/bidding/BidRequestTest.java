/*
 * Drives BidRequest against a local BidServer with a MediationAdapter that keeps the markup it is
 * asked to load. fetch gives each bid a parent request wired to the shared Recorder, requests the
 * bid and waits for it to settle, so tests read the outcome from parent.ad or parent.error. Win,
 * loss and bill notices reach the server asynchronously, so awaitHit polls its hit list.
 */
package com.velvovik.internal.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velvovik.adapters.AdEventRecorder;
import com.velvovik.internal.content.AdConfig;
import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.internal.content.screen.ScreenAdRequest;
import com.velvovik.internal.content.screen.ScreenAdView;
import com.velvovik.internal.main.AdapterManager;
import com.velvovik.mediation.api.AdCallbackListener;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.mediation.core.MediationLoadResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import bidserver.BidServer;
import errors.AdError2;

@RunWith(RobolectricTestRunner.class)
public class BidRequestTest {
    /**
     * Port 0 lets the system pick a free port; stop shuts the server after each test.
     */
    private final BidServer server = new BidServer(0);
    private final Recorder parent = new Recorder();
    private String loadedMarkup;
    /**
     * Reports a loaded ad at once and returns no load result, so a won bid finishes loading as
     * soon as its markup arrives.
     */
    private final MediationAdapter adapter = new MediationAdapter() {
        @Override
        public MediationLoadResult loadAd(AdRequest request) {
            loadedMarkup = request.payload;
            request.onLoadedAd(new MediationAd() {}, null);
            return null;
        }
    };

    /** Keeps the last outcome of a request. */
    static final class Recorder implements AdCallbackListener {
        MediationAd ad;
        AdError2 error;

        public String getLogTag() {
            return "Test";
        }

        public void onLoadStarted(AdRequest request, MediationLoadResult work) {
        }

        public void onLoadFailed(AdRequest request, AdError2 error) {
            this.error = error;
        }

        public void onAdLoaded(AdRequest request, MediationAd ad) {
            this.ad = ad;
        }
    }

    /**
     * bidFetchedAndWon expects the bid to arrive gzipped ("/bid gzip"), which goes with the
     * bid_gzip option set here.
     */
    public BidRequestTest() throws Exception {
        adapter.config = new AdConfig(1, "");
        adapter.config.options.put("bid_gzip", 1);
        adapter.config.options.put("in_ui_load", 255);
        adapter.manager = new AdapterManager(adapter.config);
    }

    @After
    public void stop() {
        server.stop();
    }

    private BidRequest fetch(String endpoint, String unitId) {
        ScreenAdRequest parentRequest = new ScreenAdRequest(5, "demo");
        parentRequest.setCallback(parent);
        ScreenAdRequest request = new ScreenAdRequest(5, "demo");
        request.adapter = adapter;
        request.unitId = unitId;
        BidRequest bid = new BidRequest(adapter, request, endpoint) {
            public String getBidderName() {
                return "Test";
            }
        };
        // Cleared so an outcome left from an earlier fetch cannot pass the next assertion.
        parent.ad = null;
        parent.error = null;
        bid.requestBid(parentRequest, "auction-1", 0.5);
        AdEventRecorder.settle();
        return bid;
    }

    /** Waits for a hit that starts with the given path and query. */
    private void awaitHit(String hit) throws InterruptedException {
        // Polls up to 100 times at 20 ms, about 2 s, since notices reach the server off the test
        // thread; the assert then prints the hits seen.
        for (int i = 0; i < 100 && server.hits.stream().noneMatch(h -> h.startsWith(hit)); i++) Thread.sleep(20);
        assertTrue(server.hits + " lacks " + hit, server.hits.stream().anyMatch(h -> h.startsWith(hit)));
    }

    @Test
    public void bidFetchedAndWon() throws Exception {
        BidRequest bid = fetch(server.endpoint(), "inter");
        // On success the parent callback's ad is the BidRequest itself.
        assertSame(bid, parent.ad);
        assertEquals(0.5, bid.adRequest.revenue, 0);
        assertTrue(server.hits.contains("/bid gzip"));
        assertSame(bid, bid.getValidBid());

        Recorder winner = new Recorder();
        ScreenAdRequest winRequest = new ScreenAdRequest(5, "demo");
        winRequest.unitId = "inter";
        winRequest.setCallback(winner);
        // With no clearing price, the win URL and the markup both carry 80% of the 0.5 bid.
        bid.onWon(winRequest, 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The server's adm template "<div>Ad for inter at ${AUCTION_PRICE}</div>" arrives with the
        // macro filled in.
        assertEquals("<div>Ad for inter at 0.4</div>", loadedMarkup);
        // The server sets crid to "crid-" plus the tag id, here the unit id "inter".
        assertEquals("crid-inter", winner.ad.creativeId);
        awaitHit("/win?imp=inter&price=0.4");
        assertTrue(winRequest.getParameter("cas_bid_bill") != null);
    }

    @Test
    public void aBiddingUnitOfTheWaterfallLoadsWithItsBid() throws Exception {
        // Points the "bidding" main adapter at the local server so the waterfall's bidding unit
        // fetches its bid there.
        AdapterManager.obtainMainAdapter("bidding").manager.settings.endpoint = server.endpoint();
        AdEventRecorder recorder = new AdEventRecorder();
        ScreenAdView placement = new ScreenAdView(RuntimeEnvironment.getApplication(), 5, "bidding", recorder);
        placement.loadAd(0);
        AdEventRecorder.settle();
        assertEquals("inter", recorder.ad.getUnitId());
        // The floor keeps its cents, the bid at it is the ad's revenue, and the impression bills once.
        assertEquals(1.15, recorder.ad.revenue, 0);
        placement.onAdShown(recorder.ad);
        placement.onAdImpression(recorder.ad);
        awaitHit("/win?imp=inter");
        awaitHit("/bill?imp=inter");
        AdEventRecorder.settle();
        // Both notices are awaited, then settle gives any extra bill time to land before exactly
        // one is counted.
        assertEquals(1, server.hits.stream().filter(hit -> hit.startsWith("/bill")).count());
    }

    @Test
    public void errorsMapped() throws Exception {
        fetch("", "inter");
        assertEquals(10, parent.error.code);

        // With an empty unit id the server sees an empty tagid and answers 204, which maps to
        // NO_FILL.
        fetch(server.endpoint(), "");
        assertEquals(AdError2.NO_FILL.code, parent.error.code);

        // The server registers no /none context, so its HttpServer answers 404, expected here as
        // code 10.
        fetch(server.endpoint().replace("/bid", "/none"), "inter");
        assertEquals(10, parent.error.code);

        // Binding port 0 and closing the socket leaves a port with nothing listening, so the
        // connection is refused.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        fetch("http://127.0.0.1:" + closed + "/bid", "inter");
        assertEquals(AdError2.NO_CONNECTION.code, parent.error.code);

        BidRequest bid = fetch(server.endpoint(), "inter");
        // Backdating expireTime makes the bid stale: getValidBid returns null, the markup is
        // dropped from the request, and a loss notice with reason=2 is expected.
        bid.expireTime = System.currentTimeMillis() - 1;
        assertNull(bid.getValidBid());
        assertNull(bid.adRequest.payload);
        awaitHit("/loss?imp=inter&reason=2");
    }
}
