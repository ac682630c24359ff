/*
 * Wires the campaign feature into Koin by registering builders for a repository, use-case holders
 * and Decompose screen components. Exactly two definitions are singles: the repository, built on
 * the Ktor HttpClient and shared by every use case, and the event label resolver, whose text is
 * loaded once by blocking. Every other definition is a factory, so each lookup builds a new
 * instance. Screen builders read their ComponentContext and callbacks from positional parameters.
 * The root CampaignComponent resolves its children from the global Koin with parametersOf, so each
 * lambda's argument order must match the elementAt indexes in the builder it reaches.
 */
package org.koin.ksp.generated

import analytics.CampaignRepository
import analytics.EventLabelResolver
import analytics.NetworkClient
import analytics.VideoUploadRepository
import com.arkivanov.decompose.ComponentContext
import com.zalvazo.notapp.core.video.VideoListener
import com.zalvazo.notapp.features.campaign.data.repository.CampaignRepositoryImpl
import com.zalvazo.notapp.features.campaign.data.repository.CampaignUploadRepository
import com.zalvazo.notapp.features.campaign.data.repository.JsonStringReader
import com.zalvazo.notapp.features.campaign.di.campaignLoadCoroutine
import com.zalvazo.notapp.features.campaign.di.CampaignModule
import com.zalvazo.notapp.features.campaign.domain.usecase.CampaignCacheHolder
import com.zalvazo.notapp.features.campaign.domain.usecase.CampaignCommandHolder
import com.zalvazo.notapp.features.campaign.domain.usecase.CampaignQueryHolder
import com.zalvazo.notapp.features.campaign.domain.usecase.CampaignStateHolder
import com.zalvazo.notapp.features.campaign.domain.usecase.CampaignSyncHolder
import com.zalvazo.notapp.features.campaign.domain.usecase.CodeStatusUseCase
import com.zalvazo.notapp.features.campaign.domain.usecase.ExpiryCheckUseCase
import com.zalvazo.notapp.features.campaign.domain.usecase.RedeemUseCase
import com.zalvazo.notapp.features.campaign.domain.usecase.ReelUrlValidators
import com.zalvazo.notapp.features.campaign.domain.usecase.UploadInitUseCase
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.CancelJoinComponentImpl
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.CancelWizardComponent
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignComponent
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignComponentImpl
import com.zalvazo.notapp.features.campaign.presentation.contract.component.CampaignContractComponentImpl
import com.zalvazo.notapp.features.campaign.presentation.contract.component.ContractComponent
import com.zalvazo.notapp.features.campaign.presentation.detail.component.CampaignDetailComponent
import com.zalvazo.notapp.features.campaign.presentation.detail.component.CampaignDetailComponentImpl
import com.zalvazo.notapp.features.campaign.presentation.detail.component.DetailWizardComponent
import com.zalvazo.notapp.features.campaign.presentation.detail.component.JoinedCampaignDetailComponentImpl
import com.zalvazo.notapp.features.campaign.presentation.explore.component.ExploreCampaignComponentImpl
import com.zalvazo.notapp.features.campaign.presentation.explore.component.ExploreComponent
import com.zalvazo.notapp.features.campaign.presentation.join.component.JoinCampaignComponentImpl
import com.zalvazo.notapp.features.campaign.presentation.join.component.JoinComponent
import com.zalvazo.notapp.features.campaign.presentation.joined.component.JoinedCampaignComponentImpl
import com.zalvazo.notapp.features.campaign.presentation.joined.component.JoinedComponent
import com.zalvazo.notapp.features.campaign.presentation.reel.component.ReelComponent
import com.zalvazo.notapp.features.campaign.presentation.reel.component.ReelWizardComponentImpl
import com.zalvazo.notapp.features.campaign.presentation.upload.component.UploadVideoComponentImpl
import io.ktor.client.HttpClient
import kotlinx.coroutines.runBlocking
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import com.zalvazo.notapp.core.data.session.SessionStore
import ticket.BotOverlayGate
import app.upload.model.CampaignUploadState

/**
 * Returns the property below, whose getter runs on every read, so each call produces a new Module
 * with its own CampaignModule instance.
 */
public fun CampaignModule.getModule(): Module = com_zalvazo_notapp_features_campaign_di_CampaignModule

public val com_zalvazo_notapp_features_campaign_di_CampaignModule: Module
  get() = module { registerCampaignModule() }

