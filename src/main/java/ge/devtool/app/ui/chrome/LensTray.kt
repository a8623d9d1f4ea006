/*
 * Draws a sliding highlight, the lens, under a row of segments. Segments record their coordinates
 * in LensTrayState through lensTarget. lensTray records the tray's own coordinates, looks up the
 * bounds of the active key, animates a Rect toward them and draws it behind the content. steerLens
 * lets a drag move the active key and commits the drop on release. The visible flag, set by
 * segment presses, and the expanded flag, set by drags, enlarge the lens and add its outline.
 * Until the active key's bounds are recorded, nothing is drawn.
 */
package ge.devtool.app.ui.chrome

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

/**
 * The same translucent black is used for both the ambient and the spot shadow.
 */
private val liftShadow = Color.Black.copy(alpha = 0.35f)

/** Lifts a tray off the surface below it with a soft shadow in its [shape]. */
fun Modifier.glassLift(shape: Shape): Modifier =
  shadow(elevation = 6.dp, shape = shape, clip = false, ambientColor = liftShadow, spotColor = liftShadow)

/** Tracks this segment's coordinates in [state] under [key]. */
fun Modifier.lensTarget(state: LensTrayState, key: Any): Modifier =
  onGloballyPositioned { state.track(key, it) }

/**
 * The tray under a row of [lensTarget]s: it hands [state] its coordinates and draws the lens, a
 * highlight over the bounds of [state]'s active key. The active key follows [key] except while a
 * drag steers it; the lens grows while [LensTrayState.visible] (a segment is pressed) or
 * [LensTrayState.expanded] (a drag is under way). [modifier] is applied to the tray's surface.
 * With [interactive], a drag moves the lens to the segment under the pointer and the release runs
 * that segment's callback.
 */
@Composable
fun Modifier.lensTray(
  state: LensTrayState,
  key: Any?,
  clip: Boolean,
  interactive: Boolean,
  modifier: Modifier = Modifier,
): Modifier {
  // Restarts when the drag ends too, so a release that selected nothing brings the lens back.
  LaunchedEffect(state, key, state.expanded) {
    // While no drag is under way, the active key follows the selected key. During a drag,
    // steerLens sets it instead.
    if (!state.expanded) state.activeKey = key
  }
  // This is null when there is no active key or its bounds have not been recorded yet.
  val target = state.activeKey?.let { state.bounds[it] }
  // Remembered for each state. Its starting value of Rect.Zero also serves as the "never placed"
  // marker checked below.
  val lens = remember(state) { Animatable(Rect.Zero, Rect.VectorConverter) }
  // Relaunches on each new target, which cancels a move still in flight and springs on from
  // wherever the lens is.
  LaunchedEffect(target) {
    if (target == null) return@LaunchedEffect
    // The first lens appears in place rather than growing out of the corner.
    if (lens.value == Rect.Zero) lens.snapTo(target) else lens.animateTo(target, spring(0.8f, 500f))
  }
  val fill = ConductorChromeTokens.accentBg
  val line = ConductorChromeTokens.accentBorder
  // The clip comes first, then the caller's surface modifier, then the coordinate tracking.
  // drawBehind places the lens under the segments, and pointer handling is attached only when the
  // tray is interactive.
  return (if (clip) clipToBounds() else this)
    .then(modifier)
    .onGloballyPositioned { state.setRootCoordinates(it) }
    .then(if (interactive) Modifier.pointerInput(state) { steerLens(state) } else Modifier)
    .drawBehind {
      if (target == null) return@drawBehind
      // Pressing or dragging enlarges the lens by 2dp on each side. At density 1, a 60×24 rect
      // becomes 64×28.
      val rect = if (state.visible || state.expanded) lens.value.inflate(2.dp.toPx()) else lens.value
      // A corner radius of half the height makes the lens a pill at any width.
      val radius = CornerRadius(rect.height / 2)
      drawRoundRect(fill, rect.topLeft, rect.size, radius)
      if (state.visible || state.expanded) {
        drawRoundRect(line, rect.topLeft, rect.size, radius, Stroke(1.dp.toPx()))
      }
    }
}

/**
 * Watches presses ahead of the segments. Once a press moves past the touch slop it becomes a drag:
 * its events are consumed, so the segment it started on does not click, the lens follows the
 * segment under the pointer, and the release runs that segment's callback.
 */
private suspend fun PointerInputScope.steerLens(state: LensTrayState) = awaitEachGesture {
  // The Initial pass lets the tray see events before the segments' selectable does.
  // requireUnconsumed = false keeps the press visible to it even if something else has consumed
  // it.
  val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
  var dragging = false
  while (true) {
    // Only the first pointer is followed. When an event no longer contains it, the gesture ends
    // without a commit.
    val change = awaitPointerEvent(PointerEventPass.Initial).changes.firstOrNull { it.id == down.id } ?: break
    if (!dragging && (change.position - down.position).getDistance() > viewConfiguration.touchSlop) {
      dragging = true
    }
    if (!dragging) {
      // A press released inside the slop ends here unconsumed, so the segment's own click handles
      // it.
      if (!change.pressed) break
      continue
    }
    change.consume()
    // When the pointer is between or beside the segments, the key falls back to the nearest
    // segment.
    state.activeKey = state.findKeyContaining(change.position) ?: state.findNearestKey(change.position)
    if (change.pressed) {
      state.expanded = true
    } else {
      state.expanded = false
      // The release commits through the callback the active segment registered, not through the
      // selectable's click.
      state.activeKey?.let(state::invokeCallback)
      break
    }
  }
}
