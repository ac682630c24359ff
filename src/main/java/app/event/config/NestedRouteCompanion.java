/*
 * Returns the shared JoinWizardSerializer instance for JoinWizard.
 */
package app.event.config;

import kotlinx.serialization.KSerializer;

public final class NestedRouteCompanion {
    public final KSerializer<JoinWizard> serializer() {
        return JoinWizardSerializer.INSTANCE;
    }
}
