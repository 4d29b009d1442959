/*
 * Binds an untyped owner to a one-argument function. Kind 0 treats the owner as a HistoricalState
 * and applies it to an incoming State. Any other kind treats it as the view model and passes it an
 * incoming User.
 */
package ir.telmeVan.historicalmonitoring.presentation.ui;

import ir.telmeVan.core.models.user.User;
import ir.telmeVan.historicalmonitoring.models.HistoricalState;

import kotlin.jvm.functions.Function1;

public final class SessionStateHandler implements Function1 {

    // Selects which call invoke() dispatches to.
    public final int kind;
    /**
     * It is cast on every call, so a wrong type shows up only at invoke().
     */
    public final Object owner;

    public SessionStateHandler(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return HistoricalMonitoringViewModel$observeSocketData$2.withHistoricalState((HistoricalState) this.owner, (HistoricalMonitoringContract.State) obj);
            default:
                return HistoricalMonitoringViewModel.onUserChanged((HistoricalMonitoringViewModel) this.owner, (User) obj);
        }
    }
}
