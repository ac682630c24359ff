package app.accessibility;

import android.app.ActivityOptions;
import android.graphics.Rect;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

/**
 * Static pass-throughs to platform methods on VelocityTracker, ViewConfiguration,
 * AccessibilityManager, AccessibilityEvent, AccessibilityNodeInfo, TextView and ActivityOptions,
 * each forwarding its arguments and returning the platform result. AccessibilityActionCompat's
 * static initializer calls getScrollInDirectionAction only when SDK_INT is at least 34, so the
 * platform constant is read only on such devices.
 */
public abstract class ViewAccessibilityHelpers {
    /**
     * axis is a MotionEvent axis constant, and the tracker must have computed its velocity first
     * for the value to reflect recent movement.
     */
    public static float getVelocityForAxis(VelocityTracker tracker, int axis) {
        return tracker.getAxisVelocity(axis);
    }

    /**
     * The limit is looked up for one input device, source and axis instead of the single global
     * value, and comes back already scaled for the display.
     */
    public static int getMinimumFlingVelocity(ViewConfiguration configuration, int deviceId, int sourceId, int axisId) {
        return configuration.getScaledMinimumFlingVelocity(deviceId, sourceId, axisId);
    }

    public static int getMaximumFlingVelocity(ViewConfiguration configuration, int deviceId, int sourceId, int axisId) {
        return configuration.getScaledMaximumFlingVelocity(deviceId, sourceId, axisId);
    }

    public static boolean isRequestFromAccessibilityTool(AccessibilityManager manager) {
        return manager.isRequestFromAccessibilityTool();
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    /**
     * Two overloads share this name: this one marks an event, the one below marks a node.
     */
    public static void setAccessibilityDataSensitive(AccessibilityEvent event, boolean sensitive) {
        event.setAccessibilityDataSensitive(sensitive);
    }

    public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo info) {
        return info.isAccessibilityDataSensitive();
    }

    public static void setAccessibilityDataSensitive(AccessibilityNodeInfo info, boolean sensitive) {
        info.setAccessibilityDataSensitive(sensitive);
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo info) {
        return info.getContainerTitle();
    }

    public static void getBoundsInWindow(AccessibilityNodeInfo info, Rect outBounds) {
        info.getBoundsInWindow(outBounds);
    }

    /**
     * unit is a TypedValue complex unit, so lineHeight 20 with COMPLEX_UNIT_SP sets a 20sp line
     * height.
     */
    public static void setLineHeight(TextView view, int unit, float lineHeight) {
        view.setLineHeight(unit, lineHeight);
    }

    /**
     * Always passes false, so the launched activity is not given the launching app's identity.
     */
    public static void disableShareIdentity(ActivityOptions options) {
        options.setShareIdentityEnabled(false);
    }
}
