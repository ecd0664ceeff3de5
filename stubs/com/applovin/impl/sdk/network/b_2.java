/* Stand-in for AppLovin SDK internal class b_2: a deferred task; d runs the task it was given. */
package com.applovin.impl.sdk.network;

public final class b_2 {
    private final Runnable task;

    public b_2(Runnable task) {
        this.task = task;
    }

    public static void d(b_2 step) {
        step.task.run();
    }
}
