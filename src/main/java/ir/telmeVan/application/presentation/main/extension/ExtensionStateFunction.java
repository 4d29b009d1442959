/*
 * Holds one c0_2 source and, when invoked with no arguments, passes it to one of two
 * ExtensionScreenKt video-dialog helpers chosen by switching_field, returning that helper's
 * result.
 */
package ir.telmeVan.application.presentation.main.extension;

import T.c0_2;

public final class ExtensionStateFunction implements f6.a_2 {
   public final int switching_field;
   public final c0_2 source;

   public ExtensionStateFunction(c0_2 source, int switchingField) {
    this.switching_field = switchingField;
    this.source = source;
   }

   @Override
   public final Object invoke() {
      int mode = this.switching_field;
      Object result;
      // Any nonzero mode calls hideVideoDialogState; only 0 calls hideVideoDialog.
      if (mode != 0) {
         result = ExtensionScreenKt.hideVideoDialogState(this.source);
      } else {
         result = ExtensionScreenKt.hideVideoDialog(this.source);
      }

      return result;
   }
}
