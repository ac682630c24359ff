/*
 * Packs four captured arguments and an integer kind into one function that takes a composer and
 * change flags, so a single class can stand for several pieces of composable content. Control
 * enters through invoke. Kind 1 passes all four arguments, plus the composer and flags, to
 * BasicTextContextMenuProviderKt.e. Every other kind runs the content lambda, whose when block
 * picks one UI by kind and casts each argN to the type that branch needs. Each kind therefore
 * fixes both the meaning and the required type of arg1 to arg4, and a wrong type fails with a
 * ClassCastException during composition. Kinds 3 and 6, and kinds 4 and 5, build the same layout
 * around different state types and row composables.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import app.theme2.appColors
import app.dialog.NotDetailsSheet

import campaign.JoinedCampaignDetailUiState
import app.campaign.model2.CampaignStatus
import app.campaign.model2.JoinedCampaignDetail

import cards.PercentagesBoxContent

import com.zalvazo.notapp.core.presentation.ui.NotIconWithText
import com.zalvazo.notapp.features.campaign.presentation.detail.component.DetailWizardComponent
import com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined.JoinedCampaignActivitySection
import com.zalvazo.notapp.features.campaign.presentation.upload.component.UploadVideoAnimations
import com.zalvazo.notapp.features.home.presentation.component.HomeWalletUiState
import com.zalvazo.notapp.features.home.presentation.ui.parts.AnimatedSummaryContent
import com.zalvazo.notapp.features.home.presentation.ui.parts.Content
import com.zalvazo.notapp.features.home.presentation.ui.parts.SummaryError
import com.zalvazo.notapp.features.home.presentation.ui.parts.SummaryLoading
import com.zalvazo.notapp.features.noting.presentation.survey.ui.parts.SurveyCapturePercentRow
import com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock.SurveyPercentRow
import com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock.SwitchFunction1
import com.zalvazo.notapp.features.patogh.presentation.component.PatoghWalletUiState
import com.zalvazo.notapp.features.patogh.presentation.ui.parts.Content as PatoghContent
import com.zalvazo.notapp.features.patogh.presentation.ui.parts.SummaryError as PatoghSummaryError
import com.zalvazo.notapp.features.patogh.presentation.ui.parts.SummaryLoading as PatoghSummaryLoading

import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.balance
import not.composeapp.generated.resources.copy

/** Composable content for several screens and cards; `kind` selects which one runs. */
class ComposeContentLambda(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * p1 must be the Composer and p2 the Int change flags, and both casts throw on anything else.
     * The result is whatever the kind 1 call returns, and Unit for every other kind.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (kind == 1) {
            // Kind 1 never reaches the content lambda, so its when block has no branch for it.
            // Here arg1 to arg4 must be a Modifier, a MutableState, a two-argument function and a
            // BasicTextContextMenuProvider, in that order.
            return BasicTextContextMenuProviderKt.e(arg1 as Modifier, arg2 as MutableState<*>, arg3 as Function2<*, *, *>, arg4 as BasicTextContextMenuProvider, p1 as Composer, p2 as Int)
        }
        // Runs the composable content with the composer and change flags it was called with.
        @Suppress("UNCHECKED_CAST")
        val body = content as (Composer, Int) -> Unit
        // Calls the content with the same composer and flags that invoke received, so it runs
        // inside the caller's composition.
        body(p1 as Composer, p2 as Int)
        // Kinds other than 1 produce no value of their own, so Unit is returned for the Any?
        // result.
        return Unit
    }

    /**
     * Built once per instance and captures the kind and the arguments, which are vals, so each
     * call of invoke on one instance runs the same branch. Any kind without its own branch,
     * negative values included, falls through to NotDetailsSheet. That call takes arg1 as a
     * String, arg2 as a nullable DrawableResource, arg4 as a nullable String and arg3 as a
     * nullable Color, so arg3 and arg4 are passed in swapped order.
     */
    private val content: @Composable () -> Unit = {
        when (kind) {
            // Kind 0: arg1 is the status, arg2 the JoinedCampaignDetail that supplies video, reel
            // and paid, arg3 the DetailWizardComponent, and arg4 a State whose current value
            // supplies userSlot. Because that value is read here, a change to it recomposes this
            // call. detailTime is multiplied by 1000 for the millis deadline, so 90 becomes 90000,
            // and a null detailTime gives a null deadline. The two submit callbacks are remembered
            // with arg3 and arg2 as keys, so a new component or detail rebuilds them. The other
            // two callbacks are remembered once per call site.
            0 -> JoinedCampaignActivitySection(joined = arg1 as CampaignStatus, video = (arg2 as JoinedCampaignDetail).video, reel = (arg2 as JoinedCampaignDetail).reel, paid = (arg2 as JoinedCampaignDetail).paid, userSlot = (arg4 as State<JoinedCampaignDetailUiState>).value.userSlot, submissionDeadlineMillis = (arg2 as JoinedCampaignDetail).detailTime?.let { it * 1000L }, onSubmitPaidClick = remember(arg3, arg2) { LambdaReference(arg3 as DetailWizardComponent, arg2 as JoinedCampaignDetail, 0) }, onSubmitReelClick = remember(arg3, arg2) { LambdaReference(arg3 as DetailWizardComponent, arg2 as JoinedCampaignDetail, 1) }, onSubmitVideoSponsored = remember { IndexedCallback(1) }, onSubmitVideoWithAi = remember { IndexedCallback(2) }, modifier = Modifier.fillMaxWidth())
            // Kind 2 draws a one-line link row. arg1 is the copy callback, arg2 the link text,
            // arg3 the icon's content description and arg4 the open callback, and both callbacks
            // receive the same link string.
            2 -> {
                val copyUrl = arg1 as (String) -> Unit
                val link = arg2 as String
                val contentDescription = arg3 as String
                val onOpenLink = arg4 as (String) -> Unit
                Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Clipping to a circle before clickable keeps the click ripple inside the
                    // round 16dp icon.
                    Icon(modifier = Modifier.size(16.dp).clip(CircleShape).clickable {
                        copyUrl(link)
                    }, painter = painterResource(Res.drawable.copy), contentDescription = contentDescription, tint = MaterialTheme.colorScheme.primary)
                    // weight(1f) gives the text all the width left after the icon and the 8dp gap.
                    // With maxLines 1 and Ellipsis, a long link is cut short with an ellipsis
                    // instead of wrapping.
                    Text(modifier = Modifier.weight(1f).clickable {
                        onOpenLink(link)
                    }, text = link, style = MaterialTheme.typography.bodyMedium, overflow = TextOverflow.Ellipsis, maxLines = 1, color = MaterialTheme.colorScheme.onBackground, textDecoration = TextDecoration.Underline)
               }
            }
            // Kind 3 draws the home wallet card. arg1 and arg2 paint its rounded background, arg3
            // is the HomeWalletUiState, and arg4 is the click callback handed to the summary
            // content.
            3 -> {
                val brush = arg1 as Brush
                val shape = arg2 as RoundedCornerShape
                val walletState = arg3 as HomeWalletUiState
                val onClick = arg4 as (() -> Unit)
                Column(modifier = Modifier.fillMaxWidth().background(shape = shape, brush = brush).padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                        NotIconWithText(painter = Res.drawable.balance, text = stringResource(Res.string.balance), textStyle = MaterialTheme.typography.labelLarge, textColor = MaterialTheme.colorScheme.onBackground, iconSize = 16.dp, spacing = 4.dp)
                        Spacer(modifier = Modifier.width(16.dp))
                        Column(modifier = Modifier.weight(1f).fillMaxHeight(), horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.Center) {
                            // Loading is checked before error, so a state with both flags set
                            // shows SummaryLoading. The wallet state is wrapped in Content only
                            // when neither flag is set.
                            val uiState: Any = if (walletState.isLoading) SummaryLoading else if (walletState.isError) SummaryError else Content(walletState)
                            // AnimatedContent animates between the three summary targets using a
                            // transition spec that is remembered once per call site. The cast lets
                            // that spec serve Any-typed targets, and the same onClick reaches
                            // whichever target is shown.
                            @Suppress("UNCHECKED_CAST")
                            AnimatedContent(modifier = Modifier.align(Alignment.End), label = "wallet_summary_state", targetState = uiState, transitionSpec = remember { UploadVideoAnimations(8) } as AnimatedContentTransitionScope<Any>.() -> ContentTransform) { target -> AnimatedSummaryContent(onClick, 0).invoke(this, target, currentComposer, 0) }
                       }
                    }
                }
            }
            // Kind 4 draws a survey results card. arg3 maps the upper-case names HAND, HEAD and
            // FACE to percentages, and arg4 is the caption shown in the centered box.
            4 -> {
                val brush = arg1 as Brush
                val shape = arg2 as RoundedCornerShape
                val percentages = arg3 as LinkedHashMap<String, Int>
                val caption = arg4 as String
                Column(modifier = Modifier.fillMaxSize().background(shape = shape, brush = brush).padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
                    // weight(1f) lets the box take all the column height left after the spacer and
                    // the three rows, and the box content receives the same map and caption.
                    BoxWithConstraints(modifier = Modifier.fillMaxWidth().padding(8.dp).weight(1f), contentAlignment = Alignment.Center, propagateMinConstraints = false) { PercentagesBoxContent(10, percentages, caption).invoke(this, currentComposer, 0) }
                    Spacer(modifier = Modifier.height(8.dp))
                    // A missing key shows 0, so a map without HAND still draws the Hand row. Keys
                    // other than HAND, HEAD and FACE get no row of their own.
                    SurveyCapturePercentRow(label = "Hand", color = MaterialTheme.appColors.highlight, percent = percentages["HAND"] ?: 0)
                    SurveyCapturePercentRow(label = "Head", color = MaterialTheme.appColors.accent, percent = percentages["HEAD"] ?: 0)
                    SurveyCapturePercentRow(label = "Face", color = MaterialTheme.appColors.accentAlt, percent = percentages["FACE"] ?: 0)
                }
            }
            // Kind 5 repeats the kind 4 layout but accepts any Map instead of a LinkedHashMap. It
            // uses SurveyPercentRow for its rows and gives PercentagesBoxContent a different first
            // argument.
            5 -> {
                val brush = arg1 as Brush
                val shape = arg2 as RoundedCornerShape
                val percentages = arg3 as Map<String, Int>
                val caption = arg4 as String
                Column(modifier = Modifier.fillMaxSize().background(shape = shape, brush = brush).padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
                    BoxWithConstraints(modifier = Modifier.fillMaxWidth().padding(8.dp).weight(1f), contentAlignment = Alignment.Center, propagateMinConstraints = false) { PercentagesBoxContent(11, percentages, caption).invoke(this, currentComposer, 0) }
                    Spacer(modifier = Modifier.height(8.dp))
                    SurveyPercentRow(label = "Hand", color = MaterialTheme.appColors.highlight, percent = percentages["HAND"] ?: 0)
                    SurveyPercentRow(label = "Head", color = MaterialTheme.appColors.accent, percent = percentages["HEAD"] ?: 0)
                    SurveyPercentRow(label = "Face", color = MaterialTheme.appColors.accentAlt, percent = percentages["FACE"] ?: 0)
                }
            }
            // Kind 6 mirrors kind 3 for PatoghWalletUiState. It uses the Patogh summary types, its
            // own animation label, a different transition spec and a different second argument to
            // AnimatedSummaryContent.
            6 -> {
                val brush = arg1 as Brush
                val shape = arg2 as RoundedCornerShape
                val walletState = arg3 as PatoghWalletUiState
                val onClick = arg4 as (() -> Unit)
                Column(modifier = Modifier.fillMaxWidth().background(shape = shape, brush = brush).padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                        NotIconWithText(painter = Res.drawable.balance, text = stringResource(Res.string.balance), textStyle = MaterialTheme.typography.labelLarge, textColor = MaterialTheme.colorScheme.onBackground, iconSize = 16.dp, spacing = 4.dp)
                        Spacer(modifier = Modifier.width(16.dp))
                        Column(modifier = Modifier.weight(1f).fillMaxHeight(), horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.Center) {
                            // Same order as kind 3: loading wins over error, and only a state with
                            // neither flag set is wrapped in PatoghContent.
                            val uiState: Any = if (walletState.isLoading) PatoghSummaryLoading else if (walletState.isError) PatoghSummaryError else PatoghContent(walletState)
                            @Suppress("UNCHECKED_CAST")
                            AnimatedContent(modifier = Modifier.align(Alignment.End), label = "patogh_wallet_summary_state", targetState = uiState, transitionSpec = remember { SwitchFunction1(7) } as AnimatedContentTransitionScope<Any>.() -> ContentTransform) { target -> AnimatedSummaryContent(onClick, 1).invoke(this, target, currentComposer, 0) }
                        }
                    }
                }
            }
            else -> NotDetailsSheet(arg1 as String, arg2 as DrawableResource?, arg4 as String?, arg3 as Color?)
        }
    }
}
