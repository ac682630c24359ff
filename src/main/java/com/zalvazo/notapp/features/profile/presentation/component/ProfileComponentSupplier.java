/*
 * Adapts no-argument actions of ProfileComponentImpl to the c7.a_2 function type. The id fixed at
 * construction picks one of four actions: edit profile, connect Instagram, logout or navigate
 * home.
 */
package com.zalvazo.notapp.features.profile.presentation.component;

public final class ProfileComponentSupplier implements c7.a_2 {
    public final int lambdaId;
    public final ProfileComponentImpl component;

    public ProfileComponentSupplier(ProfileComponentImpl component, int id) {
        this.lambdaId = id;
        this.component = component;
    }

    // Dispatches to the action selected by the id given at construction.
    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return ProfileComponentImpl.handleEditProfile(this.component);
            case 1:
                return ProfileComponentImpl.handleConnectInstagram(this.component);
            case 2:
                return ProfileComponentImpl.handleLogout(this.component);
            // Any id other than 0, 1 or 2, including a negative one, falls through to navigating
            // home.
            default:
                return ProfileComponentImpl.navigateToHome(this.component);
        }
    }
}
