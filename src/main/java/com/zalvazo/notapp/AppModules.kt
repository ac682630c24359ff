package com.zalvazo.notapp

import com.zalvazo.notapp.core.data.http.networkModule
import org.koin.core.module.Module
import org.koin.ksp.generated.com_zalvazo_notapp_core_device_di_DeviceModule
import org.koin.ksp.generated.com_zalvazo_notapp_di_AppSettingsModule
import org.koin.ksp.generated.com_zalvazo_notapp_di_PlatformModule
import org.koin.ksp.generated.com_zalvazo_notapp_di_SessionModule
import org.koin.ksp.generated.com_zalvazo_notapp_features_campaign_di_CampaignModule

/** Every Koin module of the app, as MyApp starts Koin with them. */
fun appModules(): List<Module> = listOf(
    networkModule,
    com_zalvazo_notapp_di_SessionModule,
    com_zalvazo_notapp_di_AppSettingsModule,
    com_zalvazo_notapp_core_device_di_DeviceModule,
    com_zalvazo_notapp_di_PlatformModule,
    com_zalvazo_notapp_features_campaign_di_CampaignModule,
)
