/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.zalvazo.notapp.features.profile.di;

public final class ProfileModule {
}
