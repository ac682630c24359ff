package com.zalvazo.notapp.features.invite.di

import com.zalvazo.notapp.features.invite.data.repository.loadScript
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend-обёртка: вызывает загрузку скрипта приглашения и возвращает её результат.
 * */
class InviteLoadSuspendLambda {
    /**
     * The operator lets callers write instance(scope); the result comes from loadScript().
     */
    suspend operator fun invoke(scope: CoroutineScope) = loadScript()
}
