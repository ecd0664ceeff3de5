/* A stored value handed to a deferred mapping call. */
package storage;

public interface StoredValue {
}
