/*
 * Draws IconDef vector icons on a Canvas from SVG path strings. Parsed paths are cached for each
 * icon, and the canvas is scaled from viewport units to pixels, so one definition serves any size.
 */
package ge.devtool.app.ui.chrome

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.Dp

/**
 * Draws [icon] at [size]: each path is parsed as SVG path data on the viewport square and scaled
 * to fit. Stroke icons get round caps and joins, so zero-length dots still show; fill icons use
 * the non-zero rule, so a reversed inner contour cuts a hole.
 */
@Composable
fun Icon(
    icon: IconDef,
    modifier: Modifier = Modifier,
    size: Dp,
    tint: Color = LocalContentColor.current,
) {
    // Paths are parsed again only when a different icon is passed, not on every recomposition.
    val paths = remember(icon) { icon.paths.map { PathParser().parsePathString(it).toPath() } }
    val style = if (icon.stroke) {
        Stroke(width = icon.strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round)
    } else {
        Fill
    }
    Canvas(modifier.size(size)) {
        // Scaling is by the shorter side and pivots on the top-left corner. For example, a 24-unit
        // viewport drawn on 16px scales by 16/24 ≈ 0.67. A non-square canvas keeps the icon at its
        // top-left. The stroke width is inside the scale, so it is given in viewport units too.
        scale(this.size.minDimension / icon.viewport, pivot = Offset.Zero) {
            paths.forEach { drawPath(it, tint, style = style) }
        }
    }
}
