/*
 * Builds the body of a vertical column: it takes the default vertical arrangement and horizontal
 * alignment, keeps a color holder for the current content color and a ContentLambda for the item
 * list, and passes both, with the stored modifier, theme and padding, to DrawableResources.column.
 * The holder and the ContentLambda are remembered across passes and rebuilt only when their inputs
 * change.
 */
package ui.chart;

import animation.ColorState;

import base.Unit;

import colors.ContentColor;

import kotlin.jvm.functions.Function1;

import layout.ThemeColorsProvider;

import lazylist.ContentTheme;

import resources.DrawableResources;

import runtime.EmptyValue;

public final class ContentLambda2 implements functions.BinaryComposableFunction {
    public final modifiers.Modifier modifier;
    public final ContentTheme theme;
    public final ThemeColorsProvider paddingValue;
    /**
     * array, ctx and gridLayout are the inputs of the remembered ContentLambda, so replacing any
     * of them makes invoke build a new one.
     */
    public final ItemList array;
    public final functions.BinaryComposableFunction ctx;
    public final composables.ComposableLambda gridLayout;

    public ContentLambda2(modifiers.Modifier modifier, ContentTheme theme, ThemeColorsProvider padding, ItemList viewState, functions.BinaryComposableFunction content, composables.ComposableLambda data) {
        this.modifier = modifier;
        this.theme = theme;
        this.paddingValue = padding;
        this.array = viewState;
        this.ctx = content;
        this.gridLayout = data;
    }


    @Override
    public final Object invoke(Object composerArg, Object flags) {
        runtime.Composer composer = (runtime.Composer) composerArg;
        // The body is skipped only when the two low flag bits equal 2 and the composer reports it
        // is skipping. Any other bit pattern always runs the body.
        if ((((Number) flags).intValue() & 3) == 2 && ((runtime.ComposerImpl) composer).getSkipping()) {
            ((runtime.ComposerImpl) composer).skipToGroupEnd();
        } else {
            layout.VerticalArrangement containerView = layout.Arrangement.defaultVertical;
            modifiers.Placement alignment = modifiers.Alignment.defaultHorizontal;
            ColorState currentColor = ContentColor.current(composer);
            boolean c2 = ((runtime.ComposerImpl) composer).changed(currentColor);
            Object it = ((runtime.ComposerImpl) composer).rememberedValue();
            EmptyValue composition = runtime.ComposerEmpty.empty;
            // The empty sentinel marks a first pass with no stored value, so a holder is created
            // then, and again whenever the content color changes.
            if (c2 || it == composition) {
                it = new state.ColorStateHolder(currentColor);
                ((runtime.ComposerImpl) composer).updateRememberedValue(it);
            }
            state.ColorStateHolder contentColor = (state.ColorStateHolder) it;
            ((runtime.ComposerImpl) composer).startReplaceGroup(-466009736);
            ItemList viewState = this.array;
            boolean changed = ((runtime.ComposerImpl) composer).changed(viewState);
            // The |= form never short-circuits, so all three changed checks run on every pass, in
            // the same order.
            changed |= ((runtime.ComposerImpl) composer).changed(this.ctx);
            changed |= ((runtime.ComposerImpl) composer).changed(this.gridLayout);
            Object remembered = ((runtime.ComposerImpl) composer).rememberedValue();
            Function1 layoutSpec;
            if (changed || remembered == composition) {
                layoutSpec = new ContentLambda(viewState, this.ctx, this.gridLayout, 0);
                ((runtime.ComposerImpl) composer).updateRememberedValue(layoutSpec);
            } else {
                layoutSpec = (Function1) remembered;
            }
            ((runtime.ComposerImpl) composer).endGroup(false);
            DrawableResources.column(this.modifier, this.theme, this.paddingValue, containerView, alignment, contentColor, true, layoutSpec, composer, 0xC36C00, 0x0);
        }
        return Unit.INSTANCE;
    }

}
