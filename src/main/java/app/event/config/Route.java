/*
 * Serializable marker type for event navigation configurations, implemented by Detail and
 * TabsRoute, with a shared Companion instance.
 */
package app.event.config;

import kotlinx.serialization.Serializable;

@Serializable
public interface Route {
    RouteCompanion Companion = RouteCompanion.INSTANCE;
}
