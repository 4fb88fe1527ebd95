/*
 * Combines a source key and a signature into one Glide cache key, so the same source under a
 * different signature gets its own cache entry. Equality, hashing and the disk-cache digest all
 * use both parts, source first.
 */
package com.evbedor.lib.utils;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * A key for use in caching data in the disk cache.
 */
final class DataCacheKey implements Key {
    private final Key sourceKey;
    private final Key signature;

    DataCacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DataCacheKey) {
            DataCacheKey other = (DataCacheKey) o;
            return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = sourceKey.hashCode();
        result = 31 * result + signature.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DataCacheKey{"
                + "sourceKey=" + sourceKey
                + ", signature=" + signature
                + '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The order matters: feeding the signature first would give different digest bytes, so
        // earlier entries would no longer match.
        sourceKey.updateDiskCacheKey(messageDigest);
        signature.updateDiskCacheKey(messageDigest);
    }
}
