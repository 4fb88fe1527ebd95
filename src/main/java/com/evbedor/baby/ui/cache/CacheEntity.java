/*
 * Row data: a cache kind plus its size as display text.
 */
package com.evbedor.baby.ui.cache;

public class CacheEntity {
    CacheType cacheType;
    String cacheSize;
}
