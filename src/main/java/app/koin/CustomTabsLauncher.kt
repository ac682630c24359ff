/*
 * Opens a URL through three routes in turn, stopping at the first that succeeds. It tries the
 * in-app browser from LazyFactory first. Next it tries a Custom Tabs launch in the default
 * browser, if that browser offers a Custom Tabs service. Last it sends a plain ACTION_VIEW intent,
 * or a chooser when nothing resolves. A route that throws is logged at error level and control
 * falls through to the next route. All launches use the context from ComponentScopes.
 */
package app.koin

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import app.deeplink.UrlOpener
import app.logging.LogLevel
import androidx.browser.customtabs.CustomTabsIntent
import app.di.AppComponents
import app.scopes.ComponentScopes
import factories.LazyFactory

class CustomTabsLauncher : UrlOpener {
    override fun openUrl(url: String) {
        val logger = AppComponents.DefaultLogger
        val message = "openUrlPlatform ".plus(url)
        val tag = logger.tag
        // The message reaches processLog only when the default logger's configured level is at or
        // below Debug.
        if (logger.config.level <= LogLevel.Debug) {
            logger.processLog(LogLevel.Debug, tag, message, null)
        }
        val context = ComponentScopes.context

        try {
            // On success the method returns at once; any exception skips to the Custom Tabs route
            // below.
            LazyFactory.openInAppBrowser(url)
            return
        } catch (error: IllegalStateException) {
            val errorLogger = AppComponents.DefaultLogger
            val errorTag = errorLogger.tag
            if (errorLogger.config.level <= LogLevel.Error) {
                errorLogger.processLog(LogLevel.Error, errorTag, "KInAppBrowser not initialized", error)
            }
        } catch (error: Exception) {
            val errorLogger = AppComponents.DefaultLogger
            val errorTag = errorLogger.tag
            if (errorLogger.config.level <= LogLevel.Error) {
                errorLogger.processLog(LogLevel.Error, errorTag, "KInAppBrowser failed", error)
            }
        }

        // Find the default browser package and check that it offers a Custom Tabs service
        val packageManager = context.packageManager
        var packages = ArrayList<String>()
        val defaultViewHandler = packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://")), 0)
        if (defaultViewHandler != null) {
            val packageName = defaultViewHandler.activityInfo.packageName
            // The list ends up holding at most the default handler's package, so the loop below
            // checks that one candidate only.
            packages = ArrayList(packages.size + 1)
            packages.add(packageName)
        }
        val serviceIntent = Intent("android.support.customtabs.action.CustomTabsService")
        var customTabsPackage: String? = null
        for (candidate in packages) {
            serviceIntent.setPackage(candidate)
            // A non-null service match means the candidate package exports the Custom Tabs
            // service, and the first such package is kept.
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                customTabsPackage = candidate
                break
            }
        }
        // On API 30 and up, package visibility rules can hide the browser, so this warns without
        // changing the flow.
        if (customTabsPackage == null && Build.VERSION.SDK_INT >= 30) {
            Log.w(
                "CustomTabsClient",
                "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName."
            )
        }

        if (customTabsPackage != null) {
            val uri = Uri.parse(url)
            try {
                val builder = CustomTabsIntent.Builder()
                builder.setShareState(1)
                val customTabs = builder.build()
                val launchIntent = customTabs.intent
                launchIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
                launchIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true)
                launchIntent.setPackage(customTabsPackage)
                // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called from a context
                // that is not an Activity.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                launchIntent.data = uri
                context.startActivity(launchIntent, customTabs.startAnimationBundle)
                return
            } catch (error: Exception) {
                val errorLogger = AppComponents.DefaultLogger
                val errorTag = errorLogger.tag
                if (errorLogger.config.level <= LogLevel.Error) {
                    errorLogger.processLog(LogLevel.Error, errorTag, "CustomTabs launch failed", error)
                }
            }
        }

        val uri = Uri.parse(url)
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = uri
        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // When no activity accepts the browsable view intent, it is wrapped in a chooser instead
        // of being started directly.
        if (browserIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(browserIntent)
        } else {
            val chooserIntent = Intent.createChooser(browserIntent, null)
            // The chooser is a separate intent, so it needs its own NEW_TASK flag.
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooserIntent)
        }
    }
}
