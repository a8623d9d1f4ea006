/*
 * Tests the colour spans from highlightSnippet and the languages that SnippetLanguage.fromFileName
 * picks from file names. The local colorAt helper returns the colour of the first span covering an
 * index, or null if no span covers it, so each assertion checks the colour of a single character.
 */
package ge.devtool.app.ui.code

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import org.junit.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class SnippetHighlightTest {
    private fun AnnotatedString.colorAt(index: Int): Color? =
        spanStyles.firstOrNull { index >= it.start && index < it.end }?.item?.color

    @Test
    fun spansGetTheirColoursKeywordsOnlyBetweenThemAndTheEarliestMatchWins() {
        val c = SnippetColors.Dark
        // Mixes an annotation, keywords, a string holding both "//" and "val", a line comment, a
        // decimal number and an identifier that begins with a keyword.
        val text = "@Inject val url = \"http://val\"\n// val 42\nfun f() = 3.5 + value"
        val out = highlightSnippet(text, SnippetLanguage.KOTLIN, c)
        assertEquals(text, out.text)
        assertEquals(c.annotation, out.colorAt(0))
        assertEquals(c.keyword, out.colorAt(text.indexOf("val")))
        // The string starts before the comment marker inside it, so the whole string keeps its colour.
        assertEquals(c.string, out.colorAt(text.indexOf("//val")))
        assertEquals(c.string, out.colorAt(text.indexOf("val\"")))
        assertEquals(c.comment, out.colorAt(text.indexOf("42")))
        assertEquals(c.keyword, out.colorAt(text.indexOf("fun")))
        // Adding 2 points at the 5 after the dot, so the number span must cover the fraction too.
        assertEquals(c.number, out.colorAt(text.indexOf("3.5") + 2))
        // value begins with val yet gets no colour, so a keyword is not coloured when it is only
        // the start of a longer word.
        assertNull(out.colorAt(text.indexOf("value")))
        // PLAIN produces no spans, although the text itself is unchanged.
        assertEquals(emptyList(), highlightSnippet(text, SnippetLanguage.PLAIN, c).spanStyles)
    }

    @Test
    fun fromFileNameMapsNamesAndFallsBackToPlain() {
        val expected = mapOf(
            "Main.KT" to SnippetLanguage.KOTLIN, " kotlin " to SnippetLanguage.KOTLIN, "build.gradle.kts" to SnippetLanguage.KOTLIN,
            "App.swift" to SnippetLanguage.SWIFT, "main.dart" to SnippetLanguage.DART, "Info.plist" to SnippetLanguage.XML,
            "AndroidManifest.xml" to SnippetLanguage.XML, "ci.yml" to SnippetLanguage.YAML, "README.md" to SnippetLanguage.PLAIN,
            " XML " to SnippetLanguage.XML, "yaml" to SnippetLanguage.YAML,
        )
        // The names cover mixed case, surrounding spaces, bare language names and the two-part
        // .gradle.kts extension, and README.md falls back to PLAIN.
        assertEquals(expected, expected.mapValues { SnippetLanguage.fromFileName(it.key) })
    }
}
