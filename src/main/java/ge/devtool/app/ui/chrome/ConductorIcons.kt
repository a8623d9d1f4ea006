/*
 * Defines a fixed catalogue of vector icons, each an IconDef built from SVG path strings on a
 * 16-unit square, a flag choosing outline or fill, and sometimes a stroke width. Callers read the
 * public vals directly. The only logic is iconForFile, which maps a file name's extension to one
 * of four definitions; pdf and video are private, so they can be reached only through it. Circles
 * are written throughout as a move to the left edge followed by two half-circle arcs. Rounded
 * rectangles are straight runs joined by small corner arcs.
 */
package ge.devtool.app.ui.chrome

/**
 * Icon set for Conductor's chrome, defined as SVG path data on a 16x16 grid.
 * Each icon is either stroked (outline) or filled.
 */
object ConductorIcons {
    /**
     * Circle idiom traced: "M4.5 3.5 m-1.6 0" moves to (2.9, 3.5), the first arc ends at (6.1,
     * 3.5) and the second returns, giving a ring of radius 1.6 centred at (4.5, 3.5). The vertical
     * stem runs from 5.1 = 3.5 + 1.6 to 10.9 = 12.5 − 1.6, so it meets both circle edges exactly.
     */
    val branch = IconDef(
        stroke = true,
        strokeWidth = 1.4f,
        paths = listOf(
            "M4.5 3.5 m-1.6 0 a1.6 1.6 0 1 0 3.2 0 a1.6 1.6 0 1 0 -3.2 0",
            "M4.5 12.5 m-1.6 0 a1.6 1.6 0 1 0 3.2 0 a1.6 1.6 0 1 0 -3.2 0",
            "M11.5 5.5 m-1.6 0 a1.6 1.6 0 1 0 3.2 0 a1.6 1.6 0 1 0 -3.2 0",
            "M4.5 5.1 V10.9",
            "M11.5 7.1 C11.5 9.6 9.3 10.3 5.4 10.9",
        ),
    )
    /**
     * With no strokeWidth given, this uses whatever default IconDef declares. The relative arcs
     * "a1 1" round the two bottom corners, and Z closes back to the roof's left end at (2.5, 7).
     */
    val Home = IconDef(
        stroke = true,
        paths = listOf(
            "M2.5 7 L8 2.5 L13.5 7 V12.5 a1 1 0 0 1 -1 1 H3.5 a1 1 0 0 1 -1 -1 Z",
            "M6 13.5 V9 H10 V13.5",
        ),
    )
    /**
     * The last string holds two subpaths, each started by its own M, so both connector lines share
     * one path entry.
     */
    val Flow = IconDef(
        stroke = true,
        paths = listOf(
            "M4 4 m-1.8 0 a1.8 1.8 0 1 0 3.6 0 a1.8 1.8 0 1 0 -3.6 0",
            "M12 8 m-1.8 0 a1.8 1.8 0 1 0 3.6 0 a1.8 1.8 0 1 0 -3.6 0",
            "M4 12 m-1.8 0 a1.8 1.8 0 1 0 3.6 0 a1.8 1.8 0 1 0 -3.6 0",
            "M5.5 4.7 L10.4 7.3 M5.6 11.3 L10.4 8.7",
        ),
    )
    /**
     * Each corner is a 1.5-radius arc, so every straight edge is 3 units shorter than the box; for
     * example, the top runs from x 4 to 12 within a 2.5–13.5 outline.
     */
    val Device = IconDef(
        stroke = true,
        paths = listOf(
            "M4 1.5 H12 a1.5 1.5 0 0 1 1.5 1.5 V13 a1.5 1.5 0 0 1 -1.5 1.5 H4 a1.5 1.5 0 0 1 -1.5 -1.5 V3 a1.5 1.5 0 0 1 1.5 -1.5 Z",
            "M7 12.5 H9",
        ),
    )
    /**
     * The ring of radius 5.5 spans x 2.5 to 13.5, which matches the equator line's endpoints. The
     * two relative cubics bow left and right to form the meridians. Globe below draws the same
     * design at radius 6.
     */
    val globeOutline = IconDef(
        stroke = true,
        paths = listOf(
            "M8 8 m-5.5 0 a5.5 5.5 0 1 0 11 0 a5.5 5.5 0 1 0 -11 0",
            "M2.5 8 H13.5 M8 2.5 c2 1.7 2 9.3 0 11 M8 2.5 c-2 1.7 -2 9.3 0 11",
        ),
    )
    /**
     * These path strings are identical to Search's, but the two are separate definitions, so an
     * edit to one does not reach the other.
     */
    val Inspect = IconDef(
        stroke = true,
        paths = listOf(
            "M7 7 m-4.5 0 a4.5 4.5 0 1 0 9 0 a4.5 4.5 0 1 0 -9 0",
            "M10.5 10.5 L14 14",
        ),
    )
    /**
     * The outline alternates arcs of radius 6.3 (tooth tops) with arcs of radius 4.7 (valleys),
     * joined by straight flanks, which gives eight teeth. As a check, (6.80, 1.82) lies about 6.3
     * from the centre (8, 8), and (6.63, 3.51) about 4.7. The inner ring has radius 2.
     */
    val settings = IconDef(
        stroke = true,
        strokeWidth = 1.3f,
        paths = listOf(
            "M6.63 3.51 L6.80 1.82 A6.3 6.3 0 0 1 9.20 1.82 L9.37 3.51 A4.7 4.7 0 0 1 10.21 3.85 L11.52 2.78 A6.3 6.3 0 0 1 13.22 4.48 L12.15 5.79 A4.7 4.7 0 0 1 12.49 6.63 L14.18 6.80 A6.3 6.3 0 0 1 14.18 9.20 L12.49 9.37 A4.7 4.7 0 0 1 12.15 10.21 L13.22 11.52 A6.3 6.3 0 0 1 11.52 13.22 L10.21 12.15 A4.7 4.7 0 0 1 9.37 12.49 L9.20 14.18 A6.3 6.3 0 0 1 6.80 14.18 L6.63 12.49 A4.7 4.7 0 0 1 5.79 12.15 L4.48 13.22 A6.3 6.3 0 0 1 2.78 11.52 L3.85 10.21 A4.7 4.7 0 0 1 3.51 9.37 L1.82 9.20 A6.3 6.3 0 0 1 1.82 6.80 L3.51 6.63 A4.7 4.7 0 0 1 3.85 5.79 L2.78 4.48 A6.3 6.3 0 0 1 4.48 2.78 L5.79 3.85 A4.7 4.7 0 0 1 6.63 3.51 Z",
            "M8 8 m-2 0 a2 2 0 1 0 4 0 a2 2 0 1 0 -4 0",
        ),
    )
    /**
     * The triangle points right, with its tip at (12.5, 8); Z closes it for filling.
     */
    val Play = IconDef(stroke = false, paths = listOf("M3.5 3 V13 L12.5 8 Z"))
    val Stop = IconDef(stroke = false, paths = listOf("M4 4 H12 V12 H4 Z"))
    /**
     * The path is left open because it is drawn as an outline; ChevronDown uses the same
     * three-point shape pointing down.
     */
    val Chevron = IconDef(stroke = true, strokeWidth = 1.6f, paths = listOf("M6 4 L10 8 L6 12"))
    /**
     * This is a filled counterpart of ChevronDown: the same three points, closed with Z.
     */
    val Caret = IconDef(stroke = false, paths = listOf("M4 6 L8 10 L12 6 Z"))
    /**
     * The two cubics mirror each other about y = 8, with control points at 8 − 3.8 = 4.2 and 8 +
     * 3.8 = 11.8, forming the lens. The pupil is a radius-2 circle.
     */
    val Eye = IconDef(
        stroke = true,
        strokeWidth = 1.4f,
        paths = listOf(
            "M1.5 8 C3.5 4.2 12.5 4.2 14.5 8 C12.5 11.8 3.5 11.8 1.5 8 Z",
            "M8 8 m-2 0 a2 2 0 1 0 4 0 a2 2 0 1 0 -4 0",
        ),
    )
    /**
     * The frame takes its corners from 1.5-radius arcs, as in Device. The polyline draws the
     * landscape inside it, and a radius-1.1 circle sits at (10.6, 5.6).
     */
    val image = IconDef(
        stroke = true,
        strokeWidth = 1.3f,
        paths = listOf(
            "M3 2.5 H13 a1.5 1.5 0 0 1 1.5 1.5 V12 a1.5 1.5 0 0 1 -1.5 1.5 H3 a1.5 1.5 0 0 1 -1.5 -1.5 V4 a1.5 1.5 0 0 1 1.5 -1.5 Z",
            "M1.8 11.2 L5.5 7.6 L8.4 10.3 L10.4 8.6 L14.2 11.8",
            "M10.6 5.6 m-1.1 0 a1.1 1.1 0 1 0 2.2 0 a1.1 1.1 0 1 0 -2.2 0",
        ),
    )
    val Search = IconDef(
        stroke = true,
        paths = listOf("M7 7 m-4.5 0 a4.5 4.5 0 1 0 9 0 a4.5 4.5 0 1 0 -9 0", "M10.5 10.5 L14 14"),
    )
    /**
     * Both strokes are subpaths of one string, and they cross at the centre (8, 8).
     */
    val Plus = IconDef(stroke = true, strokeWidth = 1.6f, paths = listOf("M8 3 V13 M3 8 H13"))
    val Minus = IconDef(stroke = true, strokeWidth = 1.6f, paths = listOf("M3 8 H13"))
    /**
     * The hands start at the 12 o'clock point (8, 4.5), drop to the centre and then run to (10.5,
     * 9.5).
     */
    val Clock = IconDef(
        stroke = true,
        strokeWidth = 1.4f,
        paths = listOf(
            "M8 8 m-5.5 0 a5.5 5.5 0 1 0 11 0 a5.5 5.5 0 1 0 -11 0",
            "M8 4.5 V8 L10.5 9.5",
        ),
    )
    /**
     * The circle idiom is used here with filling, so it gives a solid disc of radius 3; the
     * stroked circle below uses it for a ring.
     */
    val record = IconDef(stroke = false, paths = listOf("M8 8 m-3 0 a3 3 0 1 0 6 0 a3 3 0 1 0 -6 0"))
    val Check = IconDef(stroke = true, strokeWidth = 2f, paths = listOf("M3 8.5 L6.5 12 L13 4.5"))
    val Close = IconDef(stroke = true, strokeWidth = 2f, paths = listOf("M4 4 L12 12 M12 4 L4 12"))
    /**
     * The tab's slope comes from the diagonal L7.2 4.9. Folder's outline string reappears in
     * folderRun.
     */
    val Folder = IconDef(
        stroke = true,
        paths = listOf(
            "M2 4.5 a1 1 0 0 1 1 -1 H6 L7.2 4.9 H13 a1 1 0 0 1 1 1 V12 a1 1 0 0 1 -1 1 H3 a1 1 0 0 1 -1 -1 Z",
        ),
    )
    /**
     * The folder outline is split into two open paths. The first ends at (14, 7.75) and the second
     * starts at (8.25, 12.25), which leaves the lower-right corner open for the small box drawn
     * from 10.25 to 14.
     */
    val Module = IconDef(
        stroke = true,
        strokeWidth = 1.4f,
        paths = listOf(
            "M2 3.75 a1 1 0 0 1 1 -1 H6 L7.2 4.15 H13 a1 1 0 0 1 1 1 V7.75",
            "M8.25 12.25 H3 a1 1 0 0 1 -1 -1 V3.75",
            "M10.25 9.75 H14 V13.25 H10.25 Z",
            "M11.6 11.1 H12.65 V11.9 H11.6 Z",
        ),
    )
    /**
     * This is the folder outline widened to 1.5–14.5, with a horizontal rule at y 6.6 across its
     * full width.
     */
    val archive = IconDef(
        stroke = true,
        strokeWidth = 1.4f,
        paths = listOf(
            "M1.5 4 a1 1 0 0 1 1 -1 H6.1 L7.6 4.6 H13.5 a1 1 0 0 1 1 1 V12 a1 1 0 0 1 -1 1 H2.5 a1 1 0 0 1 -1 -1 Z",
            "M1.5 6.6 H14.5",
        ),
    )
    /**
     * The handles are radius-2 rings centred at (4.5, 11.5) and (11.5, 11.5). The two blade lines
     * cross near (8, 6.3).
     */
    val scissors = IconDef(
        stroke = true,
        strokeWidth = 1.4f,
        paths = listOf(
            "M4.5 11.5 m-2 0 a2 2 0 1 0 4 0 a2 2 0 1 0 -4 0",
            "M11.5 11.5 m-2 0 a2 2 0 1 0 4 0 a2 2 0 1 0 -4 0",
            "M5.9 10 L11 2.5",
            "M10.1 10 L5 2.5",
        ),
    )
    /**
     * A prompt chevron and an underline sit inside the same rounded frame that image uses.
     */
    val terminal = IconDef(
        stroke = true,
        strokeWidth = 1.4f,
        paths = listOf(
            "M3 2.5 H13 a1.5 1.5 0 0 1 1.5 1.5 V12 a1.5 1.5 0 0 1 -1.5 1.5 H3 a1.5 1.5 0 0 1 -1.5 -1.5 V4 a1.5 1.5 0 0 1 1.5 -1.5 Z",
            "M4.5 6 L6.75 8 L4.5 10",
            "M8 10.5 H11.5",
        ),
    )
    val attachment = IconDef(
        stroke = true,
        strokeWidth = 1.5f,
        paths = listOf(
            "M11 2.5 C9.5 2.1 8.5 2.9 8.3 4.5 L7.1 12.5 C6.9 13.9 5.9 14.1 5 13.7",
            "M5.8 6.5 H10.5",
        ),
    )
    /**
     * Because this is stroked, the circle idiom gives a ring of radius 4.6 rather than record's
     * solid disc.
     */
    val circle = IconDef(
        stroke = true,
        strokeWidth = 1.6f,
        paths = listOf("M8 8 m-4.6 0 a4.6 4.6 0 1 0 9.2 0 a4.6 4.6 0 1 0 -9.2 0"),
    )
    /**
     * The two 8×8 squares are offset by (4, −2), so their outlines overlap.
     */
    val stack = IconDef(
        stroke = true,
        paths = listOf("M2 5 H10 V13 H2 Z", "M6 3 H14 V11 H6 Z"),
    )
    /**
     * The second path draws the fold; it meets the outline's diagonal at the point (12.5, 4.5).
     */
    val file = IconDef(stroke = true, paths = listOf("M4 2 H10 L12.5 4.5 V14 H4 Z", "M10 2 V4.5 H12.5"))

