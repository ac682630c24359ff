/*
 * Row content for event tab bars (kind 0) and campaign tab bars (any other kind). It walks the tab
 * titles in order, emits one tab per title, and marks as selected the tab whose position equals
 * selectedIndex. Each tab gets a click action that calls onTabSelected with its position. That
 * action is cached in the composer and rebuilt only when the callback or the position is reported
 * changed. With tabs A, B, C and selectedIndex 1, only B is drawn selected, and clicking C calls
 * onTabSelected with 2.
 */
package app.event.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.functions2.Invoke0;
import app.functions2.Invoke1;
import app.functions2.Invoke2;

import com.zalvazo.notapp.features.campaign.presentation.ui.parts.CampaignTabsKt;

import util.ListUtils;

import java.util.List;

import kotlin.Unit;

public final class TabsRowContent2 implements Invoke2 {

    /**
     * A selectedIndex outside 0 to tabs.size() - 1 matches no position, so every tab is drawn
     * unselected.
     */
    public final int kind, selectedIndex;

    /**
     * Elements must be Strings. Each is cast as its tab is emitted, so any other type throws
     * ClassCastException partway through the row.
     */
    public final List tabs;

    public final Invoke1 onTabSelected;


    public TabsRowContent2(int selectedIndex, int kind, List tabs, Invoke1 onTabSelected) {

        this.kind = kind;
        this.tabs = tabs;
        this.selectedIndex = selectedIndex;
        this.onTabSelected = onTabSelected;

    }

    @Override
    public final Object invoke(Object o, Object o2) {


        switch (kind) {
            case 0: {

                Composer $composer = (Composer) o;
                int $changed = (int) (Integer) o2;

                // Tabs are emitted only when shouldExecute allows. Otherwise skipToGroupEnd keeps
                // the tabs from the last composition.
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(112697103, $changed, -1, "com.zalvazo.notapp.features.event.presentation.ui.parts.EventTabsRow.<anonymous> (EventTabs.kt:57)");
                    }

                    final List tabs = this.tabs;

                    int i = 0;
                    for (Object obj : tabs) {
                        // index overflowed
                        if (i < 0) {
                            // The counter turns negative only after passing Integer.MAX_VALUE. The
                            // throw null that follows stops the loop even if the call above were
                            // to return.
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }


                        final int tab = (int) (Integer) i;
                        final String tabToRead = (String) obj;

                        final int selectedIndex = this.selectedIndex;

                        Invoke1 onTabSelected = this.onTabSelected;

                        // The |= form never short-circuits, so both changed checks run on every
                        // iteration. This way the composer records the callback and the index for
                        // each tab in the same order each time.
                        boolean $dirty = $composer.changed(onTabSelected);
                        $dirty |= $composer.changed(tab);

                        Object invalid$iv = $composer.rememberedValue();

                        // The cached action is replaced by a new kind 0 TabClickAction for this
                        // index on first composition or when either check reported a change.
                        // Otherwise the earlier instance is reused, which keeps the click lambda
                        // stable across recompositions.
                        if ($dirty || invalid$iv == Composer.Companion.getEmpty()) {
                            invalid$iv = new TabClickAction(tab, 0, onTabSelected);
                            $composer.updateRememberedValue(invalid$iv);
                        }

                        // A change mask of 0 tells the child nothing about which arguments
                        // changed, so it must compare them itself.
                        EventTabsKt.EventTab(tabToRead, selectedIndex == tab, (Invoke0) invalid$iv, $composer, 0);
                        i++;
                    }

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }

                } else $composer.skipToGroupEnd();

                return Unit.INSTANCE;
            }
            default: {

                Composer $composer = (Composer) o;
                int $changed = (int) (Integer) o2;

                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1144351755, $changed, -1, "com.zalvazo.notapp.features.campaign.presentation.ui.parts.CampaignTabsRow.<anonymous> (CampaignTabs.kt:58)");
                    }

                    final List tabs = this.tabs;

                    int i = 0;
                    for (Object obj : tabs) {
                        // index overflowed
                        if (i < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }


                        final int tab = (int) (Integer) i;
                        final String tab2 = (String) obj;


                        final int selectedIndex = this.selectedIndex;

                        Invoke1 onTabSelected = this.onTabSelected;

                        boolean $dirty = $composer.changed(onTabSelected);
                        $dirty |= $composer.changed(tab);

                        Object invalid$iv = $composer.rememberedValue();

                        if ($dirty || invalid$iv == Composer.Companion.getEmpty()) {
                            // Campaign tabs get kind 1 actions. Otherwise this branch follows kind
                            // 0 step for step.
                            invalid$iv = new TabClickAction(tab, 1, onTabSelected);
                            $composer.updateRememberedValue(invalid$iv);
                        }

                        CampaignTabsKt.CampaignTab(tab2, selectedIndex == tab, (Invoke0) invalid$iv, $composer, 0);
                        i++;
                    }

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }

                } else $composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
