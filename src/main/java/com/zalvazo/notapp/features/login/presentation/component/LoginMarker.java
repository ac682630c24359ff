/*
 * Declares an empty interface with no members.
 */
package com.zalvazo.notapp.features.login.presentation.component;

public interface LoginMarker {
}