    // Extension-specific file icons.
    private val pdf = IconDef(
        stroke = true,
        strokeWidth = 1.3f,
        paths = listOf("M3 1.5 H10 L13 4.5 V14.5 H3 Z", "M10 1.5 V4.5 H13", "M5 8 H11 V12 H5 Z"),
    )
    /**
     * Like pdf, this is private, so only iconForFile returns it.
     */
    private val video = IconDef(
        stroke = true,
        strokeWidth = 1.3f,
        paths = listOf(
            "M3 3.5 H13 a1 1 0 0 1 1 1 V11.5 a1 1 0 0 1 -1 1 H3 a1 1 0 0 1 -1 -1 V4.5 a1 1 0 0 1 1 -1 Z",
            "M6.5 6 L10.5 8 L6.5 10 Z",
        ),
    )
    /**
     * A single open path folds back on itself through arcs of radius 3.5, 2.25 and 1, giving three
     * nested U-turns.
     */
    val paperclip = IconDef(
        stroke = true,
        strokeWidth = 1.3f,
        paths = listOf("M11.5 5 V11 a3.5 3.5 0 0 1 -7 0 V3.75 a2.25 2.25 0 0 1 4.5 0 V10.75 a1 1 0 0 1 -2 0 V5.5"),
    )
    /**
     * Entries must be lowercase, because iconForFile lowercases the extension before testing
     * membership. Traces: "photo.JPG" gives "jpg", which matches here. A name with no dot gives ""
     * (the fallback of substringAfterLast), which matches nothing and falls to file. "a.tar.gz"
     * yields only "gz", and "name." yields "".
     */
    private val imageExtensions = setOf("png", "jpg", "jpeg", "gif", "webp", "bmp", "heic", "heif", "svg", "tif", "tiff")
    /**
     * Because pdf is tested last, a name whose extension is in both sets would resolve to image,
     * since that check runs first.
     */
    private val videoExtensions = setOf("mp4", "mov", "m4v", "3gp", "webm", "mkv", "avi")

