/*
 * Memberless Intent2 subtype that Prompt refines into a narrower request kind.
 */
package app.ui.ask;

public interface Request2 extends Intent2 {}
