// Stand-in for koin-android's androidContext (koin-android is served only as an AAR): registers the
// Android Context (and the Application, when it is one) in the Koin container.
package org.koin.android.ext.koin

import android.app.Application
import android.content.Context
import org.koin.core.KoinApplication
import org.koin.dsl.bind
import org.koin.dsl.module

fun KoinApplication.androidContext(androidContext: Context): KoinApplication {
    koin.loadModules(
        listOf(
            module {
                if (androidContext is Application) {
                    single<Application> { androidContext } bind Context::class
                } else {
                    single<Context> { androidContext }
                }
            },
        ),
    )
    return this
}