    /** Picks the file-type icon (image/video/pdf/generic) by extension. */
    fun iconForFile(fileName: String): IconDef = when (fileName.substringAfterLast('.', "").lowercase()) {
        in imageExtensions -> image
        in videoExtensions -> video
        "pdf" -> pdf
        else -> file
    }

    /**
     * A closed five-point outline: a 45° body whose flat end has square corners at (2, 14), (6,
     * 14) and (2, 10).
     */
    val Edit = IconDef(stroke = true, strokeWidth = 1.5f, paths = listOf("M10 2 L14 6 L6 14 H2 V10 L10 2 Z"))
    // 2x2 grid of connected blocks.
    val Pipeline = IconDef(
        stroke = true,
        paths = listOf(
            "M2 3 H6 V6 H2 Z",
            "M10 3 H14 V6 H10 Z",
            "M2 10 H6 V13 H2 Z",
            "M10 10 H14 V13 H10 Z",
            "M6 4.5 H10 M6 11.5 H10 M4 6 V10 M12 6 V10",
        ),
    )
    /**
     * Each open path is half of the chain. Each uses two radius-3 arcs, and the arc directions are
     * mirrored so the two halves interlock around the centre.
     */
    val link = IconDef(
        stroke = true,
        paths = listOf("M5.75 8 a3 3 0 0 1 3 -3 H11.75 a3 3 0 1 1 0 6 H8.75", "M10.25 8 a3 3 0 0 1 -3 3 H4.25 a3 3 0 1 1 0 -6 H7.25"),
    )
    /**
     * The body is a closed pair of cubics between y 1.5 and 10. A radius-1.2 circle sits at (8,
     * 6), two mirrored side pieces start at y 8.4, and a V shape sits below at y 12 to 14.5.
     */
    val Launch = IconDef(
        stroke = true,
        strokeWidth = 1.3f,
        paths = listOf(
            "M8 1.5 C10.4 3.4 11 6.4 10.5 10 H5.5 C5 6.4 5.6 3.4 8 1.5 Z",
            "M8 6 m-1.2 0 a1.2 1.2 0 1 0 2.4 0 a1.2 1.2 0 1 0 -2.4 0",
            "M5.6 8.4 L3.5 10.8 V12.6 L5.6 11.6",
            "M10.4 8.4 L12.5 10.8 V12.6 L10.4 11.6",
            "M7 12 L8 14.5 L9 12",
        ),
    )
    /**
     * A filled closed zigzag; its straight steps H7.5 and H8.5 are offset so the two halves join.
     */
    val Bolt = IconDef(stroke = false, paths = listOf("M9.5 1 L3.5 9 H7.5 L6.5 15 L12.5 7 H8.5 Z"))
    // Brand logos (filled glyphs).
    val Apple = IconDef(
        stroke = false,
        paths = listOf(
            "M12.15 8.4 c0 -2 1.5 -3 1.6 -3 -0.9 -1.3 -2.2 -1.4 -2.7 -1.5 -1.1 -0.1 -2.2 0.7 -2.8 0.7 -0.6 0 -1.5 -0.7 -2.5 -0.6 -1.4 0.2 -2.6 1 -3.3 2.3 -1.3 2.2 -0.3 5.5 1 7.3 0.6 0.9 1.4 1.9 2.4 1.9 1 0 1.3 -0.6 2.5 -0.6 1.2 0 1.5 0.6 2.5 0.6 1 0 1.7 -0.9 2.3 -1.8 0.7 -1.1 1 -2.1 1 -2.2 -0.1 0 -2 -0.8 -2 -3 Z M10.15 2.9 c0.5 -0.6 0.8 -1.5 0.7 -2.4 -0.8 0 -1.7 0.5 -2.2 1.2 -0.5 0.6 -0.9 1.5 -0.8 2.4 0.9 0 1.8 -0.5 2.3 -1.2 Z",
        ),
    )
    /**
     * The body's lower corners and feet are rounded with 0.75-radius arcs. The top dome uses "s",
     * which reflects the previous control point so the curve is symmetric.
     */
    val Android = IconDef(
        stroke = false,
        paths = listOf(
            "M4.5 5.5 H11.5 V11 a1 1 0 0 1 -1 1 H10 V13.5 a0.75 0.75 0 0 1 -1.5 0 V12 H7.5 V13.5 a0.75 0.75 0 0 1 -1.5 0 V12 H5.5 a1 1 0 0 1 -1 -1 Z",
            "M5 4.5 c0 -1.5 1.3 -2.7 3 -2.7 s3 1.2 3 2.7 Z",
        ),
    )
    /**
     * Arcs with sweep flag 1 bulge outward to form tabs. The one with sweep 0, "a1 1 0 0 0 -2 0",
     * curves inward to form a notch.
     */
    val plugin = IconDef(
        stroke = true,
        paths = listOf(
            "M2.75 4.75 H5.75 V2.25 a1 1 0 0 1 2 0 V4.75 H10.75 a1 1 0 0 1 1 1 V8.75 H13.25 a1 1 0 0 1 0 2 H11.75 V13.75 a1 1 0 0 1 -1 1 H7.75 V12.25 a1 1 0 0 0 -2 0 V14.75 H2.75 a1 1 0 0 1 -1 -1 V10.75",
        ),
    )

