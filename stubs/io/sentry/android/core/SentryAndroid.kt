// Stand-in for sentry-android (an Android AAR): hands the configuration on to the served
// io.sentry:sentry SDK.
package io.sentry.android.core

import android.content.Context
import io.sentry.OptionsContainer
import io.sentry.Sentry
import io.sentry.SentryOptions

class SentryAndroidOptions : SentryOptions()

object SentryAndroid {
    @JvmStatic
    fun init(context: Context, configuration: Sentry.OptionsConfiguration<SentryAndroidOptions>) {
        Sentry.init(OptionsContainer.create(SentryAndroidOptions::class.java), configuration)
    }
}
