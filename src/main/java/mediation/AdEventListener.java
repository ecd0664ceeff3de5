// Listener that the InMobi adapters' creator hands them; the adapters call nothing on it.
package mediation;

public interface AdEventListener {
}
