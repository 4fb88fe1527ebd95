package com.evbedor.baby.ui.mall.entity;

/**
 * Carries a single integer status for an exchange result.
 */
public class ExchangeResultEntity {
     public int status;
}
