/*
 * Puts many unrelated one-argument calls behind a single (Any?) -> Any? function type, picked by
 * the selector given at construction. Each branch casts the argument to the type that branch needs
 * and returns the call's result. One class can therefore stand in wherever such a function is
 * expected.
 */
package ir.telmeVan.instantmonitoring.utils

import iteration.IterableSource
import ir.telmeVan.application.TelmeVanApp
import ir.telmeVan.instantmonitoring.model.Rasad
import ir.telmeVan.lightweightcharts.view.hoverDateLabel
import ir.telmeVan.lightweightcharts.view.hoverTimeLabel
import ir.telmeVan.subscription.model.PurchasedSubscription
import ir.telmeVan.subscription.presentation.components.getSubscriptionKey
import ir.telmeVan.subscription.presentation.components.subFeatureKey
import ir.telmeVan.subscription.model.SubscriptionFeature
import java.util.Date
import org.acra.collector.ConfigurationCollector
import org.acra.config.CoreConfigurationBuilder
import org.acra.config.DialogConfigurationBuilder
import org.acra.config.RetryPolicy
import org.acra.sender.ReportDistributor

class UtilsDispatchFunction(val selector: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // An argument of the wrong type throws ClassCastException at the cast, before the target
        // is called.
        return when (selector) {
            0 -> Utils.getMeanPl(p1 as Rasad)
            1 -> Utils.getNHM(p1 as Rasad)
            2 -> Utils.getMeanSarkharid(p1 as Rasad)
            3 -> Utils.getHmp(p1 as Rasad)
            4 -> Utils.getMeanPlValue(p1 as Rasad)
            5 -> Utils.getTtval(p1 as Rasad)
            6 -> Utils.getBNR(p1 as Rasad)
            7 -> Utils.getSNR(p1 as Rasad)
            8 -> hoverDateLabel(p1 as Date)
            9 -> hoverTimeLabel(p1 as Date)
            10 -> subFeatureKey(p1 as SubscriptionFeature.SubscriptionSubFeature)
            11 -> getSubscriptionKey(p1 as PurchasedSubscription)
            12 -> ConfigurationCollector.a(p1 as ConfigurationCollector.Prefix)
            13 -> ReportDistributor.b(p1 as RetryPolicy.FailedSender)
            14 -> ReportDistributor.a(p1 as RetryPolicy.FailedSender)
            15 -> (p1 as IterableSource).iterator()
            16 -> p1
            // Selector 16 returns the argument itself, and 17 returns a Boolean that is true only
            // for null.
            17 -> p1 == null
            // Any selector not matched above, negatives included, falls through to
            // configureDialog.
            18 -> TelmeVanApp.configureCore(p1 as CoreConfigurationBuilder)
            else -> TelmeVanApp.configureDialog(p1 as DialogConfigurationBuilder)
        }
    }
}
