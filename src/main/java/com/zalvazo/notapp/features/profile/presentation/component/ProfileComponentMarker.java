/*
 * Empty marker interface used as the child type of the profile child stack.
 */
package com.zalvazo.notapp.features.profile.presentation.component;

public interface ProfileComponentMarker {
}