    /**
     * The radius-6 arc sets both the large-arc and sweep flags, so it runs most of the way around,
     * from (13.4, 5.5) to (8, 2). The arrowhead's corner is placed at the arc's start point.
     */
    val Refresh = IconDef(stroke = true, strokeWidth = 1.6f, paths = listOf("M13.4 5.5 A6 6 0 1 1 8 2", "M13.4 2.5 V5.5 H10.4"))
    /**
     * The return curve is a radius-3.5 semicircle from (10, 6) down to (10, 13).
     */
    val undo = IconDef(stroke = true, strokeWidth = 1.6f, paths = listOf("M5.5 3 L2.5 6 L5.5 9", "M2.5 6 H10 a3.5 3.5 0 0 1 0 7 H7"))
    val columns = IconDef(stroke = true, paths = listOf("M2.5 2.5 H7 V13.5 H2.5 Z", "M9 2.5 H13.5 V13.5 H9 Z"))
    val ArrowUp = IconDef(stroke = true, strokeWidth = 1.6f, paths = listOf("M8 13 V3", "M4.5 6.5 L8 3 L11.5 6.5"))
    val ArrowDown = IconDef(stroke = true, strokeWidth = 1.6f, paths = listOf("M8 3 V13", "M4.5 9.5 L8 13 L11.5 9.5"))
    /**
     * Two filled bars, each 2.5 wide, with a 2-unit gap between them.
     */
    val Pause = IconDef(stroke = false, paths = listOf("M4.5 3 H7 V13 H4.5 Z", "M9 3 H11.5 V13 H9 Z"))
    // A sun with rays.
    val sun = IconDef(
        stroke = true,
        strokeWidth = 1.4f,
        paths = listOf(
            "M8 8 m-2.5 0 a2.5 2.5 0 1 0 5 0 a2.5 2.5 0 1 0 -5 0",
            "M8 1.5 V3",
            "M8 13 V14.5",
            "M1.5 8 H3",
            "M13 8 H14.5",
            "M3 3 L4.2 4.2",
            "M11.8 11.8 L13 13",
            "M3 13 L4.2 11.8",
            "M11.8 4.2 L13 3",
        ),
    )
    // A ring with four ticks and a center dot.
    val crosshair = IconDef(
        stroke = true,
        strokeWidth = 1.4f,
        paths = listOf(
            "M8 8 m-5 0 a5 5 0 1 0 10 0 a5 5 0 1 0 -10 0",
            "M8 1 V3",
            "M8 13 V15",
            "M1 8 H3",
            "M13 8 H15",
            "M8 8 m-1 0 a1 1 0 1 0 2 0 a1 1 0 1 0 -2 0",
        ),
    )

