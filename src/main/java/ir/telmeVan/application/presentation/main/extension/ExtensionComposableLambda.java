/*
 * Packs one of nineteen composable-function calls into a single object. The constructor stores a
 * target, an extra argument, a fixed changed value and a mode, and each invoke receives a composer
 * and an integer flag word and forwards all five values to the function the mode selects. The
 * types of target and extra are fixed per mode, so whoever builds an instance must pass objects
 * that match the casts in that mode's case. The selected function's return value is handed back
 * unchanged.
 */
package ir.telmeVan.application.presentation.main.extension;

import android.content.Context;

import f6.m_2;
import f6.n_2;

import ir.telmeVan.application.model.Link;
import ir.telmeVan.application.model.TimeLineItem;
import ir.telmeVan.core.base.BaseActivity;
import ir.telmeVan.core.components.ErrorLayoutKt;
import ir.telmeVan.core.components.LaunchEffectSavableKt;
import ir.telmeVan.core.components.ShowcaseScope;
import ir.telmeVan.core.models.ErrorType;
import ir.telmeVan.core.models.UiText;
import ir.telmeVan.core.models.user.UserType;
import ir.telmeVan.core.theme.Dimensions;
import ir.telmeVan.core.theme.ThemeKt;
import ir.telmeVan.historicalmonitoring.presentation.components.DefaultTimeRangeEffectKt;
import ir.telmeVan.historicalmonitoring.presentation.components.ZoomFunctionEffectKt;
import ir.telmeVan.lightweightcharts.view.ChartsView;
import ir.telmeVan.login.presentation.components.FormContainerKt;
import ir.telmeVan.marketMap.presentation.components.MarketMapHeaderKt;
import ir.telmeVan.notification.model.marketReport.MarketReportTitle;
import ir.telmeVan.notification.model.notification.HistoricalMarketData;
import ir.telmeVan.notification.model.notification.Notification;
import ir.telmeVan.notification.model.notification.NotificationTitle;
import ir.telmeVan.notification.presentation.components.MarketReportGraphicalItemsKt;
import ir.telmeVan.notification.presentation.components.NotificationExtraDetailsKt;
import ir.telmeVan.notification.presentation.components.NotificationHeaderKt;
import ir.telmeVan.notification.presentation.components.NotificationItemBottomSheetKt;
import ir.telmeVan.notification.presentation.components.NotificationLinksKt;
import ir.telmeVan.notification.presentation.components.NotificationTableKt;
import ir.telmeVan.subscription.model.SubscriptionFeature;
import ir.telmeVan.subscription.presentation.components.OrdersConfirmationErrorKt;
import ir.telmeVan.subscription.presentation.components.PlanFeatureItemKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ExtensionComposableLambda implements m_2 {
   /**
    * Passed to every target function just before the composer; it is set once at construction,
    * whereas changedFlags arrives fresh with each invoke call.
    */
   public final int changed;
   /**
    * Selects the case in invoke: 0 to 17 each map to a specific function, and every other value,
    * including negatives, falls through to the plan-feature default.
    */
   public final int switching_field;
   /**
    * First argument of the selected function, cast per mode; for example TimeLineItem.Links for
    * mode 0, a ChartsView for modes 6 and 7, a ShowcaseScope for modes 9, 11 and 16.
    */
   public final Object target;
   /**
    * Second argument, also cast per mode; modes 6 and 7 share a ChartsView target but expect a
    * Context and a Function1 here respectively.
    */
   public final Object extra;

   public ExtensionComposableLambda(Object target, int changed, int switchingField, Object extra) {
    this.switching_field = switchingField;
    this.target = target;
    this.extra = extra;
    this.changed = changed;
   }

   /**
    * value must be castable to T.m_2 and flags must be an Integer, since a null flags fails on
    * unboxing; a target or extra of the wrong type for the active mode throws ClassCastException
    * at that case's cast.
    */
   @Override
   public final Object invoke(Object value, Object flags) {
      int mode = this.switching_field;
      T.m_2 composer = (T.m_2)value;
      int changedFlags = (Integer)flags;
      // The mode picks which composable lambda body this instance stands for.
      switch (mode) {
         // Modes 0 to 2 forward to ExtensionScreenKt content builders, each pairing a timeline or
         // link model with a Function1.
         case 0:
            value = ExtensionScreenKt.createLinksContent(
               (TimeLineItem.Links)this.target, (Function1)this.extra, this.changed, composer, changedFlags
            );
            break;
         case 1:
            value = ExtensionScreenKt.createStoreBadgeContent(
               (Link)this.target, (Function1)this.extra, this.changed, composer, changedFlags
            );
            break;
         case 2:
            value = ExtensionScreenKt.createVideoBoxContent(
               (TimeLineItem.Video)this.target, (Function1)this.extra, this.changed, composer, changedFlags
            );
            break;
         case 3:
            value = ErrorLayoutKt.invokeErrorLayout(
               (UiText)this.target, (f6.a_2)this.extra, this.changed, composer, changedFlags
            );
            break;
         case 4:
            value = LaunchEffectSavableKt.invokeLaunchEffectSavable(
               (String)this.target, (m_2)this.extra, this.changed, composer, changedFlags
            );
            break;
         case 5:
            value = ThemeKt.invokeProvideDimensions(
               (Dimensions)this.target, (m_2)this.extra, this.changed, composer, changedFlags
            );
            break;
         case 6:
            value = DefaultTimeRangeEffectKt.restartDefaultTimeRangeEffect(
               (ChartsView)this.target, (Context)this.extra, this.changed, composer, changedFlags
            );
            break;
         case 7:
            value = ZoomFunctionEffectKt.invokeZoomFunctionEffect(
               (ChartsView)this.target, (Function1)this.extra, this.changed, composer, changedFlags
            );
            break;
         // In mode 8 both stored objects are passed as m_2 and n_2 instead of model data.
         case 8:
            value = FormContainerKt.formContainerRecompose(
               (m_2)this.target, (n_2)this.extra, this.changed, composer, changedFlags
            );
            break;
         case 9:
            value = MarketMapHeaderKt.fullScreenIconContent(
               (ShowcaseScope)this.target, (BaseActivity)this.extra, this.changed, composer, changedFlags
            );
            break;
         // The List is passed raw, so its element types are not checked at this point.
         case 10:
            value = MarketReportGraphicalItemsKt.industryTableComposable(
               (List)this.target, (MarketReportTitle)this.extra, this.changed, composer, changedFlags
            );
            break;
         case 11:
            value = NotificationExtraDetailsKt.invokeNotificationExtraDetails(
               (ShowcaseScope)this.target, (Notification)this.extra, this.changed, composer, changedFlags
            );
            break;
         case 12:
            value = NotificationHeaderKt.renderNotificationHeader(
               (NotificationTitle)this.target, (String)this.extra, this.changed, composer, changedFlags
            );
            break;
         case 13:
            value = NotificationItemBottomSheetKt.NotificationItemBottomSheetEntry(
               (Notification)this.target, (f6.a_2)this.extra, this.changed, composer, changedFlags
            );
            break;
         case 14:
            value = NotificationLinksKt.invokeHistoricalNotificationLinks(
               (HistoricalMarketData)this.target, (Function1)this.extra, this.changed, composer, changedFlags
            );
            break;
         case 15:
            value = NotificationLinksKt.invokeNotificationLinks(
               (Notification)this.target, (Function1)this.extra, this.changed, composer, changedFlags
            );
            break;
         case 16:
            value = NotificationTableKt.showNotificationTableInScope(
               (ShowcaseScope)this.target, (Notification.Content)this.extra, this.changed, composer, changedFlags
            );
            break;
         case 17:
            value = OrdersConfirmationErrorKt.ordersConfirmationErrorRecompose(
               (ErrorType)this.target, (f6.a_2)this.extra, this.changed, composer, changedFlags
            );
            break;
         // Reached for mode 18 and for any value outside 0 to 17, so an out-of-range mode still
         // casts target and extra as SubscriptionFeature and UserType.
         default:
            value = PlanFeatureItemKt.renderPlanFeatureItem(
               (SubscriptionFeature)this.target, (UserType)this.extra, this.changed, composer, changedFlags
            );
      }

      return value;
   }
}
