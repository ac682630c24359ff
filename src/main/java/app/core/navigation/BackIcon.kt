/*
 * A navigation action that TopBarHost draws as a back arrow button, running its callback on click;
 * equality and hash rest on the callback object alone.
 */
package app.core.navigation

class BackIcon(val onClick: () -> Any?) : NavAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackIcon) return false

        if (onClick != other.onClick) return false

        return true
    }

    override fun hashCode(): Int {
        return onClick.hashCode()
    }
    override fun toString(): String {
        return "Back(onClick=$onClick)"
    }
}
