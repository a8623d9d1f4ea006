/*
 * Tests the chrome text input and its helpers. The row's top-edge pixel tracks the border through
 * unfocused, focused and error states. Edits are reported once, caller values flow back in, and
 * Enter, NumPad Enter and Escape reach their callbacks. The placeholder sits after the icon and
 * label. rememberSyncedTextFieldState is checked with String and TextFieldValue sources and a late
 * echo of an older value. digitsOnly filters characters and rejects inserts that run too long, and
 * highlightOutput colours text without changing it.
 */
package ge.devtool.app.ui.chrome

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import ds.AppPalette
import org.junit.Rule
import org.junit.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

/**
 * The opt-in covers the key-input test API used with performKeyInput and pressKey.
 */
@OptIn(ExperimentalTestApi::class)
class TextInputTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun textInputEditsFollowsTheCallerAndHandlesKeys() {
        var value by mutableStateOf("hello")
        var isError by mutableStateOf(false)
        val reported = mutableListOf<String>()
        var enters = 0
        var escapes = 0
        rule.setContent {
            TextInput(
                value, { value = it; reported += it }, Modifier.width(300.dp).testTag("row"),
                placeholder = "Search", singleLine = true, isError = isError, label = "file",
                onEnter = { enters++ }, onEscape = { escapes++ }, icon = ConductorIcons.Search,
                trailing = { Text("trail") }, testTag = "field",
            )
        }
        // Pixel (150, 0) is the middle of the 300.dp row's top edge, where the border is drawn.
        fun border() = rule.onNodeWithTag("row").captureToImage().toPixelMap()[150, 0]
        val field = rule.onNodeWithTag("field")
        // Unfocused, the border uses the line colour bg4.
        assertEquals(PillControlsLineDark, border())
        // Typing focuses the field, so the border turns indigo. The edit is reported exactly once,
        // as "hello!".
        field.performTextInput("!")
        assertEquals(listOf("hello!"), rule.runOnIdle { reported })
        assertEquals(AppPalette.Dark.indigo, border())

        // A caller value replaces the text, and the caret lands at its end, offset 2.
        value = "hi"
        field.assertTextEquals("hi").assert(SemanticsMatcher.expectValue(SemanticsProperties.TextSelectionRange, TextRange(2)))
        // Enter and NumPad Enter both count as Enter, so the total is 2, and Escape reaches its
        // own callback.
        field.performKeyInput { pressKey(Key.Enter); pressKey(Key.NumPadEnter); pressKey(Key.Escape) }
        assertEquals(2, enters)
        assertEquals(1, escapes)
        // Turning on isError switches the border to the palette's fail colour.
        isError = true
        rule.waitForIdle()
        assertEquals(AppPalette.Dark.fail, border())

        // Clearing the value shows the placeholder, while the trailing slot stays present.
        value = ""
        rule.onNodeWithText("trail").assertExists()
        // Icon (12), label tag and their gaps sit between the 14.dp inset and the placeholder.
        assertTrue(rule.onNodeWithText("Search", useUnmergedTree = true).getBoundsInRoot().left > 60.dp)
    }

    @Test
    fun syncSkipsTheCallersEchoAndAppliesItsNewValues() {
        // The String overload is fed from text and the TextFieldValue overload from value. Only
        // the latter records what it reports.
        var text by mutableStateOf("a")
        var value by mutableStateOf(TextFieldValue("a"))
        lateinit var fromText: TextFieldState
        lateinit var fromValue: TextFieldState
        val reported = mutableListOf<TextFieldValue>()
        rule.setContent {
            fromText = rememberSyncedTextFieldState(text) {}
            fromValue = rememberSyncedTextFieldState(value) { reported += it }
        }
        // Each edit runs in its own idle pass, so reported gets "ab" and then "abc".
        rule.runOnIdle {
            fromText.edit { append("b") }
            fromValue.edit { append("b") }
        }
        rule.runOnIdle {
            fromText.edit { append("c") }
            fromValue.edit { append("c") }
        }
        // The late echo of "ab" must not undo the "c" typed since.
        rule.runOnIdle {
            // reported.first() is the stale "ab". Neither field may fall back from "abc" to it.
            text = "ab"
            value = reported.first()
        }
        rule.runOnIdle {
            assertEquals("abc", fromText.text.toString())
            assertEquals("abc", fromValue.text.toString())
            // Genuinely new values must apply: a new string replaces the text, and a
            // TextFieldValue with the same text still moves the selection to 1.
            text = "xyz"
            value = TextFieldValue("abc", TextRange(1))
        }
        rule.runOnIdle {
            assertEquals("xyz", fromText.text.toString())
            assertEquals("abc", fromValue.text.toString())
            assertEquals(TextRange(1), fromValue.selection)
        }
    }

    @Test
    fun digitsOnlyFiltersAndRejectsOverLongInputAndHighlightKeepsTheText() {
        var digits by mutableStateOf("12")
        rule.setContent {
            Column {
                // digitsOnly(4) allows at most four digits from typing. The starting "12" leaves
                // room for two more.
                TextInput(digits, { digits = it }, inputTransformation = digitsOnly(4), testTag = "digits")
                BasicTextField(
                    rememberTextFieldState("red"),
                    Modifier.testTag("styled"),
                    outputTransformation = highlightOutput { AnnotatedString(it, listOf(AnnotatedString.Range(SpanStyle(Color.Red), 0, 99))) },
                )
            }
        }
        val field = rule.onNodeWithTag("digits")
        // The non-digit "a" is dropped and "3" is kept, giving "123".
        field.performTextInput("3a")
        field.assertTextEquals("123")
        // The caret moves before "3", so "9" goes in at offset 2, giving "1293" with the caret at
        // 3.
        field.performKeyInput { pressKey(Key.DirectionLeft) }
        field.performTextInput("9")
        field.assertTextEquals("1293")
        field.performTextInput("b")
        // "45" would make six digits, so the whole insert is rejected rather than cut short.
        field.performTextInput("45")
        field.assertTextEquals("1293")
        // A caller value longer than the limit is accepted as is, but typing another digit is
        // still refused.
        digits = "123456"
        field.performTextInput("7")
        field.assertTextEquals("123456")
        // The caret stayed at offset 3, so Backspace removes the "3". A deletion is kept even
        // though five digits remain.
        field.performKeyInput { pressKey(Key.Backspace) }
        field.assertTextEquals("12456")

        // The output transformation leaves the semantic text as "red". The span end of 99 runs
        // past the three characters, and some pixel still shows as clearly red.
        rule.onNodeWithTag("styled").assertTextEquals("red")
        val pixels = rule.onNodeWithTag("styled").captureToImage().toPixelMap()
        assertTrue((0 until pixels.width).any { x -> (0 until pixels.height).any { y -> pixels[x, y].let { it.red > 0.8f && it.green < 0.3f } } })
    }

    /**
     * The unfocused border colour expected in the dark palette.
     */
    private val PillControlsLineDark = AppPalette.Dark.bg4
}
