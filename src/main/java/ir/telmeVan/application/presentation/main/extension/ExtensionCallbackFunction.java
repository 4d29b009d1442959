/*
 * Holds one callback and, when invoked with no arguments, passes it to one of two
 * ExtensionScreenKt helpers chosen by switching_field, returning that helper's result.
 */
package ir.telmeVan.application.presentation.main.extension;

import kotlin.jvm.functions.Function1;

public final class ExtensionCallbackFunction implements f6.a_2 {
   public final int switching_field;
   public final Function1 callback;

   public ExtensionCallbackFunction(Function1 callback, int switchingField) {
    this.switching_field = switchingField;
    this.callback = callback;
   }

   @Override
   public final Object invoke() {
      int mode = this.switching_field;
      Object result;
      // Any nonzero mode, not only 1, goes to showVideoDialog; only 0 reaches sendBackEvent.
      if (mode != 0) {
         result = ExtensionScreenKt.showVideoDialog(this.callback);
      } else {
         result = ExtensionScreenKt.sendBackEvent(this.callback);
      }

      return result;
   }
}
