/*
 * Stores up to fourteen captured values and replays them into either a password text field (kind
 * 0) or a lightweight chart (kind 1) when invoked with two arguments. Each of the two constructors
 * fixes its kind and assigns its parameters to fields whose names follow the text-field layout.
 * The chart branch reuses those same fields for a list, a user, a chart and a time range. flagsA,
 * flagsB and flagsC are forwarded unchanged in both branches, directly before the two call
 * arguments.
 */
package ir.telmeVan.core.components;

import f0.o;

import ir.telmeVan.core.models.user.User;
import ir.telmeVan.instantmonitoring.model.RasadChart;
import ir.telmeVan.instantmonitoring.presentation.components.LightWeightChartKt;
import ir.telmeVan.lightweightcharts.api.series.models.TimeRange;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Composable lambda for the password text field or the lightweight chart, chosen by kind.
public final class LightWeightChartLambda implements f6.m_2 {
    public final int kind;
    /**
     * Field names describe the kind 0 layout only. For kind 1, text holds the data list, modifier2
     * the User, onValueChange the RasadChart and keyboardActions the TimeRange.
     */
    public final Object modifier;
    public final Object text;
    public final Object modifier2;
    public final Object onValueChange;
    public final f6.a_2 content;
    /**
     * Kind 0 reads this as a Function1 change callback and kind 1 as an f6.m_2 body.
     */
    public final R5.c_2 isError;
    public final int flags;
    public final int index;
    /**
     * A boolean flag that both branches forward in their own positions: after the label for kind 0
     * and after flags for kind 1.
     */
    public final boolean keyboardOptions;
    public final Object keyboardActions;
    public final Object text2TextStyle;
    public final int flagsA, flagsB, flagsC;

    /**
     * Fixes kind to 1. index goes second and flags sixth, the same positions in which the default
     * branch passes them to lightWeightChartUnit.
     */
    public LightWeightChartLambda(ShowcaseScope modifier, int index, List text, User modifier2, RasadChart onValueChange,
                                  int flags, boolean keyboardOptions, TimeRange keyboardActions, f6.m_2 isError,
                                  f6.a_2 content, f6.a_2 text2TextStyle, int flagsA, int flagsB, int flagsC) {
        this.kind = 1;
        this.modifier = modifier;
        this.index = index;
        this.text = text;
        this.modifier2 = modifier2;
        this.onValueChange = onValueChange;
        this.flags = flags;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.isError = isError;
        this.content = content;
        this.text2TextStyle = text2TextStyle;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    /**
     * Fixes kind to 0. The first String goes into modifier2 as the value, the second into
     * onValueChange as the label and the third into keyboardActions as the placeholder.
     */
    public LightWeightChartLambda(o modifier, F.a_2 text, String modifier2, f6.a_2 content, Function1 isError, String onValueChange, boolean keyboardOptions, String keyboardActions, int index, s0.g_2 text2TextStyle, int flags, int flagsA, int flagsB, int flagsC) {
        this.kind = 0;
        this.modifier = modifier;
        this.text = text;
        this.modifier2 = modifier2;
        this.content = content;
        this.isError = isError;
        this.onValueChange = onValueChange;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.index = index;
        this.text2TextStyle = text2TextStyle;
        this.flags = flags;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The first argument is cast before the switch, so a wrong type fails the same way for
        // either kind.
        T.m_2 p0Cast = (T.m_2) p0;
        switch (kind) {
            case 0: {
                int p1Cast = (Integer) p1;
                o m = (o) modifier;
                F.a_2 state = (F.a_2) text;
                String value = (String) modifier2;
                Function1 onChange = (Function1) isError;
                String label = (String) onValueChange;
                String placeholder = (String) keyboardActions;
                s0.g_2 icon = (s0.g_2) text2TextStyle;
                // index, flags, flagsA, flagsB and flagsC are forwarded as ints in this order
                // after the icon, ahead of the two call arguments.
                return TextFieldsKt.invokePasswordTextField(m, state, value, content, onChange, label, keyboardOptions, placeholder, index, icon, flags, flagsA, flagsB, flagsC, p0Cast, p1Cast);
            }
            // Serves kind 1 and any other non-zero kind. content is passed as the click callback
            // and text2TextStyle is cast to f6.a_2 as the dismiss callback.
            default: {
                int p1Cast = (Integer) p1;
                ShowcaseScope m = (ShowcaseScope) modifier;
                List data = (List) text;
                User user = (User) modifier2;
                RasadChart chart = (RasadChart) onValueChange;
                TimeRange range = (TimeRange) keyboardActions;
                f6.m_2 body = (f6.m_2) isError;
                f6.a_2 onClick = content;
                f6.a_2 onDismiss = (f6.a_2) text2TextStyle;
                return LightWeightChartKt.lightWeightChartUnit(m, index, data, user, chart, flags, keyboardOptions, range, body, onClick, onDismiss, flagsA, flagsB, flagsC, p0Cast, p1Cast);
            }
        }
    }
}
