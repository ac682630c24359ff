/*
 * Adapts a string callback into survey intents: kind 0 sends ShareClicked carrying the string, and
 * any other kind sends StartMissionsClicked.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui

import com.zalvazo.notapp.features.noting.presentation.survey.component.SurveyComponent
import app.survey.state.ShareClicked
import app.survey.state.StartMissionsClicked

class IntentForwarder(
    val handler: SurveyComponent,
    val kind: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> handler.onIntent(ShareClicked(value))
            else -> handler.onIntent(StartMissionsClicked(value))
        }
    }
}
