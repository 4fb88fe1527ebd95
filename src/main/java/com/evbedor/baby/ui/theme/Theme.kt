/*
 * Wraps Compose content in MaterialTheme, taking background, surface and text colours from the
 * skin colour resources. The darkTheme default reads DarkModeManager.currentMode each time it
 * composes. The flag only picks which Material scheme fills the remaining colour slots, because
 * colorResource resolves through the current configuration whatever darkTheme says.
 */
package com.evbedor.baby.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

/**
 * The app's Compose theme: dark when the app's own night mode (DarkModeManager) is on.
 */
@Composable
fun Keke_babyTheme(
    darkTheme: Boolean = DarkModeManager.currentMode == DarkModeManager.DarkMode.DARK,
    content: @Composable () -> Unit
) {
    val background = colorResource(skin_background_inner)
    val surface = colorResource(skin_background_outer)
    val onBackground = colorResource(skin_text_color_1)
    val colorScheme = if (darkTheme) {
        darkColorScheme(background = background, surface = surface, onBackground = onBackground, onSurface = onBackground)
    } else {
        lightColorScheme(background = background, surface = surface, onBackground = onBackground, onSurface = onBackground)
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
