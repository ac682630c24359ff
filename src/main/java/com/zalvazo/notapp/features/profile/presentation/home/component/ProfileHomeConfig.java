/*
 * Empty final class with no fields or methods, so it holds no state.
 */
package com.zalvazo.notapp.features.profile.presentation.home.component;

public final class ProfileHomeConfig {
}
