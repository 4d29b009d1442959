/*
 * Adapts one stored object to a single-argument function whose meaning depends on switching_field.
 * Mode 0 and mode 1 treat the argument as a link string and the target as a Function1, sending it
 * through two link-click helpers; every other mode treats the target as a t_2 and the argument as
 * a navigation side effect.
 */
package ir.telmeVan.application.presentation.main.extension;

import W2.t_2;

import kotlin.jvm.functions.Function1;

public final class ExtensionSideEffectHandler implements Function1 {
   public final int switching_field;
   public final Object target;

   public ExtensionSideEffectHandler(Object target, int switchingField) {
    this.switching_field = switchingField;
    this.target = target;
   }

   @Override
   public final Object invoke(Object argument) {
      int mode = this.switching_field;
      Object result;
      // The meaning of both target and argument changes with mode, so a wrong pairing fails with
      // ClassCastException at the cast.
      if (mode != 0) {
         // Modes 2 and up, and negatives, all take the navigation branch.
         if (mode != 1) {
            result = ExtensionScreenKt.handleNavigationSideEffect(
               (t_2)this.target, (ExtensionContract.SideEffect.Navigation)argument
            );
         } else {
            result = ExtensionScreenKt$ExtensionScreen$1$2$2.sendLinkClickedFromList(
               (String)argument, (Function1)this.target
            );
         }
      } else {
         result = ExtensionScreenKt$ExtensionScreen$1$2$2.sendLinkClicked(
            (String)argument, (Function1)this.target
         );
      }

      return result;
   }
}
