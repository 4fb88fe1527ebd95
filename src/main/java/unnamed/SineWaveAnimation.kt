/*
 * Draws five stacked sine curves across a full-width, 62dp-tall canvas and scrolls them sideways
 * without end. Each curve has its own Animatable whose 0-to-1 progress becomes a phase offset. The
 * Canvas reads those values while drawing, so each animation frame repaints the curves, with index
 * i pairing waveAnimaTables[i] with waveConfigs[i].
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.evbedor.baby.utils.toPx
import kotlinx.coroutines.launch
import kotlin.math.PI
import kotlin.math.sin

@Composable
fun SineWave(
    amplitude: Float = 0.1f,
    onClick : (()->Unit)? = null
) {
    // 波的数量和配置
    val waveCount = 5
    val isPlaying = remember { mutableStateOf(true) }
    val density = 1.toPx()
    // Remembered without a key, so progress survives recomposition and changes of amplitude.
    val waveAnimaTables = remember {
        List(waveCount) { Animatable(0f) }
    }
    // Rebuilt only when amplitude changes; ratios fall in steps of 0.2, so the default 0.1 gives
    // 0.1, 0.08, 0.06, 0.04 and 0.02.
    val waveConfigs = remember(amplitude) {
        listOf(
            WaveConfig(amplitudeRatio = amplitude * 1f, strokeWidth = 1f * density),
            WaveConfig(amplitudeRatio = amplitude * 0.8f, strokeWidth = 1f * density),
            WaveConfig(amplitudeRatio = amplitude * 0.6f, strokeWidth = 1f * density),
            WaveConfig(amplitudeRatio = amplitude * 0.4f, strokeWidth = 1f * density),
            WaveConfig(amplitudeRatio = amplitude * 0.2f, strokeWidth = 1f * density),
        )
    }

    // 控制动画播放状态
    LaunchedEffect(isPlaying.value) {
        if (isPlaying.value) {
            waveAnimaTables.forEachIndexed { index, animatable ->
                launch {
                    // Runs from 0 to 1 over the configured duration, then Restart jumps back to 0;
                    // every config keeps the 1500 ms default, so all five curves move in step.
                    animatable.animateTo(
                        targetValue = 1f,
                        animationSpec = infiniteRepeatable(
                            animation = tween(
                                durationMillis = waveConfigs[index].animationDuration,
                                easing = LinearEasing
                            ),
                            repeatMode = RepeatMode.Restart
                        )
                    )
                }
            }
        } else {
            waveAnimaTables.forEach { it.stop() }
        }
    }

    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(62.dp)
            .clickable(
                onClick = {
                    onClick?.invoke()
                }
            )
    ) {
        // The argument of sin spans 3π across the width, so each curve shows one and a half
        // periods whatever the width.
        val width = size.width
        val height = size.height
        // A quarter of the height scales each ratio: on a 248 px canvas, a 0.1 ratio gives a 6.2
        // px peak.
        val waveHeight = height / 4

        // 计算波的频率（根据宽度动态调整）
        val frequency = (3 * PI / width).toFloat()

        // 绘制多条波
        for (index in 0 until waveCount) {
            val config = waveConfigs[index]
            val animatable = waveAnimaTables[index]

            // 获取当前动画值
            val progress = animatable.value

            // 计算波的相位偏移（基于进度值）
            val phase = (progress * 2 * PI).toFloat()

            // 计算波的振幅（基于波配置）
            val waveAmplitude = waveHeight * config.amplitudeRatio

            // 创建波的路径
            val path = Path().apply {
                moveTo(0f, height / 2)
                // One vertex per pixel column from 0 to width; a phase of 2π matches 0, so the
                // Restart jump is invisible.
                for (x in 0..width.toInt()) {
                    val y = height / 2 + waveAmplitude * sin(frequency * x + phase)
                    lineTo(x.toFloat(), y.toFloat())
                }
            }

            // 绘制波的路径
            drawPath(
                path = path,
                color = config.color,
                style = Stroke(width = config.strokeWidth)
            )
        }
    }
}
