/*
 * Adapts each value before passing it to a delegate collector, and the constructor's kind picks
 * one of three conversions. Kind 0 unpacks a StoreState: data is forwarded, and the other states
 * are thrown. Kind 1 and every other kind turn a packed Long into an A3.g_2 size. When no size
 * results, nothing is emitted.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorHandlingCollector(
    private val delegate: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A FailedState rethrows its own stored error, so the collecting coroutine fails
                // with that exception instead of receiving a value.
                when (val result = value as StoreState<*>) {
                    is FailedState -> throw result.error
                    is DataState -> delegate.emit(result.value)
                    is InvalidState, is UnreachableState -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
            }
            1 -> {
                val packed = (value as l0.f_2).a
                // the unspecified packed value maps to A3.g_2.c; sizes below half a pixel are dropped
                val size = if (packed == 9205357640488583168L) {
                    A3.g_2.c
                } else if (l0.f_2.d(packed) >= 0.5 && l0.f_2.b(packed) >= 0.5) {
                    // A dimension that is infinite or NaN becomes A3.b_2.e. Any other dimension
                    // becomes A3.a_2 of h6.a_2.T applied to it.
                    val width = l0.f_2.d(packed)
                    val height = l0.f_2.b(packed)
                    A3.g_2(
                        if (!width.isInfinite() && !width.isNaN()) A3.a_2(h6.a_2.T(width)) else A3.b_2.e,
                        if (!height.isInfinite() && !height.isNaN()) A3.a_2(h6.a_2.T(height)) else A3.b_2.e,
                    )
                } else {
                    null
                }
                // A null size skips the value, so the delegate can see fewer emissions than
                // upstream produced.
                if (size != null) {
                    delegate.emit(size)
                }
            }
            else -> {
                val packed = (value as a1.a_2).a
                // When a1.a_2.l is true, nothing is emitted. Otherwise e and d gate the reads of i
                // and h, and A3.b_2.e is the fallback for each dimension.
                val size = if (!a1.a_2.l(packed)) {
                    A3.g_2(
                        if (a1.a_2.e(packed)) A3.a_2(a1.a_2.i(packed)) else A3.b_2.e,
                        if (a1.a_2.d(packed)) A3.a_2(a1.a_2.h(packed)) else A3.b_2.e,
                    )
                } else {
                    null
                }
                if (size != null) {
                    delegate.emit(size)
                }
            }
        }
    }
}
