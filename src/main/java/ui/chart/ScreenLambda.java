/*
 * Re-runs ScreenScaffold.ScreenContent with the seven stored arguments when invoked. ScreenContent
 * installs it as the block that restarts its own group.
 */
package ui.chart;

import base.Unit;

import layout.ThemeColorsProvider;

import lazylist.ContentTheme;

public final class ScreenLambda implements functions.BinaryComposableFunction {
    /**
     * The fields keep the arguments in the order ScreenContent declares them, and invoke passes
     * them back in that same order.
     */
    public final ItemList array;
    public final modifiers.Modifier modiferfier;
    public final LineLayout gridLayout;
    public final ContentTheme themeSpec;
    public final ThemeColorsProvider paddingValue;
    public final functions.BinaryComposableFunction ctx;
    public final composables.ComposableLambda containerView;

    // The passed flags are not stored; invoke uses fixed ones
    public ScreenLambda(ItemList viewState, modifiers.Modifier modifier, LineLayout layoutSpec, ContentTheme theme, ThemeColorsProvider padding, functions.BinaryComposableFunction content, composables.ComposableLambda data, final int changed) {
        this.array = viewState;
        this.modiferfier = modifier;
        this.gridLayout = layoutSpec;
        this.themeSpec = theme;
        this.paddingValue = padding;
        this.ctx = content;
        this.containerView = data;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        runtime.Composer composer = (runtime.Composer) composerArg;
        // The constant 1769521 is always used in place of the caller's flags, so every restart
        // sends ScreenContent the same change bits.
        int changed = runtime.ComposeRuntime.updateChangedFlags(1769521);
        ScreenScaffold.ScreenContent(this.array, this.modiferfier, this.gridLayout, this.themeSpec, this.paddingValue, this.ctx, this.containerView, composer, changed);
        return Unit.INSTANCE;
    }

}
