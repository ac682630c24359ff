/*
 * Hosts the Compose UI under a root component and sends each incoming link either to that
 * component or to an external link navigator. onCreate builds the root component with factories
 * that take the login and main-menu components from Koin, sets the content, then processes the
 * launch intent. onNewIntent stores each later intent and processes it the same way. handleIntent
 * checks the intent data and then the push_deeplink extra, and handleDeepLink decides where each
 * trimmed link goes.
 */
package com.zalvazo.notapp

import app.deeplink.LinkNavigator

import app.lazy.CallbackInitializer

import co.touchlab.kermit.Logger

import android.graphics.Color
import android.net.Uri
import android.view.WindowManager

import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.FragmentActivity

import com.arkivanov.decompose.defaultComponentContext
import com.zalvazo.notapp.features.root.component.RootComponentImpl

import app.mainmenu.slotconfig.MainMenuComponent
import com.zalvazo.notapp.features.login.presentation.component.LoginComponent
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform

class MainActivity : FragmentActivity() {

  private lateinit var rootComponent: RootComponentImpl

  /**
   * The navigator is resolved from Koin only the first time a link needs it.
   */
  private val linkNavigator = lazy { KoinPlatform.getKoin().get<LinkNavigator>() }

  private val logger = Logger.withTag("Notification")

  override fun onCreate(savedInstanceState: android.os.Bundle?) {
    super.onCreate(savedInstanceState)
    
    // Keep a weak reference to the current activity.
    CallbackInitializer.activityRef = java.lang.ref.WeakReference(this)

    enableEdgeToEdge(
      statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
      navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
    )

    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

    // The last lambda lets the root component close the activity. The first two receive a context
    // and two callbacks and pass them to Koin as parameters.
    rootComponent = RootComponentImpl(
      defaultComponentContext(),
      { context, onFinished, onExitApp ->
        KoinPlatform.getKoin().get<LoginComponent> { parametersOf(context, onFinished, onExitApp) }
      },
      { context, onLogout, onExitApp ->
        KoinPlatform.getKoin().get<MainMenuComponent> { parametersOf(context, onLogout, onExitApp) }
      },
      { finish() },
    )

    setContent {
      MainActivityContent(rootComponent = rootComponent)
    }

    // This runs after rootComponent is assigned, because handleDeepLink forwards supported links
    // to it.
    handleIntent(intent)
  }

  private fun handleDeepLink(link: kotlin.String) {
    val trimmedLink = link.trim()
    if (trimmedLink.isBlank()) return

    val parsedUri = runCatching { Uri.parse(trimmedLink) }.getOrNull()
    val scheme = parsedUri?.scheme?.lowercase()
    // App schemes are always accepted. Web links are accepted only when the host matches the
    // listed domain, ignoring case, and the path begins with /verifying, with case respected. So a
    // path of /Verifying is rejected.
    val isSupportedDeepLink = when (scheme) {
      "notapp", "not" -> true
      "http", "https" -> {
        parsedUri?.host.equals("web.example", ignoreCase = true) &&
          parsedUri?.path?.startsWith("/verifying", ignoreCase = false) == true
      }
      else -> false
    }

    if (isSupportedDeepLink) {
      rootComponent.handleDeepLink(trimmedLink)
      return
    }

    // Every other http or https link goes to the link navigator, and so does an unparseable string
    // that begins with http. Anything else is dropped.
    if (trimmedLink.startsWith("http", ignoreCase = true)) {
      linkNavigator.value.handleLink(trimmedLink)
    }
  }

  /**
   * A single funnel for ALL incoming intents and deep links.
   * Handles both intent.data and the "push_deeplink" extra.
   */
  private fun handleIntent(intent: android.content.Intent?) {
    val dataLink = intent?.dataString?.trim()?.takeIf { !it.isBlank() }
    if (dataLink != null) handleDeepLink(dataLink)

    // Both sources are checked, so an intent that carries data and the extra dispatches two links.
    val pushDeepLink = intent?.getStringExtra("push_deeplink")
      ?.trim()
      ?.takeIf { !it.isBlank() }
    if (pushDeepLink != null) {
      logger.d("MainActivity.handleIntent deeplink=$pushDeepLink")
      handleDeepLink(pushDeepLink)

      // Remove the extra once it has been handled.
      intent?.removeExtra("push_deeplink")
    }
  }

  override fun onNewIntent(intent: android.content.Intent) {
    super.onNewIntent(intent)
    // Replacing the stored intent keeps getIntent in step with the intent that was just handled.
    setIntent(intent)
    handleIntent(intent)
  }
}
