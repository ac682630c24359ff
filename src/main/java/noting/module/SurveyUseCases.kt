/*
 * Bundles the five survey use cases with the resume store, so one injected object can build the
 * wizard. wizard hands them unchanged to SurveyWizardComponentImpl, along with the caller's
 * context, completion flag and callbacks.
 */
package noting.module

import com.arkivanov.decompose.ComponentContext
import com.zalvazo.notapp.features.noting.presentation.survey.component.SurveyComponent
import com.zalvazo.notapp.features.noting.presentation.survey.component.SurveyWizardComponentImpl
import survey.cache.SurveySessionStore
import usecase.CreateSurveySession
import usecase.GetSurvey
import usecase.GetSurveyResult
import usecase.SubmitSurvey
import usecase.SubmitSurveyAnswers

/** The survey wizard's use cases and resume cache; [wizard] builds a wizard over them (NotingComponentImpl's survey-wizard factory). */
class SurveyUseCases(
    val getSurvey: GetSurvey,
    val getSurveyResult: GetSurveyResult,
    val createSurveySession: CreateSurveySession,
    val submitSurveyAnswers: SubmitSurveyAnswers,
    val submitSurvey: SubmitSurvey,
    val surveySessionStore: SurveySessionStore,
) {
    /**
     * Arguments go by position: the context, the five use cases, the store, alreadyDone, then the
     * three callbacks. The callbacks share one type, so swapping two would still compile but wire
     * the wrong action.
     */
    fun wizard(
        context: ComponentContext,
        alreadyDone: Boolean,
        onOpenCategoryInfoSheet: () -> Unit,
        onClose: () -> Unit,
        onSurveyCompleted: () -> Unit,
    ): SurveyComponent = SurveyWizardComponentImpl(
        context, getSurvey, getSurveyResult, createSurveySession, submitSurveyAnswers, submitSurvey,
        surveySessionStore, alreadyDone, onOpenCategoryInfoSheet, onClose, onSurveyCompleted,
    )
}