    /**
     * The top is an ellipse made with rx 5 and ry 2 arcs. Each band repeats the curve 4 units
     * lower, and "s" mirrors the preceding control point so the bottom curve stays symmetric.
     */
    val database = IconDef(
        stroke = true,
        strokeWidth = 1.4f,
        paths = listOf(
            "M8 4 m-5 0 a5 2 0 1 0 10 0 a5 2 0 1 0 -10 0",
            "M3 4 V8 c0 1.1 2.2 2 5 2 s5 -0.9 5 -2 V4",
            "M3 8 V12 c0 1.1 2.2 2 5 2 s5 -0.9 5 -2 V8",
        ),
    )
    /**
     * Two opposite arcs of radius 5.5, each with an arrowhead at its open end.
     */
    val Updates = IconDef(
        stroke = true,
        strokeWidth = 1.4f,
        paths = listOf(
            "M2.5 8 a5.5 5.5 0 0 1 9.4 -3.9 L13.5 5.5",
            "M13.5 8 a5.5 5.5 0 0 1 -9.4 3.9 L2.5 10.5",
            "M13.5 2 V5.5 H10",
            "M2.5 14 V10.5 H6",
        ),
    )
    /**
     * "H8.01" draws a segment only 0.01 long, so the dot's visible size comes from the stroke
     * width and the line cap used when rendering.
     */
    val Info = IconDef(stroke = true, strokeWidth = 1.4f, paths = listOf("M8 8 m-5.5 0 a5.5 5.5 0 1 0 11 0 a5.5 5.5 0 1 0 -11 0", "M8 7 V11", "M8 5 H8.01"))

