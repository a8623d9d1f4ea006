/*
 * Defines a fixed set of outline icons as SVG path strings, each wrapped in an IconDef through
 * buildIcon so they all share one stroke setup; circles come from circlePath because SVG path
 * syntax has no circle command.
 */
package ge.devtool.app.ui.chrome

/**
 * Path-based icons; every icon is built with the same [IconDef] settings
 * on a 24×24 viewBox.
 */
object NavIcons {
    /** SVG path for a circle, drawn as two half-circle arcs. */
    private fun circlePath(cx: Float, cy: Float, r: Float): String =
        "M${cx - r} ${cy} a${r} ${r} 0 1 0 ${2 * r} 0 a${r} ${r} 0 1 0 ${-2 * r} 0"

    /**
     * Each vararg string becomes one list element in the given order, while the leading arguments
     * never vary.
     */
    private fun buildIcon(vararg paths: String): IconDef = IconDef(true, 1.8f, 24f, paths.toList())

    val home: IconDef = buildIcon(
        "M3 11 L12 4 L21 11",
        "M5 10 V19 H19 V10",
    )

    /**
     * With r = 2 at (6, 6), circlePath yields M4.0 6.0 and then relative arcs of +4.0 and -4.0
     * across, which trace a full ring.
     */
    val branch: IconDef = buildIcon(
        circlePath(cx = 6f, cy = 6f, r = 2f),
        circlePath(cx = 18f, cy = 18f, r = 2f),
        "M8 6 H13 A3 3 0 0 1 16 9 V16",
    )

    /**
     * The two radius-14 arcs share endpoints but flip the sweep flag, so one bows left and the
     * other bows right.
     */
    val Network: IconDef = buildIcon(
        circlePath(cx = 12f, cy = 12f, r = 9f),
        "M3 12 H21 M12 3 A14 14 0 0 1 12 21 M12 3 A14 14 0 0 0 12 21",
    )

    val DeepLinks: IconDef = buildIcon(
        "M10 14 A4 4 0 0 0 15.7 14 L18.7 11 A4 4 0 0 0 13 5.3 L12 6.3",
        "M14 10 A4 4 0 0 0 8.3 10 L5.3 13 A4 4 0 0 0 11 18.7 L12 17.7",
    )

    val tree: IconDef = buildIcon(
        circlePath(cx = 12f, cy = 4.5f, r = 1.8f),
        "M5 8 L12 9.5 L19 8 M12 9.5 V14 L9 20 M12 14 L15 20",
    )

    val flame: IconDef = buildIcon(
        "M12 3 C13 6 17 8 17 13 A5 5 0 0 1 7 13 C7 11 8 10 9 9 C9 11 10 12 11 12 C11 9 10 6 12 3 Z",
    )

    val plug: IconDef = buildIcon(
        "M9 3 V7 M15 3 V7",
        "M6 7 H18 V11 A6 6 0 0 1 6 11 Z",
        "M12 17 V21",
    )

    val export: IconDef = buildIcon(
        "M3 12 H14",
        "M10.5 8.5 L14 12 L10.5 15.5",
        "M17 4.5 H20 V19.5 H17",
    )

    val TestCases: IconDef = buildIcon(
        "M4 6 L5.5 7.5 L8 5",
        "M4 12 L5.5 13.5 L8 11",
        "M4 18 L5.5 19.5 L8 17",
        "M11 6.5 H20 M11 12.5 H20 M11 18.5 H20",
    )
}
