/*
 * Binds a t_2 parameter and an f6.a_2 action to one of twelve screen-route composables chosen by
 * switching_field. Every case passes the same four stored and received values in the same order:
 * param, action, the fixed changed value, then the composer and the per-call flag word. Adding a
 * screen therefore means adding a case here and using its number as the mode when constructing the
 * instance. The route's return value is passed back as is.
 */
package ir.telmeVan.application.presentation.main.extension;

import W2.t_2;

import f6.m_2;

import ir.telmeVan.dideban.presentation.ui.DidebanScreenKt;
import ir.telmeVan.historicalmonitoring.presentation.ui.HistoricalMonitoringScreenKt;
import ir.telmeVan.instantmonitoring.presentation.ui.InstantMonitoringScreenKt;
import ir.telmeVan.notification.presentation.ui.NotificationScreenKt;
import ir.telmeVan.profile.presentation.editProfile.EditProfileScreenKt;
import ir.telmeVan.profile.presentation.profile.ProfileScreenKt;
import ir.telmeVan.profile.presentation.transaction.TransactionScreenKt;
import ir.telmeVan.subscription.presentation.confirmSubscription.ConfirmSubscriptionScreenKt;
import ir.telmeVan.subscription.presentation.purchasedsubScription.PurchasedSubscriptionScreenKt;
import ir.telmeVan.subscription.presentation.subscription.SubscriptionScreenKt;
import ir.telmeVan.subscription.presentation.upgradeSubscription.UpgradeSubscriptionScreenKt;

public final class ExtensionScreenRouteLambda implements m_2 {
   /**
    * Constant supplied at construction and passed before the composer on every call; unlike
    * changedFlags it never varies between invocations.
    */
   public final int changed;
   /**
    * 0 routes to the extension screen, 1 to 10 to the named feature screens, and any other value,
    * including negatives, to the upgrade-subscription route.
    */
   public final int switching_field;
   /**
    * Forwarded to every route with no cast, so all twelve route functions share this parameter
    * type.
    */
   public final t_2 param;
   /**
    * Forwarded unchanged to the route as its second argument.
    */
   public final f6.a_2 action;

   public ExtensionScreenRouteLambda(
      t_2 param, f6.a_2 action, int changed, int switchingField
   ) {
    this.switching_field = switchingField;
    this.param = param;
    this.action = action;
    this.changed = changed;
   }

   /**
    * value must be castable to T.m_2 and flags must be a non-null Integer; no other checks are
    * made before dispatch.
    */
   @Override
   public final Object invoke(Object value, Object flags) {
      int mode = this.switching_field;
      T.m_2 composer = (T.m_2)value;
      int changedFlags = (Integer)flags;
      // The mode picks which screen route this instance recomposes.
      switch (mode) {
         // Mode 0 keeps the route inside ExtensionScreenKt; the other cases reach screens in other
         // packages.
         case 0:
            value = ExtensionScreenKt.extensionScreenRouteContent(
               this.param, this.action, this.changed, composer, changedFlags
            );
            break;
         case 1:
            value = DidebanScreenKt.invokeDidebanScreenRoute(
               this.param, this.action, this.changed, composer, changedFlags
            );
            break;
         case 2:
            value = HistoricalMonitoringScreenKt.routeRecompose(
               this.param, this.action, this.changed, composer, changedFlags
            );
            break;
         case 3:
            value = InstantMonitoringScreenKt.instantMonitoringScreenRouteWithIndex(
               this.param, this.action, this.changed, composer, changedFlags
            );
            break;
         case 4:
            value = NotificationScreenKt.notificationScreenRouteRecompose(
               this.param, this.action, this.changed, composer, changedFlags
            );
            break;
         case 5:
            value = EditProfileScreenKt.editProfileScreenRouteRecompose(
               this.param, this.action, this.changed, composer, changedFlags
            );
            break;
         case 6:
            value = ProfileScreenKt.routeProfileScreen(
               this.param, this.action, this.changed, composer, changedFlags
            );
            break;
         case 7:
            value = TransactionScreenKt.transactionScreenRouteRecompose(
               this.param, this.action, this.changed, composer, changedFlags
            );
            break;
         case 8:
            value = ConfirmSubscriptionScreenKt.confirmSubscriptionScreenRouteUpdate(
               this.param, this.action, this.changed, composer, changedFlags
            );
            break;
         case 9:
            value = PurchasedSubscriptionScreenKt.recomposePurchasedSubscriptionScreenRoute(
               this.param, this.action, this.changed, composer, changedFlags
            );
            break;
         case 10:
            value = SubscriptionScreenKt.renderSubscriptionScreenRoute(
               this.param, this.action, this.changed, composer, changedFlags
            );
            break;
         // Catches mode 11 and every unmatched value, so a mistyped mode silently opens the
         // upgrade-subscription route.
         default:
            value = UpgradeSubscriptionScreenKt.upgradeSubscriptionScreenRouteRecompose(
               this.param, this.action, this.changed, composer, changedFlags
            );
      }

      return value;
   }
}
