/* Stand-in for Chartboost SDK ClickError: why a click failed. */
package com.chartboost.sdk.events;

public final class ClickError {
    public enum Code { URI_INVALID, INTERNAL }

    private final Code code;

    public ClickError(Code code) {
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
