/*
 * Immutable survey screen state combining the current step, nullable survey definition and
 * session, chat and bot visuals, and result state.
 */
package app.survey.state

import app.noting.model.SurveyDefinition
import app.noting.model.SurveySession
import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState

/**
 * Answers hold one Long value per Long key, since map keys are unique; progressIndex may be null.
 */
data class SurveyUiState(
    val step: StepState,
    val survey: SurveyDefinition?,
    val session: SurveySession?,
    val startedFromAlreadyDone: Boolean,
    val chat: ChatUiState,
    val bot: BotVisualState,
    val inputVisible: Boolean,
    val isProcessing: Boolean,
    val resultState: ResultState,
    val answers: Map<Long, Long>,
    val progressIndex: Int?,
    val progressVisible: Boolean
)
