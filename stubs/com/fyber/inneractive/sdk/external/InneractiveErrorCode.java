/* Stand-in for Fyber SDK InneractiveErrorCode: why an ad request failed. */
package com.fyber.inneractive.sdk.external;

public enum InneractiveErrorCode {
    NO_FILL, CONNECTION_ERROR, CONNECTION_TIMEOUT, SDK_NOT_INITIALIZED, SPOT_DISABLED, SERVER_INTERNAL_ERROR
}
