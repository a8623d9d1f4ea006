/*
 * Tests SidePanelState as a plain object with no UI. Each panel starts 240.dp wide, clamped
 * between 200 and 400.dp. A drag from the Start edge adds its delta and one from the End edge
 * subtracts it, and the result is capped by the available width. The order is startDrag,
 * applyDrag, then endDrag. A drag that goes below half the minimum sets a snap target, and its end
 * folds the panel while restoring the width it had before the drag. Dragging a folded panel
 * reopens it from the collapsed width.
 */
package ge.devtool.app.ui.chrome

import androidx.compose.ui.unit.dp
import org.junit.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

class SidePanelStateTest {
    private fun panel() = SidePanelState(defaultWidthDp = 240.dp, minWidthDp = 200.dp, maxWidthDp = 400.dp)

    @Test
    fun dragResizesFromTheStartEdgeAndBackFromTheEnd() {
        val state = panel()
        state.startDrag()
        // Start adds and End subtracts: 240 + 30 = 270, then 270 - 20 = 250.
        state.applyDrag(30.dp, SidePanelEdge.Start)
        assertEquals(270.dp, state.width)
        state.applyDrag(20.dp, SidePanelEdge.End)
        assertEquals(250.dp, state.width)
        state.endDrag()
        assertEquals(250.dp, state.width)
        assertFalse(state.collapsed || state.isDragging)
    }

    @Test
    fun widthStaysWithinMinMaxAndTheAvailableWidth() {
        val state = panel()
        // Without startDrag, applyDrag still resizes: 240 + 500 = 740, clamped to the 400 maximum.
        state.applyDrag(500.dp, SidePanelEdge.Start)
        assertEquals(400.dp, state.width)
        // The available width caps the result below the maximum, so 400 becomes 300.
        state.applyDrag(0.dp, SidePanelEdge.Start, availableWidthDp = 300.dp)
        assertEquals(300.dp, state.width)
        // The minimum wins over the available width, so an available 150 still leaves 200.
        state.applyDrag(0.dp, SidePanelEdge.Start, availableWidthDp = 150.dp)
        assertEquals(200.dp, state.width)
    }

    @Test
    fun dragBelowHalfTheMinimumFoldsAndKeepsThePreDragWidth() {
        val state = panel()
        state.startDrag()
        // 240 - 150 = 90, under half the 200 minimum. The width rests at 200 while snapTarget
        // shows the raw 90.
        state.applyDrag(150.dp, SidePanelEdge.End)
        assertEquals(200.dp, state.width)
        assertEquals(90.dp, state.snapTarget)
        // A further 300 pushes the snap target all the way to collapsedWidth().
        state.applyDrag(300.dp, SidePanelEdge.End)
        assertEquals(state.collapsedWidth(), state.snapTarget)
        // Ending the fold marks the panel collapsed, restores the pre-drag 240 and clears the snap
        // target.
        state.endDrag()
        assertTrue(state.collapsed)
        assertEquals(240.dp, state.width)
        assertNull(state.snapTarget)
    }

    @Test
    fun dragAboveHalfTheMinimumOrWithoutFoldingNeverFolds() {
        val state = panel()
        state.startDrag()
        // 240 - 90 = 150 is at least half the minimum (100), so the panel only clamps to 200 and
        // does not fold.
        state.applyDrag(90.dp, SidePanelEdge.End)
        state.endDrag()
        assertFalse(state.collapsed)
        assertEquals(200.dp, state.width)

        // With foldsByDrag off, even 200 - 190 = 10 sets no snap target and never folds.
        state.foldsByDrag = false
        state.startDrag()
        state.applyDrag(190.dp, SidePanelEdge.End)
        assertNull(state.snapTarget)
        state.endDrag()
        assertFalse(state.collapsed)
    }

    @Test
    fun dragOnACollapsedPanelReopensItFromTheCollapsedWidth() {
        val state = panel()
        state.collapsed = true
        // Starting a drag on a folded panel unfolds it at once and snaps from collapsedWidth().
        state.startDrag()
        assertFalse(state.collapsed)
        assertEquals(state.collapsedWidth(), state.snapTarget)
        // The drag adds to the collapsed width, not to the old 240, and the snap target clears.
        state.applyDrag(260.dp, SidePanelEdge.Start)
        assertEquals(state.collapsedWidth() + 260.dp, state.width)
        assertNull(state.snapTarget)
    }
}
