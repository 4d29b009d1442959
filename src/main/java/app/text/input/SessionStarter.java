/*
 * Replaces the job held in a ProgressHolder. It takes out the old job, launches a new one in the
 * scope that is given the old job, and stores it, returning false if another job was stored first.
 */
package app.text.input;

import I.m_2;

import java.util.concurrent.atomic.AtomicReference;

import m6.H_2;

import V5.c_2;

import W5.a_2;

import X5.j_2;

import z7.B_2;
import z7.E_2;
import z7.g0_2;
import z7.w0_2;

public final class SessionStarter extends j_2 implements f6.m_2 {
    public Object value;
    public final ProgressHolder holder;

    public SessionStarter(ProgressHolder progressHolder, c_2 continuation) {
        super(2, continuation);
        this.holder = progressHolder;
    }

    @Override
    public final c_2 create(Object object, c_2 continuation) {
        SessionStarter sessionStarter = new SessionStarter(this.holder, continuation);
        sessionStarter.value = object;
        return sessionStarter;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Builds a fresh copy bound to the scope and runs its body at once, with R5.y_2.a as the
        // resume value.
        return ((SessionStarter)this.create((B_2)object, (c_2)object2)).invokeSuspend((Object)R5.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        H_2.Z(result);
        B_2 scope = (B_2)this.value;
        ProgressHolder progressHolder = this.holder;
        // The atomic swap means only one caller gets the old job and passes it on.
        g0_2 oldJob = (g0_2)progressHolder.jobRef.getAndSet(null);
        AtomicReference atomicReference = progressHolder.jobRef;
        w0_2 newJob = E_2.r(scope, null, null, new m_2(oldJob, progressHolder, null), 3);
        // Store the new job unless another one was stored in the meantime
        while (!atomicReference.compareAndSet(null, newJob)) {
            // A null reference means the slot is free again, so the store is tried again.
            if (atomicReference.get() == null) continue;
            return false;
        }
        return true;
    }
}
