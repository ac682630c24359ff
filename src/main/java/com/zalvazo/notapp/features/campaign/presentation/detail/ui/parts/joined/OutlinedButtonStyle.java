/*
 * Button style variant that is always enabled. Its flag is a constant true, so every instance
 * prints Outlined(enabled=true), hashes alike and equals any other OutlinedButtonStyle.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined;

public final class OutlinedButtonStyle extends designsystem.ButtonStyle {
    private static final boolean enabled = true;

    public String toString() {
        return "Outlined(enabled=" + enabled + ")";
    }

    public int hashCode() {
        return Boolean.hashCode(enabled);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof OutlinedButtonStyle) && enabled == ((OutlinedButtonStyle) other).enabled;
    }
}
