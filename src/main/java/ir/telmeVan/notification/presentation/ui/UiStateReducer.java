/*
 * Pairs a captured UiState with a NotificationContract.State argument and passes both to one of
 * three fetchData updateState methods, returning what that method returns.
 */
package ir.telmeVan.notification.presentation.ui;

import ir.telmeVan.core.models.UiState;

import kotlin.jvm.functions.Function1;

public final class UiStateReducer implements Function1 {

    public final int selector;

    public final UiState state;

    public UiStateReducer(UiState uiState, int selector) {
        this.selector = selector;
        this.state = uiState;
    }

    @Override
    public final Object invoke(Object arg) {
        int selector = this.selector;
        UiState uiState = this.state;
        // 0 and 1 pick the fetchData$1$10$1 and fetchData$1$11$1 targets; 2 and any other value go
        // to fetchData$1$9$1, so the default branch is a normal route rather than an error path.
        switch (selector) {
            case 0:
                return NotificationViewModel$fetchData$1$10$1.updateState(uiState, (NotificationContract.State) arg);
            case 1:
                return NotificationViewModel$fetchData$1$11$1.updateState(uiState, (NotificationContract.State) arg);
            default:
                return NotificationViewModel$fetchData$1$9$1.updateState(uiState, (NotificationContract.State) arg);
        }
    }
}
