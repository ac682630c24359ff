/*
 * Registers the login feature's objects with Koin: two singletons for the remote data source and
 * the script-backed text resolver, and factories for the holders, use cases, input check and login
 * component. Each definition hands off to a private creator that builds one instance and pulls its
 * constructor arguments from the resolving scope by type, with no qualifier. The login component
 * also reads three positional parameters from the caller, so it can only be obtained with those
 * parameters supplied. All creators run on one shared LoginModule receiver, created when the Koin
 * module is built.
 */
package org.koin.ksp.generated

import com.zalvazo.notapp.features.login.data.repository.LoginRemoteDataSourceImpl
import com.zalvazo.notapp.features.login.data.repository.LoginScriptRepository
import com.zalvazo.notapp.features.login.di.LoginModule
import com.zalvazo.notapp.features.login.data.repository.LoginScriptLoader.loadLoginScript as loadLoginScripts
import com.zalvazo.notapp.features.login.domain.usecase.AuthRepositoryHolder
import com.zalvazo.notapp.features.login.domain.usecase.ConfirmOtpUseCase
import com.zalvazo.notapp.features.login.domain.usecase.InputLengthCheck
import com.zalvazo.notapp.features.login.domain.usecase.LoginRepositoryHolder
import com.zalvazo.notapp.features.login.domain.usecase.LoginUseCaseStub
import com.zalvazo.notapp.features.login.domain.usecase.RequestOtpUseCase
import com.zalvazo.notapp.features.login.domain.usecase.SessionRepositoryHolder
import com.zalvazo.notapp.features.login.domain.usecase.UploadAvatarUseCase
import com.zalvazo.notapp.features.login.presentation.component.LoginComponent
import com.zalvazo.notapp.features.login.presentation.component.LoginComponentImpl
import kotlinx.coroutines.runBlocking
import login.flow.AuthRepository
import login.flow.LoginTextResolver
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The receiver is not used, and each call returns a freshly built Module rather than a cached one.
 */
public fun LoginModule.getModule(): Module = getCom_not_notapp_features_login_di_LoginModule()

private fun Module.declareLoginModule() {
    // Created once for each call of declareLoginModule and captured by every definition lambda
    // below, so all creators share this instance.
    val loginModule = LoginModule()
    // single keeps one instance per Koin container, and bind makes a request for AuthRepository
    // return that same instance.
    single { loginModule.createLoginRemoteDataSource(this, it) }.bind(AuthRepository::class)
    // Bound to LoginTextResolver, so the first request for that type starts the script load and
    // the calling thread waits for it, while later requests reuse the loaded instance.
    single { loginModule.createLoginScriptRepository(this, it) }.bind(LoginTextResolver::class)
    // factory builds a new instance on every request, and each factory below does the same,
    // resolving its dependencies again each time.
    factory { loginModule.createAuthRepositoryHolder(this, it) }.bind(AuthRepositoryHolder::class)
    factory { loginModule.createLoginRepositoryHolder(this, it) }.bind(LoginRepositoryHolder::class)
    factory { loginModule.createLoginUseCaseStub(this, it) }.bind(LoginUseCaseStub::class)
    factory { loginModule.createSessionRepositoryHolder(this, it) }.bind(SessionRepositoryHolder::class)
    factory { loginModule.createRequestOtpUseCase(this, it) }.bind(RequestOtpUseCase::class)
    factory { loginModule.createConfirmOtpUseCase(this, it) }.bind(ConfirmOtpUseCase::class)
    factory { loginModule.createUploadAvatarUseCase(this, it) }.bind(UploadAvatarUseCase::class)
    factory { loginModule.createInputLengthCheck(this, it) }.bind(InputLengthCheck::class)
    // Resolving LoginComponent needs three injected parameters, read by position, plus one scope
    // lookup for each remaining constructor parameter, typed by that parameter, so a missing
    // parameter or an unregistered type makes the lookup fail.
    factory { loginModule.createLoginComponent(this, it) }.bind(LoginComponent::class)
}

/**
 * createdAtStart = false leaves the two singletons unbuilt until they are first requested, so the
 * blocking script load runs on the first use of LoginTextResolver, not when Koin starts.
 */
public fun getCom_not_notapp_features_login_di_LoginModule(): Module = module(createdAtStart = false) { declareLoginModule() }

/**
 * The one constructor argument is looked up by its declared type in the resolving scope, and the
 * injected parameters p are not passed on.
 */
private fun LoginModule.createLoginRemoteDataSource(it: Scope, p: ParametersHolder): AuthRepository =
        LoginRemoteDataSourceImpl(it.get(qualifier = null, parameters = null))

// The scripts are loaded once, blocking, when the singleton is first created.
private fun LoginModule.createLoginScriptRepository(it: Scope, p: ParametersHolder): LoginTextResolver =
        LoginScriptRepository(runBlocking { loadLoginScripts() })

/**
 * The argument's type comes from the holder's constructor, so whichever definition provides that
 * type is what this holder receives.
 */
private fun LoginModule.createAuthRepositoryHolder(it: Scope, p: ParametersHolder): AuthRepositoryHolder =
        AuthRepositoryHolder(it.get(qualifier = null, parameters = null))

private fun LoginModule.createLoginRepositoryHolder(it: Scope, p: ParametersHolder): LoginRepositoryHolder =
        LoginRepositoryHolder(it.get(qualifier = null, parameters = null))

/**
 * Takes no dependencies, so resolving it cannot fail on a missing definition.
 */
private fun LoginModule.createLoginUseCaseStub(it: Scope, p: ParametersHolder): LoginUseCaseStub =
        LoginUseCaseStub()

private fun LoginModule.createSessionRepositoryHolder(it: Scope, p: ParametersHolder): SessionRepositoryHolder =
        SessionRepositoryHolder(it.get(qualifier = null, parameters = null))

private fun LoginModule.createRequestOtpUseCase(it: Scope, p: ParametersHolder): RequestOtpUseCase =
        RequestOtpUseCase(it.get(qualifier = null, parameters = null))

private fun LoginModule.createConfirmOtpUseCase(it: Scope, p: ParametersHolder): ConfirmOtpUseCase =
        ConfirmOtpUseCase(it.get(qualifier = null, parameters = null))

private fun LoginModule.createUploadAvatarUseCase(it: Scope, p: ParametersHolder): UploadAvatarUseCase =
        UploadAvatarUseCase(it.get(qualifier = null, parameters = null))

/**
 * Like the stub above, it is built with no arguments and needs nothing from the scope.
 */
private fun LoginModule.createInputLengthCheck(it: Scope, p: ParametersHolder): InputLengthCheck =
        InputLengthCheck()

// Injected parameters are read by position: context, onFinished, onExitApp.
private fun LoginModule.createLoginComponent(it: Scope, p: ParametersHolder): LoginComponent =
        LoginComponentImpl(p.component1(), p.component2(), p.component3(), it.get(qualifier = null, parameters = null), it.get(qualifier = null, parameters = null), it.get(qualifier = null, parameters = null), it.get(qualifier = null, parameters = null), it.get(qualifier = null, parameters = null), it.get(qualifier = null, parameters = null), it.get(qualifier = null, parameters = null), it.get(qualifier = null, parameters = null), it.get(qualifier = null, parameters = null), it.get(qualifier = null, parameters = null), it.get(qualifier = null, parameters = null), it.get(qualifier = null, parameters = null), it.get(qualifier = null, parameters = null))
