package loading;

import com.velvovik.internal.content.BaseAdView2;
import com.velvovik.internal.content.nativead.AdRequest;

import android.graphics.Typeface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import queues.LoadQueue;

/** One format's load queue of a main adapter: waiting requests, the active one and the pending views. */
public final class AdapterQueue {
    public final Object lock = new Object();
    public LoadQueue queue = new LoadQueue();
    public ArrayList<BaseAdView2> pending = new ArrayList<>();
    public AdRequest active;
    public final int capacity;

    public AdapterQueue(int capacity) {
        this.capacity = capacity;
    }

    /** The emoji font variant: the loaded typeface and the metadata read from its file. */
    public Typeface typeface;
    public ByteBuffer metadata;

    public AdapterQueue(Typeface typeface, ByteBuffer metadata) {
        this(0);
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
