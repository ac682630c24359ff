/*
 * Empty final class with no fields or methods, holding no state or behavior.
 */
package com.zalvazo.notapp.features.patogh.presentation.component;

public final class PatoghComponentMarker {

}
