package com.zalvazo.notapp.features.profile.domain.usecase;

import profiledomain.ProfileRepository;

/**
 * Wraps a ProfileRepository in a public final field that is set once, at construction.
 */
public final class ProfileDataSourceHolderAlt {
    public final ProfileRepository dataSource;

    public ProfileDataSourceHolderAlt(ProfileRepository dataSource) {
        this.dataSource = dataSource;
    }
}
