package app.di

import app.logging.DefaultTaggedLogConfig
import app.logging.TaggedLogConfig

/** App-wide holders that code reaches without Koin: the default logger. */
object AppComponents {
    @JvmField
    val DefaultLogger: DefaultTaggedLogConfig = TaggedLogConfig.Companion
}
