package app.root.model

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

/** The app's root: the login and the main menu, one at a time, and the deep links sent to them. */
interface RootComponent {
    val childStack: Value<ChildStack<RootConfig, RootChild>>

    fun handleDeepLink(deepLink: String)
}
