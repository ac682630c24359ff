/*
 * Child entry holding an EventTabsComponentImpl, with equality, hashing and text all delegated to
 * that component. Two entries are equal when they are the same object or their components are
 * equal.
 */
package app.event.config;

import com.zalvazo.notapp.features.event.presentation.component.EventTabsComponentImpl;

public final class TabsComponentRoute implements ChildComponent {
    public final EventTabsComponentImpl component;

    public TabsComponentRoute(EventTabsComponentImpl component) {
        this.component = component;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TabsComponentRoute) {
                TabsComponentRoute route = (TabsComponentRoute) other;
                if (component.equals(route.component)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return component.hashCode();
    }

    @Override
    public final String toString() {
        return "Tabs(component=" + component + ")";
    }
}
