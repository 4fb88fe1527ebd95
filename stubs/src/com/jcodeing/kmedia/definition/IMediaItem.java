// Stand-in for KMedia's IMediaItem (com.jcodeing.kmedia, not served by Maven Central): one playable entry of a media queue.
package com.jcodeing.kmedia.definition;

import android.net.Uri;

public interface IMediaItem {

    String getMediaId();

    Uri getMediaUri();

    CharSequence getTitle();

    CharSequence getDescription();

    Uri getIconUri();
}
