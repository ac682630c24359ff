/*
 * Builds the Koin definitions for the noting feature: an HTTP-backed remote source and repository,
 * a Settings-backed survey session store, the use cases that wrap them, and two presentation
 * components. The module extension declares each binding, and each lambda hands its Scope and
 * ParametersHolder to a private builder function that resolves dependencies and constructs the
 * implementation. The singletons are shared by every use case and component resolved from the same
 * Koin graph. The components read runtime arguments by position, so callers must pass them in the
 * order their builders read them. HttpClient and Settings must be resolvable from the same graph.
 */
package org.koin.ksp.generated

import buynotcoin.BuyNotCoinRequest
import com.arkivanov.decompose.ComponentContext
import com.zalvazo.notapp.features.noting.data.cache.SurveyCacheStore
import com.zalvazo.notapp.features.noting.data.repository.NotingRemoteDataSource
import com.zalvazo.notapp.features.noting.data.repository.QuestionnaireRepositoryImpl
import com.zalvazo.notapp.features.noting.presentation.categoryinfosheet.component.CategoryInfoSheetComponentImpl
import com.zalvazo.notapp.features.noting.presentation.component.NotingComponent
import com.zalvazo.notapp.features.noting.presentation.component.NotingComponentImpl
import com.russhwolf.settings.Settings
import io.ktor.client.HttpClient
import categoryinfo.CategoryInfoSheetComponent
import noting.module.NotingModuleHolder
import noting.module.SurveyUseCases
import com.zalvazo.notapp.features.noting.domain.repository.NotingRemoteSource
import repository.NotingRepository
import usecase.CreateSurveySession
import usecase.GetNotingHome
import usecase.GetSurvey
import usecase.GetSurveyResult
import usecase.PurchaseNotingEntry
import usecase.SubmitSurvey
import usecase.SubmitSurveyAnswers
import survey.cache.SurveySessionStore
import ticket.BotOverlayGate
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

private fun org.koin.core.module.Module.defineNotingModule(): Unit {
          // One holder is created per module build and passed to every builder, though none of the
          // builders below read it.
          val holder = NotingModuleHolder();

          // Singleton created on first resolution, since createdAtStart is false; all five survey
          // use cases share this one instance.
          single<NotingRemoteSource>(
          qualifier = null,
          createdAtStart = false,
      ) { defineNotingApi(holder, this, it) }.bind(NotingRemoteSource::class)
          // Singleton repository shared by the home and purchase use cases.
          single<NotingRepository>(
          qualifier = null,
          createdAtStart = false,
      ) { defineNotingDataRepository(holder, this, it) }.bind(NotingRepository::class)
          // Factory: every resolution creates a new use case, each wrapping the same repository
          // singleton.
          factory<GetNotingHome>(
          qualifier = null,
      ) { defineNotingHome(holder, this, it) }.bind(GetNotingHome::class)
          factory<PurchaseNotingEntry>(
          qualifier = null,
      ) { definePurchaseNotingEntry(holder, this, it) }.bind(PurchaseNotingEntry::class)
          factory<GetSurvey>(
          qualifier = null,
      ) { defineGetSurvey(holder, this, it) }.bind(GetSurvey::class)
          factory<GetSurveyResult>(
          qualifier = null,
      ) { defineGetSurveyResult(holder, this, it) }.bind(GetSurveyResult::class)
          factory<CreateSurveySession>(
          qualifier = null,
      ) { defineCreateSurveySession(holder, this, it) }.bind(CreateSurveySession::class)
          factory<SubmitSurveyAnswers>(
          qualifier = null,
      ) { defineSubmitSurveyAnswers(holder, this, it) }.bind(SubmitSurveyAnswers::class)
          factory<SubmitSurvey>(
          qualifier = null,
      ) { defineSubmitSurvey(holder, this, it) }.bind(SubmitSurvey::class)
          // Kept as a singleton so each component and its SurveyUseCases see the same cached
          // session state.
          single<SurveySessionStore>(
          qualifier = null,
          createdAtStart = false,
      ) { defineSurveySessionStore(holder, this, it) }.bind(SurveySessionStore::class)
          // Needs runtime parameters, so resolving it without the context and close callback fails
          // inside the builder.
          factory<CategoryInfoSheetComponent>(
          qualifier = null,
      ) { defineCategoryInfoSheetComponent(holder, this, it) }.bind(CategoryInfoSheetComponent::class)
          factory<NotingComponent>(
          qualifier = null,
      ) { defineNotingComponent(holder, this, it) }.bind(NotingComponent::class)
      }

/**
 * The getter runs module {} on every access, so each read returns a new Module with its own
 * holder.
 */
public val com_zalvazo_notapp_features_noting_di_NotingModule: org.koin.core.module.Module get() = module { this.defineNotingModule() }
/**
 * Exposes the same module through a holder instance; the receiver itself is not used.
 */
