/*
 * Re-runs a single tab button with the composer passed as the first argument, using the text,
 * selection state and click action captured when it was built. Kind 0 draws the event tab and any
 * other kind draws the campaign tab. The second argument is ignored, and the change mask comes
 * from the stored changedFlags.
 */
package app.event.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions2.Invoke0;
import app.functions2.Invoke2;

import com.zalvazo.notapp.features.campaign.presentation.ui.parts.CampaignTabsKt;

import kotlin.Unit;

public final class TabButtonUpdate implements Invoke2 {

    /**
     * kind picks which tab composable to call; changedFlags holds the change mask of the original
     * call and is reused unchanged on every re-run.
     */
    public final int kind, changedFlags;

    public final boolean selected;

    public final Invoke0 onClick;

    public final String text;


    public TabButtonUpdate(String text, boolean selected, Invoke0 onClick, int changedFlags, int kind) {

        this.kind = kind;
        this.text = text;
        this.selected = selected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;

    }

    @Override
    public final Object invoke(Object o, Object o2) {

        switch (kind) {
            case 0: {

                Composer $composer = (Composer) o;
                // Setting bit 0 before updateChangedFlags makes the low two bits 1 or 3, never 2.
                // So the ($changed & 3) != 2 test in the shouldExecute pattern used in
                // TabTextContent sees a parameter change.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

                EventTabsKt.EventTab(this.text, this.selected, this.onClick, $composer, $changed);

                return Unit.INSTANCE;
            }
            default: {

                Composer $composer = (Composer) o;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

                CampaignTabsKt.CampaignTab(this.text, this.selected, this.onClick, $composer, $changed);

                return Unit.INSTANCE;
            }
        }
    }
}
