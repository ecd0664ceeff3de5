/* A deferred step of a ChartboostAd on the main thread: 0 shows its banner once attached, 1 clears its cache after destroy. */
package com.velvovik.adapters.chartboost;

final class ChartboostAdRunnable implements Runnable {
    private final ChartboostAd target;
    private final int action;

    ChartboostAdRunnable(ChartboostAd target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void run() {
        if (action == 0) target.ad.show();
        else target.ad.clearCache();
    }
}
