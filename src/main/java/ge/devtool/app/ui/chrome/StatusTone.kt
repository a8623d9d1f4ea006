/*
 * Lists six status kinds as a closed set of values.
 */
package ge.devtool.app.ui.chrome

enum class StatusTone { Pass, Fail, Warn, Off, Run, Info }
