/*
 * An immutable pair of a numeric code and a message, both set once. Inside this package the simple
 * name Error means this class, not java.lang.Error.
 */
package com.obrinex.sadpurchase.structs;

/**
 * A store error: its response code and message.
 */
public final class Error {
    private final int errorId;
    private final String errorMessage;

    public Error(int errorId, String errorMessage) {
        this.errorId = errorId;
        this.errorMessage = errorMessage;
    }

    public int getErrorId() {
        return errorId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
