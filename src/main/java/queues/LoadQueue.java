package queues;

import com.velvovik.internal.content.nativead.AdRequest;

import java.util.ArrayDeque;

/** Requests waiting for their turn to load, first in first out. */
public final class LoadQueue extends ArrayDeque<AdRequest> {
}
