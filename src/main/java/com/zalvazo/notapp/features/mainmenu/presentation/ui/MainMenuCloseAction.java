/*
 * A no-argument callback that closes one main-menu section on the component, chosen by action: 0
 * calls closeNoting, 1 calls closeEvent, and any other value calls closePatogh.
 */
package com.zalvazo.notapp.features.mainmenu.presentation.ui;

import app.functions2.Invoke0;

import app.mainmenu.slotconfig.MainMenuComponent;

import kotlin.Unit;

public final class MainMenuCloseAction implements Invoke0 {
    public final int action;
    public final MainMenuComponent component;

    /**
     * The int argument comes last in the constructor but is the selector.
     */
    public MainMenuCloseAction(MainMenuComponent component, int i) {
        this.action = i;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        MainMenuComponent mainMenuComponent = this.component;
        switch (this.action) {
            case 0:
                mainMenuComponent.closeNoting();
                break;
            case 1:
                mainMenuComponent.closeEvent();
                break;
            // Catches every value other than 0 and 1, negatives included.
            default:
                mainMenuComponent.closePatogh();
                break;
        }
        return Unit.INSTANCE;
    }
}