/**
 * Registered as a single below, so this one repository over the scope's HttpClient is the instance
 * handed to every use case and holder in this module.
 */
private fun CampaignModule.buildCampaignRepository(scope: Scope, defParams: ParametersHolder): CampaignRepository {
    return CampaignRepositoryImpl(scope.get<HttpClient>())
  }

private fun CampaignModule.buildScripts(scope: Scope, defParams: ParametersHolder): EventLabelResolver {
    // Blocks the resolving thread until the scripts are loaded
    val propertyValue: String = runBlocking(block = campaignLoadCoroutine)
        // The loaded string is wrapped in JsonStringReader and exposed as EventLabelResolver;
        // because the definition is a single, the blocking load happens on the first resolution
        // only and later lookups reuse the reader.
        return JsonStringReader(propertyValue)
  }

/**
 * This holder and the ones built below each wrap the same shared CampaignRepository, but as
 * factories a new wrapper is created per lookup.
 */
private fun CampaignModule.buildCampaignQueryHolder(scope: Scope, defParams: ParametersHolder): CampaignQueryHolder {
    return CampaignQueryHolder(scope.get<CampaignRepository>())
  }

private fun CampaignModule.buildCampaignCacheHolder(scope: Scope, defParams: ParametersHolder): CampaignCacheHolder {
    return CampaignCacheHolder(scope.get<CampaignRepository>())
  }

private fun CampaignModule.buildCodeStatusUseCase(scope: Scope, defParams: ParametersHolder): CodeStatusUseCase {
    return CodeStatusUseCase(scope.get<CampaignRepository>())
  }

private fun CampaignModule.buildExpiryCheckUseCase(scope: Scope, defParams: ParametersHolder): ExpiryCheckUseCase {
    return ExpiryCheckUseCase(scope.get<CampaignRepository>())
  }

private fun CampaignModule.buildCampaignCommandHolder(scope: Scope, defParams: ParametersHolder): CampaignCommandHolder {
    return CampaignCommandHolder(scope.get<CampaignRepository>())
  }

private fun CampaignModule.buildCampaignStateHolder(scope: Scope, defParams: ParametersHolder): CampaignStateHolder {
    return CampaignStateHolder(scope.get<CampaignRepository>())
  }

private fun CampaignModule.buildCampaignSyncHolder(scope: Scope, defParams: ParametersHolder): CampaignSyncHolder {
    return CampaignSyncHolder(scope.get<CampaignRepository>())
  }

private fun CampaignModule.buildRedeemUseCase(scope: Scope, defParams: ParametersHolder): RedeemUseCase {
    return RedeemUseCase(scope.get<CampaignRepository>())
  }

/**
 * Needs nothing from the scope, unlike the other use cases here.
 */
private fun CampaignModule.buildReelUrlValidators(scope: Scope, defParams: ParametersHolder): ReelUrlValidators {
    return ReelUrlValidators()
  }

private fun CampaignModule.buildUploadInitUseCase(scope: Scope, defParams: ParametersHolder): UploadInitUseCase {
    return UploadInitUseCase(scope.get<CampaignRepository>())
  }

private fun CampaignModule.buildVideoUploadRepository(scope: Scope, defParams: ParametersHolder): VideoUploadRepository {
    // Combines a fresh UploadInitUseCase, the shared repository and a NetworkClient taken from the
    // scope rather than built in this module.
    return CampaignUploadRepository(scope.get<UploadInitUseCase>(),
        scope.get<CampaignRepository>(),
        scope.get<NetworkClient>())
  }

private fun CampaignModule.buildExploreComponent(scope: Scope, defParams: ParametersHolder): ExploreComponent {
    // Expects parametersOf(ctx) with the ComponentContext at index 0, which is what the explore
    // lambda in buildCampaignComponent passes; elementAt throws when fewer values were supplied.
    return ExploreCampaignComponentImpl(componentContext = defParams.elementAt(0, ComponentContext::class),
        getExplore = scope.get<CampaignQueryHolder>(),
        )
  }

private fun CampaignModule.buildJoinedCampaignComponent(scope: Scope, defParams: ParametersHolder): JoinedComponent {
    // Same one-value parameter layout as the explore screen, backed by CampaignCacheHolder instead
    // of CampaignQueryHolder.
    return JoinedCampaignComponentImpl(componentContext = defParams.elementAt(0, ComponentContext::class),
        getMine = scope.get<CampaignCacheHolder>(),
        )
  }

