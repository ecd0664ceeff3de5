package com.velvovik.mediation.core;

import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.mediation.api.MediationAdListener;

/** A bid of a bidding unit: it wins or loses, and may expire. */
public interface BidMediationAd {
    int getPenaltySec();

    MediationAdListener getBidListener();

    void setBidListener(MediationAdListener listener);

    MediationAd getValidBid();

    String getBidResponse();

    boolean checkExpired();

    void onFinish(Loadable loadable, MediationAd ad);

    void onStatus(int status);

    void onWon(AdRequest request, double clearPrice, int clearancePolicy);

    void notifyLoss(int reason, int winnerReason, double winPrice);
}
