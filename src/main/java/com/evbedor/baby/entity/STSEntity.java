/*
 * Holds a temporary access key pair, security token, expiry string and status code as plain public
 * fields.
 */
package com.evbedor.baby.entity;

public class STSEntity {

    public String AccessKeySecret;
    public String AccessKeyId;
    public String SecurityToken;
    public String Expiration;
    public int StatusCode;
}
