/*
 * Memberless marker that classifies a refresh as one kind of Intent2.
 */
package app.ui.ask;

public interface Refresh extends Intent2 {}