private fun CampaignModule.buildCampaignComponent(scope: Scope, defParams: ParametersHolder): CampaignComponent {
    // Callers must pass exactly this order: context, BotOverlayGate, then the () -> Unit profile
    // callback at index 2.
    val context: ComponentContext = defParams.elementAt(0, ComponentContext::class)
    val botOverlayGate: BotOverlayGate = defParams.elementAt(1, BotOverlayGate::class)
    val onOpenProfile: () -> Unit = defParams.elementAt(2, Function0::class)
    val sessionStore = scope.get<SessionStore>()
    // The child component factories are handed the global Koin instance
    val koin = KoinPlatform.getKoin()
    // Each of the nine lambdas forwards its arguments unchanged into parametersOf, and the lookup
    // runs only when the lambda is called, so every call builds a new child; for example the
    // detail lambda's (ctx, idSeq, onJoin) arrives in buildCampaignDetailComponent as indexes 0, 1
    // and 2.
    return CampaignComponentImpl(context, botOverlayGate, sessionStore, onOpenProfile,
        { ctx -> koin.get<ExploreComponent>(parameters = { parametersOf(ctx) }) },
        { ctx -> koin.get<JoinedComponent>(parameters = { parametersOf(ctx) }) },
        { ctx, idSeq, onJoin -> koin.get<CampaignDetailComponent>(parameters = { parametersOf(ctx, idSeq, onJoin) }) },
        { ctx, id, onBack, onAccept -> koin.get<ContractComponent>(parameters = { parametersOf(ctx, id, onBack, onAccept) }) },
        { ctx, id, name, onClose, onDone -> koin.get<JoinComponent>(parameters = { parametersOf(ctx, id, name, onClose, onDone) }) },
        { ctx, id, name, onClose, onDone -> koin.get<CancelWizardComponent>(parameters = { parametersOf(ctx, id, name, onClose, onDone) }) },
        { ctx, id, name, onClose, onDone -> koin.get<ReelComponent>(parameters = { parametersOf(ctx, id, name, onClose, onDone) }) },
        { ctx, id, name, onClose, onDone -> koin.get<CampaignUploadState>(parameters = { parametersOf(ctx, id, name, onClose, onDone) }) },
        { ctx, idSeq, onCancel, onReel, onUpload -> koin.get<DetailWizardComponent>(parameters = { parametersOf(ctx, idSeq, onCancel, onReel, onUpload) }) })
  }

private fun CampaignModule.buildContractComponent(scope: Scope, defParams: ParametersHolder): ContractComponent {
    // Parameter layout is context, campaign id as Long, then onBack and onAccept, matching the
    // contract lambda's (ctx, id, onBack, onAccept).
    val context: ComponentContext = defParams.elementAt(0, ComponentContext::class)
    val campaignId: Long = defParams.elementAt(1, Long::class)
    val onBack: () -> Unit = defParams.elementAt(2, Function0::class)
    val onAccept: () -> Unit = defParams.elementAt(3, Function0::class)
    // CampaignStateHolder is what the contract screen receives as getCampaignContract.
    val getCampaignContract = scope.get<CampaignStateHolder>()
    return CampaignContractComponentImpl(context, campaignId, getCampaignContract, onBack, onAccept)
  }

private fun CampaignModule.buildCampaignDetailComponent(scope: Scope, defParams: ParametersHolder): CampaignDetailComponent {
    val context: ComponentContext = defParams.elementAt(0, ComponentContext::class)
    // The id and the optional sequence travel as one Pair and are split below; for
    // parametersOf(ctx, 42L to null, onJoin) the component gets id 42 and a null sequence.
    val idAndSequence: Pair<Long, Int?> = defParams.elementAt(1, Pair::class)
    // Unlike the contract screen's no-argument callbacks, this one takes a String.
    val onOpenJoin: (String) -> Unit = defParams.elementAt(2, Function1::class)
    val getCampaignDetail = scope.get<CampaignCommandHolder>()
    return CampaignDetailComponentImpl(context, idAndSequence.first, idAndSequence.second, getCampaignDetail,
        onOpenJoin)
  }

