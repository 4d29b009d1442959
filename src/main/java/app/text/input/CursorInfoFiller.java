/*
 * Maps the range's b and d values to line indices and passes each line's four layout values to
 * o0_2.n.
 */
package app.text.input;

import F0.o0_2;

import N0.H_2;

import android.view.inputmethod.CursorAnchorInfo;

/** Adds information for each line within the given vertical range to a CursorAnchorInfo builder. */
public abstract class CursorInfoFiller {
    @e6.a_2
    public static final CursorAnchorInfo.Builder fillCursorAnchorInfo(CursorAnchorInfo.Builder builder, H_2 layoutResult, l0.d_2 range) {
        // An empty range adds nothing and returns the same builder.
        if (range.e()) {
            return builder;
        }

        int startLine = layoutResult.b.c(range.b);
        N0.p_2 lines = layoutResult.b;
        int endLine = lines.c(range.d);

        // Both end lines are included, so a range inside a single line still adds one entry.
        for (int line = startLine; line <= endLine; line++) {
            o0_2.n(builder,
                    layoutResult.g(line),
                    lines.d(line),
                    layoutResult.h(line),
                    lines.b(line));
        }
        return builder;
    }
}
