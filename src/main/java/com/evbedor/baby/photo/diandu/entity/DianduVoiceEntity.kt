/*
 * Pairs an info string with a mutable list of Subtitle entries.
 */
package com.evbedor.baby.photo.diandu.entity

import com.evbedor.baby.ui.kewen_jingting.entity.Subtitle

class DianduVoiceEntity(var info: String="",
                        var word: MutableList<Subtitle>)
