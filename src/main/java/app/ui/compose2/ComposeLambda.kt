package app.ui.compose2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zalvazo.notapp.features.login.presentation.component.LoginComponent
import com.zalvazo.notapp.features.login.presentation.ui.loginRulesRoute
import com.zalvazo.notapp.features.login.presentation.ui.loginWizardScreen
import coroutines.Context
import coroutines.ContextElement
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpRetryDelayContext
import kotlinx.coroutines.CoroutineContextKt

/**
 * One class serves several two-argument callbacks. `kind` picks the body that runs, and `captured`
 * and `flag` are the values that body closes over. Any kind other than 1 or 2 falls through to
 * the context fold step. Kind 0, the payment slot card's content, is drawn by
 * `PaymentSlotComponents.PaymentSlotCard`.
 */
class ComposeLambda(
    @JvmField val captured: Any?,
    @JvmField val flag: Boolean,
    @JvmField val kind: Int
) : (Any?, Any?) -> Any? {

    /**
     * This constructor takes the same values with flag first and only reorders them, so both forms
     * build the same instance.
     */
    constructor(flag: Boolean, captured: Any?, kind: Int) : this(captured, flag, kind)

    /**
     * The meaning of first and second depends on kind: a Composer and an Int for 1, a retry
     * context and a nullable Int for 2, and otherwise a context and an element. An argument of the
     * wrong type throws ClassCastException.
     */
    override operator fun invoke(first: Any?, second: Any?): Any? = when (kind) {

        // Login screen content
        1 -> {
            // For kind 1, captured must be a LoginComponent.
            val component = captured as LoginComponent
            val content: @Composable () -> Unit = {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The wizard gets !flag while the rules route is visible only when flag is
                    // true, so exactly one of the two is marked active. Both stay in the Box, and
                    // the rules are drawn on top.
                    loginWizardScreen(component, !flag)
                    AnimatedVisibility(
                        visible = flag,
                        enter = slideInHorizontally { t -> t / 3 } + fadeIn(),
                        exit = slideOutHorizontally { t -> t / 3 } + fadeOut()
                    ) {
                        loginRulesRoute(component)
                    }
                }
            }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(first as Composer, second as Int)
            Unit
        }

        // Retry delay callback
        2 -> HttpRequestRetryConfig.e(
            flag,
            captured as Function2<*, *, *>?,
            first as HttpRetryDelayContext,
            second as Int?
        )

        // Coroutine context fold step
        else -> CoroutineContextKt.a(
            captured as kotlin.jvm.internal.M_2?,
            flag,
            first as Context?,
            second as ContextElement?
        )
    }
}
