/*
 * Tests the lens tray, a row of segments with a shared LensTrayState that records each segment's
 * bounds and the active key. The first test selects segments by click and by press-and-drag. There
 * the lens follows the finger even over a disabled segment, but release runs only an enabled one.
 * The second test uses lensTarget directly: bounds stay empty until root coordinates are set. It
 * then hit-tests, finds the nearest key among those with callbacks, and forgets keys.
 */
package ge.devtool.app.ui.chrome

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import org.junit.Rule
import org.junit.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

class LensTrayTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun traySelectsByClickAndByDragAndSkipsDisabledSegments() {
        val state = LensTrayState()
        // The owner of the selection: each segment's run lambda records its key and sets this,
        // which recomposes the tray.
        var selected by mutableStateOf("A")
        val runs = mutableListOf<String>()
        rule.setContent {
            Row(Modifier.segmentTray(state, selected)) {
                listOf("A", "B", "C").forEach { key ->
                    Box(Modifier.traySegment(state, key, key == selected, enabled = key != "C") { runs += key; selected = key }.size(60.dp, 30.dp).testTag(key))
                }
            }
        }
        // runOnIdle reads the state only after pending recomposition and layout have settled.
        fun active() = rule.runOnIdle { state.activeKey }
        assertEquals("A", active())
        // The assertion expects one pixel per dp, so B, the second 60 by 30 segment, spans x 60 to
        // 120.
        assertEquals(Rect(60f, 0f, 120f, 30f), state.bounds["B"])

        // A plain click runs the segment's callback and makes it active.
        rule.onNodeWithTag("B").performClick()
        assertEquals(listOf("B"), runs)
        assertEquals("B", active())

        // Pressing shows the lens; dragging onto the disabled C moves it there, and the release runs nothing.
        rule.onNodeWithTag("A").performTouchInput { down(center) }
        // Lets the press take effect before the lens's visible flag is read.
        rule.waitForIdle()
        assertTrue(state.visible)
        // Offsets are local to A, which starts at x 0, so x 150 falls in C's span of 120 to 180.
        rule.onNodeWithTag("A").performTouchInput { moveTo(Offset(150f, 15f)) }
        assertTrue(state.expanded)
        assertEquals("C", active())
        // Releasing over the disabled C runs nothing, and the active key falls back to the
        // selected B.
        rule.onNodeWithTag("A").performTouchInput { up() }
        assertEquals(listOf("B"), runs)
        assertEquals("B", active())
        // After release the lens is neither expanded nor visible.
        assertFalse(state.expanded || state.visible)

        // B starts at x 60, so the local x of -50 lands at x 10 inside A. Releasing there runs A.
        rule.onNodeWithTag("B").performTouchInput { down(center); moveTo(Offset(-50f, 15f)); up() }
        assertEquals(listOf("B", "A"), runs)
        assertEquals("A", active())
    }

    @Test
    fun stateHitTestsTrackedKeysOnceARootIsSet() {
        val state = LensTrayState()
        var root: LayoutCoordinates? = null
        rule.setContent {
            Row(Modifier.onGloballyPositioned { root = it }) {
                // lensTarget only registers a key. Unlike traySegment, it adds no run callback.
                listOf("A", "B", "C").forEach { Box(Modifier.lensTarget(state, it).size(60.dp, 30.dp)) }
            }
        }
        rule.waitForIdle()
        // Bounds stay empty while the state has no root coordinates to measure against.
        assertTrue(state.bounds.isEmpty())
        // Set inside runOnIdle so the layout is complete when the state measures each key against
        // the root.
        rule.runOnIdle { state.setRootCoordinates(root!!) }
        assertEquals(Rect(120f, 0f, 180f, 30f), state.bounds["C"])
        // x 70 lies in B (60 to 120), while x 200 lies past C's right edge at 180, so it hits
        // nothing.
        assertEquals("B", state.findKeyContaining(Offset(70f, 10f)))
        assertNull(state.findKeyContaining(Offset(200f, 10f)))

        // Only A and B get callbacks, so the nearest-key search considers only them.
        state.setCallback("A") {}
        state.setCallback("B") {}
        // C lies nearest but has no callback.
        assertEquals("B", state.findNearestKey(Offset(200f, 10f)))
        // After forgetting B, only A has a callback, so A becomes the nearest.
        state.forget("B")
        assertEquals("A", state.findNearestKey(Offset(200f, 10f)))
    }
}
