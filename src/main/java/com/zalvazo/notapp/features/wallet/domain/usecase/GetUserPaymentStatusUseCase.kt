package com.zalvazo.notapp.features.wallet.domain.usecase

import repository.MarketRepository

/** Reads whether a market payment was paid (`GET /v1/user-payments/{id}`) through [repository]. */
class GetUserPaymentStatusUseCase(val repository: MarketRepository)
