package com.evbedor.baby.main.entity;

/**
 * 修改课本的通信
 */
public class ChangeBookMsg {
}
