/*
 * Memberless marker that classifies a reload as one kind of Intent2.
 */
package app.ui.ask;

public interface Reload extends Intent2 {}
