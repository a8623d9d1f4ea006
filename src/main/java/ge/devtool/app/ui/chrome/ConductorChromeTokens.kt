/*
 * Collects the visual constants for the app chrome in one singleton: fixed dp and sp sizes, plus
 * getters that read colours, pill colours and glass settings from AppTheme.palette each time they
 * are called within composition. Two pieces of shared runtime state, a light-mode override and a
 * UI scale, sit in Compose MutableState, so readers recompose when either is set. Those two values
 * and an OS check done once at init together produce trafficLightInset, the only derived size
 * here.
 */
package ge.devtool.app.ui.chrome

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ds.AppTheme
import ds.GlassStyle
import ds.GlassStyleDefaults
import java.util.Locale

/**
 * The dp and sp values are fixed when the object initialises, but the palette getters run again on
 * every read, so a palette swap in AppTheme shows up without touching this object.
 */
object ConductorChromeTokens {
    /** Rounded shape for card surfaces. */
    val cardShape: Shape = RoundedCornerShape(6.dp)

    /** Inset around floating card surfaces, read once from [InsetCards]. */
    val cardInset: Dp = InsetCards.SmallGap

    // Dimension tokens (dp)
    val chipHeight: Dp = 22.dp
    /**
     * Plain dp constants that never read uiScale. iconButtonSize and controlHeight share the same
     * 44.dp value.
     */
    val buttonHeight: Dp = 32.dp
    val iconButtonSize: Dp = 44.dp
    val controlHeight: Dp = 44.dp
    val tabHeight: Dp = 28.dp
    val rowHeight: Dp = 50.dp
    val tallRowHeight: Dp = 52.dp
    /**
     * The small and large panel widths are 260 and 608 dp. The dialog, sidebar, drawer and popup
     * widths are separate literals, not derived from these.
     */
    val panelWidthSm: Dp = 260.dp
    val panelWidthLg: Dp = 608.dp
    val dialogWidth: Dp = 460.dp
    val sidebarWidth: Dp = 272.dp
    val drawerWidth: Dp = 220.dp
    val popupWidth: Dp = 250.dp

    // Font size tokens (sp)
    val fontSizeXs: TextUnit = 10.sp
    /**
     * Font sizes step up by 1.sp, from fontSizeXs at 10.sp to fontSizeXl at 14.sp.
     */
    val fontSizeSm: TextUnit = 11.sp
    val fontSizeMd: TextUnit = 12.sp
    val fontSizeLg: TextUnit = 13.sp
    val fontSizeXl: TextUnit = 14.sp

    // Color tokens
    val bg0 @Composable @ReadOnlyComposable get() = AppTheme.palette.bg0
    val bg1 @Composable @ReadOnlyComposable get() = AppTheme.palette.bg1
    val bg2 @Composable @ReadOnlyComposable get() = AppTheme.palette.bg2
    val bg3 @Composable @ReadOnlyComposable get() = AppTheme.palette.bg3
    val bg4 @Composable @ReadOnlyComposable get() = AppTheme.palette.bg4
    val bg5 @Composable @ReadOnlyComposable get() = AppTheme.palette.bg5
    val border @Composable @ReadOnlyComposable get() = AppTheme.palette.border
    val borderStrong @Composable @ReadOnlyComposable get() = AppTheme.palette.borderStrong
    val text @Composable @ReadOnlyComposable get() = AppTheme.palette.text
    val textDim @Composable @ReadOnlyComposable get() = AppTheme.palette.textDim
    val textMuted @Composable @ReadOnlyComposable get() = AppTheme.palette.textMuted
    val textFaint @Composable @ReadOnlyComposable get() = AppTheme.palette.textFaint
    val indigo @Composable @ReadOnlyComposable get() = AppTheme.palette.indigo
    val indigoDim @Composable @ReadOnlyComposable get() = AppTheme.palette.indigoDim
    val teal @Composable @ReadOnlyComposable get() = AppTheme.palette.teal
    val pass @Composable @ReadOnlyComposable get() = AppTheme.palette.pass
    val warn @Composable @ReadOnlyComposable get() = AppTheme.palette.warn
    val fail @Composable @ReadOnlyComposable get() = AppTheme.palette.fail
    val info @Composable @ReadOnlyComposable get() = AppTheme.palette.info
    val android @Composable @ReadOnlyComposable get() = AppTheme.palette.android
    val ios @Composable @ReadOnlyComposable get() = AppTheme.palette.ios
    val accentBg @Composable @ReadOnlyComposable get() = AppTheme.palette.accentBg
    val accentBorder @Composable @ReadOnlyComposable get() = AppTheme.palette.accentBorder
    val redBg @Composable @ReadOnlyComposable get() = AppTheme.palette.redBg
    val redBorder @Composable @ReadOnlyComposable get() = AppTheme.palette.redBorder
    val amberBg @Composable @ReadOnlyComposable get() = AppTheme.palette.amberBg
    val amberBorder @Composable @ReadOnlyComposable get() = AppTheme.palette.amberBorder
    val line2 @Composable @ReadOnlyComposable get() = AppTheme.palette.line2
    val tint @Composable @ReadOnlyComposable get() = AppTheme.palette.tint
    val panelSurface @Composable @ReadOnlyComposable get() = AppTheme.palette.panelSurface
    val panelBorder @Composable @ReadOnlyComposable get() = AppTheme.palette.panelBorder

