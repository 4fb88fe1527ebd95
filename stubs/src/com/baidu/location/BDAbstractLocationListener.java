// Stand-in for Baidu's BDAbstractLocationListener (receives location fixes).
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
