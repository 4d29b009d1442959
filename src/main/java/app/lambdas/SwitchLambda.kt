/*
 * Runs one of many small function bodies chosen by id, each casting target and arg to the types it
 * expects. Ids 0, 2 and 4 fill an element builder with descriptors. Ids 1 and 3 format an indexed
 * element as name and descriptor text, and 5 and 6 render collection items or map entries with a
 * guard against self-reference. Ids 7 to 10 set a float, compute or build an offset and place
 * items, 11 to 14 forward to helper calls, and any other id runs target as a no-argument block.
 */
package app.lambdas

import android.content.Context

import ir.telmeVan.core.navigation.navigateAndCleanOptions
import ir.telmeVan.lightweightcharts.view.ChartsView
import ir.telmeVan.lightweightcharts.view.chartsViewFactory

import org.acra.config.CoreConfiguration
import org.acra.data.CrashReportData
import org.acra.plugins.Plugin
import org.acra.plugins.ServicePluginLoader

/** Several small lambdas merged into one class; [id] selects the body that runs. */
class SwitchLambda(val target: Any?, val id: Int) : (Any?) -> Any? {

    /**
     * Id 15 has no branch of its own, so a block built this way always reaches the else body,
     * where arg is ignored.
     */
    constructor(block: () -> Any?) : this(block, 15)

    override fun invoke(arg: Any?): Any? {
        return when (id) {
            0 -> {
                val builder = arg as L7.a_2
                // Adds a "type" element first and a "value" element built below, then sets
                // builder.b.
                L7.a_2.a(builder, "type", N7.n0_2.b)
                val serialName = "kotlinx.serialization.Polymorphic<" + (target as J7.e_2).a.q() + ">"
                val kind = L7.c_2.f
                val typeParameters = arrayOf<L7.f_2>()
                if (w7.p_2.A0(serialName)) {
                    throw IllegalArgumentException("Blank serial names are prohibited")
                }
                if (kind == L7.j_2.e) {
                    throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                }
                val elementsBuilder = L7.a_2(serialName)
                val size = elementsBuilder.c.size
                val typeParameterList = S5.l_2.H0(typeParameters)
                // The value descriptor receives the built serial name, the kind, the element count
                // read from elementsBuilder and the type parameters as a list, which is empty
                // here.
                L7.a_2.a(builder, "value", L7.g_2(serialName, kind, size, typeParameterList, elementsBuilder))
                builder.b = S5.w_2.p
                Unit
            }

            1 -> {
                val descriptor = target as L7.g_2
                val index = arg as Int
                "${descriptor.f[index]}: ${descriptor.g[index].e()}"
            }

            2 -> {
                val delegate = target as N7.X_2
                val builder = arg as L7.a_2
                builder.b = delegate.b
                Unit
            }

            3 -> {
                val delegate = target as N7.b0_2
                val index = arg as Int
                "${delegate.e[index]}: ${delegate.i(index).e()}"
            }

            4 -> {
                val delegate = target as N7.o0_2
                val builder = arg as L7.a_2
                L7.a_2.a(builder, "first", delegate.a.getDescriptor())
                L7.a_2.a(builder, "second", delegate.b.getDescriptor())
                L7.a_2.a(builder, "third", delegate.c.getDescriptor())
                Unit
            }

            5 -> {
                val it = arg
                // This is an identity check, not equality: an item that is the collection itself
                // prints as a placeholder instead of calling its own toString.
                if (it === target as S5.a_2<*>) "(this Collection)" else it.toString()
            }

            6 -> {
                val entry = arg as Map.Entry<*, *>
                val m = target as S5.f_2<*, *>
                StringBuilder().apply {
                    // Key and value are checked separately, so a map stored as its own value
                    // prints as key=(this Map).
                    append(if (entry.key === m) "(this Map)" else entry.key)
                    append('=')
                    append(if (entry.value === m) "(this Map)" else entry.value)
                }.toString()
            }

            7 -> {
                val value = (arg as a1.j_2).a
                // Low 32 bits of the packed value
                (target as T.c0_2).value = value.toLong().toInt().toFloat()
                Unit
            }

            8 -> {
                val holder = target as Z4.r_2
                val block = holder.a_3
                // Both properties must be initialized before a position is computed
                if (holder.b == null) {
                    kotlin.jvm.internal.k_2.n("dimensions")
                }
                if (holder.c == null) {
                    kotlin.jvm.internal.k_2.n("pinConfiguration")
                }
                // Each call passes a new Z4.l_2 instance to the stored block and casts its result.
                return block.invoke(Z4.l_2()) as l0.c_2
            }

            9 -> {
                val offsets = target as List<*>
                // Only the first two entries are read, as float x and y; a list with fewer than
                // two entries throws on indexing.
                return l0.c_2(
                    a.a_2.b(
                        (offsets[0] as Number).toFloat(),
                        (offsets[1] as Number).toFloat()
                    )
                )
            }

            10 -> {
                val groups = target as ArrayList<R5.i<*, *>>
                val scope = arg as C0.S_2
                // Every placeable in a group goes to that group's offset, with both coordinates
                // truncated toward zero by toInt.
                for (item in groups) {
                    val placeables = item.p as List<C0.T_2>
                    val offset = (item.q as l0.c_2).a_3
                    for (placeable in placeables) {
                        C0.S_2.f(
                            scope,
                            placeable,
                            l0.c_2.d(offset).toInt(),
                            l0.c_2.e(offset).toInt(),
                        )
                    }
                }
                Unit
            }

            11 -> ServicePluginLoader.a(target as CoreConfiguration, arg as Plugin)

            12 -> navigateAndCleanOptions(target, arg as W2.L)

            13 -> chartsViewFactory(target as ChartsView, arg as Context)

            14 -> CrashReportData.a(target as CrashReportData, arg as String)

            else -> (target as () -> Any?).invoke()
        }
    }
}
