// Stand-in for androidx.browser's CustomTabsIntent (served only as an Android AAR on Google's
// Maven): the VIEW intent that asks a Custom Tabs browser to show a page, with the share state the
// caller chose.
package androidx.browser.customtabs;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;

public final class CustomTabsIntent {
    public final Intent intent;
    @Nullable public final Bundle startAnimationBundle;

    CustomTabsIntent(Intent intent, @Nullable Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }

    public static final class Builder {
        private int shareState;

        public Builder setShareState(int shareState) {
            this.shareState = shareState;
            return this;
        }

        public CustomTabsIntent build() {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // A Custom Tabs intent carries the session extra, null when no session is bound.
            intent.putExtra("android.support.customtabs.extra.SESSION", (Bundle) null);
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", shareState);
            return new CustomTabsIntent(intent, null);
        }
    }
}
