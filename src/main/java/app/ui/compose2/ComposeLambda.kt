package app.ui.compose2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.campaign.model2.CampaignSlot
import app.theme2.appColors
import com.zalvazo.notapp.core.presentation.ui.CoinAmount
import com.zalvazo.notapp.core.presentation.ui.HorizontalGradientDivider
import com.zalvazo.notapp.features.login.presentation.component.LoginComponent
import com.zalvazo.notapp.features.login.presentation.ui.loginRulesRoute
import com.zalvazo.notapp.features.login.presentation.ui.loginWizardScreen
import coroutines.Context
import coroutines.ContextElement
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpRetryDelayContext
import kotlinx.coroutines.CoroutineContextKt
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.campaign_pay
import not.composeapp.generated.resources.capacity
import not.composeapp.generated.resources.dollar_circle
import not.composeapp.generated.resources.level_medal
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * One class serves several two-argument callbacks. `kind` picks the body that runs, and `captured`
 * and `flag` are the values that body closes over. Any kind other than 0, 1 or 2 falls through to
 * the context fold step.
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
     * The meaning of first and second depends on kind: a Composer and an Int for 0 and 1, a retry
     * context and a nullable Int for 2, and otherwise a context and an element. An argument of the
     * wrong type throws ClassCastException.
     */
    override operator fun invoke(first: Any?, second: Any?): Any? = when (kind) {

        // Payment slot card content
        0 -> {
            // For kind 0, captured must be a CampaignSlot. Null throws here, before anything is
            // composed.
            val slot = captured as CampaignSlot
            val content: @Composable () -> Unit = {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // flag picks the accent or the muted tint. The same choice recurs for the
                        // second icon, the divider, the chip, the capacity box and the coin
                        // amount.
                        Image(
                            painter = painterResource(Res.drawable.level_medal),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            colorFilter = ColorFilter.tint(
                                if (flag) MaterialTheme.appColors.accent
                                else MaterialTheme.appColors.muted
                            )
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        // A missing sequence is shown as "0".
                        val seq = slot.sequence
                        Text(
                            "سطح ${seq?.toString() ?: "0"}",
                            style = MaterialTheme.typography.titleSmall,
                            color = MaterialTheme.colorScheme.onBackground
                        )
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A missing title renders as empty text, so the row keeps its layout.
                        Text(
                            text = slot.title ?: "",
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.onBackground
                        )

                        Spacer(modifier = Modifier.width(8.dp))

                        FollowersChip(
                            slot.minFollowers,
                            slot.maxFollowers,
                            flag
                        )

                        // The weighted spacer pushes the capacity label and box to the end of the
                        // row.
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = stringResource(Res.string.capacity),
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.onBackground
                        )

                        Spacer(modifier = Modifier.width(8.dp))

                        // The fixed 84 dp width keeps the capacity box the same size on every
                        // card.
                        capacityProgressBox(
                            slot.maxParticipations,
                            slot.usedParticipations,
                            flag,
                            Modifier.width(84.dp)
                        )
                    }

                    HorizontalGradientDivider(flag)

                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(Res.drawable.dollar_circle),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            colorFilter = ColorFilter.tint(
                                if (flag) MaterialTheme.appColors.accent
                                else MaterialTheme.appColors.muted
                            )
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        Text(
                            text = stringResource(Res.string.campaign_pay),
                            style = MaterialTheme.typography.titleSmall,
                            color = MaterialTheme.colorScheme.onBackground
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        // A null reward stays null rather than becoming the text "null".
                        CoinAmount(
                            slot.reward?.toString(),
                            color = if (flag) MaterialTheme.colorScheme.onBackground
                            else MaterialTheme.appColors.muted
                        )
                    }

                    CampaignBonusRow(slot.bonus, flag)
                }
            }
            // A composable lambda compiles to a (Composer, Int) function; run it on the given composer.
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(first as Composer, second as Int)

            // The composable branches return Unit so invoke always yields a value.
            Unit
        }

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
