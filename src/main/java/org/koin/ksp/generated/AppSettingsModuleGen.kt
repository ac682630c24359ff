/*
 * Declares a Koin module with one AppSettingsStore singleton, which is built as
 * AppSettingsStoreImpl over a Settings taken from the same scope on first request rather than at
 * start. The module is exposed both as a top-level property and through KoinModuleHolder.
 */
@file:JvmName("AppSettingsModuleGencom_not_notapp_diKt")

package org.koin.ksp.generated

import app.home.settings.AppSettingsStore
import app.koin.KoinModuleHolder

import com.zalvazo.notapp.core.data.settings.AppSettingsStoreImpl
import com.russhwolf.settings.Settings

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

private fun Module.defineSettingsStore() {
    // The holder only acts as receiver for the factory function below, whose body never uses it.
    val holder = KoinModuleHolder()
    single<AppSettingsStore> { params -> holder.createSettingsStore(this, params) } bind AppSettingsStore::class
  }

@Suppress("UNCHECKED_CAST")
private fun KoinModuleHolder.createSettingsStore(`$scope`: Scope, `@parameters`: ParametersHolder): AppSettingsStore {
    return AppSettingsStoreImpl(
      `$scope`.get(Settings::class, null, null)
    ) 
  }

/**
 * The getter calls module() on every read, so each access yields a new Module instance.
 */
public val com_zalvazo_notapp_di_AppSettingsModule: Module
    get() {
        return module(createdAtStart = false) {
            defineSettingsStore()
        }
    }

public val KoinModuleHolder.module: Module
     get() = com_zalvazo_notapp_di_AppSettingsModule
