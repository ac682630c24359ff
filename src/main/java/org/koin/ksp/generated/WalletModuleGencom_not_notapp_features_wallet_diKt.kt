/*
 * Registers the wallet feature's dependency graph with Koin and builds each of its objects.
 * defineWalletBeans binds each type to a lambda that calls a public WalletModuleFactories
 * extension, which forwards to a private builder. The builder pulls shared dependencies from the
 * Koin scope with get and reads the caller's values from ParametersHolder by position. The two
 * repositories wrap HttpClient instances, the use cases and holders wrap those repositories, and
 * the components combine holders or use cases with callbacks passed at resolution time.
 * WalletComponent's builder hands out lambdas that resolve its child components from the global
 * Koin instance later, so those children are created only when the lambdas run.
 */
package org.koin.ksp.generated

import app.deeplink.LinkNavigator
import app.home.settings.AppSettingsStore
import com.arkivanov.decompose.ComponentContext
import com.zalvazo.notapp.features.wallet.data.repository.PaymentRepository
import com.zalvazo.notapp.features.wallet.data.repository.WalletRepositoryImpl
import com.zalvazo.notapp.features.wallet.domain.usecase.CreatePaymentUseCase
import com.zalvazo.notapp.features.wallet.domain.usecase.GetUserPaymentStatusUseCase
import com.zalvazo.notapp.features.wallet.domain.usecase.VerifyPaymentUseCase
import com.zalvazo.notapp.features.wallet.domain.usecase.WalletCacheHolder
import com.zalvazo.notapp.features.wallet.domain.usecase.WalletGatewayHolder
import com.zalvazo.notapp.features.wallet.domain.usecase.WalletStoreHolder
import com.zalvazo.notapp.features.wallet.presentation.buy.component.BuyNotCoinComponent
import com.zalvazo.notapp.features.wallet.presentation.buy.component.BuyNotCoinComponentImpl
import com.zalvazo.notapp.features.wallet.presentation.component.WalletComponentImpl
import com.zalvazo.notapp.features.wallet.presentation.main.component.WalletMainComponent
import com.zalvazo.notapp.features.wallet.presentation.main.component.WalletMainComponentImpl
import com.zalvazo.notapp.features.wallet.presentation.payment.component.PaymentResultComponent
import com.zalvazo.notapp.features.wallet.presentation.payment.component.PaymentResultComponentImpl
import com.zalvazo.notapp.features.wallet.presentation.sell.component.SellComponent
import com.zalvazo.notapp.features.wallet.presentation.sell.component.SellNotCoinComponentImpl
import com.zalvazo.notapp.features.wallet.presentation.transactiondetail.component.TransactionDetailComponent
import com.zalvazo.notapp.features.wallet.presentation.transactiondetail.component.TransactionDetailComponentImpl
import io.ktor.client.HttpClient
import walletdi.WalletModuleFactories
import repository.MarketRepository
import repository.WalletRepository
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.mp.KoinPlatform
import payment.PaymentResultArgs
import transactiondetail.TransactionDetailArgs
import buynotcoin.BuyNotCoinRequest
import ticket.BotOverlayGate
import com.zalvazo.notapp.core.data.session.SessionStore
import model.TransactionItem
import wallet.WalletComponent

