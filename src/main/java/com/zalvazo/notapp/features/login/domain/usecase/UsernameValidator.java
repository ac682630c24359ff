package com.zalvazo.notapp.features.login.domain.usecase;

public final class UsernameValidator {
    /**
     * The pattern admits ASCII letters, digits, dot and underscore; the plus requires at least
     * one.
     */
    public final l7.l_2 usernamePattern = new l7.l_2("^[A-Za-z0-9._]+$");
}
