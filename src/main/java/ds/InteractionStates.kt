/*
 * Exposes whether an interaction source is currently pressed as Compose state, so anything that
 * reads it recomposes when a press starts or ends.
 */
package ds

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

object InteractionStates {
    /** True while [interactionSource] holds a press. */
    @Composable
    fun pressedAsState(interactionSource: InteractionSource): State<Boolean> =
        interactionSource.collectIsPressedAsState()
}
