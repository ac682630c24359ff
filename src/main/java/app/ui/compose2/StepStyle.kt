package app.ui.compose2

/** How a time-period connector of the campaign timeline is drawn (see [ConnectorConfig]). */
enum class StepStyle { Neon, Dashed }
