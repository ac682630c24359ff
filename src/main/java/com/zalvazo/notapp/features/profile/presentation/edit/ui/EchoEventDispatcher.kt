/*
 * Turns two-argument echo callbacks into edit-profile intents, casting the untyped arguments and
 * forwarding the intent to the single held callback.
 */
package com.zalvazo.notapp.features.profile.presentation.edit.ui

import editprofile.EditProfileIntent

// Shared echo callback: kind 0 sends a BirthdateChanged, any other kind a GenderSelected.
class EchoEventDispatcher(
    val callback: (Any) -> Unit,
    val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                // Casts throw on a wrong argument type; the Long may be null here, but the echo
                // string and the gender flag may not.
                val id = first as Long?
                val echo = second as String
                callback(EditProfileIntent.BirthdateChanged(id, echo))
            }

            else -> {
                val flag = first as Boolean
                val echo = second as String
                callback(EditProfileIntent.GenderSelected(flag, echo))
            }
        }
    }
}
