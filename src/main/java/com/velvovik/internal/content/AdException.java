package com.velvovik.internal.content;

import errors.AdError2;

/** An internal error (code 0) that keeps the exception that caused it. */
public class AdException extends AdError2 {
    public final Throwable cause;

    public AdException(String message, Throwable cause) {
        super(0, message);
        this.cause = cause;
    }

    @Override
    public String describe() {
        return getMessage() + (cause != null ? ": " + cause : "");
    }
}
