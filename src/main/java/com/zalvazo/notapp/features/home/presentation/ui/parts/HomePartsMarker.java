/*
 * Declares an empty marker interface with no members for this package.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts;

public interface HomePartsMarker {
}
