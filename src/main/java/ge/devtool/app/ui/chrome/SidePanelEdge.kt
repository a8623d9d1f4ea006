/*
 * Which side a panel is anchored to; End makes applyDrag negate drag deltas.
 */
package ge.devtool.app.ui.chrome

enum class SidePanelEdge { Start, End }
