/*
 * Holds one regex matching a non-empty string of ASCII letters, digits, dots and underscores only:
 * "ab.c_1" matches, while "a b" and "" do not.
 */
package com.zalvazo.notapp.features.login.domain.usecase;

public final class UsernameValidator {
    public final kotlin.text.Regex usernamePattern = new kotlin.text.Regex("^[A-Za-z0-9._]+$");
}