public val NotingModuleHolder.module: org.koin.core.module.Module get() = com_zalvazo_notapp_features_noting_di_NotingModule
/**
 * The remote source interface is backed by QuestionnaireRepositoryImpl, which uses the shared
 * HttpClient.
 */
private fun defineNotingApi(holder: NotingModuleHolder, scope: Scope, params: ParametersHolder): NotingRemoteSource {
                val client = scope.get<HttpClient>()
                return QuestionnaireRepositoryImpl(client)
              }
/**
 * The repository interface is backed by NotingRemoteDataSource, which uses the same HttpClient as
 * the remote source.
 */
private fun defineNotingDataRepository(holder: NotingModuleHolder, scope: Scope, params: ParametersHolder): NotingRepository {
                val client = scope.get<HttpClient>()
                return NotingRemoteDataSource(client)
              }
private fun defineNotingHome(holder: NotingModuleHolder, scope: Scope, params: ParametersHolder): GetNotingHome = GetNotingHome(scope.get<NotingRepository>())
private fun definePurchaseNotingEntry(holder: NotingModuleHolder, scope: Scope, params: ParametersHolder): PurchaseNotingEntry = PurchaseNotingEntry(scope.get<NotingRepository>())
private fun defineGetSurvey(holder: NotingModuleHolder, scope: Scope, params: ParametersHolder): GetSurvey = GetSurvey(scope.get<NotingRemoteSource>())
private fun defineGetSurveyResult(holder: NotingModuleHolder, scope: Scope, params: ParametersHolder): GetSurveyResult = GetSurveyResult(scope.get<NotingRemoteSource>())
private fun defineCreateSurveySession(holder: NotingModuleHolder, scope: Scope, params: ParametersHolder): CreateSurveySession = CreateSurveySession(scope.get<NotingRemoteSource>())
private fun defineSubmitSurveyAnswers(holder: NotingModuleHolder, scope: Scope, params: ParametersHolder): SubmitSurveyAnswers = SubmitSurveyAnswers(scope.get<NotingRemoteSource>())
private fun defineSubmitSurvey(holder: NotingModuleHolder, scope: Scope, params: ParametersHolder): SubmitSurvey = SubmitSurvey(scope.get<NotingRemoteSource>())
/**
 * Session data goes through the Settings instance resolved from the graph, so it is stored
 * wherever that Settings writes.
 */
private fun defineSurveySessionStore(holder: NotingModuleHolder, scope: Scope, params: ParametersHolder): SurveySessionStore {
                val settings = scope.get<Settings>()
                return SurveyCacheStore(settings)
              }
private fun defineCategoryInfoSheetComponent(holder: NotingModuleHolder, scope: Scope, params: ParametersHolder): CategoryInfoSheetComponent {
                // Parameters are read by position, so the caller passes parametersOf(context,
                // onClose); swapping them fails when the value is cast.
                val context: ComponentContext = params.component1()
                val onClose: () -> Unit = params.component2()
                return CategoryInfoSheetComponentImpl(context, onClose)
              }
/**
 * Expects exactly four positional parameters: context, overlay gate, the buy callback and the
 * info-sheet callback, in that order.
 */
private fun defineNotingComponent(holder: NotingModuleHolder, scope: Scope, params: ParametersHolder): NotingComponent {
                val context: ComponentContext = params.component1()
                val botOverlayGate: BotOverlayGate = params.component2()
                val onOpenBuyNotCoin: (BuyNotCoinRequest) -> Unit = params.component3()
                val onOpenCategoryInfoSheet: () -> Unit = params.component4()
                // Each use case is a factory, so every component gets its own instances, all built
                // on the shared singletons.
                val getNotingHome = scope.get<GetNotingHome>()
                val purchaseNotingEntry = scope.get<PurchaseNotingEntry>()
                val getSurvey = scope.get<GetSurvey>()
                val getSurveyResult = scope.get<GetSurveyResult>()
                val createSurveySession = scope.get<CreateSurveySession>()
                val submitSurveyAnswers = scope.get<SubmitSurveyAnswers>()
                val submitSurvey = scope.get<SubmitSurvey>()
                // The same singleton store goes to the component directly and into SurveyUseCases
                // below.
                val surveySessionStore = scope.get<SurveySessionStore>()
                // A new SurveyUseCases is built per component, and only a reference to its wizard
                // function, bound to that instance, is passed in.
                return NotingComponentImpl(
                    context,
                    botOverlayGate,
                    getNotingHome,
                    purchaseNotingEntry,
                    surveySessionStore,
                    onOpenBuyNotCoin,
                    onOpenCategoryInfoSheet,
                    SurveyUseCases(getSurvey, getSurveyResult, createSurveySession, submitSurveyAnswers, submitSurvey, surveySessionStore)::wizard,
                )
              }
