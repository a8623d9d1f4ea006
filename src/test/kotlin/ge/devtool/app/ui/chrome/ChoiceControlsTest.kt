/*
 * Checks the chrome choice controls through Compose UI tests, using both semantics and captured
 * pixels. The checkbox test cycles one box through its three states and samples pixels to tell the
 * mark shapes apart. It also checks that a disabled CheckboxRow drops clicks and draws
 * differently. The menu test opens AppDropdownMenu from state and clicks an enabled and a disabled
 * item. It reads the content colour each item's icon slot sees, then dismisses the menu with a
 * click outside it. No AppTheme wraps the content, so the expected colours come from
 * AppPalette.Dark.
 */
package ge.devtool.app.ui.chrome

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import ds.AppPalette
import org.junit.Rule
import org.junit.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals
import kotlin.test.assertTrue

class ChoiceControlsTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Counts a pixel as white only if all three channels exceed 0.9, so anti-aliased edges and
     * tinted fills do not count.
     */
    private fun isWhite(c: Color) = c.red > 0.9f && c.green > 0.9f && c.blue > 0.9f

    @Test
    fun checkboxesCycleDrawTheirMarkAndIgnoreClicksWhenDisabled() {
        // Nullable so it can hold the indeterminate state. The toggle lambda on the next line
        // cycles false → true → null → false.
        var checked: Boolean? by mutableStateOf(false)
        // A disabled row adds 100 instead of 1, so any click it wrongly ran would show up in the
        // final count.
        var rowClicks = 0
        rule.setContent {
            Column {
                AppCheckbox(checked, { checked = if (checked == false) true else if (checked == true) null else false }, Modifier.testTag("box"), "All")
                CheckboxRow(true, "Lint", { rowClicks++ }, Modifier.testTag("row"))
                CheckboxRow(true, "Docs", { rowClicks += 100 }, Modifier.testTag("off"), enabled = false)
            }
        }
        val box = rule.onNodeWithContentDescription("All")
        fun state(s: ToggleableState) = SemanticsMatcher.expectValue(SemanticsProperties.ToggleableState, s)
        // Recaptures on every call, so each check sees the box as drawn after the latest click.
        fun pixels() = rule.onNodeWithTag("box").captureToImage().toPixelMap()
        box.assert(state(ToggleableState.Off))
        // Off draws no near-white pixel anywhere in the sampled 28 by 28 area.
        assertTrue((0 until 28).none { x -> (0 until 28).any { y -> isWhite(pixels()[x, y]) } })

        // The first click moves Off to On. The tick must draw some white pixel but leave the
        // centre pixel (14, 14) uncovered.
        box.performClick().assert(state(ToggleableState.On))
        val tick = pixels()
        assertTrue((0 until 28).any { x -> (0 until 28).any { y -> isWhite(tick[x, y]) } })
        assertTrue(!isWhite(tick[14, 14]))

        // The second click gives null, which shows as Indeterminate. Its mark covers the centre
        // pixel that the tick leaves clear.
        box.performClick().assert(state(ToggleableState.Indeterminate))
        assertTrue(isWhite(pixels()[14, 14]))

        rule.onNodeWithTag("row").performClick()
        // The disabled row reports not-enabled and ignores the click, so rowClicks stays 1 rather
        // than 101.
        rule.onNodeWithTag("off").assertIsNotEnabled().performClick()
        assertEquals(1, rowClicks)
        // Pixel (11, 6) must differ between the enabled and the disabled row, so disabling changes
        // how the box is drawn.
        val enabledFill = rule.onNodeWithTag("row").captureToImage().toPixelMap()[11, 6]
        assertNotEquals(enabledFill, rule.onNodeWithTag("off").captureToImage().toPixelMap()[11, 6])
    }

    @Test
    fun menuOpensRunsEnabledItemsTintsIconsAndDismissesOnOutsideClick() {
        // Held as state so that setting it true later recomposes the menu open without a new
        // setContent.
        var expanded by mutableStateOf(false)
        val clicks = mutableListOf<String>()
        var dismissed = 0
        var leadTint = Color.Unspecified
        var trailTint = Color.Unspecified
        rule.setContent {
            Box(Modifier.size(600.dp).testTag("outside")) {
                AppDropdownMenu(expanded, onDismissRequest = { dismissed++; expanded = false }) {
                    AppMenuItem({ Text("Open") }, { clicks += "open" }, leadingIcon = { leadTint = LocalContentColor.current })
                    AppMenuDivider()
                    AppMenuItem(
                        { Text("Delete") }, { clicks += "delete" },
                        trailingIcon = { trailTint = LocalContentColor.current }, enabled = false,
                    )
                }
            }
        }
        // The menu draws nothing until expanded is true.
        rule.onNodeWithText("Open").assertDoesNotExist()
        expanded = true
        rule.onNodeWithText("Open").performClick()
        // Delete is disabled, so this click must not add to clicks.
        rule.onNodeWithText("Delete").performClick()
        assertEquals(listOf("open"), clicks)
        // The enabled item's leading icon sees the palette's text colour, while the disabled
        // item's trailing icon sees textMuted.
        assertEquals(AppPalette.Dark.text, leadTint)
        assertEquals(AppPalette.Dark.textMuted, trailTint)

        // Clicks the far corner of the 600.dp box, away from the menu, which must call
        // onDismissRequest exactly once. The callback also sets expanded false, so Open
        // disappears.
        rule.onNodeWithTag("outside").performTouchInput { click(Offset(590f, 590f)) }
        assertEquals(1, dismissed)
        rule.onNodeWithText("Open").assertDoesNotExist()
    }
}
