/*
 * Immutable pixel rectangle given by its left and top edges plus a width and height. It is
 * compared by value: equals, hashCode and toString each read all four fields. Two instances with
 * the same numbers are therefore equal and can stand in for each other as map or set keys.
 */
package com.zalvazo.notapp.core.presentation.capture;

public final class CaptureBounds {
    public final int leftPx;
    public final int topPx;
    public final int widthPx;
    public final int heightPx;
    public static final CaptureBoundsCompanion Companion = new CaptureBoundsCompanion();
    
    public CaptureBounds(int leftPx, int topPx, int widthPx, int heightPx) {
        super();
        this.leftPx = leftPx;
        this.topPx = topPx;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
    }
    
    @java.lang.Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without reaching the field
        // checks.
        if (!(other instanceof CaptureBounds)) {
            return false;
        }
        CaptureBounds bounds = (CaptureBounds) other;
        if (leftPx != bounds.leftPx) {
            return false;
        }
        if (topPx != bounds.topPx) {
            return false;
        }
        if (widthPx != bounds.widthPx) {
            return false;
        }
        return heightPx == bounds.heightPx;
    }
    
    @java.lang.Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31, and overflow wraps silently. For (1, 2, 3,
        // 4): 1*31 = 31, then (2+31)*31 = 1023, then (3+1023)*31 = 31806, and finally 4+31806 =
        // 31810.
        int result = Integer.hashCode(leftPx) * 31;
        result = (Integer.hashCode(topPx) + result) * 31;
        result = (Integer.hashCode(widthPx) + result) * 31;
        return Integer.hashCode(heightPx) + result;
    }
    
    @java.lang.Override
    public final java.lang.String toString() {
        return new StringBuilder("CaptureBounds(leftPx=").append(leftPx).append(", topPx=").append(topPx)
                .append(", widthPx=").append(widthPx).append(", heightPx=").append(heightPx).append(")").toString();
    }
}
