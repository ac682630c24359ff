/*
 * Holds the decoded home response; each section that is absent defaults to null.
 */
package com.zalvazo.notapp.features.home.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class HomeResponseDto(
    val wallet: HomeWalletDto? = null,
    val user: HomeUserDto? = null,
    val noting: HomeNotingDto? = null
)
