/*
 * Memberless marker that classifies a response as one kind of Intent2.
 */
package app.ui.ask;

public interface Response extends Intent2 {}
