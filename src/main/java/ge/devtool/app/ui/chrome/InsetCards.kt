package ge.devtool.app.ui.chrome

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * InsetCards — spacing and border widths for inset cards.
 */
object InsetCards {
    /** Gap between cards. */
    val Gap: Dp = 12.dp

    /** Smaller gap. */
    val SmallGap: Dp = 8.dp

    /** Card border width. */
    val BorderWidth: Dp = 1.dp

    /** Focused-card border width. */
    val FocusBorderWidth: Dp = 2.dp

    /** Corner radius of menu cards. */
    fun radius(): Dp = 12.dp
}