// Repositories are singletons; use cases and components are created per request.
private fun defineWalletBeans(`module`: Module) {
  // One factories instance serves as the receiver for all the extension builders below, and a new
  // one is created each time this function runs.
  val wallet = WalletModuleFactories()
  // Inside each definition lambda, this is the Koin Scope doing the resolution and params holds
  // the values the caller passed with parametersOf; both are forwarded unchanged. As a single, the
  // first resolution builds WalletRepositoryImpl and later get calls return that same object.
  `module`.single<WalletRepository> { params -> wallet.provideWalletRepository(this, params) }
      .bind(WalletRepository::class)
  // provideMarketRepository builds a PaymentRepository, so every MarketRepository consumer, the
  // two payment use cases below included, shares that one PaymentRepository.
  `module`.single<MarketRepository> { params -> wallet.provideMarketRepository(this, params) }
      .bind(MarketRepository::class)
  // Because a factory builds a new object on every get, each holder and use case is fresh per
  // resolution but still wraps the one repository singleton.
  `module`.factory<WalletGatewayHolder> { params -> wallet.getWallet(this, params) }
      .bind(WalletGatewayHolder::class)
  `module`.factory<WalletCacheHolder> { params -> wallet.getWalletTransactions(this, params) }
      .bind(WalletCacheHolder::class)
  `module`.factory<CreatePaymentUseCase> { params -> wallet.createCreatePayment(this, params) }
      .bind(CreatePaymentUseCase::class)
  `module`.factory<GetUserPaymentStatusUseCase> { params -> wallet.getUserPaymentStatus(this, params) }
      .bind(GetUserPaymentStatusUseCase::class)
  // The builder named createCashout produces VerifyPaymentUseCase, and it is backed by
  // WalletRepository rather than MarketRepository.
  `module`.factory<VerifyPaymentUseCase> { params -> wallet.createCashout(this, params) }
      .bind(VerifyPaymentUseCase::class)
  // getWalletTransactionDetail produces the WalletStoreHolder that the TransactionDetailComponent
  // builder resolves from the scope.
  `module`.factory<WalletStoreHolder> { params -> wallet.getWalletTransactionDetail(this, params) }
      .bind(WalletStoreHolder::class)
  // Component definitions need their parametersOf values at get time; resolving one without them
  // fails on the first elementAt read.
  `module`.factory<WalletComponent> { params -> wallet.createWalletComponent(this, params) }
      .bind(WalletComponent::class)
  `module`.factory<WalletMainComponent> { params -> wallet.createWalletMainComponent(this, params) }
      .bind(WalletMainComponent::class)
  `module`.factory<BuyNotCoinComponent> { params -> wallet.createBuyNotCoinComponent(this, params) }
      .bind(BuyNotCoinComponent::class)
  `module`.factory<PaymentResultComponent> { params ->
    wallet.createPaymentResultComponent(this, params)
  }.bind(PaymentResultComponent::class)
  `module`.factory<SellComponent> { params -> wallet.createSellNotCoinComponent(this, params) }
      .bind(SellComponent::class)
  `module`.factory<TransactionDetailComponent> { params ->
    wallet.createTransactionDetailComponent(this, params)
  }.bind(TransactionDetailComponent::class)
}

private fun WalletModuleFactories.`_wallet_data_repository_WalletRepository`(_scope: Scope,
    params: ParametersHolder): WalletRepository {
  // Resolves the unqualified HttpClient, which is distinct from the marketHttpClient instance that
  // PaymentRepository uses.
  val _plugin = _scope.get<HttpClient>()
  return WalletRepositoryImpl(client = _plugin)
}

private fun WalletModuleFactories._wallet_data_repository_PaymentRepository(_scope: Scope,
    params: ParametersHolder): MarketRepository {
  // Needs an HttpClient registered under the qualifier marketHttpClient. Koin does not fall back
  // to the unqualified HttpClient, so resolution fails without that named definition.
  val _plugin = _scope.get<HttpClient>(StringQualifier("marketHttpClient"))
  return PaymentRepository(client = _plugin)
}

private fun WalletModuleFactories._wallet_presentation_main_component_WalletGatewayHolder(_scope: Scope,
    params: ParametersHolder): WalletGatewayHolder {
  val _plugin = _scope.get<WalletRepository>()
  // The repository is passed by position, and because WalletRepository is a single, every holder
  // instance shares the same repository object.
  return WalletGatewayHolder(_plugin)
}

private fun WalletModuleFactories._wallet_presentation_main_component_WalletCacheHolder(_scope: Scope,
    params: ParametersHolder): WalletCacheHolder {
  val _plugin = _scope.get<WalletRepository>()
  return WalletCacheHolder(_plugin)
}

private fun WalletModuleFactories._wallet_domain_usecase_CreatePaymentUseCase(_scope: Scope,
    params: ParametersHolder): CreatePaymentUseCase {
  // All three come from the same scope; p1 is the PaymentRepository singleton that
  // provideMarketRepository built.
  val p1 = _scope.get<MarketRepository>()
  val p2 = _scope.get<SessionStore>()
  val p3 = _scope.get<AppSettingsStore>()
  return CreatePaymentUseCase(paymentRepository = p1, session = p2, settings = p3)
}

