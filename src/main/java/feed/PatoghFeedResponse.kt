package feed

import app.home.settings.AppHomeComponent

/** The sections of one city's patogh feed, as GET /api/v1/patogh answers them. */
data class PatoghFeedResponse(
    val homeComponents: List<AppHomeComponent>
)
