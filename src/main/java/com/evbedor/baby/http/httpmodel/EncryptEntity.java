package com.evbedor.baby.http.httpmodel;

import com.google.gson.JsonElement;

/**
 * 加密Json
 */

public class EncryptEntity extends ResEntity<JsonElement> {
}
