/*
 * Picks pill colors from the theme tokens and tests glass before light, so glass wins if both are
 * set; fill and line are then applied to a clipped, bordered modifier.
 */
package ge.devtool.app.ui.chrome

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Three color levels for pill controls, depending on the glass/light/dark theme:
 * - **background**
 * - **fill** — fill behind the pill.
 * - **line** — outline around the pill.
 */
object PillControls {
    /**
     * Only the dark case uses a fixed color instead of a token.
     */
    val background: Color
        /**
         * Read-only composable getters may read composition state but emit no UI.
         */
        @Composable
        @ReadOnlyComposable
        get() = when {
            ConductorChromeTokens.isGlass -> ConductorChromeTokens.glass.pillBackground
            // In the light theme, background and fill both resolve to bg1.
            ConductorChromeTokens.isLight -> ConductorChromeTokens.bg1
            else -> Color(0xFF0E1015)
        }
    val fill: Color
        @Composable
        @ReadOnlyComposable
        get() = when {
            ConductorChromeTokens.isGlass -> ConductorChromeTokens.glass.pillFill
            ConductorChromeTokens.isLight -> ConductorChromeTokens.bg1
            else -> ConductorChromeTokens.bg2
        }
    /**
     * Drawn by pillControl as a 1.dp border on the same cardShape used for clipping.
     */
    val line: Color
        @Composable
        @ReadOnlyComposable
        get() = when {
            ConductorChromeTokens.isGlass -> ConductorChromeTokens.glass.pillLine
            ConductorChromeTokens.isLight -> ConductorChromeTokens.borderStrong
            else -> ConductorChromeTokens.bg4
        }
}

/** Clipped fill + 1.dp border using [PillControls]. */
@Composable
fun Modifier.pillControl(): Modifier = this
    .clip(ConductorChromeTokens.cardShape)
    .background(PillControls.fill)
    .border(1.dp, PillControls.line, ConductorChromeTokens.cardShape)
