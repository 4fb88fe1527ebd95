/*
 * Wraps a single VoucherEntity in the field vinfo.
 */
package com.evbedor.baby.entity;

public class VoucherNotify {

    public VoucherEntity vinfo;

}
