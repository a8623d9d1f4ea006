package ge.devtool.app.ui.chrome.shell

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.IntRect

/** Holds the launcher bounds as Compose-observable state. */
internal object FloatingControls {
  /**
   * Null when no bounds are set; reading it inside a composable recomposes when it changes.
   */
  var launcher: IntRect? by mutableStateOf(null)
}
