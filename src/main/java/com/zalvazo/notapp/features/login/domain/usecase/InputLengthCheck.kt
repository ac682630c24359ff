package com.zalvazo.notapp.features.login.domain.usecase

import utils.ListUtils

object InputLengthCheck {
    @JvmStatic
    fun validateRawToList(raw: String): List<*> {
        // Whitespace at either end is ignored, so "  a " fails and " ab" passes.
        return ListUtils.toList(raw.trim().length >= 2)
    }
}
