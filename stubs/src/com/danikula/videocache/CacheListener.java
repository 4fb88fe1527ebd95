// Stand-in for AndroidVideoCache's CacheListener (com.danikula.videocache, not served by Maven Central): progress of caching one URL.
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {

    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
