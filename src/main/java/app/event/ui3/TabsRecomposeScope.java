/*
 * Re-runs the pill indicator with the composer passed as the first argument, using the captured
 * tab list, selected index and color. Kinds 0 and 1 call EventTabsKt.PurplePillIndicator. Kind 2
 * and every other value call CampaignTabsKt.PurplePillIndicator. The second argument is ignored.
 */
package app.event.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions2.Invoke2;

import com.zalvazo.notapp.features.campaign.presentation.ui.parts.CampaignTabsKt;

import java.util.List;

import kotlin.Unit;

public final class TabsRecomposeScope implements Invoke2 {

    /**
     * changedFlags is the original call's change mask. Each re-run sets bit 0 on a copy and leaves
     * the stored value untouched.
     */
    public final int kind, selectedIndex, changedFlags;

    public final List tabs;

    /**
     * Indicator color as a packed long, passed through as given.
     */
    public final long color;


    public TabsRecomposeScope(List tabs, int selectedIndex, long color, int changedFlags, int kind) {

        this.kind = kind;
        this.tabs = tabs;
        this.selectedIndex = selectedIndex;
        this.color = color;
        this.changedFlags = changedFlags;

    }

    @Override
    public final Object invoke(Object o, Object o2) {

        switch (kind) {
            case 0: {

                Composer $composer = (Composer) o;
                // With bit 0 forced on, the low two bits of the mask are 1 or 3, never 2, so the
                // re-run is not treated as unchanged.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

                EventTabsKt.PurplePillIndicator(this.tabs, this.selectedIndex, this.color, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 1: {

                Composer $composer = (Composer) o;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

                EventTabsKt.PurplePillIndicator(this.tabs, this.selectedIndex, this.color, $composer, $changed);
                return Unit.INSTANCE;
            }
            // Kind 2 and the default branch both draw the campaign indicator, so any kind outside
            // 0 and 1, negative values included, ends up here.
            case 2: {

                Composer $composer = (Composer) o;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

                CampaignTabsKt.PurplePillIndicator(this.tabs, this.selectedIndex, this.color, $composer, $changed);
                return Unit.INSTANCE;
            }
            default: {

                Composer $composer = (Composer) o;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

                CampaignTabsKt.PurplePillIndicator(this.tabs, this.selectedIndex, this.color, $composer, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
