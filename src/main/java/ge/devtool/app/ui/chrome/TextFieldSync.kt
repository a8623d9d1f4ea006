/*
 * Connects Compose's TextFieldState to callers that keep their text as a String or a
 * TextFieldValue, and adds a styling output transformation and a digit filter for input. Each
 * rememberSyncedTextFieldState variant runs two effects that share one history deque. One collects
 * edits from the state, records them and passes them to onChange. The other writes a new caller
 * value into the state, unless that value is the echo of an edit it already reported.
 */
package ge.devtool.app.ui.chrome

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.drop

@Composable
fun rememberSyncedTextFieldState(value: String, onChange: (String) -> Unit): TextFieldState {
    val state = rememberTextFieldState(initialText = value)
    // Values this state already reported upwards, so their echo from the caller is not applied again.
    val reported = remember { ArrayDeque<String>() }
    val latestOnChange = rememberUpdatedState(newValue = onChange)
    // Runs again for each new caller value. A value found in the history counts as an echo and
    // trims the history. An unknown value clears the history and is written in, unless the text
    // already matches.
    LaunchedEffect(key1 = value) {
        if (!removeUpToAndIncluding(
                deque = reported,
                element = value,
            ) && value != state.text.toString()
        ) {
            state.edit {
                // The old selection is clamped to the new length, so a cursor at 10 ends at 5
                // after the text is replaced by five characters.
                val oldSelection = selection
                replace(0, length, value)
                selection = TextRange(
                    start = oldSelection.start.coerceAtMost(maximumValue = length),
                    end = oldSelection.end.coerceAtMost(maximumValue = length),
                )
            }
        }
    }
    LaunchedEffect(key1 = state) {
        // drop(1) skips the first emission, which is the current text, so onChange fires only for
        // later edits. Each edit is recorded before the callback runs so that its echo is
        // recognised.
        snapshotFlow { state.text.toString() }.drop(count = 1).collect {
            pushBounded(deque = reported, element = it)
            latestOnChange.value(it)
        }
    }
    return state
}

@Composable
fun rememberSyncedTextFieldState(value: TextFieldValue, onChange: (TextFieldValue) -> Unit): TextFieldState {
    val state = rememberTextFieldState(initialText = value.text, initialSelection = value.selection)
    val reported = remember { ArrayDeque<Pair<String, TextRange>>() }
    val latestOnChange = rememberUpdatedState(newValue = onChange)
    val pair = Pair(first = value.text, second = value.selection)
    // The key holds both text and selection, so a change to only the caller's selection is still
    // applied.
    LaunchedEffect(key1 = pair) {
        if (removeUpToAndIncluding(deque = reported, element = pair)) return@LaunchedEffect
        if (state.text.toString() != value.text || state.selection != value.selection) {
            state.edit {
                if (toString() != value.text) {
                    replace(0, length, value.text)
                }
                selection = value.selection
            }
        }
    }
    LaunchedEffect(key1 = state) {
        snapshotFlow { Pair(first = state.text.toString(), second = state.selection) }.drop(count = 1).collect {
            pushBounded(deque = reported, element = it)
            latestOnChange.value(TextFieldValue(text = it.first, selection = it.second))
        }
    }
    return state
}

fun highlightOutput(styler: (String) -> AnnotatedString): OutputTransformation = OutputTransformation {
    applyStyles(styler, this)
}

fun digitsOnly(maxLength: Int = Int.MAX_VALUE): InputTransformation = InputTransformation {
    filterDigits(maxLength, this)
}

// Drops every entry up to and including element; clears the history when element is not in it.
private fun <T> removeUpToAndIncluding(deque: ArrayDeque<T>, element: T): Boolean {
    val index = deque.indexOf(element = element)
    if (index < 0) {
        deque.clear()
        return false
    }
    repeat(index + 1) {
        deque.removeFirst()
    }
    return true
}

// Appends element, keeping at most 32 entries.
private fun <T> pushBounded(deque: ArrayDeque<T>, element: T) {
    deque.addLast(element = element)
    if (deque.size > 32) {
        deque.removeFirst()
    }
}

private fun applyStyles(styler: (String) -> AnnotatedString, buffer: TextFieldBuffer) {
    val length = buffer.length
    for (span in styler(buffer.toString()).spanStyles) {
        // Styler spans are clamped to the buffer, so a span 3..20 on an 8-character buffer becomes
        // 3..8. Empty spans are skipped.
        val start = span.start.coerceIn(0, length)
        val end = span.end.coerceIn(start, length)
        if (start < end) {
            buffer.addStyle(span.item, start, end)
        }
    }
}

private fun filterDigits(maxLength: Int, buffer: TextFieldBuffer) {
    val text = buffer.toString()
    val digits = text.filter { it.isDigit() }
    // The edit only added non-digits, so nothing changes. A change that only moves the cursor or
    // the selection leaves the text as it was and is kept.
    if (digits == buffer.originalText.toString()) {
        if (text != digits) buffer.revertAllChanges()
        return
    }
    // Too many digits are rejected only when the text did not get shorter, so deleting from an
    // over-long value still works. Otherwise non-digits are stripped, so pasting "1a2" gives "12".
    if (digits.length > maxLength && digits.length >= buffer.originalText.length) {
        buffer.revertAllChanges()
    } else if (digits != text) {
        buffer.replace(0, buffer.length, digits)
    }
}
