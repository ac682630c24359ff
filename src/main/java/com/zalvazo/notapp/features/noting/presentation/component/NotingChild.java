/*
 * Marker type with no members for the children held in the noting child stack.
 */
package com.zalvazo.notapp.features.noting.presentation.component;

public interface NotingChild {
}
