package app.ui.compose2

/** The period a timeline connector is labelled with: publishing or joining. */
enum class TimePeriodType { PUBLISHED, JOINED }
