/*
 * Marks a stateless intent: every Ask object equals any other, all share one constant hash, and
 * toString gives the short class name.
 */
package app.ui.ask;

public final class Ask implements Intent2 {
    public static final Ask instance = new Ask();
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Ask)) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        return 421153499;
    }
    @Override
    public final String toString() {
        return "Ask";
    }
}