private fun WalletModuleFactories._wallet_domain_usecase_GetUserPaymentStatusUseCase(_scope: Scope,
    params: ParametersHolder): GetUserPaymentStatusUseCase {
  val _plugin = _scope.get<MarketRepository>()
  return GetUserPaymentStatusUseCase(repository = _plugin)
}

private fun WalletModuleFactories._wallet_domain_usecase_VerifyPaymentUseCase(_scope: Scope,
    params: ParametersHolder): VerifyPaymentUseCase {
  // Uses the same WalletRepository singleton as the two holders, so the cashout and wallet reads
  // share one client.
  val _plugin = _scope.get<WalletRepository>()
  return VerifyPaymentUseCase(repository = _plugin)
}

private fun WalletModuleFactories._wallet_presentation_transactiondetail_component_WalletStoreHolder(_scope: Scope,
    params: ParametersHolder): WalletStoreHolder {
  val _plugin = _scope.get<WalletRepository>()
  return WalletStoreHolder(_plugin)
}

private fun WalletModuleFactories._wallet_presentation_component_WalletComponent(_scope: Scope,
    params: ParametersHolder): WalletComponent {
  // Parameters are read by position, so callers must pass them in this order: ComponentContext,
  // BotOverlayGate, () -> Unit, (BuyNotCoinRequest) -> Unit. A missing index fails at resolution.
  val _local0 = params.elementAt<ComponentContext>(0, ComponentContext::class)
  val _local1 = params.elementAt<BotOverlayGate>(1, BotOverlayGate::class)
  val _local2 = params.elementAt<() -> Unit>(2, Function0::class)
  val _local6 = params.elementAt<(BuyNotCoinRequest) -> Unit>(3, Function1::class)
  // The child lambdas resolve through the global Koin instance rather than _scope, so they use the
  // definitions loaded at the moment each lambda is called. Each call builds a new child because
  // those definitions are factories.
  val koin = KoinPlatform.getKoin()
  // The child factories resolve the wallet's own components with the parameters each one reads:
  // WalletMainComponent, SellComponent and TransactionDetailComponent below.
  val _local3 = { ctx: ComponentContext, openBuy: () -> Unit, openSell: (Int, Double, Double) -> Unit,
      openTransactionDetail: (TransactionItem) -> Unit, openProfile: () -> Unit ->
    koin.get<WalletMainComponent> { parametersOf(ctx, openBuy, openSell, openTransactionDetail, openProfile) } }
  // Example: calling it with (ctx, 120, 3.5, 420.0, close) yields a SellNotCoinComponentImpl with
  // coinBalance 120, rate 3.5 and tomanValue 420.0, because price and change land at positions 2
  // and 3.
  val _local4 = { ctx: ComponentContext, available: Int, price: Double, change: Double, close: (Boolean) -> Unit ->
    koin.get<SellComponent> { parametersOf(ctx, available, price, change, close) } }
  // The three values go to positions 0, 1 and 2, matching the reads in the
  // TransactionDetailComponent builder.
  val _local5 = { ctx: ComponentContext, args: TransactionDetailArgs, close: () -> Unit ->
    koin.get<TransactionDetailComponent> { parametersOf(ctx, args, close) } }
  // Named arguments decouple the _localN numbering from constructor order; _local6 holds the buy
  // callback read at position 3.
  return WalletComponentImpl(componentContext = _local0, botOverlayGate = _local1,
      onOpenProfileRequest = _local2, mainComponentFactory = _local3, sellComponentFactory =
      _local4, transactionDetailFactory = _local5, onOpenBuyNotCoin = _local6)
}

private fun WalletModuleFactories._wallet_presentation_main_component_WalletMainComponent(_scope: Scope,
    params: ParametersHolder): WalletMainComponent {
  // The position order must match the parametersOf call in the WalletComponent builder's main
  // factory: context, openBuy, openSell, openTransactionDetail, openProfile.
  val _local0 = params.elementAt<ComponentContext>(0, ComponentContext::class)
  val _local1 = params.elementAt<() -> Unit>(1, Function0::class)
  val _local2 = params.elementAt<(Int, Double, Double) -> Unit>(2, Function3::class)
  val _local3 = params.elementAt<(TransactionItem) -> Unit>(3, Function1::class)
  val _local4 = params.elementAt<() -> Unit>(4, Function0::class)
  // Each get builds a fresh holder. Both holders wrap the WalletRepository singleton, and neither
  // consumes any of the caller's parameters.
  val _local5 = _scope.get<WalletGatewayHolder>()
  val _local6 = _scope.get<WalletCacheHolder>()
  val _local7 = _scope.get<SessionStore>()
  return WalletMainComponentImpl(componentContext = _local0, sessionStore = _local7,
      getWallet = _local5, getWalletTransactions = _local6, onOpenBuy = _local1, onOpenSell =
      _local2, onOpenTransactionDetail = _local3, onOpenProfile = _local4)
}

