/*
 * Button style variant whose only state is the enabled flag. Equality, hashing and the
 * Filled(enabled=...) text all follow that flag, so two styles built with the same flag are
 * interchangeable.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined;

public final class FilledButtonStyle extends designsystem.ButtonStyle {
    public final boolean enabled;

    public FilledButtonStyle(boolean enabled) {
        this.enabled = enabled;
    }

    public String toString() {
        return "Filled(enabled=" + this.enabled + ")";
    }

    public int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof FilledButtonStyle) && this.enabled == ((FilledButtonStyle) other).enabled;
    }
}