private fun CampaignModule.buildJoinComponent(scope: Scope, defParams: ParametersHolder): JoinComponent {
    // Join, cancel, reel and upload screens share this five-value layout: context, Long id, String
    // name, onClose, then onSuccess, which the root's lambdas pass as onDone.
    val context: ComponentContext = defParams.elementAt(0, ComponentContext::class)
    val campaignId: Long = defParams.elementAt(1, Long::class)
    val campaignName: String = defParams.elementAt(2, String::class)
    val onClose: () -> Unit = defParams.elementAt(3, Function0::class)
    val onSuccess: () -> Unit = defParams.elementAt(4, Function0::class)
    val joinCampaign = scope.get<CodeStatusUseCase>()
    val scripts = scope.get<EventLabelResolver>()
    // The constructor takes the use case and resolver before the two callbacks, so its argument
    // order differs from the parameter indexes read above.
    return JoinCampaignComponentImpl(context, campaignId, campaignName, joinCampaign, scripts, onClose, onSuccess)
  }

private fun CampaignModule.buildCancelJoinComponent(scope: Scope, defParams: ParametersHolder): CancelWizardComponent {
    val context: ComponentContext = defParams.elementAt(0, ComponentContext::class)
    val campaignId: Long = defParams.elementAt(1, Long::class)
    val campaignName: String = defParams.elementAt(2, String::class)
    val onClose: () -> Unit = defParams.elementAt(3, Function0::class)
    val onSuccess: () -> Unit = defParams.elementAt(4, Function0::class)
    // Cancelling is backed by ExpiryCheckUseCase, handed to the component as cancelJoinCampaign,
    // plus the same shared resolver.
    val cancelJoinCampaign = scope.get<ExpiryCheckUseCase>()
    val scripts = scope.get<EventLabelResolver>()
    return CancelJoinComponentImpl(context, campaignId, campaignName, cancelJoinCampaign, scripts, onClose,
        onSuccess)
  }

private fun CampaignModule.buildReelWizardComponent(scope: Scope, defParams: ParametersHolder): ReelComponent {
    val context: ComponentContext = defParams.elementAt(0, ComponentContext::class)
    val campaignId: Long = defParams.elementAt(1, Long::class)
    val campaignName: String = defParams.elementAt(2, String::class)
    val onClose: () -> Unit = defParams.elementAt(3, Function0::class)
    val onSuccess: () -> Unit = defParams.elementAt(4, Function0::class)
    // The reel screen gets both the RedeemUseCase as submitReelLink and a separate
    // ReelUrlValidators instance used for local input validation.
    val submitReelLink = scope.get<RedeemUseCase>()
    val validateReelLinkInputLocal = scope.get<ReelUrlValidators>()
    val scripts = scope.get<EventLabelResolver>()
    // Resolver is passed before the validators here, the reverse of the order in which they were
    // resolved.
    return ReelWizardComponentImpl(context, campaignId, campaignName, submitReelLink, scripts,
        validateReelLinkInputLocal, onClose, onSuccess)
  }

private fun CampaignModule.buildUploadVideoComponent(scope: Scope, defParams: ParametersHolder): CampaignUploadState {
    val context: ComponentContext = defParams.elementAt(0, ComponentContext::class)
    val campaignId: Long = defParams.elementAt(1, Long::class)
    val campaignName: String = defParams.elementAt(2, String::class)
    val onClose: () -> Unit = defParams.elementAt(3, Function0::class)
    val onSuccess: () -> Unit = defParams.elementAt(4, Function0::class)
    // No use case is involved; the screen gets the shared resolver and a VideoListener from the
    // scope, passed as uploadManager.
    val scripts = scope.get<EventLabelResolver>()
    val uploadManager = scope.get<VideoListener>()
    // Built as UploadVideoComponentImpl but registered under CampaignUploadState, the type the
    // root's eighth lambda requests.
    return UploadVideoComponentImpl(context, campaignId, campaignName, scripts, uploadManager, onClose, onSuccess)
  }

/**
 * This takes the same id-and-sequence Pair as the detail screen, but three (String) -> Unit callbacks in
 * the order cancel, reel, upload.
 */
