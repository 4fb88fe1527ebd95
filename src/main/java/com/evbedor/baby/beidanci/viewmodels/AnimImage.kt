/*
 * Three composables draw frame-by-frame "playing" indicators. In each one, a coroutine keyed on
 * isPlaying advances a remembered index through a list of drawables on a fixed delay, and sets the
 * index back to the first frame when playback stops. The first two run that index through a 100 ms
 * integer tween before looking up the frame; the third uses it directly and tints the image.
 */
package com.evbedor.baby.beidanci.viewmodels

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evbedor.baby.R
import com.evbedor.baby.ui.theme.getVoicePlayingFrameList
import kotlinx.coroutines.delay

@Composable
fun VoicePlayImage(isPlaying: Boolean, modifier: Modifier = Modifier.size(22.dp)) {
    val frames = getVoicePlayingFrameList()
    val currentFrameIndex = remember { mutableStateOf(0) }
    val totalDuration = 500L
    val frameCount = frames.size
    // Integer division spreads 500 ms across the frames; with three frames each lasts 166 ms, and
    // an empty list would throw ArithmeticException here.
    val frameDuration = totalDuration / frameCount

    // Keying on isPlaying cancels the running loop whenever the flag changes. The index lives in
    // remember, so it survives recomposition.
    LaunchedEffect(isPlaying) {
        if (!isPlaying) {
            currentFrameIndex.value = 0
            return@LaunchedEffect
        }
        // Frame 0 stays up for one full period before the first advance.
        delay(frameDuration)
        while (true) {
            // The modulo wraps the last frame back to 0; with three frames, 2 goes to 0.
            currentFrameIndex.value = (currentFrameIndex.value + 1) % frameCount
            delay(frameDuration)
        }
    }



    // 添加动画效果
    val animatedFrameIndex = animateIntAsState(
        targetValue = currentFrameIndex.value,
        animationSpec = tween(durationMillis = 100, easing = LinearEasing),
        label = "controllableFrameIndexAnimation"
    )

    // The tween passes through the integers between the old and new index, so a wrap from 2 to 0
    // briefly shows 1. Every value stays a valid index.
    Image(
        painter = painterResource(frames[animatedFrameIndex.value]),
        contentDescription = "可控制帧动画",
        modifier = modifier
    )
}

@Composable
fun RecordPlayingImage(isPlaying: Boolean, modifier: Modifier = Modifier.size(22.dp)) {
    val frames =  listOf(
        R.drawable.ic_voice1,
        R.drawable.ic_voice2,
        R.drawable.ic_voice3,
    )

    val currentFrameIndex = remember { mutableStateOf(0) }
    val totalDuration = 500L
    val frameCount = frames.size
    // With these three drawables, each frame lasts 166 ms, so a full cycle takes 498 ms.
    val frameDuration = totalDuration / frameCount

    LaunchedEffect(isPlaying) {
        if (!isPlaying) {
            currentFrameIndex.value = 0
            return@LaunchedEffect
        }

        delay(frameDuration)
        while (true) {
            currentFrameIndex.value = (currentFrameIndex.value + 1) % frameCount
            delay(frameDuration)
        }
    }



    // 添加动画效果
    val animatedFrameIndex = animateIntAsState(
        targetValue = currentFrameIndex.value,
        animationSpec = tween(durationMillis = 100, easing = LinearEasing),
        label = "controllableFrameIndexAnimation"
    )

    Image(
        painter = painterResource(frames[animatedFrameIndex.value]),
        contentDescription = "可控制帧动画",
        modifier = modifier
    )
}


@Composable
fun ArticlePlayingImage(isPlaying: Boolean, tint: Color, modifier: Modifier = Modifier.size(36.dp)) {
    val frames = listOf(
        R.drawable.svg_article_playing0,
        R.drawable.svg_article_playing1,
        R.drawable.svg_article_playing2,
        R.drawable.svg_article_playing3,
        R.drawable.svg_article_playing4,
        R.drawable.svg_article_playing5,
        R.drawable.svg_article_playing6,
        R.drawable.svg_article_playing7,
    )

    val currentFrameIndex = remember { mutableStateOf(0) }
    // The per-frame time is fixed, so the eight frames make an 800 ms cycle.
    val frameDuration = 100L

    LaunchedEffect(isPlaying) {
        if (!isPlaying) {
            currentFrameIndex.value = 0
            return@LaunchedEffect
        }
        delay(frameDuration)
        while (true) {
            currentFrameIndex.value = (currentFrameIndex.value + 1) % frames.size
            delay(frameDuration)
        }
    }

    // With no tween, frames switch instantly, and every frame is recolored with the tint.
    Image(
        painter = painterResource(frames[currentFrameIndex.value]),
        contentDescription = "可控制帧动画",
        modifier = modifier,
        colorFilter = ColorFilter.tint(tint)
    )
}
