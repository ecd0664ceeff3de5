package com.velvovik.internal.bidding.source;

import com.velvovik.internal.bidding.BidRequest;
import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.mediation.core.MediationAdapter;

/** A unit that fetches its ad from an endpoint at a fixed deal, outside the auction (not bidding). */
public class DirectSource extends BidRequest {
    public DirectSource(MediationAdapter adapter, AdRequest request, String endpoint) {
        super(adapter, request, endpoint);
    }

    @Override
    public String getBidderName() {
        return "Direct";
    }
}
