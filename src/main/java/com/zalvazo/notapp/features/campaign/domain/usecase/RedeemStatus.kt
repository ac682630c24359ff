package com.zalvazo.notapp.features.campaign.domain.usecase

/** The reel-link reasons that RedeemUseCase tells apart. */
enum class RedeemStatus { EXPIRED, UNKNOWN }
