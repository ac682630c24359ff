package app.ui.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.using
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.features.campaign.presentation.detail.component.DetailWizardComponent
import org.jetbrains.compose.resources.painterResource

@Composable fun JoinedCampaignDetailScreen(
  component: DetailWizardComponent,
) {
  val uiState by component.uiState.subscribeAsState()

  // Loading takes precedence over a null detail, so the error message appears only after loading
  // ends with no detail.
  val timelineStep = when {
    uiState.isLoading -> TimelineStep.Loading
    uiState.detail == null -> TimelineStep.Error
    else -> TimelineStep.Content
  }

  Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.TopStart,
  ) {
    // This uses the same fade timings as the campaign detail screen. Only the loading, error or
    // content switch is animated.
    AnimatedContent(
      targetState = timelineStep,
      modifier = Modifier.fillMaxSize(),
      transitionSpec = {
        fadeIn(animationSpec = tween(100)) togetherWith
          fadeOut(animationSpec = tween(80)) using
          SizeTransform(clip = false)
      },
      label = "joined_campaign_detail_state",
    ) { screenStep ->
      when (screenStep) {
        TimelineStep.Content -> {
          // The step is derived again on every recomposition from joinState and showBenefitForm.
          // Its benefitGateOpen decides both how step 3 looks and whether the reward form can
          // appear.
          val step = WizardStep.fromJoinState(uiState.joinState, uiState.showBenefitForm)

          // The cutout and status bar insets are applied before verticalScroll, so they stay fixed
          // while the content scrolls. The horizontal and 24 dp bottom padding come after it, so
          // they scroll with the content and the bottom gap appears only at the end.
          Column(
            modifier = Modifier
              .fillMaxSize()
              .displayCutoutPadding()
              .statusBarsPadding()
              .verticalScroll(rememberScrollState())
              .padding(horizontal = 16.dp)
              .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
          ) {
            // Header with back button
            Box(
              modifier = Modifier.fillMaxWidth(),
              contentAlignment = Alignment.CenterStart,
            ) {
              // Back always goes to the my-page route through the component. No callback from the
              // caller is used here.
              IconButton(onClick = component::onBackToMyPage) {
                Icon(
                  painter = painterResource(Res.drawable.chevron_left),
                  contentDescription = "마이페이지로 돌아가기",
                )
              }
              // The title is centred across the full width while the button stays at the start, so
              // the title does not shift with the button's width.
              Text(
                text = "참여 중인 캠페인",
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
              )
            }

            // Steps 1 and 2 are always drawn as Completed and Active, whatever the join state.
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
              // Step 1: Join form (always show as completed)
              TimelineStepCard(
                step = 1,
                stepLabel = "STEP 1",
                title = "캠페인 참여 동의",
                state = TimelineStepState.Completed,
              ) {
                JoinCompletedContent()
              }

              VerticalConnector()

              // Step 2: Observation progress
              TimelineStepCard(
                step = 2,
                stepLabel = "STEP 2",
                title = "저충실도 관찰",
                state = TimelineStepState.Active,
              ) {
                ObservationProgressContent(
                  currentMonth = uiState.currentMonth,
                  totalMonths = uiState.totalMonths,
                )
              }

              VerticalConnector()

              // Step 3: Benefits (locked until the benefit gate opens)
              val benefitStepState = when {
                // Step 3 is Active only while the benefit gate is open. In every other case it is
                // Locked.
                step.benefitGateOpen -> TimelineStepState.Active
                else -> TimelineStepState.Locked
              }

              TimelineStepCard(
                step = 3,
                stepLabel = "STEP 3",
                title = "보상 확인 및 샘플 신청",
                state = benefitStepState,
              ) {
                // The card content uses the same gate condition as its state, so a locked card
                // never offers the application button.
                if (step.benefitGateOpen) {
                  BenefitAccessContent(onOpenApplication = component::onOpenBenefitForm)
                } else {
                  LockedBenefitsNotice()
                }
              }
            }

            // Show reward form overlay if applicable
            if (uiState.showBenefitForm && step.benefitGateOpen) {
              // This form is shown only when both showBenefitForm and the gate are true. A set
              // showBenefitForm with a closed gate shows nothing.
              CampaignRewardFormSection(
                currentMonth = uiState.currentMonth,
                openedDays = uiState.openedDays,
                addressState = uiState.addressState,
                isJoining = uiState.isJoining,
                onCurrentMonthChanged = { },
                onOpenedDaysChanged = component::onOpenedDaysChanged,
                onFullAddressChanged = component::onAddressChanged,
                onZipCodeClick = component::onAddressChanged,
                onDetailAddressChanged = { },
                onSubmit = component::onBenefitSubmit,
              )
            }
          }
        }

        TimelineStep.Loading -> CenterContainer {
          NotLoaderGeneration(
            size = 120.dp,
            modifier = Modifier.align(Alignment.Center),
            label = "캠페인 정보를 불러오고 있습니다",
          )
        }

        TimelineStep.Error -> CenterContainer {
          UiMessage(text = uiState.message ?: "캠페인 정보를 불러오지 못했습니다.")
        }
      }
    }
  }
}
