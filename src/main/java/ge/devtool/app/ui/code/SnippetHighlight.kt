/*
 * Turns source text into a colored AnnotatedString in two passes. First, regex rules chosen per
 * language mark comments, strings, annotations and numbers. Then only the text between those marks
 * is scanned for the language's keywords. Matches from all rules are sorted and de-overlapped
 * before anything is appended, so each input character is appended exactly once, styled or not.
 */
package ge.devtool.app.ui.code

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/**
 * MULTILINE makes $ end a line comment at the line break, while the block form spans lines
 * non-greedily.
 */
private val commentRegex = Regex("//.*$|/\\*[\\s\\S]*?\\*/", RegexOption.MULTILINE)
/**
 * A backslash consumes the following character, so an escaped quote does not close the string, and
 * a string cannot cross a newline.
 */
private val stringRegex = Regex("\"(?:[^\"\\\\\\n]|\\\\.)*\"")
private val annotationRegex = Regex("@\\w+")
private val numberRegex = Regex("\\b\\d+(\\.\\d+)*\\b")
private val wordRegex = Regex("\\b\\w+\\b")

fun highlightSnippet(
  text: String,
  language: SnippetLanguage,
  colors: SnippetColors,
): AnnotatedString {
  val rules = rulesFor(language, colors)
  val keywords = keywordsFor(language)

  return buildAnnotatedString {
    // Ties on start position go to the rule listed first. In YAML, "10: a" matches both the key
    // rule (index 2) and the number rule (index 3) at 0, so "10" gets the keyword color.
    val highlights = rules.flatMapIndexed { ruleIndex, (regex, color) ->
      regex.findAll(text)
        .filter { it.range.isEmpty().not() }
        .map { Triple(it.range, color, ruleIndex) }
    }.sortedWith(compareBy({ it.first.first }, { it.third }))

    // last is the index just after the most recently appended highlight; each gap runs from it to
    // the next kept match.
    var last = 0
    val appendKeywords = { value: String ->
      var keywordLast = 0
      wordRegex.findAll(value).forEach {
        // Keywords are looked for only in gaps, so "if" inside a string or comment keeps that
        // span's color.
        if (it.value in keywords) {
          append(value.substring(keywordLast, it.range.first))
          withStyle(SpanStyle(color = colors.keyword)) { append(it.value) }
          keywordLast = it.range.last + 1
        }
      }
      append(value.substring(keywordLast))
    }

    // Overlapping matches are dropped; the earliest start (then the earliest rule) wins.
    highlights.fold(mutableListOf<Pair<IntRange, Color>>()) { acc, item ->
      if (acc.isEmpty() || item.first.first > acc.last().first.last) acc += item.first to item.second
      acc
    }.forEach { (range, color) ->
      appendKeywords(text.substring(last, range.first))
      withStyle(SpanStyle(color = color)) { append(text.substring(range)) }
      // IntRange is inclusive, so the next gap starts one past last.
      last = range.last + 1
    }
    appendKeywords(text.substring(last))
  }
}

private fun rulesFor(
  language: SnippetLanguage,
  colors: SnippetColors,
): List<Pair<Regex, Color>> = when (language) {
  SnippetLanguage.KOTLIN -> listOf(
    commentRegex to colors.comment,
    stringRegex to colors.string,
    annotationRegex to colors.annotation,
    numberRegex to colors.number,
  )
  SnippetLanguage.SWIFT -> listOf(
    commentRegex to colors.comment,
    stringRegex to colors.string,
    annotationRegex to colors.annotation,
    Regex("#\\w+") to colors.annotation,
    numberRegex to colors.number,
  )
  SnippetLanguage.DART -> listOf(
    commentRegex to colors.comment,
    stringRegex to colors.string,
    Regex("'[^'\\n]*'") to colors.string,
    annotationRegex to colors.annotation,
    numberRegex to colors.number,
  )
  SnippetLanguage.XML -> listOf(
    Regex("<!--[\\s\\S]*?-->") to colors.comment,
    stringRegex to colors.string,
    Regex("</?[\\w:.-]+|/?>") to colors.annotation,
    Regex("[\\w:.-]+(?==)") to colors.keyword,
  )
  SnippetLanguage.YAML -> listOf(
    Regex("#.*$", RegexOption.MULTILINE) to colors.comment,
    stringRegex to colors.string,
    Regex("^\\s*[\\w.-]+(?=:)", RegexOption.MULTILINE) to colors.keyword,
    Regex("\\^?\\d+(\\.\\d+)*") to colors.number,
  )
  // With no rules and an empty keyword set, the whole text is appended unstyled.
  SnippetLanguage.PLAIN -> emptyList()
}

private fun keywordsFor(language: SnippetLanguage): Set<String> = when (language) {
  SnippetLanguage.KOTLIN -> setOf("package", "import", "class", "object", "fun", "val", "var", "if", "else", "when", "return", "private", "internal", "override", "const", "null", "true", "false", "this")
  SnippetLanguage.SWIFT -> setOf("import", "struct", "class", "enum", "func", "var", "let", "if", "else", "guard", "return", "init", "self", "true", "false", "nil", "some", "static", "private", "public")
  SnippetLanguage.DART -> setOf("import", "void", "class", "final", "const", "var", "if", "else", "return", "true", "false", "null", "async", "await", "assert")
  else -> emptySet()
}
