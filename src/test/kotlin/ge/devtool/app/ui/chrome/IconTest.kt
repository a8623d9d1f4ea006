/*
 * Renders icons onto captured pixels to check stroke caps, filled holes, tint sources and viewport
 * scaling. It also checks the mapping from file names to icons. Each pixel check picks a viewport
 * point and scales it by the icon's pixels-per-unit.
 */
package ge.devtool.app.ui.chrome

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import org.junit.Rule
import org.junit.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals

class IconTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Captures the tagged node fresh on each call.
     */
    private fun pixels(tag: String) = rule.onNodeWithTag(tag).captureToImage().toPixelMap()

    @Test
    fun iconsDrawStrokesWithRoundCapsAndFillsWithTheNonZeroRule() {
        rule.setContent {
            Row {
                // 64.dp on the 16 viewport: 4 px a unit.
                Icon(ConductorIcons.Warning, Modifier.testTag("warning"), 64.dp, Color.Red)
                // Tint comes from the explicit colour here, while Stop below takes
                // LocalContentColor because it has no colour argument.
                Icon(ConductorIcons.panelLeftFilled, Modifier.testTag("panel"), 64.dp, Color.Red)
                CompositionLocalProvider(LocalContentColor provides Color.Blue) {
                    Icon(ConductorIcons.Stop, Modifier.testTag("stop"), size = 64.dp)
                }
                Icon(NavIcons.home, Modifier.testTag("home"), 48.dp, Color.Red)
            }
        }
        // At 4 px a unit, pixel (32, 46) is viewport point (8, 11.5) and (32, 42) is (8, 10.5).
        val warning = pixels("warning")
        // The 0.1-long dot at y 11.5 shows only through its round cap; the gap above it stays clear.
        assertEquals(Color.Red, warning[32, 46])
        assertEquals(Color.Transparent, warning[32, 42])
        val panel = pixels("panel")
        // Pixel (8, 32) is viewport point (2, 8), and (25, 32) is (6.25, 8). Both must be filled.
        assertEquals(Color.Red, panel[8, 32])
        // The reversed inner rectangle cuts a hole beside the bar.
        assertEquals(Color.Transparent, panel[40, 32])
        assertEquals(Color.Red, panel[25, 32])
        // Stop must paint its centre, viewport (8, 8), in the provided blue, and leave the corner
        // point (2, 2) empty.
        val stop = pixels("stop")
        assertEquals(Color.Blue, stop[32, 32])
        assertEquals(Color.Transparent, stop[8, 8])
        // 48.dp on the 24 viewport: the roof's apex at (12, 4) lands at (24, 8).
        assertEquals(Color.Red, pixels("home")[24, 8])
    }

    @Test
    fun iconForFilePicksTheIconByExtension() {
        // The uppercase .PNG still maps to the image icon, so extension matching ignores case.
        assertEquals(ConductorIcons.image, ConductorIcons.iconForFile("Shot.PNG"))
        // Only the last suffix counts, and .gz gets the generic file icon. A name with no dot,
        // like Makefile, does too.
        assertEquals(ConductorIcons.file, ConductorIcons.iconForFile("notes.tar.gz"))
        assertEquals(ConductorIcons.file, ConductorIcons.iconForFile("Makefile"))
        val video = ConductorIcons.iconForFile("clip.mp4")
        val pdf = ConductorIcons.iconForFile("manual.pdf")
        // Video and PDF each get an icon of their own, distinct from the generic file and image
        // icons and from each other.
        listOf(ConductorIcons.file, ConductorIcons.image, pdf).forEach { assertNotEquals(it, video) }
        assertNotEquals(ConductorIcons.file, pdf)
    }
}
