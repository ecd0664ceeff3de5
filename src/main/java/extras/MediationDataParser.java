// Turns the Google mediation extras into the InMobi parameter map: each extra as a string, plus the mediation tag.
package extras;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;

public final class MediationDataParser {
    public final HashMap<String, String> params = new HashMap<>();

    public static MediationDataParser parse(Context context, String tag, Bundle extras) {
        MediationDataParser parser = new MediationDataParser();
        if (extras != null) {
            for (String key : extras.keySet()) {
                parser.params.put(key, String.valueOf(extras.get(key)));
            }
        }
        parser.params.put("tag", tag);
        return parser;
    }
}
