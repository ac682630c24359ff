/*
 * Holds a ProfileRepository and offers a static bridge for profile updates. The bridge first
 * applies a default-argument bit mask. Each of the three low bits of the mask sets one argument to
 * null. The call then goes to updateProfile on the repository.
 */
package com.zalvazo.notapp.features.profile.domain.usecase;

import kotlin.coroutines.Continuation;

import com.zalvazo.notapp.features.profile.data.repository.ProfileRepositoryImpl;

import profiledomain.ProfileRepository;

public final class ProfileLookupUseCase {
    public final ProfileRepository dataSource;

    public ProfileLookupUseCase(ProfileRepository dataSource) {
        this.dataSource = dataSource;
    }

    // Default-argument bridge: each set bit in the mask replaces the matching argument with null.
    public static Object updateProfileDefaults(
            ProfileLookupUseCase useCase,
            String firstValue,
            String secondValue,
            Long numberValue,
            Continuation suspendlambda,
            int defaultMask) {
        // Example: mask 5 (binary 101) sets firstValue and numberValue to null and keeps
        // secondValue.
        if ((defaultMask & 1) != 0) {
            firstValue = null;
        }
        if ((defaultMask & 2) != 0) {
            secondValue = null;
        }
        if ((defaultMask & 4) != 0) {
            numberValue = null;
        }
        // The cast throws ClassCastException if dataSource is any other ProfileRepository
        // implementation.
        return ((ProfileRepositoryImpl) useCase.dataSource).updateProfile(firstValue, secondValue, numberValue, suspendlambda);
    }
}
