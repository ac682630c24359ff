/*
 * Suspending wrapper that only forwards to the component's onResume, callable from a coroutine.
 */
package com.zalvazo.notapp.features.patogh.presentation.ui

import com.zalvazo.notapp.features.patogh.presentation.component.PatoghComponent

suspend fun resumeComponent(
    component: PatoghComponent
) {
    component.onResume()
}
