/*
 * A one-argument function taking a p_2 value, whose behaviour depends on which constructor built
 * it. The first constructor stores a User, an a_2 action and a MarketMapFilter and sets kind 0.
 * The second stores three c0_2 holders and sets kind 1. The shared Object fields hold different
 * types per kind, and invoke casts them back to match.
 */
package ir.telmeVan.marketMap.presentation.components;

import T.c0_2;

import f6.a_2;

import ir.telmeVan.core.models.user.User;
import ir.telmeVan.marketMap.model.MarketMapFilter;

import java.util.List;

import kotlin.jvm.functions.Function1;

import z.p_2;

public final class MarketMapFilterLambda implements Function1 {
    // selects the lambda body run by invoke()
    public final int kind;
    public final List items;
    public final Object userOrState;
    public final Function1 onSelect;
    public final Object actionOrState;
    public final Object filterOrState;

    public MarketMapFilterLambda(List list, User user, Function1 function1, a_2 action, MarketMapFilter marketMapFilter) {
        // The User constructor always yields kind 0, which invoke routes to the filter-dialog
        // content.
        this.kind = 0;
        this.items = list;
        this.userOrState = user;
        this.onSelect = function1;
        this.actionOrState = action;
        this.filterOrState = marketMapFilter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FilterDialogKt$FilterDialog$1.lazyColumnContent(this.items, (User) this.userOrState, this.onSelect, (a_2) this.actionOrState, (MarketMapFilter) this.filterOrState, (p_2) obj);
            default:
                return SettingsBottomSheetKt$SettingsBottomSheet$1$2.categoryItems(this.items, this.onSelect, (c0_2) this.userOrState, (c0_2) this.actionOrState, (c0_2) this.filterOrState, (p_2) obj);
        }
    }

    public MarketMapFilterLambda(List list, Function1 function1, c0_2 state, c0_2 state2, c0_2 state3) {
        // Kind 1 makes invoke cast the three Object fields to c0_2 for the settings category list.
        this.kind = 1;
        this.items = list;
        this.onSelect = function1;
        this.userOrState = state;
        this.actionOrState = state2;
        this.filterOrState = state3;
    }
}
