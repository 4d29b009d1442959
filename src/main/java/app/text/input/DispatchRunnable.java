/*
 * Carries a target, an int and a kind, and when run sends the int to the target in the way the
 * kind selects. HandwritingGestureHandler uses kind 0 to deliver a gesture result to an
 * IntConsumer through an executor.
 */
package app.text.input;

import androidx.media3.exoplayer.I_2;

import java.util.function.IntConsumer;

/**
 * Runnable that hands an integer value to a target chosen by kind.
 *
 * Kind 0: IntConsumer dispatch
 * Kind 1: audio focus change handling
 * Kind 2: reports event 1033 to the player's b2.d_2
 * Other kinds: passes the value to H2.d_2.u
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * Fixes kind at 2, the branch that reads the target as I_2.
     */
    public DispatchRunnable(I_2 target, int value, boolean flag) {
        this.kind = 2;
        this.target = target;
        this.value = value;
    }

    public DispatchRunnable(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((IntConsumer)this.target).accept(this.value);
                return;
            }
            case 1: {
                androidx.media3.exoplayer.c_2 listener = (androidx.media3.exoplayer.c_2)this.target;
                androidx.media3.exoplayer.d_2 manager = listener.b;
                manager.getClass();
                // Each known value updates the manager through b with its own code, and three of
                // them also notify the player through O1 using its current w1 value.
                switch (this.value) {
                    default: {
                        // Values other than 1, -1, -2 and -3 are only logged and leave the manager
                        // unchanged.
                        T0.p_2.p(this.value, "Unknown focus change type: ", "AudioFocusManager");
                        return;
                    }
                    case 1: {
                        manager.b(2);
                        androidx.media3.exoplayer.A_2 control = manager.c;
                        // Without a control object the manager state still changes, but no player
                        // is told.
                        if (control == null) return;
                        androidx.media3.exoplayer.D_2 player = control.p;
                        player.O1(1, player.w1(), 1);
                        return;
                    }
                    case -1: {
                        androidx.media3.exoplayer.A_2 control = manager.c;
                        if (control != null) {
                            androidx.media3.exoplayer.D_2 player = control.p;
                            player.O1(-1, player.w1(), 2);
                        }
                        // For -1 the player is notified first, and then a() and b(1) run.
                        manager.a();
                        manager.b(1);
                        return;
                    }
                    // These labels have no body, so -2 and -3 leave the switch and are told apart
                    // by the check below: -2 notifies the player and sets 3, while -3 only sets 4.
                    case -2: 
                    case -3: 
                }
                if (this.value == -2) {
                    androidx.media3.exoplayer.A_2 control = manager.c;
                    if (control != null) {
                        androidx.media3.exoplayer.D_2 player = control.p;
                        player.O1(0, player.w1(), 1);
                    }
                    manager.b(3);
                    return;
                }
                manager.b(4);
                return;
            }
            case 2: {
                I_2 owner = (I_2)this.target;
                int n = owner.p[this.value].q;
                b2.d_2 collector = owner.M;
                // Reports event 1033 through the collector's K, using the value from J and a new
                // U1.o built with 19.
                collector.K(collector.J(), 1033, new U1.o(19));
                return;
            }
            default: {
                ((H2.d_2)this.target).u(this.value);
                return;
            }
        }
    }
}
