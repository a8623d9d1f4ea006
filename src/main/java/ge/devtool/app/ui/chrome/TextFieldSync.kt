package ge.devtool.app.ui.chrome

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.drop

@Composable
fun rememberSyncedTextFieldState(s: String, onChange: (String) -> Unit): TextFieldState {
    val state = rememberTextFieldState(initialText = s)
    // Values this state already reported upwards, so their echo from the caller is not applied again.
    val deque = remember { ArrayDeque<String>() }
    val state1 = rememberUpdatedState(newValue = onChange)
    // Runs for each new value from the caller. Values the field itself just reported are skipped,
    // so typing is not overwritten by its own echo.
    LaunchedEffect(key1 = s) {
        if (!removeUpToAndIncluding(
                deque = deque,
                o = s,
            ) && s != state.text.toString()
        ) {
            state.edit {
                val oldSelection = selection
                replace(0, length, s)
                // The old selection is clamped to the new length, so replacing "hello" (cursor 5)
                // with "hi" leaves the cursor at 2.
                selection = TextRange(
                    start = oldSelection.start.coerceAtMost(maximumValue = length),
                    end = oldSelection.end.coerceAtMost(maximumValue = length),
                )
            }
        }
    }
    LaunchedEffect(key1 = state) {
        // drop skips the first emission, the text already present, so onChange fires only on real
        // edits.
        snapshotFlow { state.text.toString() }.drop(count = 1).collect {
            pushBounded(deque = deque, o = it)
            // Reads the latest onChange without restarting this collector when the caller passes a
            // new lambda.
            readStringCallback(state = state1).invoke(it)
        }
    }
    return state
}

@Composable
fun rememberSyncedTextFieldState(value: TextFieldValue, onChange: (TextFieldValue) -> Unit): TextFieldState {
    val state = rememberTextFieldState(initialText = value.text, initialSelection = value.selection)
    val deque = remember { ArrayDeque<Pair<String, TextRange>>() }
    val state1 = rememberUpdatedState(newValue = onChange)
    val pair = Pair(first = value.text, second = value.selection)
    LaunchedEffect(key1 = pair) {
        if (removeUpToAndIncluding(deque = deque, o = pair)) return@LaunchedEffect
        if (state.text.toString() != value.text || state.selection != value.selection) {
            state.edit {
                // Text is replaced only when it differs, so a selection-only change leaves the
                // content untouched.
                if (toString() != value.text) {
                    replace(0, length, value.text)
                }
                selection = value.selection
            }
        }
    }
    LaunchedEffect(key1 = state) {
        snapshotFlow { Pair(first = state.text.toString(), second = state.selection) }.drop(count = 1).collect {
            pushBounded(deque = deque, o = it)
            readValueCallback(state = state1).invoke(TextFieldValue(text = it.first, selection = it.second))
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

// Drops every entry up to and including o; clears the history when o is not in it.
private fun <T> removeUpToAndIncluding(deque: ArrayDeque<T>, o: T): Boolean {
    var i: Int = deque.indexOf(element = o)
    if (i < 0) {
        deque.clear()
        return false
    }
    var i2 = i + 1
    var i3 = 0
    while (i3 < i2) {
        deque.removeFirst()
        i3++
    }
    return true
}

// Appends o, keeping at most 32 entries.
private fun <T> pushBounded(deque: ArrayDeque<T>, o: T) {
    deque.addLast(element = o)
    // Caps the history at 32 entries if echoes never come back.
    if (deque.size > 32) {
        deque.removeFirst()
    }
}

private fun readStringCallback(state: State<(String) -> Unit>): (String) -> Unit = state.value

private fun readValueCallback(state: State<(TextFieldValue) -> Unit>): (TextFieldValue) -> Unit = state.value

private fun applyStyles(styler: (String) -> AnnotatedString, buffer: TextFieldBuffer) {
    val length: Int = buffer.length
    val s2: String = buffer.toString()
    val iterator2: Iterator<AnnotatedString.Range<SpanStyle>> = styler(s2).spanStyles.iterator()
    while (iterator2.hasNext()) {
        val next = iterator2.next()
        // Spans are clamped to the buffer, so with length 5 a span 3..9 becomes 3..5. Empty ranges
        // are skipped.
        val start = next.start.coerceIn(0, length)
        val end: Int = next.end.coerceIn(start, length)
        if (start < end) {
            buffer.addStyle(next.item, start, end)
        }
    }
}

private fun filterDigits(maxLength: Int, buffer: TextFieldBuffer) {
    val s2: String = buffer.toString()
    val digits: String = s2.filter { it.isDigit() }
    val s3: CharSequence = buffer.originalText
    // The edit only added non-digits, so nothing changes. A change that only moves the cursor or
    // the selection leaves the text as it was and is kept.
    if (digits == s3.toString()) {
        if (s2 != digits) buffer.revertAllChanges()
        return
    }
    // Over-long input is rejected unless it shrinks the text. With maxLength 4, pasting "12345"
    // over "123" is reverted.
    if (digits.length > maxLength && digits.length >= buffer.originalText.length) {
        buffer.revertAllChanges()
    } else if (digits != s2) {
        buffer.replace(0, buffer.length, digits)
    }
}
