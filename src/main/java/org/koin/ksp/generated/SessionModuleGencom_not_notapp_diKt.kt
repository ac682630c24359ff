/*
 * Provides a Settings backed by private SharedPreferences and a SessionStore built from a KVault
 * plus those Settings, both as singles, so each is created once per container on first lookup. The
 * SessionStore factory resolves Settings from its own scope, so asking for the store builds
 * Settings first if needed. Opening the vault has one recovery path: log the failure, delete or
 * clear the encrypted prefs file, remove the keystore master key, then retry once and throw if the
 * retry fails.
 */
package org.koin.ksp.generated

import android.content.Context
import com.liftric.kvault.KVault
import com.zalvazo.notapp.core.data.session.SessionLog
import com.zalvazo.notapp.core.data.session.SessionStoreImpl
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings
import app.koin.SessionDiHolder
import java.security.KeyStore
import app.logging.LogLevel
import org.koin.core.context.GlobalContext
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import com.zalvazo.notapp.core.data.session.SessionStore

val SessionDiHolder.`module`: Module
  get() = com_zalvazo_notapp_di_SessionModule

/**
 * The custom getter builds a new Module and a new SessionDiHolder on every read, so each read
 * yields separate definitions.
 */
public val com_zalvazo_notapp_di_SessionModule: Module
  get() = module(moduleDeclaration = {
    val __holder: SessionDiHolder = SessionDiHolder()
    single<Settings>(definition = { __holder.createSettings(this, it) }) bind Settings::class
    single<SessionStore>(definition = { __holder.createSessionStore(this, it) }) bind SessionStore::class
  })

internal fun SessionDiHolder.`createSettings`(
  scope: Scope,
  parameters: ParametersHolder,
): Settings {
  // Context comes from the global root scope, not from scope, so Koin must already be started with
  // a Context registered before Settings is first resolved.
  val context = GlobalContext.get().scopeRegistry.rootScope.get<Context>(Context::class, null, null)
  val sharedPrefs = context.getSharedPreferences("not.app.prefs", Context.MODE_PRIVATE)
  return SharedPreferencesSettings(delegate = sharedPrefs!!)
}

internal fun SessionDiHolder.`createSessionStore`(
  scope: Scope,
  parameters: ParametersHolder,
): SessionStore = run {
  // Resolving Settings here makes the Settings single exist before the store is built.
  val settings: Settings = scope.get<Settings>(Settings::class, null, null)
  val log = SessionLog.logger
  val context = GlobalContext.get().scopeRegistry.rootScope.get<Context>(Context::class, null, null)
  // runCatching catches any Throwable from the first KVault construction and sends it to the
  // recovery block below.
  val vault: KVault = runCatching<KVault>(block = {
    KVault(context)
  }).getOrElse(onFailure = {
    // The encrypted store could not be opened: wipe its prefs file and master key, then retry once.
    val tag = log.tag
    val config = log.config
    if (config.level <= LogLevel.Warn) {
      log.log(LogLevel.Warn, tag, "Failed to open encrypted prefs; wiping + retrying", it)
    }
    val resetDeleted = runCatching<Unit>(block = {
      if (!context.deleteSharedPreferences("secure-shared-preferences")) {
        val editor = context.getSharedPreferences("secure-shared-preferences", Context.MODE_PRIVATE).edit()
        editor.clear()
        editor.commit()
      }
    })
    val err_1 = resetDeleted.exceptionOrNull()
    if (err_1 != null) {
      if (config.level <= LogLevel.Warn) {
        log.log(LogLevel.Warn, tag, "Failed clearing encrypted prefs file", err_1)
      }
    }
    val keyStoreCleared = runCatching<Unit>(block = {
      val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
      keyStore.load(null)
      if (keyStore.containsAlias("_androidx_security_master_key_")) {
        keyStore.deleteEntry("_androidx_security_master_key_")
      }
    })
    val err_2 = keyStoreCleared.exceptionOrNull()
    if (err_2 != null) {
      if (config.level <= LogLevel.Warn) {
        log.log(LogLevel.Warn, tag, "Failed clearing AndroidKeyStore master key", err_2)
      }
    }
    val result = runCatching<KVault>(block = {
      KVault(context)
    })
    val err_3 = result.exceptionOrNull()
    if (err_3 != null) {
      if (config.level <= LogLevel.Error) {
        log.log(LogLevel.Error, tag, "KVault retry failed after reset", err_3)
      }
    }
    result.getOrThrow()
  })
  SessionStoreImpl(vault, settings)
}
