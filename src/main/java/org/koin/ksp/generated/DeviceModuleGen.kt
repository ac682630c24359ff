/*
 * Wires device registration into Koin through five singletons that share one DeviceModuleHolder
 * and are built on first request. An HTTP-backed repository feeds a ConfigHolder, a
 * Settings-backed KeyValueStore stores values, and DeviceRegistrar combines ConfigHolder, the
 * DeviceRegistrationMarker, a SessionStore and the KeyValueStore. HttpClient, Settings and
 * SessionStore are not defined here, so the resolving scope must supply them.
 */
@file:JvmName("DeviceModuleGencom_not_notapp_core_device_diKt")

package org.koin.ksp.generated

import app.config.ConfigHolder
import app.koin.device.DeviceModuleHolder
import com.zalvazo.notapp.core.data.session.SessionStore

import com.zalvazo.notapp.core.data.storage.KeyValueStore
import com.zalvazo.notapp.core.device.data.repository.DeviceRepository
import com.zalvazo.notapp.core.device.domain.DeviceInfoProvider
import com.zalvazo.notapp.core.device.domain.DeviceRegistrationMarker
import com.zalvazo.notapp.core.device.domain.DeviceRegistrar
import com.zalvazo.notapp.core.device.domain.DeviceRepositoryApi
import com.russhwolf.settings.Settings

import io.ktor.client.HttpClient

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

private fun Module.defineDeviceModule() {
    // One holder instance is shared by all definitions of this module
    val holder = DeviceModuleHolder()
    // DeviceInfoProvider is registered only under the DeviceRegistrationMarker type, so that is
    // the only key it can be resolved by here.
    single<DeviceRegistrationMarker> { params -> holder.createDeviceInfoProvider(this, params) } bind DeviceRegistrationMarker::class
    single<DeviceRepositoryApi> { params -> holder.createDeviceRepository(this, params) } bind DeviceRepositoryApi::class
    single<KeyValueStore> { params -> holder.createDeviceTokenCacheStore(this, params) } bind KeyValueStore::class
    // ConfigHolder depends on DeviceRepositoryApi, and DeviceRegistrar depends on ConfigHolder.
    // Requesting DeviceRegistrar first therefore builds the repository, then the holder.
    single<ConfigHolder> { params -> holder.createDeviceRegistry(this, params) } bind ConfigHolder::class
    single<DeviceRegistrar> { params -> holder.createDeviceRegistrationService(this, params) } bind DeviceRegistrar::class
  }

@Suppress("UNCHECKED_CAST")
private fun DeviceModuleHolder.createDeviceInfoProvider(`$scope`: Scope, `@parameters`: ParametersHolder): DeviceRegistrationMarker {
    return DeviceInfoProvider() 
  }

@Suppress("UNCHECKED_CAST")
private fun DeviceModuleHolder.createDeviceRepository(`$scope`: Scope, `@parameters`: ParametersHolder): DeviceRepositoryApi {
    return DeviceRepository(
      `$scope`.get(HttpClient::class, null, null)
    ) 
  }

@Suppress("UNCHECKED_CAST")
private fun DeviceModuleHolder.createDeviceTokenCacheStore(`$scope`: Scope, `@parameters`: ParametersHolder): KeyValueStore {
    return KeyValueStore(
      `$scope`.get(Settings::class, null, null)
    ) 
  }

@Suppress("UNCHECKED_CAST")
private fun DeviceModuleHolder.createDeviceRegistry(`$scope`: Scope, `@parameters`: ParametersHolder): ConfigHolder {
    return ConfigHolder(
      `$scope`.get(DeviceRepositoryApi::class, null, null)
    ) 
  }

@Suppress("UNCHECKED_CAST")
private fun DeviceModuleHolder.createDeviceRegistrationService(`$scope`: Scope, `@parameters`: ParametersHolder): DeviceRegistrar {
    // Argument order follows the DeviceRegistrar constructor. Each get passes no qualifier, so it
    // takes the unqualified definition of that type, and the singletons from this module are
    // shared with other consumers rather than rebuilt.
    return DeviceRegistrar(
      `$scope`.get(ConfigHolder::class, null, null),
      `$scope`.get(DeviceRegistrationMarker::class, null, null),
      `$scope`.get(SessionStore::class, null, null),
      `$scope`.get(KeyValueStore::class, null, null)
    ) 
  }

public val com_zalvazo_notapp_core_device_di_DeviceModule: Module
    get() {
        return module(createdAtStart = false) {
            defineDeviceModule()
        }
    }

public val DeviceModuleHolder.module: Module
     get() = com_zalvazo_notapp_core_device_di_DeviceModule
