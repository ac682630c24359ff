/*
 * Describes one app-bar state, the top bar model plus a visibility flag for each bar, and
 * compares, hashes and prints it by those three values so equal configs match in lists and state.
 */
package app.core.navigation

open class AppBarConfig(val topBar: TopBarModel, val bottomBarVisible: Boolean, val topBarVisible: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppBarConfig) return false
        // TopBarModel is a data class, so this compares its fields in turn.
        if (topBar != other.topBar) return false
        if (bottomBarVisible != other.bottomBarVisible) return false
        if (topBarVisible != other.topBarVisible) return false
        return true
    }

    override fun hashCode(): Int {
        var result = topBar.hashCode()
        result = 31 * result + bottomBarVisible.hashCode()
        result = 31 * result + topBarVisible.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppBarConfig(topBar=$topBar, bottomBarVisible=$bottomBarVisible, topBarVisible=$topBarVisible)"
    }

}
