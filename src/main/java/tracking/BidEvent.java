/*
 * Builds a JSON object from the event type and format, adds the request's unit and revenue in
 * attach, and on run closes the object and logs it at debug level with the request as the source.
 * attach must come before run, since run ends the object, and without attach the source stays
 * null.
 */
package tracking;

import android.util.Log;

import com.velvovik.internal.JsonBuilder;
import com.velvovik.internal.content.nativead.AdRequest;
import com.velvovik.internal.services.Logger;

/** A bid tracking event (17 request, 18 loaded, 19 won, 20 lost); running it logs its JSON. */
public final class BidEvent implements Runnable {
    public final Object data = new JsonBuilder().object();
    private Object source;

    public BidEvent(int type, int format) {
        ((JsonBuilder) data).key("event").value(type).key("format").value(format);
    }

    public void attach(AdRequest request) {
        source = request;
        ((JsonBuilder) data).key("unit").value(request.unitId).key("revenue").value(request.revenue);
    }

    @Override
    public void run() {
        Logger.log(Log.DEBUG, source, "Bid event " + ((JsonBuilder) data).endObject());
    }
}
