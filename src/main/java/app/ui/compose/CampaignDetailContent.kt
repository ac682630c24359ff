package app.ui.compose

/** Loading, a failed load, or the campaign: what a detail page shows. */
enum class ContentState { Loading, Error, Content }
