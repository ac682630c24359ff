/*
 * Wraps one AuthRepository in a public final field that the constructor sets once and nothing
 * changes afterwards.
 */
package com.zalvazo.notapp.features.login.domain.usecase;

import login.flow.AuthRepository;

public final class AuthRepositoryHolder {
    public final AuthRepository authRepository;

    public AuthRepositoryHolder(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }
}
