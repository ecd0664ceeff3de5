/* An element value handed to a deferred mapping call. */
package elements;

public interface ElementValue {
}
