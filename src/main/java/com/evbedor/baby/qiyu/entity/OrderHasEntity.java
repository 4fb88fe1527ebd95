/*
 * Carries one public integer field, has, with no logic.
 */
package com.evbedor.baby.qiyu.entity;

public class OrderHasEntity {
    public int has;
}
