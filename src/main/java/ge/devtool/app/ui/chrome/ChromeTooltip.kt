package ge.devtool.app.ui.chrome

import androidx.compose.foundation.TooltipArea
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Lightweight theme-styled tooltip for icon-only or truncated controls. Backed by Foundation's
 * [TooltipArea]: it shows on hover after a 400 ms delay.
 *
 * [ChromeTextWithOverflow] additionally shows the tooltip only when its text is actually clipped.
 */
@Composable
fun ChromeTooltip(text: String, content: @Composable () -> Unit) {
    TooltipArea(
        tooltip = {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(ConductorChromeTokens.bg3)
                    .border(1.dp, ConductorChromeTokens.borderStrong, RoundedCornerShape(4.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
            ) {
                Text(text, color = ConductorChromeTokens.text, fontSize = 11.sp)
            }
        },
        delayMillis = 400,
        content = content,
    )
}

/**
 * Renders one text via [content] (the caller passes a `Text` that forwards the given callback to its
 * `onTextLayout` param) and, if that text is clipped/overflowing, wraps it in a [ChromeTooltip]
 * showing the full [text]. Overflow is detected from the real rendered text layout.
 */
@Composable
fun ChromeTextWithOverflow(
    text: String,
    modifier: Modifier = Modifier,
    content: @Composable (onTextLayout: (TextLayoutResult) -> Unit) -> Unit,
) {
    // Starts false, so the first frame renders without a tooltip; the layout callback below flips
    // it once the measured text overflows.
    var isOverflowing by remember { mutableStateOf(false) }
    // The caller's modifier sits on this Box, which stays in place when the branch below swaps.
    Box(modifier = modifier) {
        if (isOverflowing) {
            // Both branches pass the same callback, so if the text later fits, the flag clears and
            // the tooltip wrapper is dropped again.
            ChromeTooltip(text) { content { isOverflowing = it.hasVisualOverflow } }
        } else {
            content { isOverflowing = it.hasVisualOverflow }
        }
    }
}
