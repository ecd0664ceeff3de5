/* Stand-in for androidx.activity internal class s_2: a step that runs the task it was given. */
package androidx.activity;

public final class s_2 {
    private final Runnable task;

    public s_2(Runnable task) {
        this.task = task;
    }

    public static void a(s_2 step) {
        step.task.run();
    }
}
