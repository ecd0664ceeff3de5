// Request options that the InMobi adapters' creator hands them; the adapters read nothing from it.
package mediation;

public final class AdRequestParams {
}
