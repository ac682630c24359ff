package app.core.navigation

/** What the top bar's navigation slot shows: a back arrow ([BackIcon]) or nothing ([DefaultShape]). */
interface NavAction

/** No navigation icon. */
data object DefaultShape : NavAction
