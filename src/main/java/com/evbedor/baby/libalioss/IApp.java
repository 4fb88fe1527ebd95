/*
 * Source of an Android Context, held by OsSystem and handed out on request.
 */
package com.evbedor.baby.libalioss;

import android.content.Context;

public interface IApp {
    Context getContext();
}
