package app.navigation

/** A tab's component, told when its tab becomes visible. */
interface Activatable {
    fun onTabVisible()
}
