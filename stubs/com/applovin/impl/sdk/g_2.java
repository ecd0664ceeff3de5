/* Stand-in for AppLovin SDK internal class g_2: a deferred task; a runs the task it was given. */
package com.applovin.impl.sdk;

public final class g_2 {
    private final Runnable task;

    public g_2(Runnable task) {
        this.task = task;
    }

    public static void a(g_2 step) {
        step.task.run();
    }
}
