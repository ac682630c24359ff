/*
 * Puts a survey component on the stack as a child, printing itself as SurveyWizard.
 */
package com.zalvazo.notapp.features.noting.presentation.component

import com.zalvazo.notapp.features.noting.presentation.survey.component.SurveyComponent

data class SurveyWizardChild(
    val component: SurveyComponent,
) : NotingChild {
    override fun toString(): String = "SurveyWizard(component=$component)"
}
