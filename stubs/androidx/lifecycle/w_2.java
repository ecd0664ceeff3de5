/* Stand-in for androidx.lifecycle internal class w_2: a lifecycle registry that moves to each handled event's target state and keeps the events. */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class w_2 {
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;
    public final List<Lifecycle.Event> events = new ArrayList<>();

    public void e(Lifecycle.Event event) {
        events.add(event);
        state = event.getTargetState();
    }
}
