package ge.devtool.app.ui.chrome

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ds.InteractionStates

/**
 * IconButton — a transparent button with a neutral `Bg3` hover wash and a pressed overlay,
 * never an accent fill.
 *
 * **Hit target.** The button is sized to the larger of [size] and [minTouchTarget], so the
 * touch area never falls below the minimum target regardless of the [size] passed.
 */
@Composable
fun IconButton(
    onClick: () -> Unit,
    contentDescription: String,
    modifier: Modifier = Modifier,
    size: Dp = 26.dp,
    enabled: Boolean = true,
    icon: @Composable () -> Unit,
) {
    // One source feeds both hoverable and clickable, so hover and press state come from the same
    // interactions. It is remembered so the state survives recomposition.
    val interaction = remember { MutableInteractionSource() }
    // Clickable passes indication = null, so this pressed overlay is the only visual press
    // feedback.
    val pressed by InteractionStates.pressedAsState(interaction)
    // The Bg3 wash needs both hover and enabled, so a disabled button stays transparent even under
    // the pointer.
    val hovered by interaction.collectIsHoveredAsState()
    val target = maxOf(size, minTouchTarget())
    // Clip comes before the background, so the hover wash takes the 4.dp rounded corners. The same
    // string serves as both click label and content description.
    Box(
        modifier = modifier
            .size(target)
            .clip(RoundedCornerShape(4.dp))
            .then(if (pressed) Modifier.pressedOverlay() else Modifier)
            .background(if (hovered && enabled) ConductorChromeTokens.bg3 else Color.Transparent)
            .hoverable(interactionSource = interaction, enabled = enabled)
            .clickable(
                interactionSource = interaction,
                indication = null,
                enabled = enabled,
                role = Role.Button,
                onClickLabel = contentDescription,
                onClick = onClick,
            )
            .semantics { this.contentDescription = contentDescription },
        contentAlignment = Alignment.Center,
    ) { icon() }
}

/** The smallest hit box an [IconButton] gets, whatever size is asked. */
fun minTouchTarget(): Dp = 24.dp

/** The wash drawn over a pressed control: its text colour at low alpha. */
@Composable
fun Modifier.pressedOverlay(): Modifier {
    val wash = ConductorChromeTokens.text.copy(alpha = 0.14f)
    return drawWithContent {
        drawContent()
        drawRect(wash)
    }
}
