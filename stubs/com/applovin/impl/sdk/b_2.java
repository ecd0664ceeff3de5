/* Stand-in for AppLovin SDK internal class b_2: a deferred task; a runs the task it was given. */
package com.applovin.impl.sdk;

public final class b_2 {
    private final Runnable task;

    public b_2(Runnable task) {
        this.task = task;
    }

    public static void a(b_2 step) {
        step.task.run();
    }
}