    // Semantic tokens
    val surfaceHi: Color @Composable @ReadOnlyComposable get() = AppTheme.palette.surfaceHi
    /**
     * Typed explicitly as Color, unlike the inferred colour getters above.
     */
    val surfaceLo: Color @Composable @ReadOnlyComposable get() = AppTheme.palette.surfaceLo
    val surfaceMax: Color @Composable @ReadOnlyComposable get() = AppTheme.palette.surfaceMax
    val primary: Color get() = AppTheme.primaryState.value
    val isLight: Boolean @Composable @ReadOnlyComposable get() = AppTheme.palette.isLight
    /**
     * Branch order matters here. isLight is tested first, so a palette that flags both isLight and
     * isDark gets Color.White, and one that flags neither gets AppTheme.onAccentDefault.
     */
    val onAccent: Color @Composable @ReadOnlyComposable get() = when {
        AppTheme.palette.isLight -> Color.White
        AppTheme.palette.isDark -> AppTheme.onAccentDark
        else -> AppTheme.onAccentDefault
    }

    /** True when the palette carries a glass style. */
    val isGlass: Boolean @Composable @ReadOnlyComposable get() = AppTheme.palette.glass != null
    /**
     * Falls back to GlassStyleDefaults.defaultStyle() when the palette has no glass, so it still
     * returns a style while isGlass is false.
     */
    val glass: GlassStyle @Composable @ReadOnlyComposable get() = AppTheme.palette.glass ?: GlassStyleDefaults.defaultStyle()

    /**
     * Read straight from the palette rather than computed as !isLight, since onAccent treats a
     * palette with neither flag as a case of its own.
     */
    val isDark: Boolean @Composable @ReadOnlyComposable get() = AppTheme.palette.isDark

    // True when the host OS name contains "mac"
    private val isMac: Boolean =
        System.getProperty("os.name")?.lowercase(Locale.ROOT)?.contains("mac") ?: false

    /**
     * Held in mutableStateOf, so composables that read lightOverride recompose when it changes. On
     * macOS, setting it to true drops trafficLightInset to 0.dp.
     */
    private val lightOverrideState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Starts at 1.0f. trafficLightInset divides 69 by this value: 69.dp at 1.0 and 46.dp at 1.5,
     * so a larger scale gives a smaller gap. Because it is state-backed, the inset updates
     * whenever the scale is set.
     */
    private val uiScaleState: MutableState<Float> = mutableStateOf(1.0f)

    /** Runtime-toggleable light-mode override. */
    var lightOverride: Boolean
        get() = lightOverrideState.value
        set(value) { lightOverrideState.value = value }

    /** Runtime-toggleable UI scale, 1.0 by default. */
    var uiScale: Float
        get() = uiScaleState.value
        set(value) { uiScaleState.value = value }

    /** Gap left for the macOS traffic-light cluster, divided by [uiScale].
     *  0.dp off macOS or when light-override is active. */
    val trafficLightInset: Dp
        get() = if (isMac && !lightOverride) (69f / uiScale).dp else 0.dp

    /** Token-driven "status pill" backgrounds. Always pair with the matching `*Fg`
     *  for the foreground. */
    object PillBg {
        /**
         * Each pill background is paired with its Fg counterpart. Both are read from
         * AppTheme.palette.pillColors on every call within composition.
         */
        val neutral @Composable @ReadOnlyComposable get() = AppTheme.palette.pillColors.neutral
        val neutralFg @Composable @ReadOnlyComposable get() = AppTheme.palette.pillColors.neutralFg
        val indigo @Composable @ReadOnlyComposable get() = AppTheme.palette.pillColors.indigo
        val indigoFg @Composable @ReadOnlyComposable get() = AppTheme.palette.pillColors.indigoFg
        val teal @Composable @ReadOnlyComposable get() = AppTheme.palette.pillColors.teal
        val tealFg @Composable @ReadOnlyComposable get() = AppTheme.palette.pillColors.tealFg
        val pass @Composable @ReadOnlyComposable get() = AppTheme.palette.pillColors.pass
        val passFg @Composable @ReadOnlyComposable get() = AppTheme.palette.pillColors.passFg
        val fail @Composable @ReadOnlyComposable get() = AppTheme.palette.pillColors.fail
        val failFg @Composable @ReadOnlyComposable get() = AppTheme.palette.pillColors.failFg
        val warn @Composable @ReadOnlyComposable get() = AppTheme.palette.pillColors.warn
        val warnFg @Composable @ReadOnlyComposable get() = AppTheme.palette.pillColors.warnFg
        val info @Composable @ReadOnlyComposable get() = AppTheme.palette.pillColors.info
        val infoFg @Composable @ReadOnlyComposable get() = AppTheme.palette.pillColors.infoFg
    }
}
