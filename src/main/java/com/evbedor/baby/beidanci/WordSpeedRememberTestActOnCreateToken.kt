/*
 * Guava type token that captures ArrayList<WordSpeedRememberHome>, so the full generic type is
 * still available at runtime.
 */
package com.evbedor.baby.beidanci

import com.google.common.reflect.TypeToken
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome
import java.util.ArrayList

class WordSpeedRememberTestActOnCreateToken :
    TypeToken<ArrayList<WordSpeedRememberHome>>()
