/*
 * Captures eight values plus two ints and replays them into one of three UI functions when invoked
 * with two arguments. Kind 0 goes to a search text field, kind 1 to a chart list and kind 2 to a
 * confirm button in the settings bottom sheet. Each constructor fixes its own kind and fills the
 * untyped slots with the types its branch casts back. A given field therefore holds a different
 * type per kind: fallbackType is an X_2 for kind 0, a BaseActivity for kind 1 and a UserType for
 * kind 2.
 */
package ir.telmeVan.core.components;

import f0.o;

import ir.telmeVan.core.base.BaseActivity;
import ir.telmeVan.core.models.user.User;
import ir.telmeVan.core.models.user.UserType;
import ir.telmeVan.instantmonitoring.presentation.components.ChartListKt;
import ir.telmeVan.lightweightcharts.api.series.models.TimeRange;
import ir.telmeVan.marketMap.presentation.components.SettingsBottomSheetKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import m0.X_2;

import z.v_2;

// Composable lambda that re-invokes one of several component functions, chosen by kind.
public final class ComponentContentLambda implements f6.m_2 {
    public final int kind;
    public final Object fallbackType;
    public final Object modifier;
    public final Object content;
    public final Object userType;
    public final Object text;
    public final Object trailing;
    /**
     * Typed as Function1, so every branch passes it on without a cast.
     */
    public final Function1 onChange;
    public final Object colors;
    /**
     * requestedWidth and requestedHeight are only forwarded, as the last two ints before the call
     * arguments, in every branch.
     */
    public final int requestedWidth;
    public final int requestedHeight;

    /**
     * Fixes kind to 1. The TimeRange goes into content and the User into colors, matching the
     * casts in case 1.
     */
    public ComponentContentLambda(ShowcaseScope modifier, v_2 text, List userType, BaseActivity fallbackType, User colors, List trailing, TimeRange content, Function1 onChange, int requestedWidth, int requestedHeight) {
        kind = 1;
        this.modifier = modifier;
        this.text = text;
        this.userType = userType;
        this.fallbackType = fallbackType;
        this.colors = colors;
        this.trailing = trailing;
        this.content = content;
        this.onChange = onChange;
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
    }

    /**
     * Fixes kind to 2, which has no explicit case and is handled by the default branch. Three
     * UserType values fill userType, fallbackType and colors, and both f6.a_2 callbacks fill
     * content and trailing.
     */
    public ComponentContentLambda(o modifier, User text, f6.a_2 content, UserType userType, UserType fallbackType, UserType colors, f6.a_2 trailing, Function1 onChange, int requestedWidth, int requestedHeight) {
        kind = 2;
        this.modifier = modifier;
        this.text = text;
        this.content = content;
        this.userType = userType;
        this.fallbackType = fallbackType;
        this.colors = colors;
        this.trailing = trailing;
        this.onChange = onChange;
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
    }

    /**
     * Fixes kind to 0. Here userType holds a String and text holds the search text, both read back
     * as String in case 0.
     */
    public ComponentContentLambda(o modifier, String text, X_2 fallbackType, Function1 onChange, s0.g_2 colors, s0.g_2 trailing, f6.a_2 content, String userType, int requestedWidth, int requestedHeight) {
        kind = 0;
        this.modifier = modifier;
        this.text = text;
        this.fallbackType = fallbackType;
        this.onChange = onChange;
        this.colors = colors;
        this.trailing = trailing;
        this.content = content;
        this.userType = userType;
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The constructors only produce kinds 0, 1 and 2, so the default branch serves kind 2.
        switch (kind) {
            case 0: {
                T.m_2 p0Cast = (T.m_2) p0;
                int p1Cast = (Integer) p1;
                o m = (o) modifier;
                String text2 = (String) text;
                X_2 fallbackType2 = (X_2) fallbackType;
                Function1 onChange2 = onChange;
                s0.g_2 colors2 = (s0.g_2) colors;
                s0.g_2 trailing2 = (s0.g_2) trailing;
                f6.a_2 content2 = (f6.a_2) content;
                String userType2 = (String) userType;
                return TextFieldsKt.invokeSearchTextField(m, text2, fallbackType2, onChange2, colors2, trailing2, content2, userType2, requestedWidth, requestedHeight, p0Cast, p1Cast);
            }
            case 1: {
                T.m_2 p0Cast = (T.m_2) p0;
                int p1Cast = (Integer) p1;
                // For kind 1, modifier must hold a ShowcaseScope rather than an o. The call passes
                // the two lists and the activity in the order text, userType, fallbackType,
                // colors, trailing, content.
                ShowcaseScope m = (ShowcaseScope) modifier;
                v_2 text2 = (v_2) text;
                List userType2 = (List) userType;
                BaseActivity fallbackType2 = (BaseActivity) fallbackType;
                User colors2 = (User) colors;
                List trailing2 = (List) trailing;
                TimeRange content2 = (TimeRange) content;
                Function1 onChange2 = onChange;
                return ChartListKt.updateChartList(m, text2, userType2, fallbackType2, colors2, trailing2, content2, onChange2, requestedWidth, requestedHeight, p0Cast, p1Cast);
            }
            default: {
                T.m_2 p0Cast = (T.m_2) p0;
                int p1Cast = (Integer) p1;
                o m = (o) modifier;
                User text2 = (User) text;
                f6.a_2 content2 = (f6.a_2) content;
                UserType userType2 = (UserType) userType;
                UserType fallbackType2 = (UserType) fallbackType;
                UserType colors2 = (UserType) colors;
                f6.a_2 trailing2 = (f6.a_2) trailing;
                Function1 onChange2 = onChange;
                return SettingsBottomSheetKt.recomposeConfirmButton(m, text2, content2, userType2, fallbackType2, colors2, trailing2, onChange2, requestedWidth, requestedHeight, p0Cast, p1Cast);
            }
        }
    }
}
