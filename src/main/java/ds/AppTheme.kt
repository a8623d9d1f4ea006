/*
 * Puts the app palette into a composition local and copies its accent into snapshot state that can
 * be read outside composition. The AppTheme composable provides the palette to its content and,
 * after each successful composition, writes that palette's indigo into primary. Anything outside
 * composition reads it through primaryState. Code inside composition reads AppTheme.palette, which
 * falls back to the dark palette when nothing provides one.
 */
package ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The palette of the current composition; dark when none is provided. */
val LocalAppPalette = staticCompositionLocalOf { AppPalette.Dark }

object AppTheme {
    /** The provided palette. */
    val palette: AppPalette
        @Composable
        @ReadOnlyComposable
        get() = LocalAppPalette.current

    /**
     * Internal and mutable so only this module writes it. It holds the dark accent until the first
     * AppTheme has composed.
     */
    internal val primary: MutableState<Color> = mutableStateOf(AppPalette.Dark.indigo)

    /** The accent of the palette provided last, readable outside composition. */
    val primaryState: State<Color> get() = primary

    /** Text on an accent fill in a dark palette, whose accent is light. */
    val onAccentDark: Color = Color(0xFF0B0C10)

    /** Text on an accent fill in a palette that is neither light nor dark. */
    val onAccentDefault: Color = Color(0xFFF4F5FA)
}

/** Provides [palette] to [content] and makes its accent the [AppTheme.primaryState]. */
@Composable
fun AppTheme(palette: AppPalette, content: @Composable () -> Unit) {
    // SideEffect runs only after the composition has been applied, so an abandoned composition
    // never writes its palette's accent.
    SideEffect { AppTheme.primary.value = palette.indigo }
    CompositionLocalProvider(LocalAppPalette provides palette, content = content)
}
