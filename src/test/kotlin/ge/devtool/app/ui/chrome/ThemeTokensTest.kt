/*
 * Checks that ConductorChromeTokens and PillControls read their values from the palette given to
 * AppTheme. The test switches palettes through state, reads the tokens during composition and
 * samples a pillControl box. It covers Dark, Light and Glass, and a Glass palette takes its base
 * tokens from Dark and its pill colours from its glass style. A second test mixes the light, dark
 * and glass flags to see which one wins, tests the onAccent choice, and checks the fallback
 * outside AppTheme.
 */
package ge.devtool.app.ui.chrome

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import ds.AppPalette
import ds.AppTheme
import ds.GlassStyleDefaults
import org.junit.Rule
import org.junit.Test
import kotlin.test.assertEquals

class ThemeTokensTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun tokensAndPillControlsFollowTheProvidedPalette() {
        // As state, a palette change recomposes the theme, and the token list is read again.
        var palette by mutableStateOf(AppPalette.Dark)
        // Overwritten on every composition, so after waitForIdle it holds the tokens for the
        // current palette.
        var read = emptyList<Any>()
        rule.setContent {
            AppTheme(palette) {
                read = listOf(
                    ConductorChromeTokens.bg3, ConductorChromeTokens.text, ConductorChromeTokens.PillBg.passFg,
                    PillControls.background, PillControls.fill, PillControls.line, ConductorChromeTokens.isGlass,
                )
                Box(Modifier.size(40.dp).testTag("pill").pillControl())
            }
        }
        val dark = AppPalette.Dark
        // The dark pill background is a literal colour, not a palette field. Fill and line are bg2
        // and bg4.
        assertEquals(listOf(dark.bg3, dark.text, dark.pillColors.passFg, Color(0xFF0E1015), dark.bg2, dark.bg4, false), read)
        assertPill(dark.bg2, dark.bg4)

        // Light uses bg1 for both background and fill, and borderStrong for the line.
        palette = AppPalette.Light
        rule.waitForIdle()
        val light = AppPalette.Light
        assertEquals(listOf(light.bg3, light.text, light.pillColors.passFg, light.bg1, light.bg1, light.borderStrong, false), read)
        assertPill(light.bg1, light.borderStrong)

        // Glass keeps Dark's base tokens but takes pill background, fill and line from its glass
        // style, and isGlass turns true.
        palette = AppPalette.Glass
        rule.waitForIdle()
        val glass = AppPalette.Glass.glass!!
        assertEquals(listOf(dark.bg3, dark.text, dark.pillColors.passFg, glass.pillBackground, glass.pillFill, glass.pillLine, true), read)
        // primary, read after the last composition, reports the Glass palette's indigo.
        assertEquals(AppPalette.Glass.indigo, ConductorChromeTokens.primary)
    }

    private fun assertPill(fill: Color, line: Color) {
        val pixels = rule.onNodeWithTag("pill").captureToImage().toPixelMap()
        // The centre pixel shows the fill and the top-edge pixel shows the line.
        assertEquals(fill, pixels[20, 20])
        assertEquals(line, pixels[20, 0])
    }

    @Test
    fun glassWinsOverLightAndOnAccentTestsLightBeforeDark() {
        // Light flagged dark and given a glass style: the glass style must decide the pill fill.
        val both = AppPalette.Light.copy(isDark = true, glass = GlassStyleDefaults.defaultStyle())
        val neither = AppPalette.Dark.copy(isDark = false)
        var palette by mutableStateOf(both)
        var read = emptyList<Any>()
        var unprovided = Color.Unspecified
        rule.setContent {
            // Read outside AppTheme, the token falls back to the Dark palette.
            unprovided = ConductorChromeTokens.bg0
            AppTheme(palette) { read = listOf(PillControls.fill, ConductorChromeTokens.onAccent, ConductorChromeTokens.glass) }
        }
        assertEquals(AppPalette.Dark.bg0, unprovided)
        // For this Light-based palette flagged dark, onAccent is plain white.
        assertEquals(listOf(both.glass!!.pillFill, Color.White, both.glass!!), read)

        palette = neither
        rule.waitForIdle()
        // For the Dark copy flagged not dark, onAccent is onAccentDefault and the glass token
        // reads the default glass style.
        assertEquals(listOf(neither.bg2, AppTheme.onAccentDefault, GlassStyleDefaults.defaultStyle()), read)

        palette = AppPalette.Dark
        rule.waitForIdle()
        // Plain Dark gives onAccentDark.
        assertEquals(AppTheme.onAccentDark, read[1])
    }
}
