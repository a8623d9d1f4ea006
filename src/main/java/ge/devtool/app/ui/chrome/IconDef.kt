package ge.devtool.app.ui.chrome

/**
 * Icon path data: [paths] are path strings drawn within a [viewport]-sized area; [stroke]
 * selects stroke rendering with [strokeWidth] instead of fill rendering.
 */
data class IconDef(
    val stroke: Boolean,
    val strokeWidth: Float = 1.4f,
    val viewport: Float = 16f,
    val paths: List<String>,
)
