package app.ui.ask;

/**
 * Marker interface with no members: the root of the request, response, refresh and reload types.
 */
public interface Intent2 {}
