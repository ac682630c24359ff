/*
 * Draws one of three composable bodies chosen by kind, reading its inputs from the untyped fields
 * set at construction and the two arguments passed to invoke. Kind 0 renders a campaign detail
 * screen and kind 1 a noting home screen. Both switch on the ordinal of a screen state to show a
 * loading spinner, a retry card or the loaded content read from uiState. Any other kind, which the
 * secondary constructor sets as 2, treats the arguments as an image scope and a successful load,
 * resolves an aspect ratio once into shared state, then draws the image.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageContent
import coil3.compose.SubcomposeAsyncImageScope
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.checkboxvalidator.ConditionText
import com.zalvazo.notapp.core.presentation.ui.checkboxvalidator.NotCheckBoxWithValidators
import com.zalvazo.notapp.features.campaign.presentation.detail.component.CampaignDetailComponent
import com.zalvazo.notapp.features.campaign.presentation.ui.parts.CampaignDropDownButton
import com.zalvazo.notapp.features.noting.presentation.home.component.NotingHomeComponentImpl
import com.zalvazo.notapp.features.noting.presentation.home.ui.NotingHomeContent
import com.zalvazo.notapp.features.noting.presentation.home.ui.NotingHomeScreenState
import app.ui.compose2.CampaignDetailStatusCard
import app.ui.compose2.VerticalScrollbar
import image.NetworkImage
import app.theme2.appColors
import campaign.CampaignDetailUiState
import state.NotingHomeUiState
import infocards.InfoActionCard
import unnamed.NotLoadingIndicator
import org.jetbrains.compose.resources.stringResource
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.calendar
import not.composeapp.generated.resources.campaign_detail_section_description
import not.composeapp.generated.resources.campaign_detail_section_payment_conditions
import not.composeapp.generated.resources.campaign_detail_section_rules
import not.composeapp.generated.resources.campaign_detail_section_time_period
import not.composeapp.generated.resources.conditions
import not.composeapp.generated.resources.i_have_read_and_accept
import not.composeapp.generated.resources.info_circle
import not.composeapp.generated.resources.join_now
import not.composeapp.generated.resources.network_error
import not.composeapp.generated.resources.network_error_info
import not.composeapp.generated.resources.payment
import not.composeapp.generated.resources.retry
import not.composeapp.generated.resources.terms_and_conditions

/**
 * captured, uiState and secondary are cast per kind inside invoke, so a mismatched combination
 * fails with a ClassCastException when invoke runs, not at construction.
 */
