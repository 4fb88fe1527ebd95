// Stand-in for media3-ui-compose-material3's PlayPauseButton (androidx.media3.ui.compose.material3.buttons, not served by Maven Central): a button that plays or pauses a player and shows which it will do.
package androidx.media3.ui.compose.material3.buttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.media3.common.Player
import androidx.media3.common.util.Util

private val PauseIcon: ImageVector = materialIcon(name = "Filled.Pause") {
    materialPath {
        moveTo(6f, 19f); horizontalLineTo(10f); verticalLineTo(5f); horizontalLineTo(6f); close()
        moveTo(14f, 5f); verticalLineTo(19f); horizontalLineTo(18f); verticalLineTo(5f); close()
    }
}

@Composable
fun PlayPauseButton(player: Player, modifier: Modifier = Modifier) {
    var showPlay by remember(player) { mutableStateOf(Util.shouldShowPlayButton(player)) }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) {
                showPlay = Util.shouldShowPlayButton(player)
            }
        }
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }
    // The button is always enabled here, whatever commands the player offers. media3's
    // PlayPauseButton disables itself when the player cannot play or pause.
    IconButton(onClick = { Util.handlePlayPauseButtonAction(player) }, modifier = modifier) {
        Icon(if (showPlay) Icons.Filled.PlayArrow else PauseIcon, contentDescription = if (showPlay) "Play" else "Pause")
    }
}
