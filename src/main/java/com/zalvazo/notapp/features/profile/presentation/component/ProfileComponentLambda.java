/*
 * Adapts one-argument callbacks of ProfileComponentImpl to the c7.l_2 function type. The id fixed
 * at construction picks the target, and the argument is passed to a static method on the
 * component.
 */
package com.zalvazo.notapp.features.profile.presentation.component;

import com.arkivanov.decompose.router.stack.ChildStack;

public final class ProfileComponentLambda implements c7.l_2 {
    public final int lambdaId;
    public final ProfileComponentImpl component;

    public ProfileComponentLambda(ProfileComponentImpl profileComponentImpl, int id) {
        this.lambdaId = id;
        this.component = profileComponentImpl;
    }

    // Dispatches to the callback selected by the id given at construction.
    @Override
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            // Id 0 forwards a changed child stack, and the cast throws if the argument is of
            // another type.
            case 0:
                return ProfileComponentImpl.onChildStackChanged(
                        this.component, (ChildStack) obj);
            // Every other id unboxes the argument as a Boolean, so a null or non-Boolean argument
            // throws.
            default:
                {
                    boolean isInProfile = ((Boolean) obj).booleanValue();
                    return ProfileComponentImpl.navigateToHomeAndRefresh(this.component, 
                            isInProfile);
                }
        }
    }
}
