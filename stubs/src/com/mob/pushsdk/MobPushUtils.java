// Stand-in for MobPush's MobPushUtils: no push service is here, so an intent never carries a push message (an empty list).
package com.mob.pushsdk;

import android.content.Intent;

import org.json.JSONArray;

public class MobPushUtils {
    public static JSONArray parseMainPluginPushIntent(Intent intent) {
        return new JSONArray();
    }
}
