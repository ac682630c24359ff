/*
 * Returns a one-element list that is true when the trimmed input has two or more characters.
 */
package com.zalvazo.notapp.features.login.domain.usecase

class InputLengthCheck {
    fun validateRawToList(raw: String): List<Boolean> {
        return listOf(raw.trim().length >= 2)
    }
}
