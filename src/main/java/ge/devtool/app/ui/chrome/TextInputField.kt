/*
 * Draws the editable text of the chrome text input: a BasicTextField kept in step with the
 * caller's string and styled from ConductorChromeTokens. The placeholder is stacked under the text
 * inside a start decoration that the caller supplies. Key handling is chained on the modifier:
 * Enter and Escape go through withEnterEscapeKeys, then to the caller's own preview key handler.
 * actionButtonHeight and tightTextStyle are shared sizing helpers for the row that wraps the
 * field.
 */
package ge.devtool.app.ui.chrome

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Height of the [TextInput] row, the same as an action button's. */
val actionButtonHeight: Dp = ConductorChromeTokens.buttonHeight

/** A text style whose line height is the font size, trimmed on both sides, so the text hugs its glyphs. */
fun tightTextStyle(fontSize: TextUnit, fontWeight: FontWeight): TextStyle =
  TextStyle(
    fontSize = fontSize,
    fontWeight = fontWeight,
    lineHeight = fontSize,
    lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.Both),
  )

/**
 * The editable field of [TextInput]. It edits through [rememberSyncedTextFieldState], shows
 * [placeholder] while empty and lays its text out inside [startDecoration].
 */
@Composable
internal fun textInputField(
  value: String,
  onValueChange: (String) -> Unit,
  modifier: Modifier,
  placeholder: String,
  singleLine: Boolean,
  readOnly: Boolean,
  enabled: Boolean,
  testTag: String?,
  dense: Boolean,
  focusedRequester: FocusRequester?,
  onFocusChange: (Boolean) -> Unit,
  onEnter: (() -> Unit)?,
  onEscape: (() -> Unit)?,
  onKeyEvent: ((KeyEvent) -> Boolean)?,
  inputTransformation: InputTransformation?,
  startDecoration: @Composable (content: @Composable () -> Unit) -> Unit,
) {
  // The field edits this state, not value. User edits go out through onValueChange, and later
  // caller values come back in. The caller's echo of an edit already applied is skipped, as
  // syncSkipsTheCallersEchoAndAppliesItsNewValues shows.
  val state = rememberSyncedTextFieldState(value, onValueChange)
  // Dense fields use 12.sp and others 13.sp. The placeholder reuses this style with only the
  // colour changed, so the hint and the typed text share one size.
  val style = TextStyle(color = ConductorChromeTokens.text, fontSize = if (dense) 12.sp else 13.sp)
  val placeholderColor = ConductorChromeTokens.textFaint
  // The test id and focus requester are added only when given, so a null leaves the modifier chain
  // unchanged. Single-line mode maps to TextFieldLineLimits.SingleLine, and anything else keeps
  // the default multi-line limits.
  BasicTextField(
    state = state,
    modifier = modifier
      .then(if (testTag != null) Modifier.uiId(testTag) else Modifier)
      .then(if (focusedRequester != null) Modifier.focusRequester(focusedRequester) else Modifier)
      .onFocusChanged { onFocusChange(it.isFocused) }
      .withEnterEscapeKeys(onEnter, onEscape)
      .then(if (onKeyEvent != null) Modifier.onPreviewKeyEvent(onKeyEvent) else Modifier),
    enabled = enabled,
    readOnly = readOnly,
    inputTransformation = inputTransformation,
    textStyle = style,
    lineLimits = if (singleLine) TextFieldLineLimits.SingleLine else TextFieldLineLimits.Default,
    cursorBrush = SolidColor(ConductorChromeTokens.indigo),
    decorator = { innerTextField ->
      startDecoration {
        Box {
          // The check reads the edited state's text, not value, so the hint disappears on the
          // first keystroke without waiting for the caller to recompose. maxLines = 1 keeps a long
          // hint to one line.
          if (state.text.isEmpty()) Text(placeholder, style = style.copy(color = placeholderColor), maxLines = 1)
          // Drawn after the placeholder, the real text lies on top of it, and both start at the
          // Box's top-left corner.
          innerTextField()
        }
      }
    },
  )
}
