/*
 * Two ready-made palettes, Dark and Light, from which highlightSnippet takes one color per token
 * kind. The keyword color also serves rule-matched names, such as XML attribute and YAML key
 * names.
 */
package ge.devtool.app.ui.code

import androidx.compose.ui.graphics.Color

data class SnippetColors(
  val keyword: Color,
  val string: Color,
  val comment: Color,
  val number: Color,
  val annotation: Color,
) {
  companion object {
    val Dark = SnippetColors(
      keyword = Color(0xFF818CF8),
      string = Color(0xFFC9A878),
      comment = Color(0xFF8B9099),
      number = Color(0xFF6EE7B7),
      annotation = Color(0xFF4FC1FF),
    )

    val Light = SnippetColors(
      keyword = Color(0xFF5B6CFF),
      string = Color(0xFF8C5A2B),
      comment = Color(0xFF6B7280),
      number = Color(0xFF2D7A6B),
      annotation = Color(0xFF0070C9),
    )
  }
}
