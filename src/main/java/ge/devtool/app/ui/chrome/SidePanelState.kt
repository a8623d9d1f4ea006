/*
 * Holds Compose-observable width and collapse state for a resizable side panel and turns
 * horizontal drags into width changes. A drag runs startDrag, then applyDrag per delta, then
 * endDrag or clearDrag; a non-null dragOffset marks it active. Width stays between the minimum and
 * the smaller of maximum and available width, while snapTarget previews a fold below the minimum.
 */
package ge.devtool.app.ui.chrome

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Stable
class SidePanelState(
  defaultWidthDp: Dp,
  private val minWidthDp: Dp,
  private val maxWidthDp: Dp,
) {
  var width by mutableStateOf(defaultWidthDp)
  var collapsed by mutableStateOf(false)
  var foldsByDrag by mutableStateOf(true)
  /**
   * Infinity by default, so the default available-width caps impose no limit until this is set.
   */
  var expandedWidth by mutableStateOf(Dp.Infinity)
  private var dragOffset by mutableStateOf<Dp?>(null)
  var snapTarget by mutableStateOf<Dp?>(null)
    private set
  private var dragAccumulatorDp = 0.dp
  private var widthBeforeDragDp = defaultWidthDp

  val isDragging: Boolean get() = dragOffset != null

  fun startDrag(availableWidthDp: Dp = expandedWidth) {
    widthBeforeDragDp = width
    // A collapsed panel starts from zero width, so dragging outward grows it from nothing.
    dragOffset = if (collapsed) collapsedWidth() else clampWidth(availableWidthDp)
    dragAccumulatorDp = 0.dp
    if (collapsed) {
      collapsed = false
      snapTarget = collapsedWidth()
    }
  }

  fun endDrag() {
    val offset = dragOffset ?: return
    // Dragged below half the minimum width: fold the panel away.
    if (foldsByDrag && (offset + dragAccumulatorDp < minWidthDp / 2)) {
      // Restores the pre-drag width so a later expand reopens at it rather than at the dragged
      // size.
      width = widthBeforeDragDp
      collapsed = true
    }
    clearDrag()
  }

  fun clearDrag() {
    dragOffset = null
    snapTarget = null
  }

  fun applyDrag(dragDp: Dp, edge: SidePanelEdge, availableWidthDp: Dp = expandedWidth) {
    val signed = if (edge == SidePanelEdge.Start) dragDp else -dragDp
    // Without an active drag the single delta is applied to the clamped width and nothing
    // accumulates.
    val offsetDp =
      dragOffset
        ?.also { dragAccumulatorDp += signed }
        ?.plus(dragAccumulatorDp)
        ?: (clampWidth(availableWidthDp) + signed)
    // Example: min 200, max 400, available 300: offset 350 gives 300, offset 150 gives 200.
    width = offsetDp.coerceIn(minWidthDp, maxOf(minWidthDp, minOf(maxWidthDp, availableWidthDp)))
    dragOffset?.let {
      snapTarget =
        if (foldsByDrag && offsetDp < minWidthDp) {
          offsetDp.coerceAtLeast(collapsedWidth())
        } else {
          null
        }
    }
  }

  /** The width of the panel while collapsed: folded away. */
  fun collapsedWidth(): Dp = 0.dp

  /**
   * Example: width 500, available 300, min 200 gives 300.
   */
  fun clampWidth(availableWidthDp: Dp = expandedWidth): Dp =
    minOf(width, availableWidthDp).coerceAtLeast(minWidthDp)
}
