// Plain stand-in for the stkouyu speech evaluation engine SDK (not to be had): one extra request parameter.
package com.stkouyu;

public class CustomParam {
    private final String key;
    private final Object value;

    public CustomParam(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