class ComposeLambda(
	private val captured: Any?,
	private val uiState: State<*>,
	private val secondary: Any?,
	private val kind: Int,
) {

	/**
	 * Maps the image case onto the primary fields in a different order: the callback state becomes
	 * uiState and the float state becomes secondary, matching the casts in the final branch.
	 */
	constructor(
		ratioResolved: MutableState<Boolean>,
		aspectRatio: MutableFloatState,
		onRatioResolved: State<((Float) -> Unit)?>,
	) : this(ratioResolved, onRatioResolved, aspectRatio, 2)

	@Suppress("UNCHECKED_CAST")
	@Composable
	operator fun invoke(receiver: Any?, state: Any?) {
		when (kind) {
			0 -> {
				val component = captured as CampaignDetailComponent
				val onOpenContract = secondary as () -> Unit
				// Branches on ordinal, so reordering the ContentState constants would change which
				// screen each value shows, and any ordinal above 2 throws.
				when ((state as ContentState).ordinal) {
					0 -> {
						Box(Modifier.fillMaxSize()) {
							NotLoadingIndicator(Modifier.align(Alignment.Center))
						}
					}

					1 -> {
						Box(
							Modifier.fillMaxSize().padding(horizontal = 24.dp),
							contentAlignment = Alignment.Center
						) {
							InfoActionCard(
								stringResource(Res.string.network_error),
								stringResource(Res.string.network_error_info),
								Res.drawable.info_circle,
								stringResource(Res.string.retry),
								component::retry,
							)
						}
					}

					2 -> {
						// Returning here draws nothing for this composition when the detail is
						// still null, even though the state reports content.
						val detail = (uiState.value as CampaignDetailUiState).detail ?: return
						val scrollState = rememberScrollState()
						// The join bar is only shown for campaigns whose status reads "JOINABLE"
						val isJoinable = detail.joinStatus?.replace("_", "")?.uppercase() == "JOINABLE"
						Box(Modifier.fillMaxSize()) {
							Column(
								Modifier.fillMaxSize()
									.verticalScroll(scrollState)
									.padding(horizontal = 24.dp)
							) {
								Spacer(Modifier.height(16.dp))
								NetworkImage(
									detail.cover,
									Modifier.fillMaxWidth().aspectRatio(16f / 9f),
									cornerRadius = 8.dp,
									contentScale = ContentScale.Crop
								)
								Spacer(Modifier.height(8.dp))
								Text(
									detail.title ?: "",
									color = MaterialTheme.colorScheme.onBackground,
									style = MaterialTheme.typography.titleLarge
								)
								Spacer(Modifier.height(4.dp))
								Text(
									detail.description ?: "",
									color = MaterialTheme.appColors.secondaryText,
									style = MaterialTheme.typography.bodyMedium
								)
								Spacer(Modifier.height(16.dp))
								CampaignDetailStatusCard(detail, (uiState.value as CampaignDetailUiState).userSlot)
								Spacer(Modifier.height(20.dp))
								// Each section starts open and toggles independently. These
								// remembered flags reset to true whenever this branch leaves
								// composition, for example after a retry passes through the
								// loading state.
								var descriptionExpanded by remember { mutableStateOf(true) }
								var timePeriodExpanded by remember { mutableStateOf(true) }
								var paymentExpanded by remember { mutableStateOf(true) }
								var rulesExpanded by remember { mutableStateOf(true) }
								CampaignDropDownButton(
									stringResource(Res.string.campaign_detail_section_description),
									descriptionExpanded,
									{ descriptionExpanded = !descriptionExpanded },
									Modifier,
									Res.drawable.info_circle
								) {
									CampaignDescriptionSection(detail)
								}
								Spacer(Modifier.height(12.dp))
								CampaignDropDownButton(
									stringResource(Res.string.campaign_detail_section_time_period),
									timePeriodExpanded,
									{ timePeriodExpanded = !timePeriodExpanded },
									Modifier,
									Res.drawable.calendar
								) {
									CampaignTimePeriodSection(detail)
								}
								Spacer(Modifier.height(12.dp))
								CampaignDropDownButton(
									stringResource(Res.string.campaign_detail_section_payment_conditions),
									paymentExpanded,
									{ paymentExpanded = !paymentExpanded },
									Modifier,
									Res.drawable.payment
								) {
									CampaignPaymentSection(detail, uiState)
								}
								Spacer(Modifier.height(12.dp))
								CampaignDropDownButton(
									stringResource(Res.string.campaign_detail_section_rules),
									rulesExpanded,
									{ rulesExpanded = !rulesExpanded },
									Modifier,
									Res.drawable.conditions
								) {
									CampaignRulesSection(detail)
								}
								// Leaves room for the join bar overlaying the bottom of the list
								Spacer(Modifier.height(if (isJoinable) 160.dp else 24.dp))
							}
							// maxValue is above zero only when the column is taller than the
							// viewport, so short details show no scrollbar.
							if (scrollState.maxValue > 0) {
								VerticalScrollbar(
									scrollState,
									Modifier.align(Alignment.CenterEnd)
										.padding(top = 16.dp, end = 6.dp, bottom = 24.dp)
								)
							}
							if (isJoinable) {
								// Aligned to the bottom over the scrolling column. The opaque
								// background hides list content scrolling beneath it, and the
								// insets padding keeps the buttons above the navigation bar.
								Column(
									Modifier.align(Alignment.BottomCenter)
										.fillMaxWidth()
										.background(MaterialTheme.colorScheme.background)
										.padding(horizontal = 24.dp, vertical = 16.dp)
										.windowInsetsPadding(WindowInsets.navigationBars),
									verticalArrangement = Arrangement.spacedBy(12.dp)
								) {
									// Only the first condition carries onOpenContract, the same
									// callback the checkbox calls on any change.
									val conditions = listOf(
										ConditionText(Res.string.terms_and_conditions, true, onOpenContract),
										ConditionText(Res.string.i_have_read_and_accept)
									)
									// The checkbox ignores the value it reports and only toggles,
									// so the checked state always comes from acceptedTerms.
									NotCheckBoxWithValidators(
										conditions,
										(uiState.value as CampaignDetailUiState).acceptedTerms,
										{ _ -> onOpenContract() },
										Modifier.fillMaxWidth()
									)
									Box(Modifier.fillMaxWidth()) {
										// Reads the same acceptedTerms flag as the checkbox, and
										// passes an empty title to the join wizard when the detail
										// has none.
										NotFilledButtonText(
											stringResource(Res.string.join_now),
											(uiState.value as CampaignDetailUiState).acceptedTerms,
											Modifier.fillMaxWidth(),
											{ component.openJoinWizard(detail.title ?: "") },
											0.dp
										)
									}
								}
							}
						}
					}

					else -> throw NoWhenBranchMatchedException()
				}
			}

			1 -> {
				val component = captured as NotingHomeComponentImpl
				val dialogState = secondary as MutableState<Boolean>
				// Uses the same ordinal layout as the campaign branch: 0 shows loading, 1 shows
				// the error card wired to refresh, and 2 shows content. Any other ordinal throws.
				when ((state as NotingHomeScreenState).ordinal) {
					0 -> {
						Box(Modifier.fillMaxSize()) {
							NotLoadingIndicator(Modifier.align(Alignment.Center))
						}
					}

					1 -> {
						Box(
							Modifier.fillMaxSize().padding(horizontal = 24.dp),
							contentAlignment = Alignment.Center
						) {
							InfoActionCard(
								stringResource(Res.string.network_error),
								stringResource(Res.string.network_error_info),
								Res.drawable.info_circle,
								stringResource(Res.string.retry),
								component::refresh,
							)
						}
					}

					2 -> {
						// A null data value skips drawing, as with the campaign detail.
						val data = (uiState.value as NotingHomeUiState).data ?: return
						// The last callback sets the shared dialogState to true and nothing in
						// this branch resets it.
						NotingHomeContent(
							data,
							(uiState.value as NotingHomeUiState).isLoading,
							component::onClearSurveyCache,
							component::onStartSurvey,
							component::onOpenSurveyResult,
							component::onOpenBuyNotCoin,
							{ dialogState.value = true }
						)
					}

					else -> throw NoWhenBranchMatchedException()
				}
			}

			else -> {
				val ratioResolved = captured as MutableState<Boolean>
				val aspectRatio = secondary as MutableFloatState
				val scope = receiver as SubcomposeAsyncImageScope
				val success = state as AsyncImagePainter.State.Success
				// Once resolved, later Success states skip the measurement, so the ratio and the
				// callback are applied at most once for each ratioResolved flag.
				if (!ratioResolved.value) {
					// Derive the aspect ratio once from the loaded image's intrinsic size
					val intrinsicSize = success.painter.intrinsicSize
					// Rejects NaN, infinite and zero sizes, such as the unspecified size of a
					// painter without intrinsic dimensions. The flag then stays false, and the
					// next Success call tries again.
					val width = intrinsicSize.width.takeIf { it.isFinite() && it > 0f }
					val height = intrinsicSize.height.takeIf { it.isFinite() && it > 0f }
					if (width != null && height != null) {
						// Clamps extreme shapes: 4000 by 1000 gives 4.0, which is stored as 3.5,
						// while 1200 by 800 keeps 1.5.
						val ratio = (width / height).coerceIn(0.4f, 3.5f)
						aspectRatio.floatValue = ratio
						// The flag is set before the optional callback runs. When the callback is
						// null, only the shared state changes.
						ratioResolved.value = true
						(uiState.value as ((Float) -> Unit)?)?.invoke(ratio)
					}
				}
				// The image is drawn on every call, whether or not a ratio could be derived.
				scope.SubcomposeAsyncImageContent()
			}
		}
	}
}
