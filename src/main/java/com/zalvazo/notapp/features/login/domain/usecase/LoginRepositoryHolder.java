/*
 * Wraps one AuthRepository in a public final field named loginRepository, set once by the
 * constructor.
 */
package com.zalvazo.notapp.features.login.domain.usecase;

import login.flow.AuthRepository;

public final class LoginRepositoryHolder {
    public final AuthRepository loginRepository;

    public LoginRepositoryHolder(AuthRepository loginRepository) {
        this.loginRepository = loginRepository;
    }
}
