/*
 * Each method forwards its inputs to a single platform call, which keeps those newer Android calls
 * in one place.
 */
package app.text.input;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;

import java.io.File;
import java.io.Serializable;

import org.acra.config.CoreConfiguration;

/** API-level compatibility layer for platform-specific features. */
public abstract class PlatformCompat {

    public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
        // Wraps the fixed flag value in the long-based ResolveInfoFlags type that PackageManager
        // queries accept.
        return PackageManager.ResolveInfoFlags.of(0x10000L);
    }

    public static LineBreakConfig.Builder lineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics isBoringMetrics(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Turns on fallback line spacing and passes null so the platform creates the metrics
        // object; the result is null when the text cannot be laid out as a boring single line.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint, int width, Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean useFallbackLineSpacing, TextUtils.TruncateAt truncateAt, int ellipsizedWidth) {
        // The platform constructor takes useFallbackLineSpacing last, after ellipsizedWidth, so
        // the arguments are reordered here.
        return new BoringLayout(charSequence, textPaint, width, alignment, spacingMult, spacingAdd, metrics, includePad, truncateAt, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static EditorBoundsInfo.Builder editorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static Serializable getReportConfig(Intent intent) {
        // The typed lookup returns null when the extra is absent or is not a CoreConfiguration.
        return intent.getSerializableExtra("REPORT_CONFIG", CoreConfiguration.class);
    }

    public static void applyLineBreakConfig(StaticLayout.Builder hyphenationFrequency, LineBreakConfig lineBreakConfig) {
        // Sets the line-break settings on the given StaticLayout builder in place.
        hyphenationFrequency.setLineBreakConfig(lineBreakConfig);
    }

    public static Serializable getReportFile(Intent intent) {
        // Works like getReportConfig, but for a File extra.
        return intent.getSerializableExtra("REPORT_FILE", File.class);
    }
}
