/*
 * Forwards an Integer index and a TimeLineItem to itemKey in ExtensionScreenKt$CreateJetLimeView$1
 * and returns its result.
 */
package ir.telmeVan.application.presentation.main.extension;

import f6.m_2;

import ir.telmeVan.application.model.TimeLineItem;

public final class ExtensionTimeLineItemLambda implements m_2 {
   @Override
   public final Object invoke(Object index, Object item) {
      return ExtensionScreenKt$CreateJetLimeView$1.itemKey((Integer)index, (TimeLineItem)item);
   }
}
