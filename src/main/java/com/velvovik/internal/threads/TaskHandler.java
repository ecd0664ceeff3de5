package com.velvovik.internal.threads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.velvovik.sdk.base.ScheduledTask;

/** Posts tasks to a looper's thread. */
public final class TaskHandler {
    public final Handler handler;

    public TaskHandler(Looper looper) {
        handler = new Handler(looper);
    }

    public boolean post(Runnable task) {
        return handler.post(task);
    }

    public boolean postDelayed(long delayMs, Runnable task) {
        return handler.postDelayed(task, delayMs);
    }

    /** Removes the task's posts, and what schedule posted for it. */
    public void removeCallbacks(Runnable task) {
        handler.removeCallbacks(task);
        handler.removeCallbacksAndMessages(task);
    }

    /** Runs the task every period while it stays active. */
    public void schedule(long periodMs, ScheduledTask task) {
        task.setHandler(this);
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                if (!task.isActive()) return;
                task.run();
                if (task.isActive()) handler.postAtTime(this, task, SystemClock.uptimeMillis() + periodMs);
            }
        }, task, SystemClock.uptimeMillis() + periodMs);
    }
}
