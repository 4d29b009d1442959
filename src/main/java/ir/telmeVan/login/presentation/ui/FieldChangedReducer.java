/*
 * Binds an event and a LoginViewModel into a Function1 over LoginContract.State. invoke passes all
 * three to a phone-number or password reducer.
 */
package ir.telmeVan.login.presentation.ui;

import kotlin.jvm.functions.Function1;

public final class FieldChangedReducer implements Function1 {
    public final int kind;
    public final LoginContract.Event event;
    public final LoginViewModel model;


    public FieldChangedReducer(LoginContract.Event event, LoginViewModel model, int kind) {
        this.kind = kind;
        this.event = event;
        this.model = model;
    }

    @Override
    public final Object invoke(Object p0) {
        // kind 0 selects the phone-number reducer, and any other kind selects
        // reducePasswordChanged. The view model is handed over along with the event.
        return switch (this.kind) {
            case 0 ->  LoginViewModel.reducePhoneNumberChanged(this.event, this.model, (LoginContract.State) p0);
            default -> LoginViewModel.reducePasswordChanged(this.event, this.model, (LoginContract.State) p0);
        };
    }
}
