package app.mainmenu.slotconfig;

import com.zalvazo.notapp.features.mainmenu.presentation.component.MainMenuComponentImpl;
import app.functions2.Invoke0;

/**
 * Zero-argument callback bound to one MainMenuComponentImpl. The selector picks which static
 * action runs, so one class serves many call sites.
 */
public final class MainMenuThunk implements Invoke0 {
    /**
     * Both fields are final, so a thunk's target and action never change after construction.
     */
    public MainMenuThunk(MainMenuComponentImpl mainMenuComponentImpl, int selector) {
        this.selector = selector;
        this.component = mainMenuComponentImpl;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 22 each map to one action. Any other value, including 23 or a negative
        // number, runs campaignSelectFirstTab instead of failing.
        switch (selector) {
            case 0: {
                return MainMenuComponentImpl.createHome(component);
            }
            case 1: {
                return MainMenuComponentImpl.createWallet(component);
            }
            case 2: {
                return MainMenuComponentImpl.createCampaign(component);
            }
            case 3: {
                return MainMenuComponentImpl.createProfile(component);
            }
            case 4: {
                return MainMenuComponentImpl.createBot(component);
            }
            case 5: {
                return MainMenuComponentImpl.createTabHandles(component);
            }
            case 6: {
                return MainMenuComponentImpl.walletSelectFirstTab(component);
            }
            case 7: {
                return MainMenuComponentImpl.childNavigateToConfigB(component);
            }
            case 8: {
                return MainMenuComponentImpl.childNavigateToConfigC(component);
            }
            case 9: {
                return MainMenuComponentImpl.childOpenCategoryInfoSheet(component);
            }
            case 10: {
                return MainMenuComponentImpl.childNavigateToConfigD(component);
            }
            case 11: {
                return MainMenuComponentImpl.childReloadHome(component);
            }
            case 12: {
                return MainMenuComponentImpl.homeOpenCampaign(component);
            }
            case 13: {
                return MainMenuComponentImpl.homeOpenNoting(component);
            }
            case 14: {
                return MainMenuComponentImpl.homeOpenInvite(component);
            }
            case 15: {
                return MainMenuComponentImpl.homeOpenTickets(component);
            }
            case 16: {
                return MainMenuComponentImpl.homeOpenSentTickets(component);
            }
            case 17: {
                return MainMenuComponentImpl.homeSelectProfileTab(component);
            }
            case 18: {
                return MainMenuComponentImpl.homeSelectWalletTabAlt(component);
            }
            case 19: {
                return MainMenuComponentImpl.botOpenTickets(component);
            }
            case 20: {
                return MainMenuComponentImpl.botOpenSentTickets(component);
            }
            case 21: {
                return MainMenuComponentImpl.sheetNavigateToConfigO(component);
            }
            case 22: {
                return MainMenuComponentImpl.sheetNavigateToConfigP(component);
            }
            default: {
                return MainMenuComponentImpl.campaignSelectFirstTab(component);
            }
        }
    }
    public final int selector;
    public final MainMenuComponentImpl component;
}
