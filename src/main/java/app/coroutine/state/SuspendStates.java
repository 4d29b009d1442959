/*
 * Five shared v_2 constants, each created once from a name and 0, so every user refers to the same
 * instances.
 */
package app.coroutine.state;

import E7.v_2;

/** Marker values used as select states. */
public abstract class SuspendStates {
    public static final v_2 stateReg = new v_2("STATE_REG", 0);
    public static final v_2 stateCompleted = new v_2("STATE_COMPLETED", 0);
    public static final v_2 stateCancelled = new v_2("STATE_CANCELLED", 0);
    public static final v_2 noResult = new v_2("NO_RESULT", 0);
    public static final v_2 paramClause0 = new v_2("PARAM_CLAUSE_0", 0);
}
