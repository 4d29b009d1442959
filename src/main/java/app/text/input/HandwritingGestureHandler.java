/*
 * Passes handwriting gestures to t_2.a_3 when a text field state exists and otherwise reports a
 * fixed fallback.
 */
package app.text.input;

import F0.j1_2;

import G.e0_2;

import I.t_2;

import K.M;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

import kotlin.jvm.functions.Function1;

/** Performs and previews handwriting gestures. */
public final class HandwritingGestureHandler {
    public static final HandwritingGestureHandler INSTANCE = new HandwritingGestureHandler();

    public final void performGesture(e0_2 inputState, M inputSession, HandwritingGesture gesture, j1_2 pose, Executor executor, IntConsumer callback, Function1 textToPreview) {
        // With no state the gesture is not run and the result is 3.
        int result = inputState != null ? t_2.a_3.i(inputState, gesture, inputSession, pose, textToPreview) : 3;
        if (callback != null) {
            // A given executor receives a kind 0 DispatchRunnable and runs the callback on its own
            // terms; with no executor, the callback runs on the calling thread before this method
            // returns.
            if (executor != null) {
                executor.execute(new DispatchRunnable(callback, result, 0));
            } else {
                callback.accept(result);
            }
        }
    }

    public final boolean previewGesture(e0_2 inputState, M inputSession, PreviewableHandwritingGesture gesture, CancellationSignal signal) {
        // With no state no preview is shown and false is returned.
        return inputState != null ? t_2.a_3.A(inputState, gesture, inputSession, signal) : false;
    }
}
