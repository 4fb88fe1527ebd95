@file:JvmName("ElementViewExt")

package com.renvatec.sdk.bookreader.widget.reader

import com.renvatec.sdk.bookreader.data.TrackInfo
import com.renvatec.sdk.bookreader.data.VideoInfo

/** The element is a track read by listening (no bound video). */
fun BaseElementView<*>.listenTrack(): Boolean = (elementInfo as? TrackInfo)?.isSupportVideo() == false

/** The element is a plain video. */
fun BaseElementView<*>.listenVideo(): Boolean = (elementInfo as? VideoInfo)?.let { it.twoLanguageVideo == null } ?: false

/** The element is a two-language video. */
fun BaseElementView<*>.listenTwoLanguageVideo(): Boolean = (elementInfo as? VideoInfo)?.twoLanguageVideo != null
