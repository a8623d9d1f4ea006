/*
 * Lists eight pill tones; no colors are attached to them here.
 */
package ge.devtool.app.ui.chrome

enum class PillTone { Neutral, Indigo, Teal, Pass, Fail, Warn, Info, Ghost }
