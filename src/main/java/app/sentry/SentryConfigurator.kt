/*
 * SentryConfigurator holds one release string and uses it in three roles. As the Sentry options
 * callback, it sets a production configuration tagged with that release. The animation binding
 * passes the string with the setup to RiveAnimationView.a, and evaluate hands it to SentryId.b.
 */
package app.sentry

import app.rive.runtime.kotlin.RiveAnimationView
import callbacks.AnimationBinder
import callbacks.RiveSetup
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.protocol.SentryId
import io.sentry.util.LazyEvaluator

class SentryConfigurator(val releaseVersion: String) :
    Sentry.OptionsConfiguration<SentryOptions>, AnimationBinder, LazyEvaluator.Evaluator<Any> {

    override fun bindAnimation(setup: RiveSetup) {
        RiveAnimationView.a(releaseVersion, setup)
    }

    /**
     * The options are cast to SentryAndroidOptions, so any other options type throws
     * ClassCastException. Diagnostics are limited to errors, and a traces sample rate of 0.15
     * samples about 15 percent of transactions.
     */
    override fun configure(options: SentryOptions) {
        (options as SentryAndroidOptions).apply {
            dsn =
                "https://YOUR_SENTRY_PUBLIC_KEY@sentry.example/YOUR_PROJECT_ID"
            environment = "production"
            release = releaseVersion
            isDebug = false
            diagnosticLevel = SentryLevel.ERROR
            tracesSampleRate = 0.15
        }
    }

    override fun evaluate(): Any {
        return SentryId.b(releaseVersion)
    }
}
