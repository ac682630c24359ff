package app.ui.compose2;

/**
 * Declares no members. Implementing it adds only a type that can be checked.
 */
public interface Marker {}