    // Panel layout toggles: a filled rounded frame with one region filled or a divider line.
    val panelLeft = IconDef(
        stroke = false,
        paths = listOf(
            "M3.5 2.5 H12.5 A2 2 0 0 1 14.5 4.5 V11.5 A2 2 0 0 1 12.5 13.5 H3.5 A2 2 0 0 1 1.5 11.5 V4.5 A2 2 0 0 1 3.5 2.5 Z M3.6 3.8 A0.8 0.8 0 0 0 2.8 4.6 V11.4 A0.8 0.8 0 0 0 3.6 12.2 H12.4 A0.8 0.8 0 0 0 13.2 11.4 V4.6 A0.8 0.8 0 0 0 12.4 3.8 Z",
            "M3.6 3.8 H6.4 V12.2 H3.6 A0.8 0.8 0 0 1 2.8 11.4 V4.6 A0.8 0.8 0 0 1 3.6 3.8 Z",
        ),
    )
    /**
     * The first string holds an outer rounded rectangle of radius 2 and an inner one of radius 0.8
     * traced in the opposite direction, so a fill leaves a ring 1.3 thick (for example, 3.8 −
     * 2.5). The same frame string repeats in each panel icon. Here the second path is a 1.2-wide
     * bar at x 5.8–7.
     */
    val panelLeftFilled = IconDef(
        stroke = false,
        paths = listOf(
            "M3.5 2.5 H12.5 A2 2 0 0 1 14.5 4.5 V11.5 A2 2 0 0 1 12.5 13.5 H3.5 A2 2 0 0 1 1.5 11.5 V4.5 A2 2 0 0 1 3.5 2.5 Z M3.6 3.8 A0.8 0.8 0 0 0 2.8 4.6 V11.4 A0.8 0.8 0 0 0 3.6 12.2 H12.4 A0.8 0.8 0 0 0 13.2 11.4 V4.6 A0.8 0.8 0 0 0 12.4 3.8 Z",
            "M5.8 3.8 H7 V12.2 H5.8 Z",
        ),
    )
    /**
     * The filled region runs from x 9.6 to the inner edge at 12.4, and its right corners reuse the
     * inner 0.8 radius so it sits flush in the frame.
     */
    val panelRightFilled = IconDef(
        stroke = false,
        paths = listOf(
            "M3.5 2.5 H12.5 A2 2 0 0 1 14.5 4.5 V11.5 A2 2 0 0 1 12.5 13.5 H3.5 A2 2 0 0 1 1.5 11.5 V4.5 A2 2 0 0 1 3.5 2.5 Z M3.6 3.8 A0.8 0.8 0 0 0 2.8 4.6 V11.4 A0.8 0.8 0 0 0 3.6 12.2 H12.4 A0.8 0.8 0 0 0 13.2 11.4 V4.6 A0.8 0.8 0 0 0 12.4 3.8 Z",
            "M9.6 3.8 H12.4 A0.8 0.8 0 0 1 13.2 4.6 V11.4 A0.8 0.8 0 0 1 12.4 12.2 H9.6 Z",
        ),
    )
    /**
     * The same frame holds a 1.2-wide bar at x 9 to 10.2.
     */
    val panelRightDivider = IconDef(
        stroke = false,
        paths = listOf(
            "M3.5 2.5 H12.5 A2 2 0 0 1 14.5 4.5 V11.5 A2 2 0 0 1 12.5 13.5 H3.5 A2 2 0 0 1 1.5 11.5 V4.5 A2 2 0 0 1 3.5 2.5 Z M3.6 3.8 A0.8 0.8 0 0 0 2.8 4.6 V11.4 A0.8 0.8 0 0 0 3.6 12.2 H12.4 A0.8 0.8 0 0 0 13.2 11.4 V4.6 A0.8 0.8 0 0 0 12.4 3.8 Z",
            "M9 3.8 H10.2 V12.2 H9 Z",
        ),
    )
    /**
     * The region covers the full inner width, from y 3.8 to 6.4, and rounds only its top corners.
     */
    val panelTop = IconDef(
        stroke = false,
        paths = listOf(
            "M3.5 2.5 H12.5 A2 2 0 0 1 14.5 4.5 V11.5 A2 2 0 0 1 12.5 13.5 H3.5 A2 2 0 0 1 1.5 11.5 V4.5 A2 2 0 0 1 3.5 2.5 Z M3.6 3.8 A0.8 0.8 0 0 0 2.8 4.6 V11.4 A0.8 0.8 0 0 0 3.6 12.2 H12.4 A0.8 0.8 0 0 0 13.2 11.4 V4.6 A0.8 0.8 0 0 0 12.4 3.8 Z",
            "M3.6 3.8 H12.4 A0.8 0.8 0 0 1 13.2 4.6 V6.4 H2.8 V4.6 A0.8 0.8 0 0 1 3.6 3.8 Z",
        ),
    )
    /**
     * The left region is 1.6 wide (3.6 to 5.2).
     */
    val panelLeftNarrow = IconDef(
        stroke = false,
        paths = listOf(
            "M3.5 2.5 H12.5 A2 2 0 0 1 14.5 4.5 V11.5 A2 2 0 0 1 12.5 13.5 H3.5 A2 2 0 0 1 1.5 11.5 V4.5 A2 2 0 0 1 3.5 2.5 Z M3.6 3.8 A0.8 0.8 0 0 0 2.8 4.6 V11.4 A0.8 0.8 0 0 0 3.6 12.2 H12.4 A0.8 0.8 0 0 0 13.2 11.4 V4.6 A0.8 0.8 0 0 0 12.4 3.8 Z",
            "M3.6 3.8 H5.2 V12.2 H3.6 A0.8 0.8 0 0 1 2.8 11.4 V4.6 A0.8 0.8 0 0 1 3.6 3.8 Z",
        ),
    )
    /**
     * bookmarkFilled reuses this exact outline with filling instead of stroking.
     */
    val bookmark = IconDef(stroke = true, strokeWidth = 1.5f, paths = listOf("M4 2.5 H12 V14 L8 11 L4 14 Z"))
    val bookmarkFilled = IconDef(stroke = false, paths = listOf("M4 2.5 H12 V14 L8 11 L4 14 Z"))

