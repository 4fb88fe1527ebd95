/*
 * Common response envelope whose JSON keys come from the SerializedName annotations, with the
 * payload typed by T. GsonResponseBodyConverter first reads it as EncryptEntity, where data is raw
 * JSON. When isDecode is 1, data holds an encrypted string that the converter replaces with the
 * decrypted JSON before the final typed read.
 */
package com.evbedor.baby.http.httpmodel;

import com.google.gson.annotations.SerializedName;

/**
 * Rest服务统一返回体
 */
public class ResEntity<T> {
    private static final String FIELD_CODE = "Code";
    private static final String FIELD_DATA = "Data";
    private static final String FIELD_TOKEN = "Token";
    private static final String FIELD_PAGE_INDEX = "PageIndex";
    private static final String FIELD_PAGE_SIZE = "PageSize";
    private static final String FIELD_PAGE_COUNT = "PageCount";
    private static final String FIELD_IS_DECODE = "IsDecode";
    private static final String FIELD_KEY = "Key";
    private static final String FIELD_SERVER_TIMESTAMP = "ServerTimestamp";
    private static final String FIELD_ERROR = "Error";
    private static final String MSG_ERROR = "Msg";
    /**
     * Status code. With encrypted data, only 200, 401 and 50004 get past the converter; any other
     * code becomes a RetrofitServerException.
     */
    @SerializedName(FIELD_CODE)
    public int code;
    @SerializedName(MSG_ERROR)
    public String msg;
    @SerializedName(FIELD_ERROR)
    public String error;
    @SerializedName(FIELD_DATA)
    public T data;
    @SerializedName(FIELD_TOKEN)
    public String token;
    @SerializedName(FIELD_PAGE_INDEX)
    public int pageIndex;
    @SerializedName(FIELD_PAGE_SIZE)
    public int pageSize;
    @SerializedName(FIELD_PAGE_COUNT)
    public int pageCount;
    /**
     * 1 marks data as encrypted; the converter sets it to 0 once data is decrypted.
     */
    @SerializedName(FIELD_IS_DECODE)
    public int isDecode;
    /**
     * On codes 401 and 50004 the converter decrypts this and token with built-in key slot 1 to
     * renew the session.
     */
    @SerializedName(FIELD_KEY)
    public String key;
    @SerializedName(FIELD_SERVER_TIMESTAMP)
    public long serverTimestamp;

    /**
     * Used for logging; the label differs from the class name, and serverTimestamp is shown in
     * quotes.
     */
    @Override
    public String toString() {
        return "ResponseEntity{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", error='" + error + '\'' +
                ", data=" + data +
                ", token='" + token + '\'' +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                ", pageCount=" + pageCount +
                ", isDecode=" + isDecode +
                ", key='" + key + '\'' +
                ", serverTimestamp='" + serverTimestamp + '\'' +
                '}';
    }
}
