/*
 * Tests the chrome package's hover tooltip, its text wrapper that adds a second copy of its text
 * only while that text is clipped, and two tap modifiers, all in a Compose test rule. A shared
 * hover helper moves the mouse to a node's centre and advances the test clock, so tooltips are
 * settled before each assertion.
 */
package ge.devtool.app.ui.chrome

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.unit.dp
import org.junit.Rule
import org.junit.Test
import kotlin.test.assertEquals

class TooltipAndTapsTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Moves the pointer, then advances the main clock 600 ms so a tooltip that appears after a
     * hover delay is in the tree when the next check runs.
     */
    private fun hover(tag: String) {
        rule.onNodeWithTag(tag).performMouseInput { moveTo(center) }
        rule.mainClock.advanceTimeBy(600)
    }

    @Test
    fun tooltipShowsOnHoverAndWrapsTextOnlyWhileClipped() {
        val path = "/home/someone/projects/app/src/main/kotlin/Main.kt"
        // Width is state, so assigning it later recomposes the layout; at 40 dp the one-line path
        // does not fit.
        var width by mutableStateOf(40.dp)
        rule.setContent {
            Column {
                ChromeTooltip("Copy snippet") { Box(Modifier.size(30.dp).testTag("icon")) }
                ChromeTextWithOverflow(path, Modifier.width(width).testTag("path")) { onTextLayout ->
                    Text(path, maxLines = 1, softWrap = false, onTextLayout = onTextLayout)
                }
            }
        }
        rule.onNodeWithText("Copy snippet").assertDoesNotExist()
        hover("icon")
        rule.onNodeWithText("Copy snippet").assertExists()

        hover("path")
        // Two nodes carry the path text: the clipped Text and the copy shown on hover.
        rule.onAllNodesWithText(path).assertCountEquals(2)
        width = 2000.dp
        // Hovering the icon first takes the pointer off the path, so the path is hovered afresh
        // once it is 2000 dp wide and fits.
        hover("icon")
        hover("path")
        rule.onAllNodesWithText(path).assertCountEquals(1)
    }

    @Test
    fun swallowTapsStopsTapsAndTapToDismissRunsOnDismiss() {
        var under = 0
        var dismissed = 0
        rule.setContent {
            Column {
                // The shield fills its clickable parent, so a click on it lands inside the parent;
                // under staying 0 shows that swallowTaps stopped the tap.
                Box(Modifier.size(50.dp).clickable { under++ }) { Box(Modifier.size(50.dp).swallowTaps().testTag("shield")) }
                Box(Modifier.size(50.dp).clickable { under++ }) { Box(Modifier.size(50.dp).testTag("bare")) }
                Box(Modifier.size(50.dp).tapToDismiss { dismissed++ }.testTag("scrim"))
            }
        }
        // The tagged boxes sit inside clickable parents, which merge their children's semantics,
        // so the tags are looked up in the unmerged tree.
        rule.onNodeWithTag("shield", useUnmergedTree = true).performClick()
        assertEquals(0, under)
        rule.onNodeWithTag("bare", useUnmergedTree = true).performClick()
        assertEquals(1, under)
        rule.onNodeWithTag("scrim").performClick()
        assertEquals(1, dismissed)
    }
}
