package app.text.input;

import T.f0_2;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the running job and a float state value. */
public final class ProgressHolder {
    /**
     * Null while no job is stored. SessionStarter swaps it atomically.
     */
    public final AtomicReference jobRef = new AtomicReference(null);
    /**
     * Starts at 0.
     */
    public final f0_2 fraction = T.d_2.M(0.0f);
}
