package com.evbedor.baby.entity;

/**
 * 节目列表里可以混排的条目(节目、广告banner)
 */
public interface IKekeAd {
}
