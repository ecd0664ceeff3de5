/* A holder of a value handed to a deferred mapping call. */
package values;

public interface ValueHolder {
}
