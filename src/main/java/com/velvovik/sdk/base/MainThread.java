/*
 * Gathers the thread helpers: a handler on the main looper, a fixed pool of four background
 * threads, and a path that forwards error events to SdkBootstrap. execute runs the task inline
 * when already on the main thread, so such a caller sees it finish before the call returns, while
 * post always queues it.
 */
package com.velvovik.sdk.base;

import android.os.Looper;

import com.velvovik.internal.services.AdErrorEvent;
import com.velvovik.internal.threads.TaskHandler;

import app.banner.SdkBootstrap;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The main thread's handler and the background executor. */
public final class MainThread {
    public static final TaskHandler handler = new TaskHandler(Looper.getMainLooper());
    /**
     * The same handler instance as handler.
     */
    public static final TaskHandler scheduler = handler;
    /**
     * Core and maximum are both 4 with an unbounded queue, so a fifth task waits instead of adding
     * a thread, and the keep-alive has no effect because core threads are not allowed to time out.
     */
    public static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    private MainThread() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void post(Runnable task) {
        handler.post(task);
    }

    /** Runs at once on the main thread, else posts there. */
    public static void execute(Runnable task) {
        if (isMainThread()) task.run();
        else handler.post(task);
    }

    public static void runOnMainThread(Runnable task) {
        execute(task);
    }

    public static void runInBackground(Runnable task) {
        executor.execute(task);
    }

    public static void report(AdErrorEvent event) {
        SdkBootstrap.dispatchEvent(event);
    }
}
