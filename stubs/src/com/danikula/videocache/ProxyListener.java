// Stand-in for AndroidVideoCache's ProxyListener (com.danikula.videocache, not served by Maven Central): failures of the proxy.
package com.danikula.videocache;

public interface ProxyListener {

    void onProxyError(Throwable e);
}
