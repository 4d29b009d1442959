/*
 * Holds no data beyond a mode; invoking it returns either ExtensionViewModel's back side effect or
 * ExtensionScreenKt's default page, so one class serves both zero-argument factories.
 */
package ir.telmeVan.application.presentation.main.extension;

public final class ExtensionFactoryFunction implements f6.a_2 {
   public final int switching_field;

   public ExtensionFactoryFunction(int switchingField) {
    this.switching_field = switchingField;
   }

   @Override
   public final Object invoke() {
      int mode = this.switching_field;
      Object result;
      // Any nonzero mode produces the back side effect.
      if (mode != 0) {
         result = ExtensionViewModel.createBackSideEffect();
      } else {
         result = ExtensionScreenKt.getDefaultPage();
      }

      return result;
   }
}
