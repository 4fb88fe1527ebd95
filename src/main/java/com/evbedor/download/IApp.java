package com.evbedor.download;

import android.content.Context;

/**
 * Source of the application Context for the download library.
 */
public interface IApp {
    Context getContext();
}
