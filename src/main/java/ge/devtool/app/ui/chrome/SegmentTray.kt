/*
 * Combines the lens modifiers into a ready tray and its segments. segmentTray adds a shadow, a
 * clip and a glass rim around an interactive lens. traySegment records its bounds, mirrors its
 * presses into the lens, registers its click callback for drag releases, forgets its key when it
 * leaves composition, and handles plain taps through selectable.
 */
package ge.devtool.app.ui.chrome

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

import ds.glassRim

/**
 * glassLift is applied before lensTray's clip, so the shadow draws outside the clipped area.
 */
@Composable
fun Modifier.segmentTray(
  state: LensTrayState,
  key: Any?,
  shape: Shape = CircleShape,
): Modifier =
  glassLift(shape).lensTray(
    state = state,
    key = key,
    clip = true,
    interactive = true,
    modifier = Modifier.glassRim(shape, clip = true),
  )

@Composable
fun Modifier.traySegment(
  state: LensTrayState,
  key: Any,
  selected: Boolean,
  enabled: Boolean = true,
  role: Role = Role.Tab,
  onClick: () -> Unit,
): Modifier {
  // One source feeds both the selectable and the press watcher, so the lens follows this segment's
  // own presses.
  val source = remember { MutableInteractionSource() }
  val pressed by source.collectIsPressedAsState()
  // Mirror the press into the lens; a release only matters while it is shown.
  LaunchedEffect(pressed) {
    if (pressed || state.visible) state.visible = pressed
  }
  // The dispose block outlives recompositions, so it reads the latest press through this holder
  // rather than a stale capture.
  val currentPressed = rememberUpdatedState(pressed)
  // Keyed on state and key, so a segment that changes key forgets the old one before it registers
  // the new one.
  DisposableEffect(state, key) {
    onDispose {
      // A segment removed mid-press would otherwise leave the lens showing.
      if (currentPressed.value) state.visible = false
      // Removes the key from the state so its bounds and callback cannot be picked by a later
      // drag.
      state.forget(key)
    }
  }
  // Runs after every successful composition so the state always holds the current lambda; disabled
  // segments register null.
  SideEffect {
    state.setCallback(key, if (enabled) onClick else null)
  }

  // Each segment is clipped to a circle and shows no indication of its own, so the lens is its
  // only pressed and selected feedback. A plain tap calls onClick directly through selectable.
  return lensTarget(state, key)
    .clip(CircleShape)
    .selectable(
      selected = selected,
      enabled = enabled,
      role = role,
      interactionSource = source,
      indication = null,
      onClick = onClick,
    )
}
