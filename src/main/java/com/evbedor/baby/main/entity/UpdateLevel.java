package com.evbedor.baby.main.entity;

/**
 * 更新等级的通信
 */

public class UpdateLevel {
}
