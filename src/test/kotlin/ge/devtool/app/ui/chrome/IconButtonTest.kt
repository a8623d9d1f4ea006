/*
 * Tests IconButton end to end. It keeps the minimum touch target even when asked for a 10.dp size.
 * It counts clicks from semantics and from mouse presses. Its centre pixel shows a bg3 wash on
 * hover, a different colour while pressed, and nothing when disabled.
 */
package ge.devtool.app.ui.chrome

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.unit.dp
import ds.AppPalette
import org.junit.Rule
import org.junit.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals

class IconButtonTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun iconButtonClicksWashesOnHoverAndPressAndKeepsItsHitBox() {
        var clicks = 0
        var enabled by mutableStateOf(true)
        rule.setContent {
            IconButton(onClick = { clicks++ }, contentDescription = "Copy", size = 10.dp, enabled = enabled) {}
        }
        val button = rule.onNodeWithContentDescription("Copy")
        // size = 10.dp sets the drawn size, yet the node still measures minTouchTarget() on both
        // sides.
        button.assertWidthIsEqualTo(minTouchTarget()).assertHeightIsEqualTo(minTouchTarget())
        button.performClick()
        assertEquals(1, clicks)

        // Pixel (12, 12) is sampled as the button's centre for every wash check.
        fun center() = button.captureToImage().toPixelMap()[12, 12]
        // Hovering alone must paint the bg3 wash.
        button.performMouseInput { moveTo(center) }
        assertEquals(AppPalette.Dark.bg3, center())
        // Pressing changes the colour away from the hover wash, and releasing returns to bg3.
        button.performMouseInput { press() }
        val pressed = center()
        assertNotEquals(AppPalette.Dark.bg3, pressed)
        button.performMouseInput { release() }
        assertEquals(AppPalette.Dark.bg3, center())
        // The press-and-release counts as the second click.
        assertEquals(2, clicks)

        // Once disabled, hovering paints no wash and clicks are ignored.
        enabled = false
        button.performMouseInput { moveTo(center) }
        assertEquals(Color.Transparent, center())
        button.performClick()
        assertEquals(2, clicks)
    }
}
