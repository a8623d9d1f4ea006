/*
 * Picks a highlighting language from a file name or a bare language name. The input is trimmed and
 * lowercased, then matched by exact name or suffix in a fixed order, so " Main.KT" gives KOTLIN
 * and anything unmatched gives PLAIN.
 */
package ge.devtool.app.ui.code

enum class SnippetLanguage {
  KOTLIN,
  SWIFT,
  DART,
  XML,
  YAML,
  PLAIN;

  companion object {
    fun fromFileName(fileName: String): SnippetLanguage {
      val lowerName = fileName.trim().lowercase()
      return when {
        lowerName == "kotlin" || lowerName.endsWith(".kts") || lowerName.endsWith(".kt") -> KOTLIN
        lowerName == "swift" || lowerName.endsWith(".swift") -> SWIFT
        lowerName == "dart" || lowerName.endsWith(".dart") -> DART
        lowerName == "xml" || lowerName.endsWith(".plist") || lowerName.endsWith(".xml") || lowerName.startsWith("androidmanifest.xml") -> XML
        lowerName == "yaml" || lowerName.endsWith(".yaml") || lowerName.endsWith(".yml") -> YAML
        else -> PLAIN
      }
    }
  }
}
