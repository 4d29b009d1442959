/*
 * Binds a list and a Function1 to one of three list composables chosen by switching_field; each
 * invoke call takes a composer and an integer flag word and forwards them, with the stored list,
 * function and changed value, to that composable.
 */
package ir.telmeVan.application.presentation.main.extension;

import f6.m_2;

import ir.telmeVan.notification.presentation.components.MarketReportGraphicalItemsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ExtensionListComposableLambda implements m_2 {
   /**
    * Fixed value passed ahead of the composer on every call, separate from the per-call
    * changedFlags.
    */
   public final int changed;
   public final int switching_field;
   /**
    * Passed through unchanged and untyped, so the element type must suit whichever composable the
    * mode selects.
    */
   public final List items;
   public final Function1 function;

   public ExtensionListComposableLambda(List items, Function1 function, int changed, int switchingField) {
    this.switching_field = switchingField;
    this.items = items;
    this.function = function;
    this.changed = changed;
   }

   @Override
   public final Object invoke(Object value, Object flags) {
      int mode = this.switching_field;
      T.m_2 composer = (T.m_2)value;
      int changedFlags = (Integer)flags;
      // The mode picks which list composable this instance recomposes.
      switch (mode) {
         case 0:
            value = ExtensionScreenKt.createJetLimeViewContent(
               this.items, this.function, this.changed, composer, changedFlags
            );
            break;
         case 1:
            value = MarketReportGraphicalItemsKt.safKharidTableComposable(
               this.items, this.function, this.changed, composer, changedFlags
            );
            break;
         // Reached for mode 2 and for every value other than 0 and 1.
         default:
            value = MarketReportGraphicalItemsKt.hajmmashkokTableComposable(
               this.items, this.function, this.changed, composer, changedFlags
            );
      }

      return value;
   }
}
