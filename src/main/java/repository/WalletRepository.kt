package repository

import model.CashoutResult
import model.TransactionDetail
import model.TransactionsPage
import model.WalletBalance
import result.Result

/** The wallet's API: balance, transactions and their detail, and cash-out requests. */
interface WalletRepository {
    suspend fun getWallet(): Result<WalletBalance>

    suspend fun getTransactions(page: Int, perPage: Int): Result<TransactionsPage>

    suspend fun getTransactionDetail(id: Int, type: String): Result<TransactionDetail>

    suspend fun requestCashout(coin: Int, iban: String, name: String): Result<CashoutResult>
}
