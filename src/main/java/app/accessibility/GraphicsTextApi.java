/*
 * Static helpers over platform graphics, text and window types. The RuntimeShader methods work
 * together: a shader built from source is configured by name through its blurRadius and crop
 * uniforms and its mask child shader, and createContentEffect wraps it in a RenderEffect that
 * feeds rendered content to the shader's content child. The text helpers test whether text suits a
 * single-line BoringLayout and build one, and the remaining methods create builders or cast an
 * Object to a platform listener or callback type.
 */
package app.accessibility;

import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;
import android.graphics.Shader;
import android.graphics.text.LineBreakConfig;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager.AccessibilityServicesStateChangeListener;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;

public abstract class GraphicsTextApi {
    public static RuntimeShader createRuntimeShader(String shaderSource) {
        return new RuntimeShader(shaderSource);
    }

    public static RenderEffect createContentEffect(RuntimeShader shader) {
        // The name "content" must match a child shader declared in the source passed to
        // createRuntimeShader, since RenderEffect supplies the rendered content through it.
        return RenderEffect.createRuntimeShaderEffect(shader, "content");
    }

    public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        // Passes true for fallback line spacing and null as the metrics to reuse, so a new Metrics
        // is returned when the text is boring and null otherwise.
        return BoringLayout.isBoring(text, paint, textDir, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int outerWidth,
            Layout.Alignment align, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics,
            boolean includePad, boolean fallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // The platform constructor wants fallbackLineSpacing after ellipsizedWidth, so the
        // arguments are reordered relative to this method's own parameter list.
        return new BoringLayout(text, paint, outerWidth, align, spacingMult, spacingAdd, metrics, includePad,
                ellipsize, ellipsizedWidth, fallbackLineSpacing);
    }

    public static void setBlurRadius(RuntimeShader shader, float radius) {
        shader.setFloatUniform("blurRadius", radius);
    }

    public static void setCrop(RuntimeShader shader, float left, float top, float right, float bottom) {
        // Sets a four-float uniform named crop in the order left, top, right, bottom.
        shader.setFloatUniform("crop", left, top, right, bottom);
    }

    public static void setMaskShader(RuntimeShader shader, Shader inputShader) {
        shader.setInputShader("mask", inputShader);
    }

    public static LineBreakConfig.Builder createLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }

    public static AccessibilityServicesStateChangeListener toStateChangeListener(Object listener) {
        // The cast throws ClassCastException when listener is not an
        // AccessibilityServicesStateChangeListener.
        return (AccessibilityServicesStateChangeListener) listener;
    }

    public static void doNothing() {}

    public static EditorBoundsInfo.Builder createEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback toBackInvokedCallback(Object callback) {
        // The cast throws ClassCastException when callback is not an OnBackInvokedCallback.
        return (OnBackInvokedCallback) callback;
    }
}
