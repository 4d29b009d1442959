/*
 * Sets up a vertical list screen. ScreenContent records which arguments changed, and then either
 * skips or fills in theme and padding defaults. It forces the layout vertical and provides that
 * layout through defaultTransition around a ContentLambda2 column. After the group ends, it
 * registers a ScreenLambda so the same call can be restarted.
 */
package ui.chart;

import composables.ComposableLambdaFactory;

import layout.ThemeColorsProvider;

import lazylist.ContentTheme;
import lazylist.ThemeDefaults;

import runtime.ComposeRuntime;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.LayoutSpec;
import runtime.ScopeUpdateScope;

public abstract class ScreenScaffold {

    public static final LayoutSpec defaultTransition = new LayoutSpec(new factories.DimensionsFactory(1));

    /** Lays out the content in a vertical list, defaulting the list state and using zero padding when defaults apply. */
    public static void ScreenContent(
            ItemList viewState,
            modifiers.Modifier modifier,
            LineLayout layoutSpec,
            ContentTheme theme,
            ThemeColorsProvider paddingValues,
            functions.BinaryComposableFunction content,
            composables.ComposableLambda callbackHandler,
            Composer composer,
            int changed
    ) {
        ComposerImpl composer1 = (ComposerImpl) composer;
        composer1.startRestartGroup(-2109489220);
        int i = changed;
        // With changed 0 and neither argument changed, this gives 2 | 0x80 | 25600 = 25730. A
        // changed viewState adds 4 instead of 2, and a changed layoutSpec adds 0x100 instead of
        // 0x80.
        i |= composer1.changed(viewState) ? 4 : 2;
        i |= composer1.changed(layoutSpec) ? 0x100 : 0x80;
        i |= 25600;
        if ((i & 599187) != 599186 || !composer1.getSkipping()) {
            composer1.startDefaults();
            // When bit 0 of changed is clear, or the defaults are invalid, the caller's theme and
            // padding are discarded and replaced.
            if ((changed & 1) == 0 || composer1.getDefaultsInvalid()) {
                theme = ThemeDefaults.remember(composer1);
                paddingValues = new ThemeColorsProvider((float) 0, (float) 0, (float) 0, (float) 0);
            }
            else {
                composer1.skipToGroupEnd();
            }
            composer1.endDefaults();
            // This writes into the caller's LineLayout object, so its orientation stays VERTICAL
            // after ScreenContent returns.
            layoutSpec.orientation = (ButtonClickHandler.VERTICAL);
            ComposeRuntime.provideLocal(
                    defaultTransition.provides(layoutSpec),
                    ComposableLambdaFactory.create(1211667196, new ContentLambda2(modifier, theme, paddingValues, viewState, content, callbackHandler), composer1),
                    composer1,
                    0x38
            );
        }
        else {
            composer1.skipToGroupEnd();
        }
        ScopeUpdateScope currentRecomposeScope = composer1.endRestartGroup();
        if (currentRecomposeScope != null) {
            // The restart block receives the possibly replaced theme and padding, not the caller's
            // originals.
            currentRecomposeScope.block = new ScreenLambda(viewState,
                    modifier,
                    layoutSpec,
                    theme,
                    paddingValues,
                    content,
                    callbackHandler,
                    changed);
        }
    }

}
