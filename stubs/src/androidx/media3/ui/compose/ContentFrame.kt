// Stand-in for media3-ui-compose's ContentFrame (androidx.media3.ui.compose, not served by Maven Central): shows a player's video in a SurfaceView or TextureView at the video's aspect ratio.
package androidx.media3.ui.compose

import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.common.VideoSize

const val SURFACE_TYPE_SURFACE_VIEW = 1
const val SURFACE_TYPE_TEXTURE_VIEW = 2

/**
 * This stub takes no content scale and draws no shutter over the surface before its first frame.
 * media3's ContentFrame offers both.
 */
@Composable
fun ContentFrame(player: Player?, modifier: Modifier = Modifier, surfaceType: Int = SURFACE_TYPE_SURFACE_VIEW) {
    var aspect by remember(player) { mutableStateOf(player?.videoSize?.aspect() ?: 0f) }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                aspect = videoSize.aspect()
            }
        }
        player?.addListener(listener)
        onDispose { player?.removeListener(listener) }
    }
    AndroidView(
        factory = { context ->
            if (surfaceType == SURFACE_TYPE_TEXTURE_VIEW) TextureView(context) else SurfaceView(context)
        },
        modifier = if (aspect > 0f) modifier.aspectRatio(aspect) else modifier,
        update = { view -> view.attach(player) },
        onRelease = { view -> view.attach(null, player) },
    )
}

private fun VideoSize.aspect(): Float =
    if (width == 0 || height == 0) 0f else width * pixelWidthHeightRatio / height

private fun View.attach(player: Player?, previous: Player? = null) {
    when (this) {
        is TextureView -> if (player != null) player.setVideoTextureView(this) else previous?.clearVideoTextureView(this)
        is SurfaceView -> if (player != null) player.setVideoSurfaceView(this) else previous?.clearVideoSurfaceView(this)
    }
}
