package com.velvovik.mediation.bidding;

import org.json.JSONArray;
import org.json.JSONObject;

/** One bid of an OpenRTB-style response: price, markup, currency and its notice URLs. */
public final class BidData {
    public final JSONObject json;
    public final String auctionId;
    public final double price;
    public final String markup;
    public final String currency;

    public BidData(JSONObject json, String auctionId, String currency) {
        this.json = json;
        this.auctionId = auctionId;
        this.price = json.optDouble("price", 0.0);
        this.markup = json.optString("adm", "");
        this.currency = currency;
    }

    /** The first bid of the first seat, or null when the response holds none. */
    public static BidData parseBid(String auctionId, JSONObject response) {
        JSONArray seats = response.optJSONArray("seatbid");
        JSONObject seat = seats != null ? seats.optJSONObject(0) : null;
        JSONArray bids = seat != null ? seat.optJSONArray("bid") : null;
        JSONObject bid = bids != null ? bids.optJSONObject(0) : null;
        return bid != null ? new BidData(bid, response.optString("id", auctionId), response.optString("cur", "")) : null;
    }

    /** The bid's URL under key ("nurl", "lurl", "burl") with its macros filled, or null when absent. */
    public String buildUrl(String key, double bidPrice, double clearPrice, String lossReason) {
        String url = json.optString(key, "");
        return url.isEmpty() ? null : applyMacros(url, bidPrice, clearPrice, lossReason);
    }

    /** Fills the OpenRTB macros; ${AUCTION_LOSS} stays while no loss reason is given. */
    public String applyMacros(String text, double bidPrice, double clearPrice, String lossReason) {
        text = text.replace("${AUCTION_ID}", auctionId)
                .replace("${AUCTION_BID_ID}", json.optString("id"))
                .replace("${AUCTION_IMP_ID}", json.optString("impid"))
                .replace("${AUCTION_CURRENCY}", currency.isEmpty() ? "USD" : currency)
                .replace("${AUCTION_PRICE}", String.valueOf(clearPrice))
                .replace("${AUCTION_MIN_TO_WIN}", String.valueOf(bidPrice));
        return lossReason.isEmpty() ? text : text.replace("${AUCTION_LOSS}", lossReason);
    }
}
