package notice

/** What the event join wizard's bot says, each read from the event scripts by EventMessageResolver. */
sealed interface ErrorNotice

/** `common.errors.{network, rate_limit, server}`, in this order. */
enum class ErrorCategory : ErrorNotice { Network, RateLimit, Server }

/** An answer to the join request. */
sealed interface TransactionDetailContinuation : ErrorNotice

/** `join.success`. */
data object CashoutContinuation : TransactionDetailContinuation

/** `join.errors.{wrong, expired, used, not_enough_coin, duplicate}`, in this order. */
enum class ReasonCode : TransactionDetailContinuation { Wrong, Expired, Used, NotEnoughCoin, Duplicate }

/** `join_flow.ask`: the greeting while the wizard opens. */
data object LoadingMessage : ErrorNotice

/** `after_join.ask`: said once the join went through. */
data object SystemMessage : ErrorNotice
