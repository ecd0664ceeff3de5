/* Stand-in for Chartboost SDK ShowError: why showing failed, with the exception if any. */
package com.chartboost.sdk.events;

public final class ShowError {
    public enum Code { INTERNAL, SESSION_NOT_STARTED, NO_CACHED_AD, INTERNET_UNAVAILABLE, AD_ALREADY_VISIBLE }

    private final Code code;
    private final Exception exception;

    public ShowError(Code code, Exception exception) {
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