private fun WalletModuleFactories._wallet_presentation_buy_component_BuyNotCoinComponent(_scope: Scope,
    params: ParametersHolder): BuyNotCoinComponent {
  // Expects four values in order: the context, a close callback, an optional initial amount, and a
  // payment-start callback taking two Ints.
  val _local0 = params.elementAt<ComponentContext>(0, ComponentContext::class)
  val _local1 = params.elementAt<() -> Unit>(1, Function0::class)
  // Declared nullable, so a caller may pass null at position 2 for initialAmount. The index
  // must still be present.
  val _local3 = params.elementAt<Int?>(2, Int::class)
  val _local4 = params.elementAt<(Int, Int) -> Unit>(3, Function2::class)
  // A fresh WalletGatewayHolder is resolved from the scope, not passed by the caller.
  val _local2 = _scope.get<WalletGatewayHolder>()
  return BuyNotCoinComponentImpl(componentContext = _local0, onClose = _local1, getWallet = _local2
      , initialAmount = _local3, onStartPayment = _local4)
}

private fun WalletModuleFactories._wallet_presentation_payment_component_PaymentResultComponent(_scope: Scope,
    params: ParametersHolder): PaymentResultComponent {
  val _local0 = params.elementAt<ComponentContext>(0, ComponentContext::class)
  // Also declared nullable, so a caller may pass null amounts at position 1 as long as the index
  // exists.
  val _local1 = params.elementAt<PaymentResultArgs?>(1, PaymentResultArgs::class)
  // Positions 2 and 3 (the payment id and the gateway's answer of a return) may be null, and
  // onClose is read last, at position 4.
  val _local2 = params.elementAt<String?>(2, String::class)
  val _local3 = params.elementAt<Boolean?>(3, Boolean::class)
  val _local6 = params.elementAt<(Boolean) -> Unit>(4, Function1::class)
  // Both use cases are new factory objects that share the PaymentRepository singleton. Resolution
  // fails if the scope has no LinkNavigator definition.
  val _local4 = _scope.get<CreatePaymentUseCase>()
  val _local5 = _scope.get<GetUserPaymentStatusUseCase>()
  val _local7 = _scope.get<LinkNavigator>()
  return PaymentResultComponentImpl(componentContext = _local0, amounts = _local1,
      initialPaymentId = _local2, initialOk = _local3, createPayment =
      _local4, getUserPaymentStatus = _local5, onCloseRequest = _local6, linkNavigator = _local7)
}

private fun WalletModuleFactories._wallet_presentation_sell_component_SellNotCoinComponent(_scope: Scope,
    params: ParametersHolder): SellComponent {
  val _local0 = params.elementAt<ComponentContext>(0, ComponentContext::class)
  // Positions 2 and 3 are both Double: rate comes first, then tomanValue.
  // Passing them in reverse still compiles and yields wrong amounts.
  val _local1 = params.elementAt<Int>(1, Int::class)
  val _local2 = params.elementAt<Double>(2, Double::class)
  val _local5 = params.elementAt<Double>(3, Double::class)
  val _local3 = params.elementAt<(Boolean) -> Unit>(4, Function1::class)
  // Built by the definition that calls createCashout, and passed to the component as cashout.
  val _local4 = _scope.get<VerifyPaymentUseCase>()
  return SellNotCoinComponentImpl(componentContext = _local0, coinBalance = _local1, rate
      = _local2, tomanValue = _local5, onClose = _local3, cashout = _local4)
}

