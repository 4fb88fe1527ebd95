// Stand-in for VasDolly's ChannelReaderUtil: this build writes no channel into an APK, so there is none to read (null).
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {
    public static String getChannel(Context context) {
        return null;
    }
}
