/*
 * Empty interface with no members, so implementing it adds no behavior.
 */
package com.zalvazo.notapp.features.patogh.presentation.ui.parts;

public interface PatoghUiMarker {
}
