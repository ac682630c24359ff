/*
 * Starts app-wide services when the process starts. Koin dependency injection comes first, then
 * the Rive runtime, Firebase with push-token registration, AppMetrica analytics and push, and
 * Sentry error reporting. Last, it logs hashes of the app's signing certificates. Koin and the
 * ComponentScopes context are set up without a failure guard, while each later service runs inside
 * its own runCatching, so a failing service does not stop the ones after it.
 */
package com.zalvazo.notapp

import app.scopes.ComponentScopes

import co.touchlab.kermit.Logger

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

import app.rive.runtime.kotlin.core.Rive

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.zalvazo.notapp.core.device.domain.DeviceTokenRegistrar

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.push.AppMetricaPush
import io.sentry.android.core.SentryAndroid

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MyApp : Application() {
  override fun onCreate() {
    super.onCreate()

    // Activities resolve their dependencies from the global Koin instance, so Koin must exist
    // before any of them is created.
    startKoin {
      androidContext(this@MyApp)
      modules(appModules())
    }

    ComponentScopes.context = applicationContext

    // Failures here are discarded without logging, unlike the later blocks, which log theirs.
    runCatching {
      Rive.init(this)
    }

    runCatching {
      // Explicitly initialize Firebase
      FirebaseApp.initializeApp(this)

      // The token arrives asynchronously. Only a successful, non-blank token is registered;
      // otherwise a warning is logged.
      FirebaseMessaging.getInstance(
    ).token.addOnCompleteListener { task ->
        val log = Logger.withTag("PushToken")
        val token = if (task.isSuccessful) task.result else null
        when {
          !task.isSuccessful -> log.w(task.exception) { "Fetching FCM token via FirebaseMessaging failed" }
          token.isNullOrBlank() -> log.w { "FirebaseMessaging token task returned null" }
          else -> {
            log.d { "Fetched FCM token via API (len=${token.length})" }
            DeviceTokenRegistrar.register(token)
          }
        }
      }
    }.onFailure { error ->
      Logger.withTag("Firebase").e("Firebase init failed", error)
    }
    // With a non-blank key, AppMetrica, its activity tracking and its push module are activated in
    // that order inside one guard. If any step fails, the remaining steps are skipped.
    val appMetricaApiKey = "YOUR_APPMETRICA_API_KEY"
    val appMetricaLogger = Logger.withTag("AppMetrica")
    if (appMetricaApiKey.isBlank()) {
      appMetricaLogger.w("Missing Android AppMetrica API key")
    } else {
      runCatching {
        val config = AppMetricaConfig.newConfigBuilder(appMetricaApiKey)
          .withAppVersion("0.17")
          .withLogs()
          .build()
        AppMetrica.activate(applicationContext, config)
        AppMetrica.enableActivityAutoTracking(this)
        AppMetricaPush.activate(this)
        appMetricaLogger.d("AppMetrica initialized")
      }.onFailure { error ->
        appMetricaLogger.e("Failed to init AppMetrica", error)
      }
    }

    // Sentry
    runCatching {
      val release = "${applicationContext.packageName}@0.17+17"
      SentryAndroid.init(this) { options ->
        options.dsn = BuildConfig.SENTRY_DSN
        options.release = release
      }
      // This is set only if Sentry init returns without throwing.
      Session.enabled = true
    }

    runCatching {
      val packageName = packageName
      val packageManager = packageManager
      val hashes = mutableListOf<kotlin.String>()

      // API 28 and later read certificates through signingInfo. Older versions use the deprecated
      // signatures field. Each signer adds one hash.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val packageInfo = packageManager.getPackageInfo(
          packageName,
          PackageManager.GET_SIGNING_CERTIFICATES,
        )
        val signingInfo = packageInfo.signingInfo

        signingInfo?.apkContentsSigners?.forEach { signature ->
          hashes.add(ComponentScopes.hash(packageName, signature.toByteArray()))
        }
      } else {
        @Suppress("DEPRECATION")
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
          ?.signatures
          ?.forEach { signature ->
            hashes.add(ComponentScopes.hash(packageName, signature.toByteArray()))
          }
      }

      if (hashes.isEmpty()) {
        Log.w("AppSignatures", "No app signatures found")
      } else {
        // distinct drops repeated hashes, so each hash is logged once.
        hashes.distinct().forEach { hash ->
          Log.i("AppSignatures", "App hash: $hash")
        }
      }
    }.onFailure { error ->
      Log.e("AppSignatures", "Failed to compute app signature", error)
    }
  }
}
