/*
 * Immutable snapshot of everything the home screen shows; updaters replace it by copying, and
 * notingAnimationReplayKey defaults to 0 when not given.
 */
package com.zalvazo.notapp.features.home.presentation.component

import app.home.HomeNoting
import app.home2.HomeSection

data class HomeUiState(
    val userName: String?,
    val userImageUrl: String?,
    val sections: List<HomeSection>,
    val shouldShowInitialLoading: Boolean,
    val walletInfo: HomeWalletUiState,
    val inviteCode: String?,
    val userType: String?,
    val noting: HomeNoting?,
    val homeNotingAccessGrantedShown: Boolean,
    val notingAnimationReplayKey: Long = 0L,
)
