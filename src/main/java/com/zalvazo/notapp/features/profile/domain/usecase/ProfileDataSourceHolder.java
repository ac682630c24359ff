package com.zalvazo.notapp.features.profile.domain.usecase;

import profiledomain.ProfileRepository;

/**
 * Wraps a ProfileRepository in a public final field that is set once, at construction.
 */
public final class ProfileDataSourceHolder {
    public final ProfileRepository dataSource;

    public ProfileDataSourceHolder(ProfileRepository dataSource) {
        this.dataSource = dataSource;
    }
}
