/*
 * Captures one input object and returns functions that apply it to incoming values. Four variants
 * take the current State and pass it, with the input (a SanayeChart, TimeRange, RasadViewData or
 * User), to a helper. Variant 1 instead captures the view model and receives a User. The runtime
 * type of the input must match the variant, or invoke throws ClassCastException.
 */
package ir.telmeVan.instantmonitoring.presentation.ui;

import ir.telmeVan.core.models.user.User;
import ir.telmeVan.instantmonitoring.model.RasadViewData;
import ir.telmeVan.instantmonitoring.model.SanayeChart;
import ir.telmeVan.lightweightcharts.api.series.models.TimeRange;

import kotlin.jvm.functions.Function1;

public final class StateUpdateHandler implements Function1 {
    // selects which callback body invoke() runs
    public final int variant;
    /**
     * Typed Object because each variant stores a different type; for variant 1 it is the view
     * model, not data.
     */
    public final Object input;

    public StateUpdateHandler(Object input, int variant) {
        this.variant = variant;
        this.input = input;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0: {
                InstantMonitoringContract.State it = (InstantMonitoringContract.State) value;
                return InstantMonitoringViewModel$observeSanayeSocketData$2$2$1.withFullScreenChart((SanayeChart) this.input, it);
            }
            case 1: {
                // Unlike the other cases, the incoming value here is a User, not a State.
                InstantMonitoringViewModel viewModel = (InstantMonitoringViewModel) this.input;
                User it = (User) value;
                return InstantMonitoringViewModel.onUserReceived(viewModel, it);
            }
            case 2: {
                InstantMonitoringContract.State it = (InstantMonitoringContract.State) value;
                return InstantMonitoringViewModel.withTimeRange((TimeRange) this.input, it);
            }
            case 3: {
                InstantMonitoringContract.State it = (InstantMonitoringContract.State) value;
                return InstantMonitoringViewModel.withRasadViewData((RasadViewData) this.input, it);
            }
            // Any variant other than 0 to 3 lands here and treats the input as a User.
            default: {
                User user = (User) this.input;
                InstantMonitoringContract.State it = (InstantMonitoringContract.State) value;
                return InstantMonitoringViewModel.withUser(user, it);
            }
        }
    }
}
