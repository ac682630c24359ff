/*
 * Wires the profile feature into Koin. It provides one shared profile repository over the injected
 * HttpClient, one prompt resolver backed by preloaded scripts, and several per-request use cases
 * and a validator built on that repository. It also has factories for the edit screen and the
 * profile shell, which take runtime arguments by position. The profile shell passes the objects it
 * resolved to its home, edit and connect children, and callers reach the whole module through the
 * extension on ProfileModule.
 */
package org.koin.ksp.generated

import callback.ActionCallback
import com.arkivanov.decompose.ComponentContext
import com.zalvazo.notapp.features.login.domain.usecase.InputLengthCheck
import com.zalvazo.notapp.features.login.domain.usecase.UsernameValidator
import com.zalvazo.notapp.features.profile.data.repository.ProfileJsonRepository
import com.zalvazo.notapp.features.profile.data.repository.ProfileRepositoryImpl
import com.zalvazo.notapp.features.profile.di.ProfileModule
import com.zalvazo.notapp.features.profile.di.PreloadScriptsAction
import com.zalvazo.notapp.features.profile.domain.usecase.ConnectInstagramUseCase
import com.zalvazo.notapp.features.profile.domain.usecase.ProfileDataSourceHolder
import com.zalvazo.notapp.features.profile.domain.usecase.ProfileDataSourceHolderAlt
import com.zalvazo.notapp.features.profile.domain.usecase.ProfileLookupUseCase
import com.zalvazo.notapp.features.profile.domain.usecase.UploadAvatarUseCase
import com.zalvazo.notapp.features.profile.presentation.component.ProfileComponent
import com.zalvazo.notapp.features.profile.presentation.component.ProfileComponentImpl
import com.zalvazo.notapp.features.profile.presentation.connect.component.ConnectInstagramComponentImpl
import com.zalvazo.notapp.features.profile.presentation.edit.component.EditProfileComponent
import com.zalvazo.notapp.features.profile.presentation.edit.component.EditProfileComponentImpl
import com.zalvazo.notapp.features.profile.presentation.home.component.ProfileHomeComponentImpl
import io.ktor.client.HttpClient
import kotlinx.coroutines.runBlocking
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import profiledomain.ProfileRepository
import app.profile.prompt.PromptMessageResolver
import com.zalvazo.notapp.core.data.session.SessionStore
import survey.cache.SurveySessionStore
import ticket.BotOverlayGate

/**
 * The getter runs the module builder on every read, so each access yields a new Module object with
 * fresh definitions rather than a cached one.
 */
