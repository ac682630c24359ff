package app.model

/** One item of a settings home component's `noting` list. */
data class HomeNoting(val placeholder: String?)
