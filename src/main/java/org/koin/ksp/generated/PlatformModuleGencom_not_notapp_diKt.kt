/*
 * Registers app-wide platform services in Koin as singletons. These cover URL opening, deep-link
 * parsing and navigation, video upload listening, player callbacks and the network client. Each
 * one is built once, on its first lookup, and shared afterwards. PlatformDependencies.module
 * returns these definitions, rebuilt into a new Module on each read.
 */
package org.koin.ksp.generated

import com.zalvazo.notapp.core.video.VideoListener
import com.zalvazo.notapp.core.video.VideoUploadManager
import com.zalvazo.notapp.core.video.playback.PlayerCallbacks
import com.zalvazo.notapp.features.campaign.data.repository.RepositoryHolder
import app.deeplink.DeepLinkParser
import app.deeplink.LinkNavigator
import app.deeplink.UrlOpener
import io.sentry.okhttp.SentryOkHttpInterceptor
import java.util.concurrent.TimeUnit
import media.ListUtils
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import app.koin.CustomTabsLauncher
import app.koin.PlatformDependencies
import analytics.NetworkClient

/**
 * Module definition
 */
public val com_zalvazo_notapp_di_PlatformModule: Module
    get() = module {
        val moduleInstance = PlatformDependencies()
        // Callers that ask for UrlOpener receive this CustomTabsLauncher.
        single<UrlOpener> { CustomTabsLauncher() } bind UrlOpener::class
        single<DeepLinkParser> { DeepLinkParser() } bind DeepLinkParser::class
        // Its two constructor arguments are resolved from the container, so the types it needs
        // must be registered when it is first requested.
        single<LinkNavigator> { LinkNavigator(get(), get()) } bind LinkNavigator::class
        single<VideoListener> { VideoUploadManager() } bind VideoListener::class
        // The factory call runs once, and its result is shared afterwards.
        single<PlayerCallbacks> { ListUtils.createPlayerCallbacks() } bind PlayerCallbacks::class
        single<NetworkClient> {
            // The HTTP client is built but not handed to the repository.
            OkHttpClient.Builder()
                .addInterceptor(SentryOkHttpInterceptor())
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(5L, TimeUnit.MINUTES)
                .writeTimeout(5L, TimeUnit.MINUTES)
                .callTimeout(6L, TimeUnit.MINUTES)
                .build()
            // The lambda's last expression is its result, so this RepositoryHolder is the single
            // instance served as NetworkClient.
            RepositoryHolder()
        } bind NetworkClient::class
    }

/**
 * Get loaded module
 */
public val PlatformDependencies.module: Module
    get() = com_zalvazo_notapp_di_PlatformModule
