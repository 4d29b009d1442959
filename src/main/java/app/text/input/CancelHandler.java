package app.text.input;

import G.e0_2;

import K.M;

import N0.K_2;

import android.os.CancellationSignal;

import z7.w0_2;

/**
 * Cancellation listener whose action depends on kind.
 *
 * Kind 0: passes K_2.b to the session's e0_2 state.
 * Other kinds: calls b(null) on the w0_2 target.
 */
public final class CancelHandler implements CancellationSignal.OnCancelListener {
    public final Object target;
    public final int kind;

    public CancelHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 0: {
                M m = (M)this.target;
                // A null session leaves nothing to cancel.
                if (m == null) return;
                e0_2 state = m.d;
                if (state != null) {
                    state.e(K_2.b);
                }
                // m.d is read again after e runs, so f acts on whatever state is current then.
                if ((state = m.d) == null) return;
                state.f(K_2.b);
                return;
            }
            default: {
                ((w0_2)this.target).b(null);
                return;
            }
        }
    }
}
