/*
 * Memberless marker: every Prompt is a Request2 and so an Intent2.
 */
package app.ui.ask;

public interface Prompt extends Request2 {}
