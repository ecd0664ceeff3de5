/* Stand-in for the Vungle SDK interface BidTokenCallback: receives a collected bid token or the error message of a failed collection. */
package com.vungle.ads;

public interface BidTokenCallback {
    void onBidTokenCollected(String token);

    void onBidTokenError(String error);
}