private fun WalletModuleFactories._wallet_presentation_transactiondetail_component_TransactionDetailComponent(_scope: Scope,
    params: ParametersHolder): TransactionDetailComponent {
  val _local0 = params.elementAt<ComponentContext>(0, ComponentContext::class)
  // Unlike the nullable reads in other builders, args and the close callback are declared non-null
  // here.
  val _local1 = params.elementAt<TransactionDetailArgs>(1, TransactionDetailArgs::class)
  val _local2 = params.elementAt<() -> Unit>(2, Function0::class)
  val _local3 = _scope.get<WalletStoreHolder>()
  return TransactionDetailComponentImpl(componentContext = _local0, args = _local1,
      onClose = _local2, getDetail = _local3)
}

/**
 * Each public builder is the entry point that a definition lambda calls, and it forwards to its
 * private builder with the same scope and parameters.
 */
public fun WalletModuleFactories.createCreatePayment(_scope: Scope, params: ParametersHolder):
    CreatePaymentUseCase = _wallet_domain_usecase_CreatePaymentUseCase(_scope, params)

public fun WalletModuleFactories.createWalletMainComponent(_scope: Scope, params: ParametersHolder):
    WalletMainComponent = _wallet_presentation_main_component_WalletMainComponent(_scope, params)

public fun WalletModuleFactories.createTransactionDetailComponent(_scope: Scope,
    params: ParametersHolder): TransactionDetailComponent =
    _wallet_presentation_transactiondetail_component_TransactionDetailComponent(_scope, params)

public fun WalletModuleFactories.createCashout(_scope: Scope, params: ParametersHolder):
    VerifyPaymentUseCase = _wallet_domain_usecase_VerifyPaymentUseCase(_scope, params)

public fun WalletModuleFactories.getWallet(_scope: Scope, params: ParametersHolder):
    WalletGatewayHolder = _wallet_presentation_main_component_WalletGatewayHolder(_scope, params)

public fun WalletModuleFactories.provideWalletRepository(_scope: Scope, params: ParametersHolder):
    WalletRepository = _wallet_data_repository_WalletRepository(_scope, params)

public fun WalletModuleFactories.getUserPaymentStatus(_scope: Scope, params: ParametersHolder):
    GetUserPaymentStatusUseCase = _wallet_domain_usecase_GetUserPaymentStatusUseCase(_scope, params)

public fun WalletModuleFactories.createSellNotCoinComponent(_scope: Scope,
    params: ParametersHolder): SellComponent =
    _wallet_presentation_sell_component_SellNotCoinComponent(_scope, params)

public fun WalletModuleFactories.provideMarketRepository(_scope: Scope, params: ParametersHolder):
    MarketRepository = _wallet_data_repository_PaymentRepository(_scope, params)

public fun WalletModuleFactories.createBuyNotCoinComponent(_scope: Scope,
    params: ParametersHolder): BuyNotCoinComponent =
    _wallet_presentation_buy_component_BuyNotCoinComponent(_scope, params)

public fun WalletModuleFactories.createPaymentResultComponent(_scope: Scope,
    params: ParametersHolder): PaymentResultComponent =
    _wallet_presentation_payment_component_PaymentResultComponent(_scope, params)

public fun WalletModuleFactories.createWalletComponent(_scope: Scope, params: ParametersHolder):
    WalletComponent = _wallet_presentation_component_WalletComponent(_scope, params)

public fun WalletModuleFactories.getWalletTransactionDetail(_scope: Scope,
    params: ParametersHolder): WalletStoreHolder =
    _wallet_presentation_transactiondetail_component_WalletStoreHolder(_scope, params)

public fun WalletModuleFactories.getWalletTransactions(_scope: Scope, params: ParametersHolder):
    WalletCacheHolder =
    _wallet_presentation_main_component_WalletCacheHolder(_scope, params)

/**
 * Adds every wallet definition to a caller-supplied module, so the definitions can be combined
 * with others in one Module.
 */
public fun registerWalletDefinitions(module: Module): Unit = defineWalletBeans(module)

public val com_zalvazo_notapp_features_wallet_di_WalletModule: Module
  get() = org.koin.dsl.module {
    registerWalletDefinitions(this)
  }

/**
 * Ignores its receiver and returns the same freshly built module as the property above, so any
 * WalletModuleFactories value yields an equivalent Module.
 */
public val WalletModuleFactories.module: Module
  get() = com_zalvazo_notapp_features_wallet_di_WalletModule
