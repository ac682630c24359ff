/*
 * Re-runs a whole tab row with the composer passed as the first argument: EventTabsRow for kind 0,
 * or CampaignTabsRow for any other kind. It uses the selected index, selection callback, tab
 * titles, modifier and color captured at construction. The second argument is ignored.
 */
package app.event.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions2.Invoke1;
import app.functions2.Invoke2;

import com.zalvazo.notapp.features.campaign.presentation.ui.parts.CampaignTabsKt;

import java.util.List;

import kotlin.Unit;

public final class TabsRowUpdate implements Invoke2 {

    /**
     * changedFlags is the original call's change mask. Each re-run sets bit 0 on a copy, and the
     * stored value never changes.
     */
    public final int kind, selectedIndex, changedFlags;

    public final long color;

    public final Invoke1 onTabSelected;

    public final List tabs;

    public final Modifier modifier;


    public TabsRowUpdate(int selectedIndex, Invoke1 onTabSelected, List tabs, Modifier modifier,
                         long color, int changedFlags, int kind) {

        this.kind = kind;
        this.selectedIndex = selectedIndex;
        this.onTabSelected = onTabSelected;
        this.tabs = tabs;
        this.modifier = modifier;

        this.color = color;
        this.changedFlags = changedFlags;

    }

    @Override
    public final Object invoke(Object o, Object o2) {

        switch (kind) {
            case 0: {

                Composer $composer = (Composer) o;
                // Setting bit 0 makes the low bits of the mask 1 or 3, so the re-run is not marked
                // as unchanged.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

                EventTabsKt.EventTabsRow(this.selectedIndex, this.onTabSelected, this.tabs, this.modifier,
                        this.color, $composer, $changed);

                return Unit.INSTANCE;
            }
            default: {

                Composer $composer = (Composer) o;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

                CampaignTabsKt.CampaignTabsRow(this.selectedIndex, this.onTabSelected, this.tabs,
                        this.modifier, this.color, $composer, $changed);

                return Unit.INSTANCE;
            }
        }
    }
}
