/*
 * Renders a lazy table. The content lambda fills a LazyGridBuilder, whose intervals are scanned
 * for the highest column and row indices, and each column and row size from the DynamicGridSize is
 * converted to pixels. A float state, a size callback and a layout function are remembered in the
 * composer, and the placer receives the new dimensions and cells. V_2.b then gets the modifier,
 * the placer's scroll state, the padding, a scroll direction and the layout function.
 */
package app.gridlayout

import B.g0_2
import D3.V_2
import F0.z0_2
import T.T_2
import T.c0_2
import T.q0_2
import ir.telmeVan.dideban.presentation.components.DidebanTableContent
import kotlin.jvm.internal.Ref
import y.f0_2

fun renderGridLayout(
    modifier: f0.o,
    placer: ItemPlacer,
    cells: GridCells,
    gridSize: GridSize,
    contentPadding: f0_2,
    orientation: LazyLayoutOrientation,
    content: DidebanTableContent,
    composer: T.m_2,
    changed: Int,
) {
    val composerImpl = composer as T.q_2
    composerImpl.T(-1347423246)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(placer)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(cells)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        val gridSizeChanged = if ((changed and 0x1000) == 0) composerImpl.g(gridSize) else composerImpl.i(gridSize)
        dirty = dirty or (if (gridSizeChanged) 2048 else 1024)
    }
    // The 0x6000 bits are always set, so the padding slot never blocks the skip check below.
    dirty = dirty or 0x6000
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.g(orientation)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(content)) 1048576 else 524288)
    }
    val padding: f0_2
    // 599186 is 0x92492. Skipping needs bit 0 clear, and in each checked slot the value that is
    // set when g or i returned false (2, 16, 128, 1024, 0x2000, 65536, 524288), plus y() returning
    // true.
    if ((0x92493 and dirty) == 599186 && composerImpl.y()) {
        composerImpl.L()
        padding = contentPadding
    } else {
        composerImpl.N()
        if ((changed and 1) != 0 && !composerImpl.x()) {
            composerImpl.L()
            padding = contentPadding
        } else {
            val zero = 0f
            padding = f0_2(zero, zero, zero, zero)
        }
        composerImpl.r()
        val builder = LazyGridBuilder()
        content.invoke(builder)
        val density = composerImpl.l(z0_2.f) as a1.b_2

        // Count columns and rows from the highest cell indices of all items
        val columnCount = Ref.IntRef()
        val rowCount = Ref.IntRef()
        // Each item's cell is read into these two refs through ContentSwitchFunction kind 0. The
        // refs start at zero, so an empty builder gives 0 columns and 0 rows and therefore empty
        // size lists.
        g0_2.i(builder.intervals, ContentSwitchFunction(0, columnCount, rowCount))
        val columns = columnCount.element
        val rows = rowCount.element

        // Any GridSize other than DynamicGridSize is rejected by throwing.
        if (gridSize !is DynamicGridSize) {
            throw I4.u_2()
        }
        val columnSizes = ArrayList<Float>(columns)
        for (column in 0 until columns) {
            // Sizes are stored in index order, so position n in the list holds the pixel size of
            // column n.
            columnSizes.add(density.C(gridSize.columnSize.invoke(column).p))
        }
        val rowSizes = ArrayList<Float>(rows)
        for (row in 0 until rows) {
            rowSizes.add(density.C(gridSize.rowSize.invoke(row).p))
        }
        val gridDimensions = LazyTablePxDimensions(columnSizes, rowSizes)

        composerImpl.R(853561963)
        var rememberedState = composerImpl.H()
        val empty: T_2 = T.l_2.a
        // The state is built once with an initial 0.0f and stored; later passes read it back from
        // H() instead of creating a new one.
        if (rememberedState === empty) {
            rememberedState = T.d_2.O(0.0f, T_2.u)
            composerImpl.b0(rememberedState)
        }
        val state = rememberedState as c0_2<*>
        composerImpl.q(false)

        placer.dimensions = gridDimensions
        placer.cells = cells
        // The first three orientation ordinals map to BOTH, HORIZONTAL and VERTICAL; any other
        // ordinal throws.
        val direction = when (orientation.ordinal) {
            0 -> a5.q_2.BOTH
            1 -> a5.q_2.HORIZONTAL
            2 -> a5.q_2.VERTICAL
            else -> throw I4.u_2()
        }

        composerImpl.R(853572171)
        var rememberedCallback = composerImpl.H()
        if (rememberedCallback === empty) {
            rememberedCallback = J7.d_2(state, 7)
            composerImpl.b0(rememberedCallback)
        }
        @Suppress("UNCHECKED_CAST")
        val sizeCallback = rememberedCallback as Function1<Any?, Any?>
        composerImpl.q(false)
        val boxModifier = androidx.compose.ui.layout.a_2.e(modifier, sizeCallback)

        composerImpl.R(853575959)
        val inputsChanged = composerImpl.i(gridDimensions) or composerImpl.i(builder)
        val invalid = (((dirty and 0x380) xor 0x180) > 256 && composerImpl.g(cells) || (dirty and 0x180) == 256) or inputsChanged
        var rememberedLayout = composerImpl.H()
        // The layout function is rebuilt when cells, gridDimensions or builder are reported
        // changed, or when none is stored yet.
        if (invalid || rememberedLayout === empty) {
            val created = Y4.h_2(state, gridDimensions, builder, cells, 2)
            composerImpl.b0(created)
            rememberedLayout = created
        }
        @Suppress("UNCHECKED_CAST")
        val layoutContent = rememberedLayout as Function1<Any?, Any?>
        composerImpl.q(false)
        // Shifting right by 6 and masking with 0x380 moves the padding slot's bits down, so 0x6000
        // becomes 0x180.
        V_2.b(boxModifier, placer.scrollState, padding, direction, layoutContent, composerImpl, (dirty shr 6) and 0x380)
    }
    val scope: q0_2? = composerImpl.s()
    if (scope != null) {
        // The restart captures the padding actually used, which may be the all-zero one, together
        // with the original changed flags.
        scope.d = RenderGridLayoutRestart(modifier, placer, cells, gridSize, padding, orientation, content, changed, 0)
    }
}
