/*
 * Holds the pixel size of each table column and row, and adds up contiguous runs of them to give
 * offsets and spans.
 */
package app.gridlayout

data class LazyTablePxDimensions(
    val columnsSize: ArrayList<Float>,
    val rowsSize: ArrayList<Float>
) {
    fun sumColumnsSize(range: IntRange) = columnsSize.sumSizes(range)

    fun sumRowsSize(range: IntRange) = rowsSize.sumSizes(range)

    companion object {
        // Adds the entries at every index in range, so [10,20,30] with 0 until 2 gives 30. An
        // empty range gives 0, and an index outside the list throws IndexOutOfBoundsException.
        fun ArrayList<Float>.sumSizes(range: IntRange): Float {
            // Accumulated in double precision, narrowed once at the end
            var sum = 0.0
            for (i in range) {
                sum += get(i)
            }
            return sum.toFloat()
        }
    }
}
