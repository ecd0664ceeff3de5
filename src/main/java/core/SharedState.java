package core;

/** State shared by the SDK's entry points. */
public final class SharedState {
}
