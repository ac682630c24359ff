/*
 * Hosts the profile feature as a Decompose child stack rooted at the home screen, with
 * edit-profile and connect-Instagram wizards pushed on top. Each stack change drives two derived
 * states: canGoBack, which is true whenever a wizard is on top, and the bot overlay gate, which is
 * held while a wizard is visible and released when home returns or the component is destroyed.
 * Children report back through closures: closing edit resets the stack to home, and closing
 * connect Instagram does the same and can also ask home to reload Instagram data. Logout clears
 * both session stores in the component's coroutine scope before handing off to login.
 */
package com.zalvazo.notapp.features.profile.presentation.component

import app.di.AppComponents
import app.logging.TaggedLogConfig
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.bringToFront
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.navigate
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.zalvazo.notapp.core.data.session.SessionStore
import com.zalvazo.notapp.features.profile.presentation.connect.component.ConnectInstagramComponent
import com.zalvazo.notapp.features.profile.presentation.edit.component.EditProfileComponent
import com.zalvazo.notapp.features.profile.presentation.home.component.ProfileHomeComponent
import kotlinx.coroutines.launch
import survey.cache.SurveySessionStore
import ticket.BotOverlayGate

internal class ProfileComponentImpl(
    componentContext: ComponentContext,
    @JvmField internal val botOverlayGate: BotOverlayGate,
    private val onLogoutToLogin: () -> Unit,
    private val sessionStore: SessionStore,
    private val surveySessionStore: SurveySessionStore,
    private val profileHomeFactory: (
        ComponentContext,
        onEditProfile: () -> Unit,
        onConnectInstagram: () -> Unit,
        onLogout: () -> Unit
    ) -> ProfileHomeComponent,
    private val editProfileFactory: (ComponentContext, onClose: () -> Unit) -> EditProfileComponent,
    private val connectInstagramFactory: (ComponentContext, onClose: (Boolean) -> Unit) -> ConnectInstagramComponent
) : ProfileComponent, ComponentContext by componentContext {

    /**
     * Essenty's lifecycle-bound scope is cancelled when this component is destroyed, so a logout
     * still running at that point is cancelled too.
     */
    private val scope = coroutineScope()
    private val log = TaggedLogConfig(AppComponents.DefaultLogger.config, "ProfileComponent")

    /**
     * Every screen change goes through this navigation source, and the child stack below turns its
     * commands into children.
     */
    private val nav = StackNavigation<ProfileConfig>()

    /**
     * The stack is serialized with ProfileConfig's serializer so it can be restored.
     * handleBackButton lets system back pop the stack while it holds more than one entry.
     */
    private val childStack: Value<ChildStack<ProfileConfig, ProfileComponentMarker>> =
        childStack(
            source = nav,
            serializer = ProfileConfig.Companion.serializer(),
            initialConfiguration = ProfileRoot.INSTANCE,
            handleBackButton = true,
            childFactory = ::createChild
        )

    override fun getChildStack(): Value<ChildStack<ProfileConfig, ProfileComponentMarker>> = childStack

    /**
     * True while this component holds the bot overlay gate. It keeps acquire and release paired so
     * the gate is never taken or released twice.
     */
    // The gate and this flag are fields that ProfileComponentLifecycleCallbacks,
    // R8's copy of the destroy callback, reads.
    @JvmField internal var wizardGateApplied = false
    private val _canGoBack = MutableValue(false)
    override val canGoBack: Value<Boolean> = _canGoBack

    /**
     * Holds the latest home child, set in createChild. It stays null until the root child is first
     * built, so the refresh calls below do nothing before then.
     */
    private var homeComponent: ProfileHomeComponent? = null

    /**
     * Only ProfileRoot and EditProfileWizard2 are matched by name. Every other configuration,
     * ConnectInstagramWizard2 included, is built as the connect-Instagram wizard.
     */
    private fun createChild(
        config: ProfileConfig,
        child: ComponentContext
    ): ProfileComponentMarker = when (config) {
        ProfileRoot.INSTANCE -> {
            // The home child's callbacks point back into this component, so opening a wizard or
            // logging out from home runs through the navigation and session code here.
            val home = profileHomeFactory(
                child,
                { onEditProfile() },
                { onConnectInstagram() },
                { onLogout() }
            )
            // Kept so that onTabVisible and the connect wizard's close can refresh home without
            // searching the stack.
            homeComponent = home
            ProfileHome(home)
        }
        EditProfileWizard2.INSTANCE -> EditProfileWizard(
            editProfileFactory(child) { navigateToHome() }
        )
        else -> ConnectInstagramWizard(
            connectInstagramFactory(child) { refresh -> navigateToHomeAndRefresh(refresh) }
        )
    }

    /**
     * Replaces the whole stack with the home root instead of popping, so it lands on home from any
     * depth.
     */
    private fun navigateToHome() =
        nav.navigate { _ -> listOf(ProfileRoot.INSTANCE) }

    /**
     * The stack is reset first, then home is refreshed through homeComponent. When refresh is
     * false, home data is left as it was.
     */
    private fun navigateToHomeAndRefresh(refresh: Boolean) {
        nav.navigate { _ -> listOf(ProfileRoot.INSTANCE) }
        if (refresh) {
            homeComponent?.refreshInstagram()
        }
    }

    private fun updateCanGoBack(stack: ChildStack<out ProfileConfig, out ProfileComponentMarker>) {
        // Example: for the stack [ProfileRoot, EditProfileWizard2] a wizard is active, so this is
        // true. After popping to [ProfileRoot] it becomes false.
        _canGoBack.value = stack.active.configuration != ProfileRoot.INSTANCE
    }

    /** Gate bot association — acquire/release based on wizard visibility. */
    private fun updateWizardBotVisibility(stack: ChildStack<out ProfileConfig, out ProfileComponentMarker>) {
        // Checks the child instance type, not the configuration, so any configuration that
        // createChild built as a wizard counts.
        val isWizardVisible = stack.active.instance is EditProfileWizard ||
            stack.active.instance is ConnectInstagramWizard

        // The flag makes this idempotent. Repeated stack events with a wizard still on top, or a
        // move from one wizard straight to the other, acquire only once. Release happens only
        // after an acquire.
        if (isWizardVisible && !wizardGateApplied) {
            botOverlayGate.acquire()
            wizardGateApplied = true
        } else if (!isWizardVisible && wizardGateApplied) {
            botOverlayGate.release()
            wizardGateApplied = false
        }
    }

    init {
        log.debug("init: ProfileComponent ready")

        // Every later stack change updates both the gate and canGoBack.
        childStack.subscribe { stack ->
            log.debug("stack changed: active=${stack.active.configuration}")
            updateWizardBotVisibility(stack)
            updateCanGoBack(stack)
        }

        // Safety-net cleanup: release gate if component is destroyed while wizard is open.
        val lifecycle = componentContext.lifecycle
        // A context that is already destroyed would never deliver onDestroy, so the release is
        // done at once instead of through a callback.
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            if (wizardGateApplied) {
                botOverlayGate.release()
                wizardGateApplied = false
            }
        } else {
            // Releases the gate if the component dies with a wizard still open, because no further
            // stack change will arrive to release it.
            lifecycle.subscribe(object : com.arkivanov.essenty.lifecycle.Lifecycle.Callbacks {
                override fun onDestroy() {
                    if (wizardGateApplied) {
                        botOverlayGate.release()
                        wizardGateApplied = false
                    }
                }
            })
        }

        // Applies the current stack now, which may be a restored wizard. If the subscription above
        // already handled it, the flag keeps the gate from being acquired twice.
        updateWizardBotVisibility(childStack.value)
        updateCanGoBack(childStack.value)
    }

    fun closeEditProfile() {
        log.debug("closeEditProfile: popping stack")
        // Pops the top entry but keeps a stack that holds only home, so home is never removed.
        // Example: [ProfileRoot, EditProfileWizard2] becomes [ProfileRoot].
        nav.navigate { current ->
            if (current.size > 1) current.dropLast(1) else current
        }
    }

    /**
     * Same pop as closeEditProfile, without checking which wizard is on top.
     */
    fun closeConnectInstagram() {
        log.debug("closeConnectInstagram: popping stack")
        nav.navigate { current ->
            if (current.size > 1) current.dropLast(1) else current
        }
    }

    override fun onBack() {
        log.debug("onBack: pop state if possible")
        // With home on top, canGoBack is false and the stack is left alone.
        if (_canGoBack.value) {
            nav.navigate { current ->
                if (current.size > 1) current.dropLast(1) else current
            }
        }
    }

    fun onConnectInstagram() {
        log.debug("onConnectInstagram: opening wizard")
        // Decompose's bringToFront moves the configuration to the top and drops any earlier copy,
        // so repeated taps do not stack duplicate wizards.
        nav.bringToFront(ConnectInstagramWizard2.INSTANCE)
    }

    fun onEditProfile() {
        log.debug("onEditProfile: opening wizard")
        nav.bringToFront(EditProfileWizard2.INSTANCE)
    }

    override fun onLogout() {
        log.debug("onLogout: clearing session and returning to login")
        // onLogoutToLogin runs only after both clear calls return. If either call throws, the
        // callback is skipped.
        scope.launch {
            sessionStore.clear()
            surveySessionStore.clear()
            onLogoutToLogin()
        }
    }

    override fun onTabVisible() {
        // Reloads Instagram data on the home child each time the tab is shown. Before home is
        // built, this does nothing.
        homeComponent?.refreshInstagram()
    }

    fun refreshInstagram() {
        log.debug("refreshInstagram: delegated to ProfileHomeComponent child")
        // Same forwarding as onTabVisible, with a log line before it.
        homeComponent?.refreshInstagram()
    }
}
