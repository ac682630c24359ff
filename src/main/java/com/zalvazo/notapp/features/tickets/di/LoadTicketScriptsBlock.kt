package com.zalvazo.notapp.features.tickets.di

import com.zalvazo.notapp.features.tickets.data.repository.readTicketScripts
import kotlinx.coroutines.CoroutineScope

class LoadTicketScriptsBlock : suspend (CoroutineScope) -> String {
    // Читает файл скриптов тикетов и возвращает его текст
    override suspend fun invoke(p1: CoroutineScope): String {
        // Runs in the caller's coroutine, and the scope receiver is not used.
        return readTicketScripts()
    }
}
