/*
 * Gives session code one shared logger, tagged "Session", on the default config.
 */
package com.zalvazo.notapp.core.data.session

import app.di.AppComponents
import app.logging.TaggedLogConfig

/** The session layer's logger. */
object SessionLog {
    val logger = TaggedLogConfig(AppComponents.DefaultLogger.config, "Session")
}
