/*
 * A button style value that holds one enabled flag; equality, hashing and text all come from that
 * flag alone, so two instances with the same flag compare equal.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined;

import designsystem.ButtonStyle;

public final class FilledState extends ButtonStyle {
    public final boolean enabled;

    public FilledState(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check short-circuits; otherwise only another FilledState with the same flag
        // matches, and a null obj fails the instanceof test.
        if (this != obj) {
            return (obj instanceof FilledState) && this.enabled == ((FilledState) obj).enabled;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "Filled(enabled=" + this.enabled + ")";
    }
}
