/*
 * Bundles many one-argument functions into one Function1 class, and the constructor index picks
 * the branch that invoke runs. Each branch casts the argument to the type it expects, calls one
 * function and casts the result to R. A wrong argument type fails at the input cast with
 * ClassCastException. Any index outside 0 to 28, including negative ones, falls to the last
 * branch.
 */
package app.mapping

import app.gridlayout.ItemPlacer
import app.gridlayout.LazyTableScope

import J7.d_2
import J7.e_2

import N7.Z_2

import ir.telmeVan.core.jsInterface.runtime.controller.WebMessageController
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.navigation.NavigationKt
import ir.telmeVan.core.utils.UiExtensionsKt
import ir.telmeVan.dideban.data.socket.DidebanRoomHandler
import ir.telmeVan.dideban.model.DidebanState
import ir.telmeVan.dideban.presentation.components.LazyTableKt
import ir.telmeVan.dideban.presentation.ui.DidebanContract
import ir.telmeVan.dideban.presentation.ui.DidebanScreenKt
import ir.telmeVan.instantmonitoring.model.Rasad
import ir.telmeVan.instantmonitoring.utils.Utils

import java.util.List

import kotlin.reflect.KClass

import l0.c_2

import m6.H_2

import org.acra.config.CoreConfigurationBuilder
import org.acra.ktx.ExtensionsKt
import org.acra.plugins.Plugin
import org.acra.plugins.ServicePluginLoader

import w7.j_2

import W2.L
import W2.W_2

import i5.M

internal class RouteFunction<P1, R>(
    private val index: Int,
) : Function1<P1, R> {
    override fun invoke(p1: P1): R {
        when (index) {
            0 -> return (WebMessageController.configureBuilder(p1 as j_2) as R)
            1 -> {
                val kc = p1 as KClass<*>
                // H_2.W is tried first. e_2 is built only if that returns null and Z_2.g accepts
                // the class, and otherwise the result is null.
                return ((H_2.W(kc) ?: if (Z_2.g(kc)) e_2(
                    kc
                ) else null) as R)
            }
            2 -> {
                val kc = p1 as KClass<*>
                val base =
                    (H_2.W(kc) ?: if (Z_2.g(kc)) e_2(
                        kc
                    ) else null) ?: return null as R
                return (M.u(base) as R)
            }
            3 -> {
                val list = p1 as List<*>
                // The list is passed to d_2 with the constant 9, and the result is wrapped in an
                // ItemPlacer.
                return (ItemPlacer(d_2(list, 9)) as R)
            }
            4 -> {
                p1 as LazyTableScope
                return (c_2(0) as R)
            }
            5 -> return (ExtensionsKt.a(p1 as CoreConfigurationBuilder) as R)
            6 -> return (ServicePluginLoader.b(p1 as Plugin) as R)
            7 -> return (NavigationKt.buildNavigation(p1 as W_2) as R)
            8 -> return (NavigationKt.buildNavigationOptions(p1 as L) as R)
            9 -> return (ir.telmeVan.core.utils.ExtensionsKt.noOpUserCallback(p1 as User) as R)
            // Branches 10 to 12 and branch 15 each take an Int argument and hand it to a single
            // helper.
            10 -> return (UiExtensionsKt.transformInt(p1 as Int) as R)
            11 -> return (UiExtensionsKt.convertInt(p1 as Int) as R)
            12 -> return (UiExtensionsKt.adjustInt(p1 as Int) as R)
            13 -> return (DidebanRoomHandler.markLoading(p1 as DidebanState) as R)
            14 -> return (DidebanRoomHandler.emptyState(p1 as DidebanState) as R)
            15 -> return (LazyTableKt.fixedItemSize(p1 as Int) as R)
            16 -> return (DidebanScreenKt.onNavigationEffect(p1 as DidebanContract.SideEffect.Navigation) as R)
            // Branches 17 to 28 and the final branch each read one value from a Rasad through a
            // different Utils method.
            17 -> return (Utils.getMos(p1 as Rasad) as R)
            18 -> return (Utils.getRasadValue(p1 as Rasad) as R)
            19 -> return (Utils.getMan(p1 as Rasad) as R)
            20 -> return (Utils.getHmsr(p1 as Rasad) as R)
            21 -> return (Utils.getHmb(p1 as Rasad) as R)
            22 -> return (Utils.getHms(p1 as Rasad) as R)
            23 -> return (Utils.getHmbSar(p1 as Rasad) as R)
            24 -> return (Utils.getHmsSar(p1 as Rasad) as R)
            25 -> return (Utils.getMeanSarkharidSan(p1 as Rasad) as R)
            26 -> return (Utils.getMeanSarforoshSan(p1 as Rasad) as R)
            27 -> return (Utils.getMeanGhodratpolSan(p1 as Rasad) as R)
            28 -> return (Utils.getMeanSarforosh(p1 as Rasad) as R)
            else -> return (Utils.getVpolSan(p1 as Rasad) as R)
        }
    }
}
