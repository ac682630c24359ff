package com.zalvazo.notapp.features.noting.presentation.survey.ui.parts

import kotlinx.coroutines.CoroutineScope

// Effect body that notifies the caller once it runs.
fun OnReadyCoroutine(onReady: () -> Unit): suspend CoroutineScope.() -> Unit = {
    onReady()
}
