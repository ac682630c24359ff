/*
 * Three platform calls: creating a named RenderNode, turning off status bar contrast enforcement
 * on a window, and sizing a node from the origin.
 */
package app.accessibility;

import android.graphics.RenderNode;
import android.view.Window;

public abstract class EdgeEffectApi {
    public static RenderNode createOverscrollRenderNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void setRenderNodePosition(RenderNode node, int width, int height) {
        // The bounds run from (0,0) to (width,height), so 1080 by 2400 covers exactly that area.
        node.setPosition(0, 0, width, height);
    }
}
