// Stand-in for media3-ui-compose-material3's TimeText and TimeFormat (androidx.media3.ui.compose.material3.indicator, not served by Maven Central): a player's position and duration as text, kept up while it plays.
package androidx.media3.ui.compose.material3.indicator

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.media3.common.C
import androidx.media3.common.Player
import kotlinx.coroutines.delay
import java.util.Locale

/** How TimeText puts position and duration into words. */
fun interface TimeFormat {

    fun format(positionMs: Long, durationMs: Long): String

    companion object {
        fun position(): TimeFormat = TimeFormat { position, _ -> clock(position) }

        fun duration(): TimeFormat = TimeFormat { _, duration -> clock(duration) }

        fun positionAndDuration(separator: String = " / "): TimeFormat =
            TimeFormat { position, duration -> clock(position) + separator + clock(duration) }

        private fun clock(ms: Long): String {
            val s = if (ms == C.TIME_UNSET || ms < 0) 0 else ms / 1000
            return if (s >= 3600) String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
            else String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
        }
    }
}

@Composable
fun TimeText(player: Player, modifier: Modifier = Modifier, timeFormat: TimeFormat = TimeFormat.positionAndDuration()) {
    var position by remember(player) { mutableLongStateOf(player.currentPosition) }
    var duration by remember(player) { mutableLongStateOf(player.duration) }
    LaunchedEffect(player) {
        while (true) {
            position = player.currentPosition
            duration = player.duration
            delay(if (player.isPlaying) 200L else 500L)
        }
    }
    Text(timeFormat.format(position, duration), modifier = modifier)
}