public val com_zalvazo_notapp_features_profile_di_ProfileModule: Module
  get() = module {
    val moduleInstance = ProfileModule()
    // The scripts are loaded once, blocking, when the singleton is first created.
    single { _ ->
      ProfileJsonRepository(runBlocking { PreloadScriptsAction()(this) })
    } bind(PromptMessageResolver::class)
    // Because this is a singleton, every use case below wraps the same ProfileRepositoryImpl and
    // shares its HttpClient, and the client must be resolvable when the first of them is created.
    single { _ ->
      val client: HttpClient = get()
      ProfileRepositoryImpl(client)
    } bind(ProfileRepository::class)
    // In these factories each get() builds a new wrapper object, while the repository underneath
    // stays the shared singleton.
    factory { _ ->
      val profileRepository: ProfileRepository = get()
      ProfileDataSourceHolderAlt(profileRepository)
    } bind(ProfileDataSourceHolderAlt::class)
    factory { _ ->
      val profileRepository: ProfileRepository = get()
      ProfileLookupUseCase(profileRepository)
    } bind(ProfileLookupUseCase::class)
    factory { _ ->
      val profileRepository: ProfileRepository = get()
      UploadAvatarUseCase(profileRepository)
    } bind(UploadAvatarUseCase::class)
    factory { _ ->
      val profileRepository: ProfileRepository = get()
      ProfileDataSourceHolder(profileRepository)
    } bind(ProfileDataSourceHolder::class)
    factory { _ ->
      val profileRepository: ProfileRepository = get()
      ConnectInstagramUseCase(profileRepository)
    } bind(ConnectInstagramUseCase::class)
    // It has no dependencies, so it can be built even before the repository or HTTP client can be
    // resolved.
    factory { _ ->
      UsernameValidator()
    } bind(UsernameValidator::class)
    // Parameters are taken by position from the caller's parameter list: the ComponentContext must
    // come first and the close callback second, or resolution fails on the type mismatch.
    factory { (componentContext: ComponentContext, onClose: ActionCallback) ->
      val sessionStore: SessionStore = get()
      // Within this module PromptMessageResolver is bound only to the ProfileJsonRepository
      // single, so the first screen built here is the one that waits on the blocking script load.
      val scripts: PromptMessageResolver = get()
      val validateNameInputLocal: InputLengthCheck = get()
      val updateProfileFields: ProfileLookupUseCase = get()
      val uploadAvatar: UploadAvatarUseCase = get()
      val deleteAvatar: ProfileDataSourceHolder = get()
      EditProfileComponentImpl(componentContext,
      scripts,
      sessionStore,
      validateNameInputLocal,
      updateProfileFields,
      uploadAvatar,
      deleteAvatar,
      onClose)
    } bind(EditProfileComponent::class)
    // It expects three positional parameters: the context, then the overlay gate, then the logout
    // callback. The gate and callback go only to ProfileComponentImpl itself, not to any child.
    factory { (componentContext: ComponentContext, botOverlayGate: BotOverlayGate, onLogoutToLogin: ActionCallback) ->
      val sessionStore: SessionStore = get()
      // Each of these is resolved once per profile component, so the parent and its home and edit
      // children see the same session store object.
      val surveySessionStore: SurveySessionStore = get()
      val scripts: PromptMessageResolver = get()
      val validateNameInputLocal: InputLengthCheck = get()
      // This is used only by the connect child, together with connectInstagram and scripts.
      val validateInstagramInputLocal: UsernameValidator = get()
      // This is used only by the home child, which also receives the session store and its three
      // navigation callbacks.
      val getInstagramProfile: ProfileDataSourceHolderAlt = get()
      // updateProfileFields, uploadAvatar and deleteAvatar go only to the edit child, in the same
      // argument order the standalone edit factory above uses.
      val updateProfileFields: ProfileLookupUseCase = get()
      val uploadAvatar: UploadAvatarUseCase = get()
      val deleteAvatar: ProfileDataSourceHolder = get()
      val connectInstagram: ConnectInstagramUseCase = get()
      // The child lambdas build their components directly, so every child reuses the dependencies
      // captured here rather than resolving new ones.
      ProfileComponentImpl(componentContext,
      botOverlayGate,
      onLogoutToLogin,
      sessionStore,
      surveySessionStore,
      { homeContext: ComponentContext, onEditProfile: ActionCallback, onConnectInstagram: ActionCallback, onLogout: ActionCallback ->
        ProfileHomeComponentImpl(homeContext, sessionStore, getInstagramProfile, onEditProfile, onConnectInstagram, onLogout)
      },
      { childContext: ComponentContext, onClose: ActionCallback ->
        EditProfileComponentImpl(childContext,
        scripts,
        sessionStore,
        validateNameInputLocal,
        updateProfileFields,
        uploadAvatar,
        deleteAvatar,
        onClose)
      },
      { childContext: ComponentContext, onClose: (Boolean) -> Unit ->
        ConnectInstagramComponentImpl(childContext, scripts, validateInstagramInputLocal, connectInstagram, onClose)
      })
    } bind(ProfileComponent::class)
  }

/**
 * This extension ignores its receiver and returns the top-level module property, so each read also
 * builds a new Module.
 */
public val ProfileModule.module: Module
  get() = com_zalvazo_notapp_features_profile_di_ProfileModule
