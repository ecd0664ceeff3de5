package com.velvovik.sdk.base;

import com.velvovik.internal.threads.TaskHandler;

/** A task that repeats while it is active. */
public interface ScheduledTask extends Runnable {
    boolean isActive();

    void cancel();

    void setHandler(TaskHandler handler);
}
