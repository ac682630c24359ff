@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.event.config

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = JoinWizardSerializer::class)
data class JoinWizard(
    val eventId: Long, // Event ID (Long)
    val eventName: String // Event name (String)
) : Route {

    // Used by JoinWizardSerializer; seen1 holds the bits of the decoded elements
    constructor(seen1: Int, eventName: String?, eventId: Long) : this(
        eventId,
        run {
            // Bits 0 (eventId) and 1 (eventName) must both be set; seen1 = 1 lacks eventName and
            // throws.
            if (3 != (seen1 and 3)) {
                throwMissingFieldException(seen1, 3, JoinWizardSerializer.descriptor)
            }
            eventName!!
        }
    )
}
