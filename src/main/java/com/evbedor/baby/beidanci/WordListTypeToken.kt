/*
 * Subclassing TypeToken keeps the generic list type so Gson can deserialize WordSpeedRememberHome
 * lists.
 */
package com.evbedor.baby.beidanci

import com.google.gson.reflect.TypeToken
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome

class WordListTypeToken : TypeToken<ArrayList<WordSpeedRememberHome>>() {
}
