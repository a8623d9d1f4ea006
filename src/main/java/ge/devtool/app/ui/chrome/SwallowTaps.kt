/*
 * Tap modifiers: swallowTaps consumes taps with an empty handler; tapToDismiss calls onDismiss on
 * every tap.
 */
package ge.devtool.app.ui.chrome

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

fun Modifier.swallowTaps(): Modifier = pointerInput(Unit) { detectTapGestures { } }

/**
 * Keyed on onDismiss, so passing a new lambda restarts the tap detector.
 */
fun Modifier.tapToDismiss(onDismiss: () -> Unit): Modifier =
  pointerInput(onDismiss) { detectTapGestures { onDismiss() } }
