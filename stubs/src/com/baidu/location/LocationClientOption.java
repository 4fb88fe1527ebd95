// Stand-in for Baidu's LocationClientOption: holds the options the app sets.
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;
    boolean needNewVersionRgc;
    LocationMode mode;

    public enum LocationMode {
        Fuzzy_Locating
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setNeedNewVersionRgc(boolean need) {
        needNewVersionRgc = need;
    }

    public void setLocationMode(LocationMode mode) {
        this.mode = mode;
    }
}
