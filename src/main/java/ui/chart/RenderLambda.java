/*
 * Holds a chart point, a line layout, a modifier and a composable lambda. When invoked, it passes
 * them with the stored change flags to p0_2.g for kind 0, or to p0_2.c for any other kind, and
 * always returns Unit.
 */
package ui.chart;

import base.Unit;

import com.google.crypto.tink.shaded.protobuf.p0_2;

import runtime.ComposeRuntime;
import runtime.Composer;

public final class RenderLambda implements functions.BinaryComposableFunction {
    public final int kind;

    public final ChartPoint point;

    public final LineLayout gridLayout;

    public final modifiers.Modifier overlays;

    public final composables.ComposableLambda overlayViews;

    public final int changed;

    /**
     * kind comes last in the parameter list. No argument is checked for null.
     */
    public RenderLambda(ChartPoint point, LineLayout gridLayout, modifiers.Modifier overlays, composables.ComposableLambda overlayViews, int changed, int kind) {
        this.kind = kind;
        this.point = point;
        this.gridLayout = gridLayout;
        this.overlays = overlays;
        this.overlayViews = overlayViews;
        this.changed = changed;
    }

    private void contentPadding(Composer composer) {
        // Setting bit 0 before updateChangedFlags turns a stored 0 into 1 and leaves odd values
        // alone. The flags argument of invoke is never read by either route.
        int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
        p0_2.g(this.point, this.gridLayout, this.overlays, this.overlayViews, composer, flags);
    }

    private void padding(Composer composer) {
        int flags = ComposeRuntime.updateChangedFlags(this.changed | 1);
        p0_2.c(this.point, this.gridLayout, this.overlays, this.overlayViews, composer, flags);
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                this.contentPadding((Composer) composer);
                return Unit.INSTANCE;
            default:
                this.padding((Composer) composer);
                return Unit.INSTANCE;
        }
    }

}
