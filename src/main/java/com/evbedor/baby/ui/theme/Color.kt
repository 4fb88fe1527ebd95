package com.evbedor.baby.ui.theme

import com.evbedor.baby.R

// Skin colours for Compose, as resource ids for colorResource: they follow the day/night resources.
val skin_background_inner = R.color.skin_background_inner
val skin_background_outer = R.color.skin_background_outer
val skin_text_color_1 = R.color.skin_text_color_1
val skin_text_color_common = R.color.skin_text_color_common
val red_neutral = R.color.red_neutral
val orange_neutral = R.color.orange_neutral
val green_neutral = R.color.green_neutral

/**
 * Frames of the "voice playing" animation, in order.
 */
fun getVoicePlayingFrameList(): List<Int> = listOf(
    R.drawable.ic_voice1,
    R.drawable.ic_voice2,
    R.drawable.ic_voice3,
)
