package ge.devtool.app.ui.chrome

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The Conductor text input: a rounded field of [actionButtonHeight] with the
 * `fill` background and a 1dp `line` border, which turns `indigo` while
 * focused and `fail` in an error state. An optional `icon` sits inside the
 * start edge and an optional `label` tag sits in front of the text.
 *
 * [onEnter] / [onEscape] attach Enter / Escape key handling.
 *
 * [trailing] renders at the field's end edge.
 *
 * [focusRequester] / [onFocusChange] / [onKeyEvent] / [inputTransformation]
 * are passed through to the field.
 *
 * [testTag] is passed to the field.
 */
@Composable
fun TextInput(
  value: String,
  onValueChange: (String) -> Unit,
  modifier: Modifier = Modifier,
  placeholder: String = "",
  singleLine: Boolean = false,
  isError: Boolean = false,
  label: String? = null,
  onEnter: (() -> Unit)? = null,
  onEscape: (() -> Unit)? = null,
  dense: Boolean = false,
  enabled: Boolean = true,
  icon: IconDef? = null,
  trailing: @Composable (() -> Unit)? = null,
  readOnly: Boolean = false,
  testTag: String? = null,
  focusRequester: FocusRequester? = null,
  onFocusChange: ((Boolean) -> Unit)? = null,
  onKeyEvent: ((KeyEvent) -> Boolean)? = null,
  shape: Shape = ConductorChromeTokens.cardShape,
  inputTransformation: InputTransformation? = null,
) {
  // Local focus flag that drives the border tint. The field's focus callback sets it before
  // forwarding the change to the caller's onFocusChange.
  var isFocused by remember { mutableStateOf(false) }
  val borderColor = stateColor(isError = isError, isFocused = isFocused)
  val inset = 14.dp

  Row(
    modifier =
      modifier
        .height(actionButtonHeight)
        // Clip the fill to the rounded shape so its background can't
        // bleed into the corners.
        .clip(shape)
        .background(PillControls.fill)
        .border(1.dp, borderColor, shape),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // weight(1f) gives the field whatever width the trailing content leaves.
    textInputField(
      value = value,
      onValueChange = onValueChange,
      modifier = Modifier.weight(1f).fillMaxHeight(),
      placeholder = placeholder,
      singleLine = singleLine,
      readOnly = readOnly,
      enabled = enabled,
      testTag = testTag,
      dense = dense,
      focusedRequester = focusRequester,
      onFocusChange = {
        isFocused = it
        onFocusChange?.invoke(it)
      },
      onEnter = onEnter,
      onEscape = onEscape,
      onKeyEvent = onKeyEvent,
      inputTransformation = inputTransformation,
      startDecoration = { content ->
        // Icon, label tag and the input field in a single row.
        Row(
          modifier = Modifier.fillMaxHeight().padding(start = inset, end = if (trailing != null) 8.dp else inset),
          verticalAlignment = Alignment.CenterVertically,
          horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
          if (icon != null) {
            Icon(icon = icon, size = 12.dp, tint = ConductorChromeTokens.textFaint)
          }
          if (label != null) {
            // Clearing semantics keeps the tag out of the accessibility tree, so it is not
            // announced as separate text.
            Box(modifier = Modifier.clearAndSetSemantics {}) { tag(label) }
          }
          // Takes the width left after the icon and label, so the text area shrinks rather than
          // pushing them out.
          Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            content()
          }
        }
      },
    )

    // When trailing is present, the field's end padding shrinks to 8dp and the full inset moves to
    // the end of this row instead.
    if (trailing != null) {
      Row(modifier = Modifier.padding(end = inset), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        trailing()
      }
    }
  }
}

/** Border tint: fail in an error state, indigo on focus, line otherwise. */
@Composable
@ReadOnlyComposable
fun stateColor(isError: Boolean, isFocused: Boolean): Color =
  when {
    // Error is checked first, so a focused field in an error state keeps the fail tint instead of
    // indigo.
    isError -> ConductorChromeTokens.fail
    isFocused -> ConductorChromeTokens.indigo
    else -> PillControls.line
  }

/**
 * With both callbacks null the modifier is returned unchanged and no key handler is installed.
 * Otherwise it runs in the preview pass, so handled keys are consumed before the field's own key
 * handling sees them.
 */
fun Modifier.withEnterEscapeKeys(
  onEnter: (() -> Unit)?,
  onEscape: (() -> Unit)?,
): Modifier =
  if (onEnter == null && onEscape == null) this
  else
    onPreviewKeyEvent { event ->
      if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
      // Only key-down events are handled; key-up falls through with false. Enter and NumPadEnter
      // both trigger onEnter. A key is consumed only when its callback is set, so with onEnter
      // null an Enter press still reaches the field.
      when {
        (event.key == Key.Enter || event.key == Key.NumPadEnter) && onEnter != null -> {
          onEnter()
          true
        }
        event.key == Key.Escape && onEscape != null -> {
          onEscape()
          true
        }
        else -> false
      }
    }

/** The small label tag shown in front of the field text. */
@Composable
internal fun tag(value: String) {
  // Clipped to the same 3dp shape as the border, so the background does not fill past the rounded
  // corners.
  Box(
    modifier =
      Modifier.clip(RoundedCornerShape(3.dp))
        .background(ConductorChromeTokens.bg3)
        .border(1.dp, ConductorChromeTokens.border, RoundedCornerShape(3.dp))
        .padding(horizontal = 5.dp, vertical = 2.dp),
    contentAlignment = Alignment.TopStart,
  ) {
    Text(
      text = value,
      color = ConductorChromeTokens.textDim,
      maxLines = 1,
      style = tightTextStyle(fontSize = 10.5.sp, fontWeight = FontWeight.Medium),
    )
  }
}
