/*
 * Chooses its body by type: a module registration or a navigation state restore. Types 0 and 1
 * cast the argument to a module builder and register a singleton definition backed by a
 * ContextProvider with the same type. Type 0 also maps that definition under Context. Any other
 * type treats the argument as a saved Bundle. It fetches a controller for the context, copies the
 * saved navigation state into it and returns it.
 */
package app.di

import android.app.Application
import android.content.Context
import android.os.Bundle

class NavModuleLambda(
    val context: Context,
    val type: Int
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any {
        return when (type) {
            0 -> {
                val builder = p as W8.a_2
                val definition = ContextProvider(context, 0)
                val kind = S8.c_2.Singleton
                val scopeQualifier = Z8.a_2.c
                val beanDefinition = S8.b_2(scopeQualifier, Application::class, null, definition, kind)
                val factory = U8.d_2(beanDefinition)
                builder.a(factory)
                // Also bind the same singleton to Context
                val secondaryType = Context::class
                // Adds Context to the definition's secondary types, so the same definition can
                // also be looked up as Context and not only as Application.
                beanDefinition.f = S5.o.G0(secondaryType, beanDefinition.f as Collection<*>)
                val mapping = i5.L.t(secondaryType, null, scopeQualifier)
                // Points the Context key at the same factory object created above, so both keys
                // reach one definition.
                builder.c.put(mapping, factory)
                Unit
            }

            // Registers the context under Context only, with no Application cast and no second
            // binding.
            1 -> {
                val builder = p as W8.a_2
                val definition = ContextProvider(context, 1)
                val beanDefinition = S8.b_2(Z8.a_2.c, Context::class, null, definition, S8.c_2.Singleton)
                builder.a(U8.d_2(beanDefinition))
                Unit
            }

            else -> {
                // Restores a navigation controller from its saved state
                val bundle = p as Bundle?
                val controller = i5.M.g(context)
                // With no saved state, the controller is returned as fetched and nothing is
                // restored.
                if (bundle == null) {
                    return controller
                }
                // The loader is set before any parcelable array is read below, so those reads use
                // the controller's class loader.
                bundle.classLoader = controller.a_3.classLoader
                controller.d =
                    bundle.getBundle("android-support-nav:controller:navigatorState")
                controller.e =
                    bundle.getParcelableArray("android-support-nav:controller:backStack")
                val backStackState = controller.n
                // The map is emptied first, so after the restore it holds only ids from this
                // bundle.
                backStackState.clear()
                val backStackDestIds =
                    bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                val backStackIds =
                    bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                // Destination ids and string ids are paired by position. For example, dest ids [3,
                // 7] with ["a", "b"] maps 3 to a and 7 to b.
                if (backStackDestIds != null && backStackIds != null) {
                    var index = 0
                    for (id in backStackDestIds) {
                        controller.m.put(id, backStackIds[index])
                        index++
                    }
                }
                val backStackStates =
                    bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                if (backStackStates != null) {
                    for (id in backStackStates) {
                        val entryState = bundle.getParcelableArray(
                            "android-support-nav:controller:backStackStates:$id"
                        )
                        if (entryState != null) {
                            // The queue is sized to the saved array and filled in saved order,
                            // then stored under its id.
                            val entryQueue = S5.k_2<W2.n_2>(
                                entryState.size
                            )
                            for (state in entryState) {
                                entryQueue.addLast(
                                    state as W2.n_2
                                )
                            }
                            backStackState[id] = entryQueue
                        }
                    }
                }
                controller.f =
                    bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                return controller
            }
        }
    }
}
