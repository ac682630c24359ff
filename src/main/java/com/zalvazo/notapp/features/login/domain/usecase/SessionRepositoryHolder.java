/*
 * Wraps one AuthRepository in a public final field named sessionRepository, set once by the
 * constructor and never changed.
 */
package com.zalvazo.notapp.features.login.domain.usecase;

import login.flow.AuthRepository;

public final class SessionRepositoryHolder {
    public final AuthRepository sessionRepository;

    public SessionRepositoryHolder(AuthRepository sessionRepository) {
        this.sessionRepository = sessionRepository;
    }
}
