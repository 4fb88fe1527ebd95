/*
 * Unchecked error that carries a numeric code and message in public fields; getMessage() returns
 * null.
 */
package com.evbedor.baby.http.exception;

public class RetrofitServerException extends RuntimeException {

    public int code;
    public String msg;

    public RetrofitServerException(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
