package app.mainmenu.slotconfig;

import com.arkivanov.decompose.router.slot.ChildSlot;
import com.arkivanov.decompose.router.stack.ChildStack;
import com.arkivanov.decompose.value.Value;
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignComponent;
import com.zalvazo.notapp.features.home.presentation.component.HomeComponent;
import com.zalvazo.notapp.features.profile.presentation.component.ProfileComponent;
import deeplink.DeepLink;
import ticket.BotOverlayGate;
import ticket.TicketComponent;
import wallet.WalletComponent;

/**
 * Main menu contract. It exposes navigation state as observable Value streams, the tab child
 * components, and the actions that drive them.
 */
public interface MainMenuComponent {
    BotOverlayGate getBotOverlayGate();

    Value<ChildStack<?, ?>> getChildStack();

    Value<ChildSlot<?, ?>> getSheetSlot();

    Value<Boolean> getCanExit();

    Value<Integer> getSelectedIndex();

    HomeComponent getHome();

    WalletComponent getWallet();

    CampaignComponent getCampaign();

    ProfileComponent getProfile();

    TicketComponent getBot();

    boolean handleDeepLink(DeepLink deepLink);

    void onSelectTab(int index);

    void onBack();

    void exitApp();

    void closeEvent();

    void closePatogh();

    void closeNoting();
}
