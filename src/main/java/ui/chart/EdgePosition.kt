/*
 * Names a point's position on a line; instances compare by label.
 */
package ui.chart

data class EdgePosition(val label: String) {
    companion object {
        val START = EdgePosition("Start")
        val MIDDLE = EdgePosition("Middle")
        val END = EdgePosition("End")
    }
}
