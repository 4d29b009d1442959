/*
 * Tells the input method which handwriting gestures this editor handles and which of them it can
 * preview.
 */
package app.text.input;

import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.JoinOrSplitGesture;
import android.view.inputmethod.RemoveSpaceGesture;
import android.view.inputmethod.SelectGesture;
import android.view.inputmethod.SelectRangeGesture;

/** Registers supported handwriting gestures with the input method. */
public final class HandwritingGestureSupport {
    public static final HandwritingGestureSupport INSTANCE = new HandwritingGestureSupport();

    public final void setHandwritingGestures(EditorInfo editorInfo) {
        // Seven gesture types are declared supported: select, delete, their range forms, join or
        // split, insert and remove space.
        editorInfo.setSupportedHandwritingGestures(
                S5.p_2.S(new Class[]{
                        SelectGesture.class,
                        DeleteGesture.class,
                        SelectRangeGesture.class,
                        DeleteRangeGesture.class,
                        JoinOrSplitGesture.class,
                        InsertGesture.class,
                        RemoveSpaceGesture.class
                }));
        // Only four of them are declared previewable, the select and delete gestures and their
        // range forms, while join or split, insert and remove space get no preview.
        editorInfo.setSupportedHandwritingGesturePreviews(
                S5.l_2.J0(new Class[]{
                        SelectGesture.class,
                        DeleteGesture.class,
                        SelectRangeGesture.class,
                        DeleteRangeGesture.class
                }));
    }
}
