/*
 * Gson type token that carries the generic List<WordSpeedRememberHome> type for deserialization.
 */
package com.evbedor.baby.beidanci

import com.google.gson.reflect.TypeToken
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome

class HomeListTypeToken : TypeToken<List<WordSpeedRememberHome>>()
