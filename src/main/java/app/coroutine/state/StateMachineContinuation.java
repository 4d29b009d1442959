/*
 * Holds the resume value and a label between calls so that e_2.g can pick up where it stopped.
 */
package app.coroutine.state;

import H7.e_2;

import X5.c_2;

/** Continuation that resumes the suspending call e_2.g. */
public final class StateMachineContinuation extends c_2 {
    public e_2 owner;
    public Object result;
    public int label;
    public final e_2 machine;

    public StateMachineContinuation(e_2 machine, c_2 completion) {
        super(completion);
        this.machine = machine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits, then reenters g with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return machine.g(this);
    }
}
