/*
 * Holds one ExtensionContract.Event and, when invoked with no arguments, builds a side effect from
 * it through ExtensionViewModel, choosing the scroll-to-page or the open-link factory by
 * switching_field.
 */
package ir.telmeVan.application.presentation.main.extension;

public final class ExtensionEventAction implements f6.a_2 {
   public final int switching_field;
   public final ExtensionContract.Event event;

   public ExtensionEventAction(ExtensionContract.Event event, int switchingField) {
    this.switching_field = switchingField;
    this.event = event;
   }

   @Override
   public final Object invoke() {
      int mode = this.switching_field;
      Object result;
      // Every nonzero mode yields the scroll side effect; only 0 yields the open-link one.
      if (mode != 0) {
         result = ExtensionViewModel.createScrollToPageSideEffect(this.event);
      } else {
         result = ExtensionViewModel.createOpenLinkSideEffect(this.event);
      }

      return result;
   }
}
