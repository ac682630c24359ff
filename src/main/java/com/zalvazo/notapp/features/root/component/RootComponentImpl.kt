/*
 * Runs the app's top-level navigation between a login screen and a main menu on a Decompose child
 * stack that starts at Login, and routes deep links to the main menu. createChild builds each
 * child through the injected factories and wires their callbacks to swap the whole stack. Building
 * the MainMenu child stores the component and hands it any held deep link. handleDeepLink parses
 * the string, then either forwards it to the active main menu or holds it. init drains links that
 * DeepLinkState queued before this component existed.
 */
package com.zalvazo.notapp.features.root.component

import deeplink.DeepLink
import app.deeplink.DeepLinkParser
import deeplink.DeepLinkState
import app.mainmenu.slotconfig.MainMenuComponent
import app.root.model.LoginChild
import app.root.model.MainMenuChild
import app.root.model.RootChild
import app.root.model.RootComponent
import app.root.model.RootConfig
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.features.login.presentation.component.LoginComponent

class RootComponentImpl(
    componentContext: ComponentContext,
    private val loginFactory: (
        ComponentContext,
        onNavigateToMainMenu: () -> Unit,
        onCloseApp: () -> Unit
    ) -> LoginComponent,
    private val mainMenuFactory: (
        ComponentContext,
        onNavigateToLogin: () -> Unit,
        onExitApp: () -> Unit
    ) -> MainMenuComponent,
    private val onExitApp: () -> Unit
) : RootComponent, ComponentContext by componentContext {
    /**
     * In the shown code only replaceAll is issued on this navigation, so each switch leaves a
     * single config on the stack, and the back button has no earlier screen to return to.
     */
    private val nav = StackNavigation<RootConfig>()
    private val deepLinkParser = DeepLinkParser()

    /** Текущий MainMenu; сбрасывается при возврате на Login. */
    private var mainMenuComponent: MainMenuComponent? = null

    /**
     * Диплинк, пришедший, пока MainMenu не существует. Передаётся в
     * `handleDeepLink()` сразу при создании MainMenu.
     */
    private var pendingDeepLink: DeepLink? = null

    /**
     * Declared after mainMenuComponent and pendingDeepLink so those fields are initialised before
     * childStack builds its first child; otherwise a MainMenu reference stored by createChild
     * would then be reset to null.
     */
    override val childStack: Value<ChildStack<RootConfig, RootChild>> = childStack(
        source = nav,
        serializer = RootConfig.serializer(),
        initialConfiguration = RootConfig.Login,
        handleBackButton = true,
        childFactory = ::createChild
    )

    /**
     * This block sits after childStack because handleDeepLink reads childStack.value.
     */
    init {
        // Обрабатываем диплинки, накопившиеся до создания корневого компонента.
        val state = DeepLinkState
        if (state.pending.isEmpty()) {
            state.logger.debug("bind handler set pending=0")
        } else {
            val size = state.pending.size
            state.logger.debug("bind draining pending=$size")
            // Each drained link goes through handleDeepLink, so while Login is active each one
            // overwrites pendingDeepLink: with three queued links, only the third later reaches
            // MainMenu.
            while (state.pending.isNotEmpty()) handleDeepLink(state.pending.removeFirst())
            state.logger.debug("bind drain done dispatched=$size")
        }
    }

    internal fun createChild(
        config: RootConfig,
        componentContext: ComponentContext
    ): RootChild = when (config) {
        RootConfig.Login -> run {
            LoginChild(
                component = loginFactory(
                    componentContext,
                    { nav.replaceAll(RootConfig.MainMenu) },
                    onExitApp
                )
            )
        }

        RootConfig.MainMenu -> run {
            val mainMenuComponent = mainMenuFactory(
                componentContext,
                {
                    // Возврат на Login: MainMenu и отложенный диплинк сбрасываются.
                    this.mainMenuComponent = null
                    pendingDeepLink = null
                    nav.replaceAll(RootConfig.Login)
                },
                onExitApp
            )
            // Запоминаем MainMenu, чтобы передавать ему диплинки.
            this.mainMenuComponent = mainMenuComponent

            // Отдаём диплинк, накопившийся пока MainMenu не существовал.
            pendingDeepLink?.let { pending ->
                mainMenuComponent.handleDeepLink(pending)
                // Cleared so that a MainMenu created later does not replay the same link.
                pendingDeepLink = null
            }
            MainMenuChild(component = mainMenuComponent)
        }
    }

    override fun handleDeepLink(deepLink: String) {
        // A string the parser cannot turn into a DeepLink is dropped, not held.
        val parsed = deepLinkParser.parse(deepLink) ?: return
        val activeChild = childStack.value.active.instance

        val mainMenu = mainMenuComponent
        // Forwarding needs both MainMenu active and a stored reference; otherwise the parsed link
        // replaces any link already held.
        if (activeChild is MainMenuChild && mainMenu != null) {
            mainMenu.handleDeepLink(parsed)
        } else {
            // Пока MainMenu не активен, бережём диплинк до создания MainMenu-child.
            pendingDeepLink = parsed
        }
    }
}
