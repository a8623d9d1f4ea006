/*
 * Defines the translucent colors of a glass surface and a rim modifier built from them. A palette
 * that has no glass style falls back to one shared default, so glassRim can be applied under any
 * palette.
 */
package ds

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Translucent fills and lines of a glass surface. */
data class GlassStyle(
    val fill: Color,
    val stroke: Color,
    val pillBackground: Color,
    val pillFill: Color,
    val pillLine: Color,
)

object GlassStyleDefaults {
    private val default = GlassStyle(
        fill = Color(0x1FFFFFFF),
        stroke = Color(0x40FFFFFF),
        pillBackground = Color(0x14FFFFFF),
        pillFill = Color(0x24FFFFFF),
        pillLine = Color(0x33FFFFFF),
    )

    fun defaultStyle(): GlassStyle = default
}

/** The rim of a glass surface: a 1.dp line in the palette's glass stroke, clipping to [shape] when [clip]. */
@Composable
fun Modifier.glassRim(shape: Shape, clip: Boolean): Modifier {
    // The glass style is optional on a palette, so a non-glass palette still draws a rim, using
    // the default stroke.
    val stroke = (AppTheme.palette.glass ?: GlassStyleDefaults.defaultStyle()).stroke
    // When clip is set, content is clipped to the shape first, and the 1dp border then follows the
    // same outline.
    return (if (clip) clip(shape) else this).border(1.dp, stroke, shape)
}
