package com.zalvazo.notapp

import com.zalvazo.notapp.core.data.http.networkModule
import com.zalvazo.notapp.features.invite.di.inviteModule
import org.koin.core.module.Module
import org.koin.ksp.generated.com_zalvazo_notapp_core_device_di_DeviceModule
import org.koin.ksp.generated.com_zalvazo_notapp_di_AppSettingsModule
import org.koin.ksp.generated.com_zalvazo_notapp_di_PlatformModule
import org.koin.ksp.generated.com_zalvazo_notapp_di_SessionModule
import org.koin.ksp.generated.com_zalvazo_notapp_features_campaign_di_CampaignModule
import org.koin.ksp.generated.com_zalvazo_notapp_features_patogh_di_PatoghModule
import org.koin.ksp.generated.com_zalvazo_notapp_features_wallet_di_WalletModule
import org.koin.ksp.generated.com_zalvazo_notapp_features_home_di_HomeModule
import org.koin.ksp.generated.com_zalvazo_notapp_features_bot_di_BotModule
import org.koin.ksp.generated.com_zalvazo_notapp_features_tickets_di_TicketsModule
import org.koin.ksp.generated.com_zalvazo_notapp_features_noting_di_NotingModule
import org.koin.ksp.generated.com_zalvazo_notapp_features_event_di_EventModule
import org.koin.ksp.generated.getCom_not_notapp_features_login_di_LoginModule
import org.koin.ksp.generated.com_zalvazo_notapp_features_profile_di_ProfileModule
import org.koin.ksp.generated.getCom_not_notapp_features_mainmenu_di_MainMenuModule

/** Every Koin module of the app, as MyApp starts Koin with them. */
fun appModules(): List<Module> = listOf(
    networkModule,
    com_zalvazo_notapp_di_SessionModule,
    com_zalvazo_notapp_di_AppSettingsModule,
    com_zalvazo_notapp_core_device_di_DeviceModule,
    com_zalvazo_notapp_di_PlatformModule,
    com_zalvazo_notapp_features_campaign_di_CampaignModule,
    com_zalvazo_notapp_features_patogh_di_PatoghModule,
    com_zalvazo_notapp_features_wallet_di_WalletModule,
    com_zalvazo_notapp_features_home_di_HomeModule,
    com_zalvazo_notapp_features_tickets_di_TicketsModule,
    com_zalvazo_notapp_features_bot_di_BotModule,
    inviteModule,
    com_zalvazo_notapp_features_noting_di_NotingModule,
    com_zalvazo_notapp_features_event_di_EventModule,
    getCom_not_notapp_features_login_di_LoginModule(),
    com_zalvazo_notapp_features_profile_di_ProfileModule,
    getCom_not_notapp_features_mainmenu_di_MainMenuModule(),
)
