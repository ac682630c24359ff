package com.zalvazo.notapp.core.data.http

import com.zalvazo.notapp.BuildConfig
import com.zalvazo.notapp.core.data.session.SessionStore
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The two HTTP clients: the default one for the app's API, which sends the session's access
 * token, and "marketHttpClient" for the payment market.
 */
val networkModule: Module
    get() = module {
        single<HttpClient> {
            HttpClientFactory.createClient(
                engine = OkHttp.create(),
                baseUrl = BuildConfig.baseUrl(),
                tokenStore = get<SessionStore>(),
                defaultHeaders = emptyMap(),
                addAuthHeader = true,
            )
        }
        single<HttpClient>(named("marketHttpClient")) {
            HttpClientFactory.createClient(
                engine = OkHttp.create(),
                baseUrl = BuildConfig.marketBaseUrl(),
                tokenStore = get<SessionStore>(),
                defaultHeaders = emptyMap(),
                addAuthHeader = false,
            )
        }
    }
