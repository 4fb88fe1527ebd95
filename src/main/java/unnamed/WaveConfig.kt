/*
 * Holds one curve's drawing settings; only amplitudeRatio and strokeWidth lack defaults.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class WaveConfig(
    val color: Color = Color(0xFF0BA95C), // 波的颜色
    val amplitudeRatio: Float, // 振幅比例（相对于容器高度）
    val animationDuration: Int = 1500, // 动画持续时间（毫秒）
    val strokeWidth: Float, // 波的线宽
)
