/* Stand-in for Chartboost SDK CacheError: why caching failed, with the exception if any. */
package com.chartboost.sdk.events;

public final class CacheError {
    public enum Code { INTERNAL, INTERNET_UNAVAILABLE, NETWORK_FAILURE, NO_AD_FOUND, SESSION_NOT_STARTED, BANNER_DISABLED, SERVER_ERROR }

    private final Code code;
    private final Exception exception;

    public CacheError(Code code, Exception exception) {
        this.code = code;
        this.exception = exception;
    }

    public Code getCode() {
        return code;
    }

    public Exception getException() {
        return exception;
    }
}