private fun CampaignModule.buildDetailWizardComponent(scope: Scope, defParams: ParametersHolder): DetailWizardComponent {
    // For parametersOf(ctx, 7L to 3, onCancel, onReel, onUpload) the joined detail screen receives
    // id 7 and sequence 3, with CampaignSyncHolder supplying its data.
    val context: ComponentContext = defParams.elementAt(0, ComponentContext::class)
    val idAndSequence: Pair<Long, Int?> = defParams.elementAt(1, Pair::class)
    val onOpenCancel: (String) -> Unit = defParams.elementAt(2, Function1::class)
    val onOpenReel: (String) -> Unit = defParams.elementAt(3, Function1::class)
    val onOpenUpload: (String) -> Unit = defParams.elementAt(4, Function1::class)
    val getJoinedCampaignDetail = scope.get<CampaignSyncHolder>()
    return JoinedCampaignDetailComponentImpl(context, idAndSequence.first, idAndSequence.second,
        getJoinedCampaignDetail, onOpenCancel, onOpenReel, onOpenUpload)
  }

/**
 * Inside each definition lambda, this is the resolving Scope, and all builders share the single
 * CampaignModule created on the next line.
 */
private fun Module.registerCampaignModule() {
    val moduleInstance = CampaignModule()
    // Koin creates a single on first request and keeps it, so the repository below is shared
    // rather than rebuilt for each use case.
    single { defParams ->
      moduleInstance.buildCampaignRepository(this, defParams)
    } bind CampaignRepository::class
    // Being a single keeps the blocking load in buildScripts to one run per Koin instance.
    single { defParams ->
      moduleInstance.buildScripts(this, defParams)
    } bind EventLabelResolver::class
    // From here on every definition is a factory, so each screen gets its own holder instance
    // while all of them still share the single repository.
    factory { defParams -> moduleInstance.buildCampaignQueryHolder(this, defParams) } bind
        CampaignQueryHolder::class
    factory { defParams -> moduleInstance.buildCampaignCacheHolder(this, defParams) } bind
        CampaignCacheHolder::class
    factory { defParams -> moduleInstance.buildCodeStatusUseCase(this, defParams) } bind
        CodeStatusUseCase::class
    factory { defParams -> moduleInstance.buildExpiryCheckUseCase(this, defParams) } bind
        ExpiryCheckUseCase::class
    factory { defParams -> moduleInstance.buildCampaignCommandHolder(this, defParams) } bind
        CampaignCommandHolder::class
    factory { defParams -> moduleInstance.buildCampaignStateHolder(this, defParams) } bind
        CampaignStateHolder::class
    factory { defParams -> moduleInstance.buildCampaignSyncHolder(this, defParams) } bind
        CampaignSyncHolder::class
    factory { defParams -> moduleInstance.buildRedeemUseCase(this, defParams) } bind
        RedeemUseCase::class
    factory { defParams -> moduleInstance.buildReelUrlValidators(this, defParams) } bind
        ReelUrlValidators::class
    factory { defParams -> moduleInstance.buildUploadInitUseCase(this, defParams) } bind
        UploadInitUseCase::class
    // This factory also pulls a new UploadInitUseCase on each lookup, since that type is a factory
    // too.
    factory { defParams -> moduleInstance.buildVideoUploadRepository(this, defParams) } bind
        VideoUploadRepository::class
    // Component factories read positional parameters, so resolving any of them without
    // parametersOf makes elementAt throw.
    factory { defParams -> moduleInstance.buildExploreComponent(this, defParams) } bind
        ExploreComponent::class
    factory { defParams -> moduleInstance.buildJoinedCampaignComponent(this, defParams) } bind
        JoinedComponent::class
    // The root needs three parameters (context, BotOverlayGate, profile callback) and resolves its
    // children lazily through the global Koin.
    factory { defParams -> moduleInstance.buildCampaignComponent(this, defParams) } bind
        CampaignComponent::class
    factory { defParams -> moduleInstance.buildContractComponent(this, defParams) } bind
        ContractComponent::class
    factory { defParams -> moduleInstance.buildCampaignDetailComponent(this, defParams) } bind
        CampaignDetailComponent::class
    factory { defParams -> moduleInstance.buildJoinComponent(this, defParams) } bind
        JoinComponent::class
    factory { defParams -> moduleInstance.buildCancelJoinComponent(this, defParams) } bind
        CancelWizardComponent::class
    factory { defParams -> moduleInstance.buildReelWizardComponent(this, defParams) } bind
        ReelComponent::class
    factory { defParams -> moduleInstance.buildUploadVideoComponent(this, defParams) } bind
        CampaignUploadState::class
    // Receives the joined-detail lambda's five values, so the three String callbacks must keep the
    // cancel, reel, upload order used by the root.
    factory { defParams -> moduleInstance.buildDetailWizardComponent(this, defParams) } bind
        DetailWizardComponent::class
  }
