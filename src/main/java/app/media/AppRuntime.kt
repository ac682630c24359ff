/*
 * Keeps an Android Context and uses it to start a background loader, build a graph of dependency
 * providers, look up package data, check whether the binder caller is an instant app, and pick a
 * codec adapter. Each constructor decides which Context is kept, and the no-argument one leaves it
 * null. createDependencies, getPackageInfo2, getApplicationInfo2 and, on API 28 to 30,
 * createCodecAdapter need that context set first. Inside createDependencies, providers are stored
 * on the component and read back, so the order of those steps matters.
 */
package app.media

import adapters.AsyncAdapterFactory
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Process
import callbacks.ListUtils
import checks.Preconditions
import com.google.android.gms.internal.measurement.I1_2
import com.zalvazo.notapp.core.video.playback.PlayerCallbacks
import common.ExceptionThrower
import common.IntValidator
import emoji.ConfigValue
import emoji.LoaderTask
import emoji.MetadataLoader
import emoji.NamedThreadFactory
import fallback.FallbackAdapterFactory
import format.TrackFormat
import format.TrackTypes
import inject.InstanceProvider
import inject.SingletonProvider
import instant.InstantAppUtils
import modules.ModuleProvider
import patterns.DatePatternBuilder
import platform.VersionChecks
import provider.ValueProvider
import scheduling.TaskScheduler
import transport.ExecutorModule
import transport.TransportComponent
import work.WorkerSetup
import java.io.IOException
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class AppRuntime : CodecAdapterFactory, MetadataLoader, PlayerCallbacks {

    var context: Context? = null

    /**
     * Keeps the given context as it is; marker is never read and only selects this overload.
     */
    constructor(context: Context, marker: Char) {
        this.context = context
    }

    /**
     * Tag 3 keeps the application context and tag 4 keeps the argument itself. Any other tag
     * null-checks both the argument and its application context and then keeps the application
     * context.
     */
    constructor(application: Context, tag: Int) {
        when (tag) {
            3 -> {
                context = application.applicationContext
            }

            4 -> {
                this.context = application
            }

            else -> {
                Preconditions.checkNotNull(application)

                val appContext = application.applicationContext

                Preconditions.checkNotNull(appContext)

                context = appContext
            }
        }
    }

    /**
     * Leaves context null until something assigns it.
     */
    constructor()

    override fun initialize(listener: ListUtils) {
        val factory = NamedThreadFactory("EmojiCompatInitializer", 0)
        // A core size of zero, a maximum of one and an unbounded queue mean at most one worker
        // thread runs, with later tasks waiting in the queue. That thread ends after 15 idle
        // seconds.
        val executor =
            ThreadPoolExecutor(
                /* corePoolSize = */ 0,
                /* maximumPoolSize = */ 1,
                /* keepAliveTime = */ 15L,
                /* unit = */ TimeUnit.SECONDS,
                /* workQueue = */ LinkedBlockingDeque<Runnable>(),
                /* threadFactory = */ factory,
            )
        executor.allowCoreThreadTimeOut(true)

        // The task gets this object, the listener and the executor it runs on.
        executor.execute(LoaderTask(this, listener, executor, 0))
    }

    /** Builds the transport component and wires its providers. */
    fun createDependencies(): TransportComponent {
        val applicationContext = context
        // Fails early with IllegalStateException rather than building providers on a null context.
        if (applicationContext == null) {
            throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        }
        val component = TransportComponent()
        component.executorProvider = SingletonProvider.wrap(ExecutorModule.PROVIDER)
        val contextProvider = InstanceProvider(applicationContext)
        // contextProvider, nameProvider and registryProvider are read back from component after
        // they are set, so each assignment must stay ahead of its read.
        component.contextProvider = contextProvider
        val viewHelper = androidx.core.view.c(contextProvider, 13)
        component.registryProvider = SingletonProvider.wrap(I1_2(contextProvider, viewHelper))
        val sharedContextProvider = component.contextProvider
        component.nameProvider = ModuleProvider(sharedContextProvider, 1)
        val moduleProvider: ValueProvider = SingletonProvider.wrap(ModuleProvider(sharedContextProvider, 0))
        val nameProvider = component.nameProvider
        // storeProvider is built from the name and module providers and then reused for many
        // roles: the component's store, several TaskScheduler and messaging parameters, and the
        // worker's store, guard and metrics providers.
        val storeProvider: ValueProvider =
            SingletonProvider.wrap(DatePatternBuilder(nameProvider, moduleProvider, false))
        component.storeProvider = storeProvider
        val config = ConfigValue(18)
        val bundleContextProvider = component.contextProvider
        val bundle = ComponentBundle(bundleContextProvider, storeProvider, config, 19)
        val executorProvider = component.executorProvider
        val registryProvider = component.registryProvider
        val scheduler = TaskScheduler(executorProvider, registryProvider, bundle, storeProvider, storeProvider)
        val setup = WorkerSetup()
        setup.contextProvider = bundleContextProvider
        setup.registryProvider = registryProvider
        setup.storeProvider = storeProvider
        setup.bundle = bundle
        setup.executorProvider = executorProvider
        setup.guardProvider = storeProvider
        setup.metricsProvider = storeProvider
        val messaging = com.google.firebase.messaging.u(executorProvider, storeProvider, bundle, storeProvider)
        // Built last because it needs the scheduler, the worker setup and the messaging object.
        component.runtimeProvider = SingletonProvider.wrap(ComponentBundle(scheduler, setup, messaging, 15))
        return component
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo2(flags: Int, packageName: String): PackageInfo {
        // context!! throws NullPointerException when no context is set, and an unknown package
        // name reaches the caller as NameNotFoundException.
        return context!!.packageManager.getPackageInfo(packageName, flags)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationInfo2(flags: Int, packageName: String): ApplicationInfo {
        return context!!.packageManager.getApplicationInfo(packageName, flags)
    }

    fun isInstantAppCaller(): Boolean {
        val appContext = context

        // A call from this process's own uid is judged by this app's own instant-app status.
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantAppUtils.isInstantApp(appContext)
        }

        if (VersionChecks.supportsInstantAppCheck()) {
            // For any other caller, the calling uid is resolved to a package name. A null name, or
            // a platform where VersionChecks reports no support, returns false.
            val packages =
                appContext!!.packageManager.getNameForUid(Binder.getCallingUid())

            if (packages != null) {
                return appContext.packageManager.isInstantApp(packages)
            }
        }

        return false
    }

    @Throws(IOException::class)
    override fun createCodecAdapter(configuration: CodecConfiguration): ReleasedAnimationStep {
        val sdkInt = IntValidator.sdkInt
        // The async adapter is used on API 31 and up, and on API 28 to 30 only when the device has
        // one specific system feature. API 29 without that feature, or API 26, falls back. context
        // is only touched in the 28 to 30 case.
        if (sdkInt >= 23 && (sdkInt >= 31 || (sdkInt >= 28 && context!!.packageManager.hasSystemFeature(
                "com.amazon.hardware.tv_screen"
            )))
        ) {
            // configuration.format must be a TrackFormat, or a ClassCastException is thrown before
            // any adapter is made.
            val trackType = TrackTypes.fromMimeType((configuration.format as TrackFormat).mimeType)
            ExceptionThrower.log(
                "DMCodecAdapterFactory",
                ("Creating an asynchronous MediaCodec adapter for track type "
                        + IntValidator.trackTypeName(trackType))
            )
            return AsyncAdapterFactory(trackType).createCodecAdapter(configuration)
        }
        return FallbackAdapterFactory(2).createCodecAdapter(configuration)
    }
}
