/*
 * Each method forwards its arguments to one platform getter or setter on AccessibilityNodeInfo or
 * ActivityOptions and returns the platform result unchanged.
 */
package app.accessibility;

import android.app.ActivityOptions;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityApi30Helpers {
    /**
     * The platform reports the checked state as an int rather than a boolean, and it is passed
     * through as is.
     */
    public static int getCheckedState(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getChecked();
    }

    public static int getExpandedState(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getExpandedState();
    }

    public static boolean isFieldRequired(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isFieldRequired();
    }

    public static CharSequence getSupplementalDescription(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getSupplementalDescription();
    }

    /**
     * Sets whether touches outside the activity pass through to what lies beneath, as
     * ActivityOptions defines it.
     */
    public static void setAllowPassThroughOnTouchOutside(ActivityOptions activityOptions, boolean allow) {
        activityOptions.setAllowPassThroughOnTouchOutside(allow);
    }
}
