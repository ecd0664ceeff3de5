/*
 * Holds shared bid state and BidMediationAd plumbing for units built on MediationUnit. It keeps
 * the expiry time, the highest competing price with its reason code, extras, and a weak reference
 * to the bid listener. getValidBid and isExpired both defer to the subclass's checkExpired.
 * failBid turns a numeric failure code into a message, sets state 2, sends a loss notice and then
 * reports the load failure, while subclasses start rounds through requestBid.
 */
package com.velvovik.internal.bidding;

import android.util.Log;

import com.velvovik.internal.content.BidExtras;
import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.mediation.core.MediationAdapter;
import com.velvovik.internal.mediation.MediationUnit;
import com.velvovik.internal.services.Logger;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.mediation.core.BidMediationAd;
import com.velvovik.mediation.core.ExtrasMap;
import com.velvovik.mediation.core.MediationAd;

import text.TextUtils;

import ref.WeakRefHolder;
import errors.AdError2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BiddingBase extends MediationUnit implements BidMediationAd {

    /**
     * Holds a WeakReference, so a registered listener can be garbage collected, after which
     * getBidListener returns null.
     */
    public final WeakRefHolder bidRef = new WeakRefHolder(null, 8);
    public long expireTime;
    public double price;
    /**
     * 33 is the default reason code, which BidRequest.requestBid also restores.
     */
    public int lossReason = 33;
    public BidExtras extras;

    public BiddingBase(MediationAdapter adapter, AdRequest request) {
        super(adapter, request);
    }

    @Override
    public final int getPenaltySec() {
        // Penalty in seconds from config bid_penalty_sec, defaulting to 0.
        return adapter.manager.getConfig().getInt(0, "bid_penalty_sec");
    }

    @Override
    public final MediationAdListener getBidListener() {
        Reference<?> listener = (WeakReference<?>) bidRef.value;
        return (MediationAdListener) (listener != null ? listener.get() : null);
    }

    @Override
    public final void setBidListener(MediationAdListener listener) {
        WeakReference<MediationAdListener> reference = new WeakReference<>(listener);
        bidRef.value = reference;
    }

    @Override
    public String getCreativeId() {
        return ad != null ? ad.getCreativeId() : null;
    }

    @Override
    final public String getUnitId() {
        return adRequest.unitId;
    }

    @Override
    final public void setUnitId(String unitId) {
        if (unitId == null) throw new NullPointerException("unitId");

        adRequest.unitId = unitId;
    }

    @Override
    final public ExtrasMap getExtras() {
        return extras;
    }

    @Override
    final public void setExtras(BidExtras extras) {
        this.extras = extras;
    }

    @Override
    public boolean isExpired() {
        return !checkExpired();
    }

    @Override
    public final MediationAd getValidBid() {
        // Returns this unit while checkExpired reports it valid, and null otherwise.
        return checkExpired() ? this : null;
    }

    @Override
    public final String getBidResponse() {
        return adRequest.payload;
    }

    @Override
    public void onMessage(String message) {
        // Forwards messages to the loaded ad only while one is held.
        if (ad != null) ad.onMessage(message);
    }

    public final void failBid(int code) {
        String err;
        switch (code) {
            case 9:
                err = "Missing bid price";
                break;
            case 7:
                err = "Missing ad markup";
                break;
            case 10:
                err = "Missing minimum data, or invalid currency";
                break;
            case 3:
                err = "Invalid Bid response";
                break;
            default:
                // Codes without their own message get a generic one built from the code.
                err = TextUtils.join("Invalid bid with reason ", code);
        }
        Logger.log(Log.DEBUG, this, "Failed: ".concat(err));
        state = 2;
        // The loss notice is sent before the load failure is reported, so the notice can still
        // read the stored bid.
        notifyLoss(code, 33, 0.0);
        AdError2 error = new AdError2(0, err);
        onLoadFailed(adRequest, error);
    }

    public abstract void requestBid(AdRequest request, String auctionId, double minPrice);
}
