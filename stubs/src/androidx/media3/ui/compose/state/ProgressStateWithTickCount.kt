// Stand-in for media3-ui-compose's ProgressStateWithTickCount (androidx.media3.ui.compose.state, not served by Maven Central): a player's position and buffered position in ticks, kept up while it plays.
package androidx.media3.ui.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.media3.common.Player
import kotlinx.coroutines.delay

class ProgressStateWithTickCount(private val player: Player, val totalTickCount: Int) {

    var currentPositionTickCount by mutableIntStateOf(0)
        private set
    var bufferedPositionTickCount by mutableIntStateOf(0)
        private set

    internal fun update() {
        val duration = player.duration
        if (duration <= 0 || totalTickCount <= 0) {
            currentPositionTickCount = 0
            bufferedPositionTickCount = 0
        } else {
            currentPositionTickCount = (player.currentPosition * totalTickCount / duration).toInt()
            bufferedPositionTickCount = (player.bufferedPosition * totalTickCount / duration).toInt()
        }
    }
}

/** Follows player in totalTickCount steps over its duration (none by default). */
@Composable
fun rememberProgressStateWithTickCount(player: Player, totalTickCount: Int = 0): ProgressStateWithTickCount {
    val state = remember(player, totalTickCount) { ProgressStateWithTickCount(player, totalTickCount) }
    LaunchedEffect(state) {
        while (true) {
            state.update()
            delay(if (totalTickCount > 0 && player.duration > 0) maxOf(16L, player.duration / totalTickCount) else 1000L)
        }
    }
    return state
}
