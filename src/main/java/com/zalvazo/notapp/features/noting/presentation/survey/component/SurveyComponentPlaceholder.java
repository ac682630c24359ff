/*
 * Empty final class with no fields or methods, holding no state.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.component;

public final class SurveyComponentPlaceholder {
}
