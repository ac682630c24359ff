package com.zalvazo.notapp

/** Whether crash and HTTP-error reporting to Sentry is on: set by MyApp once Sentry started. */
object Session {
    @Volatile
    var enabled: Boolean = false
}
