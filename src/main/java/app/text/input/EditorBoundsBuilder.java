/*
 * Converts one rectangle with Q_2.w and uses it for both the editor and the handwriting bounds,
 * then sets the result on the builder and returns that builder.
 */
package app.text.input;

import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;

import m0.Q_2;

/** Builds editor bounds info for the input method. */
public abstract class EditorBoundsBuilder {
    @e6.a_2
    public static final CursorAnchorInfo.Builder buildEditorBounds(CursorAnchorInfo.Builder builder, l0.d_2 bounds) {
        EditorBoundsInfo info = PlatformCompat.editorBoundsInfoBuilder()
                .setEditorBounds(Q_2.w(bounds))
                .setHandwritingBounds(Q_2.w(bounds))
                .build();
        return builder.setEditorBoundsInfo(info);
    }
}
