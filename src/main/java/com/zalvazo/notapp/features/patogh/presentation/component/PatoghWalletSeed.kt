/*
 * Carries nullable coin balance, rate and toman value, without loading or error flags.
 */
package com.zalvazo.notapp.features.patogh.presentation.component

data class PatoghWalletSeed(
    val coinBalance: Int?,
    val rate: Double?,
    val tomanValue: Double?
)
