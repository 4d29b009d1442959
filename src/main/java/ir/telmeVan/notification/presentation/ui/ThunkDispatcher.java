/*
 * Produces a value on demand with no captured state: invoke takes no argument and calls one of ten
 * factory methods on NotificationViewModel, its nested classes or NotificationScreenKt, selected
 * by the selector. Each invocation calls the factory again, so nothing is cached here.
 */
package ir.telmeVan.notification.presentation.ui;

public final class ThunkDispatcher implements f6.a_2 {

    public final int selector;

    public ThunkDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Selector 9 and every value outside 0 to 8 reach createPlaceholderValue.
        switch (this.selector) {
            case 0:
                return NotificationViewModel$getNotificationSettings$1.provideValue();
            case 1:
                return NotificationViewModel$onCategoryItemSelect$1.provideValue();
            case 2:
                return NotificationScreenKt.createInitialState();
            case 3:
                return NotificationScreenKt.createDefaultState();
            case 4:
                return NotificationScreenKt.createEmptyState();
            case 5:
                return NotificationViewModel.createInitialValue();
            case 6:
                return NotificationViewModel.createEmptyValue();
            case 7:
                return NotificationViewModel.createDefaultValue();
            case 8:
                return NotificationViewModel.createFallbackValue();
            default:
                return NotificationViewModel.createPlaceholderValue();
        }
    }
}
