/*
 * Composable content callback for the main menu that renders one section chosen by section: 0 the
 * profile screen, 1 the wallet flow, 2 the campaign screen and any other value the home screen.
 * Each is fed the matching child from the component. Every branch follows the same pattern: skip
 * when the composer allows it, otherwise draw the child between optional trace markers.
 */
package com.zalvazo.notapp.features.mainmenu.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.functions2.Invoke2;

import app.campaign.factory.ProfileScreen;

import app.mainmenu.slotconfig.MainMenuComponent;

import wallet.WalletFlowScreen;

import com.zalvazo.notapp.features.campaign.presentation.ui.CampaignScreenKt;
import com.zalvazo.notapp.features.home.presentation.ui.HomeScreenKt;

import kotlin.Unit;

public final class MainMenuSectionLambda implements Invoke2 {
    public final MainMenuComponent component;
    public final int section;

    /**
     * The int argument comes last in the constructor but selects the section.
     */
    public MainMenuSectionLambda(MainMenuComponent component, int i) {
        this.section = i;
        this.component = component;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        MainMenuComponent mainMenuComponent;
        int i = this.section;
        Composer composer = (Composer) obj;
        // The low two bits of these Compose change flags drive the skip test in every branch.
        changed = ((Integer) obj2).intValue();
        mainMenuComponent = this.component;
        switch (i) {
            case 0:
                // (changed & 3) != 2 is false only when the low two bits equal binary 10: changed
                // 2 lets the group skip, while 0, 1 or 3 force it to run; changed & 1 is passed as
                // the second argument.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Tracing runs only while a trace is in progress, and each traceEventStart is
                    // paired with a traceEventEnd after the content, keeping trace sections
                    // balanced.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-958722469, changed, -1, "com.zalvazo.notapp.features.mainmenu.presentation.ui.MainMenuScreen.<anonymous>.<anonymous> (MainMenuScreen.kt:108)");
                    }
                    // The trailing 0 passes no change bits to the child composable.
                    ProfileScreen.Content(mainMenuComponent.getProfile(), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the section's earlier composed content instead of drawing it
                    // again.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(48200220, changed, -1, "com.zalvazo.notapp.features.mainmenu.presentation.ui.MainMenuScreen.<anonymous>.<anonymous> (MainMenuScreen.kt:113)");
                    }
                    // The wallet screen is reached through its INSTANCE singleton, unlike the
                    // other three sections.
                    WalletFlowScreen.INSTANCE.Content(mainMenuComponent.getWallet(), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1055122909, changed, -1, "com.zalvazo.notapp.features.mainmenu.presentation.ui.MainMenuScreen.<anonymous>.<anonymous> (MainMenuScreen.kt:118)");
                    }
                    // Renders the campaign child with the same skip and trace pattern as the other
                    // branches.
                    CampaignScreenKt.campaignScreen(mainMenuComponent.getCampaign(), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any section value other than 0, 1 or 2, negatives included, renders the home screen.
            default:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2062045598, changed, -1, "com.zalvazo.notapp.features.mainmenu.presentation.ui.MainMenuScreen.<anonymous>.<anonymous> (MainMenuScreen.kt:123)");
                    }
                    HomeScreenKt.HomeScreen(mainMenuComponent.getHome(), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