    // Four nodes joined in a ring.
    val networkOutline = IconDef(stroke = true, strokeWidth = 1.4f,
        paths = listOf("M5 5 m-1.5 0 a1.5 1.5 0 1 0 3 0 a1.5 1.5 0 1 0 -3 0",
            "M11 5 m-1.5 0 a1.5 1.5 0 1 0 3 0 a1.5 1.5 0 1 0 -3 0",
            "M5 11 m-1.5 0 a1.5 1.5 0 1 0 3 0 a1.5 1.5 0 1 0 -3 0",
            "M11 11 m-1.5 0 a1.5 1.5 0 1 0 3 0 a1.5 1.5 0 1 0 -3 0",
            "M6.5 5 H9.5", "M6.5 11 H9.5", "M5 6.5 V9.5", "M11 6.5 V9.5"))
    /**
     * The top diamond is closed. The two open chevrons below repeat its lower edge at 3-unit
     * steps.
     */
    val stackOutline = IconDef(stroke = true, strokeWidth = 1.4f,
        paths = listOf("M8 2 L14 5 L8 8 L2 5 Z", "M2 8 L8 11 L14 8", "M2 11 L8 14 L14 11"))
    val clipboard = IconDef(stroke = true, strokeWidth = 1.4f,
        paths = listOf("M5 3.5 H3.5 V13.5 H12.5 V3.5 H11",
            "M6 2.5 H10 V4.5 H6 Z"))
    val share = IconDef(stroke = true, strokeWidth = 1.4f,
        paths = listOf("M5.5 6.5 H3.5 V13 H12.5 V6.5 H10.5", "M8 9.5 V3", "M5.5 5.5 L8 3 L10.5 5.5"))
    /**
     * This reuses Folder's outline string and adds an arrow with its tip at (10.5, 8.75).
     */
    val folderRun = IconDef(stroke = true, paths = listOf("M2 4.5 a1 1 0 0 1 1 -1 H6 L7.2 4.9 H13 a1 1 0 0 1 1 1 V12 a1 1 0 0 1 -1 1 H3 a1 1 0 0 1 -1 -1 Z", "M5.5 8.75 H10.5 M8.5 6.75 L10.5 8.75 L8.5 10.75"))
    /**
     * Three filled discs of radius 1.3, centred 5 units apart at y 3, 8 and 13.
     */
    val More = IconDef(stroke = false, paths = listOf("M8 3 m-1.3 0 a1.3 1.3 0 1 0 2.6 0 a1.3 1.3 0 1 0 -2.6 0",
        "M8 8 m-1.3 0 a1.3 1.3 0 1 0 2.6 0 a1.3 1.3 0 1 0 -2.6 0",
        "M8 13 m-1.3 0 a1.3 1.3 0 1 0 2.6 0 a1.3 1.3 0 1 0 -2.6 0"))
    /**
     * The back sheet's path stops at the front sheet's edge, so the hidden part is never drawn.
     */
    val Copy = IconDef(stroke = true, strokeWidth = 1.4f, paths = listOf("M3.5 5.5 H9.5 a1 1 0 0 1 1 1 V12.5 a1 1 0 0 1 -1 1 H3.5 a1 1 0 0 1 -1 -1 V6.5 a1 1 0 0 1 1 -1 Z", "M5.5 5.5 V3.5 a1 1 0 0 1 1 -1 H12.5 a1 1 0 0 1 1 1 V9.5 a1 1 0 0 1 -1 1 H10.5"))
    val OpenTab = IconDef(stroke = true, strokeWidth = 1.4f, paths = listOf("M2.5 5.5 H13.5 V13 H2.5 Z", "M2.5 5.5 V3 H7.5 V5.5"))
    val ChevronDown = IconDef(stroke = true, strokeWidth = 1.6f, paths = listOf("M4 6 L8 10 L12 6"))
    /**
     * The lid, the handle and the tapered can are separate open paths. The can's bottom corners
     * use 0.5-radius arcs.
     */
    val Trash = IconDef(stroke = true, strokeWidth = 1.4f, paths = listOf("M2.5 4.5 H13.5", "M6 4.5 V3 a0.5 0.5 0 0 1 0.5 -0.5 H9.5 a0.5 0.5 0 0 1 0.5 0.5 V4.5", "M4 4.5 L4.7 13 a0.5 0.5 0 0 0 0.5 0.5 H10.8 a0.5 0.5 0 0 0 0.5 -0.5 L12 4.5"))

    /**
     * The shackle is a radius-2.5 semicircle from x 5.5 to 10.5, standing on the body's top edge
     * at y 7.5.
     */
    val Lock = IconDef(stroke = true, strokeWidth = 1.4f, paths = listOf("M3.5 7.5 H12.5 V13.5 H3.5 Z", "M5.5 7.5 V5 a2.5 2.5 0 0 1 5 0 V7.5"))
    /**
     * "V11.6" is only 0.1 long; like Info's dot, its visible size depends on the stroke.
     */
    val Warning = IconDef(stroke = true, strokeWidth = 1.4f, paths = listOf("M8 2.5 L14 13.5 H2 Z", "M8 6.5 V9.5", "M8 11.5 V11.6"))
    /**
     * This is drawn at radius 6 with an explicit 1.4 width, whereas globeOutline uses radius 5.5
     * and the default width.
     */
    val Globe = IconDef(stroke = true, strokeWidth = 1.4f, paths = listOf("M8 8 m-6 0 a6 6 0 1 0 12 0 a6 6 0 1 0 -12 0", "M2 8 H14", "M8 2 c2.4 1.9 2.4 10.1 0 12 M8 2 c-2.4 1.9 -2.4 10.1 0 12"))
}
