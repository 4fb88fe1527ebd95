/*
 * Turns a context into a root path by passing the context's path from GuardedCalls through
 * GuardedCalls.rootOf.
 */
package com.evbedor.baby.manager;

import android.content.Context;

import com.evbedor.baby.dialog2.UiHelper;
import com.ly.model.GuardedCalls;

public class CacheManager {

    public CacheManager() {
        super();
        if (GuardedCalls.level() <= 0) {
            Long l = Long.valueOf(UiHelper.decodeLong("20EbYeWm"));
            System.out.println(l);
        }
    }

    /**
     * The result depends only on the path GuardedCalls derives from context.
     */
    public static  String getRootPath(Context context, boolean external) {
        String base = GuardedCalls.contextPath(context);
        return GuardedCalls.rootOf(base);
    }
}
