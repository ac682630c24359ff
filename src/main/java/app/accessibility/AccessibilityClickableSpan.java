/*
 * A ClickableSpan that, when clicked, asks the node held by mNodeProvider to perform mAction with
 * a Bundle carrying mSpanId under the key ACCESSIBILITY_CLICKABLE_SPAN_ID, so the node can tell
 * which span was activated.
 */
package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int mSpanId;
    public final NodeInfoCompat mNodeProvider;
    public final int mAction;

    public AccessibilityClickableSpan(int mSpanId, NodeInfoCompat mNodeProvider, int mAction) {
        this.mSpanId = mSpanId;
        this.mNodeProvider = mNodeProvider;
        this.mAction = mAction;
    }

    @Override
    public final void onClick(View view) {
        Bundle arguments = new Bundle();
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", mSpanId);
        int action = this.mAction;
        mNodeProvider.info.performAction(action, arguments);
    }
}
