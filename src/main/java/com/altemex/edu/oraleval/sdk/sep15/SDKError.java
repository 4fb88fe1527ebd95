package com.altemex.edu.oraleval.sdk.sep15;

/**
 * An error of an evaluation session: where it arose, its code, and for a server answer its HTTP
 * code and message.
 */
public class SDKError {
    public enum Category {
        Network, Server, Device, Offline
    }

    public final Category category;
    public final int errno;
    public final Exception exception;
    public int httpResponseCode;
    public String httpErrorMessage;

    public SDKError(Category category, int errno, Exception exception) {
        this.category = category;
        this.errno = errno;
        this.exception = exception;
        this.httpErrorMessage = exception == null ? null : exception.getMessage();
    }

    @Override
    public String toString() {
        return "SDKError{" + category + ", " + errno + ", " + httpResponseCode + ", " + httpErrorMessage + "}";
    }
}
