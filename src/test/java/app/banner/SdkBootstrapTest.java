/*
 * Checks that SdkBootstrap.dispatchEvent holds events in AdapterManager.pendingEvents, in order,
 * while no main adapter exists, that obtainMainAdapter hands them over with their fields intact,
 * and that later events go straight to the adapter's list. The static fields are reset first
 * because they outlive a single test.
 */
package app.banner;

import static org.junit.Assert.assertEquals;

import com.velvovik.internal.main.AdapterManager;
import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.services.AdErrorEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkBootstrapTest {
    @Test
    public void eventsQueueInOrderUntilTheMainAdapterIsReadyThenGoStraightToIt() {
        AdapterManager.defaultKey = "";
        AdapterManager.pendingEvents = null;
        AdErrorEvent first = new AdErrorEvent(1, "dispatch", "a", 2, "x", null, 3);
        AdErrorEvent second = new AdErrorEvent(2, "dispatch", "b", 2);
        SdkBootstrap.dispatchEvent(first);
        SdkBootstrap.dispatchEvent(second);
        assertEquals(2, AdapterManager.pendingEvents.size());

        MainAdAdapter adapter = AdapterManager.obtainMainAdapter("dispatch");
        assertEquals(2, adapter.events.size());
        assertEquals("x", adapter.events.get(0).sourceId);
        // The extra fields of the seven-argument constructor survive the handover.
        assertEquals(3, adapter.events.get(0).g);
        assertEquals("b", adapter.events.get(1).data);

        AdErrorEvent third = new AdErrorEvent(3, "dispatch", "c", 2);
        SdkBootstrap.dispatchEvent(third);
        assertEquals(third, adapter.events.get(2));
    }
}
