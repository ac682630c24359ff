/*
 * Wraps a NotingHomeComponentImpl as a NotingChild. Equality, hash code and toString all defer to
 * the wrapped component, so two HomeChild objects are equal exactly when their components are
 * equal.
 */
package com.zalvazo.notapp.features.noting.presentation.component;

import com.zalvazo.notapp.features.noting.presentation.home.component.NotingHomeComponentImpl;

public final class HomeChild implements NotingChild {
    public final NotingHomeComponentImpl component;

    public HomeChild(NotingHomeComponentImpl notingHomeComponentImpl) {
        this.component = notingHomeComponentImpl;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once; otherwise the other object must be a HomeChild
        // whose component equals this one.
        if (this != obj) {
            if (!(obj instanceof HomeChild) || !this.component.equals(((HomeChild) obj).component)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.component.hashCode();
    }

    @Override
    public final String toString() {
        return "Home(component=" + this.component + ")";
    }
}
