/*
 * Holds a platform CollectionInfo in an Object field set once by the constructor.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionInfoHolder {
    public final Object collectionInfo;

    public CollectionInfoHolder(AccessibilityNodeInfo.CollectionInfo info) {
        this.collectionInfo = info;
    }
}
