/*
 * Renders the survey result screen: the dominant category's image and title, a twin-star card
 * beside a percentage card, the result sentence, and two buttons laid over the bottom of the
 * scrolling content. ResultBlock builds everything from one SurveySubmitResult and holds the
 * screen state. SurveyTwinStarCard reports when its image is ready, which enables or disables the
 * share button, and SurveyPercentagesCard lists rows drawn by SurveyPercentRow. Sharing runs as a
 * coroutine: it composes SurveyCaptureScreen, waits until that screen reports it was measured,
 * saves a screenshot of its window bounds, then calls onShare and clears the capture flags.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotIconWithText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import com.zalvazo.notapp.core.presentation.capture.CaptureBounds
import com.zalvazo.notapp.core.presentation.capture.rememberViewCaptureSource
import androidx.compose.ui.layout.boundsInWindow
import kotlin.math.roundToInt
import com.zalvazo.notapp.features.noting.presentation.survey.ui.parts.SurveyCaptureScreen
import com.zalvazo.notapp.features.noting.presentation.survey.ui.parts.SurveyResultHeaderCard
import com.zalvazo.notapp.features.noting.presentation.survey.ui.parts.SurveyTwinBottomGradient
import com.zalvazo.notapp.features.noting.presentation.survey.ui.parts.SurveyTwinImage
import app.theme2.appColors
import app.theme2.appTypography
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.noting.model.SurveySubmitResult
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.category_face
import not.composeapp.generated.resources.category_hand
import not.composeapp.generated.resources.category_head
import not.composeapp.generated.resources.message_question
import not.composeapp.generated.resources.survey_share
import not.composeapp.generated.resources.survey_start_missions
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Top-level result screen. Callbacks receive the button label that was shown, so onStartMissions
 * gets the fixed literal when isDone is true and the string resource otherwise.
 */
@Composable
fun ResultBlock(
    result: SurveySubmitResult,
    isDone: Boolean = false,
    onShare: (String) -> Unit,
    onStartMissions: (String) -> Unit,
    onHelp: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    val dominantType = result.dominantType
    val twinStar = result.twinStar

    val shareText = stringResource(Res.string.survey_share)
    val missionsText = if (isDone) "فهمیدم!" else stringResource(Res.string.survey_start_missions)

    val scrollState = rememberScrollState()
    // Height reserved for the overlaid buttons: 16 + 0 + 16 + 44 + 12 + 52 = 140.dp. The scrolling
    // column adds this to its bottom padding so its last text can scroll above the buttons.
    val bottomControlsHeight = 16.dp + 0.dp + 16.dp + 44.dp + 12.dp + 52.dp
    val starCardOverlap = 32.dp
    // 244.dp + 32.dp = 276.dp. The star card is 32.dp taller than the 244.dp percentages card, and
    // the bottom-aligned Row lets the twin image rise above the card's frame by that amount.
    val starCardHeight = 244.dp + starCardOverlap

    val captureController = rememberViewCaptureSource()
    val coroutineScope = rememberCoroutineScope()

    // Filled by onGloballyPositioned on SurveyCaptureScreen while isCapturing is true. The share
    // coroutine reads it to compute the screenshot bounds.
    var captureCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    // True only between the share click and the finally block. While it is true,
    // SurveyCaptureScreen is composed.
    var isCapturing by remember { mutableStateOf(false) }
    // Set to true by SurveyCaptureScreen's onContentMeasured and reset to false after every share
    // attempt, so each capture waits for a fresh measurement.
    var isCaptureReady by remember { mutableStateOf(false) }

    // Guards against a second share while one is running. It disables the share button until the
    // finally block clears it.
    var isAnyRequestPending by remember { mutableStateOf(false) }
    // Error text from a failed share. A non-null value shows the overlay at the bottom, and the
    // effect below clears it.
    var buttonMessage by remember { mutableStateOf<String?>(null) }

    // Keyed on the name, so a different twin star resets the flag. It starts true when the name is
    // null or blank, and SurveyTwinStarCard updates it later through onImageReadyChange.
    var isTwinImageReady by remember(twinStar?.imageUrl) {
        mutableStateOf(twinStar?.imageUrl == null || twinStar.imageUrl.isBlank()) // Start ready
    }

    // Worked example: with a 24.dp status bar, headerTopPadding is 56 + 24 = 80.dp and
    // captureTopMargin is 16 + 80 = 96.dp. The capture screen therefore sits 16.dp higher than the
    // scrolling content.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val extraTopMargin = 16.dp
    val captureTopMargin = extraTopMargin + (56.dp + statusBarHeight)
    val headerTopPadding = 56.dp + statusBarHeight

    // Hides the message again after it has been shown
    LaunchedEffect(buttonMessage) {
        if (buttonMessage != null) {
            delay(2_000)
            buttonMessage = null
        }
    }

    // Compares in upper case, so a value such as "hand" still matches. Any unknown or empty type
    // falls back to the same entry as "HEAD".
    val categoryData = when (dominantType.uppercase()) {
        "FACE" -> ResultCategory(Res.drawable.category_face, "The Performer", "گروه چهره")
        "HAND" -> ResultCategory(Res.drawable.category_hand, "The Maker", "گروه دست")
        "HEAD" -> ResultCategory(Res.drawable.category_head, "The Genius", "گروه سر")
        else -> ResultCategory(Res.drawable.category_head, "The Genius", "گروه سر")
    }

    val cardGradient = Brush.linearGradient(
        listOf(MaterialTheme.appColors.gradientStart, MaterialTheme.appColors.gradientEnd)
    )
    val cardShape = RoundedCornerShape(16.dp)
    val cardBorderBrush = Brush.linearGradient(
        listOf(MaterialTheme.appColors.gradientStart, MaterialTheme.appColors.gradientEnd)
    )
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = captureTopMargin),
            contentAlignment = Alignment.TopStart
        ) {
            // Scroll is applied before the paddings, so the 24.dp sides and the 156.dp bottom (16
            // + 140) pad the scrolled content itself rather than shrinking the viewport.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(horizontal = 24.dp)
                    .padding(
                        bottom = 16.dp + bottomControlsHeight
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SurveyResultHeaderCard()

                Spacer(modifier = Modifier.height(24.dp))

                // 2. Image
                Box(
                    modifier = Modifier
                        .width(250.dp)
                        .height(210.dp),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // Fills the 250×210.dp box with ContentScale.Fit, so the whole drawable stays
                    // visible and keeps its aspect ratio.
                    Image(
                        painter = painterResource(categoryData.image),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit
                    )

                    // 3. Text Section
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .offset(y = 28.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = categoryData.title,
                            color = MaterialTheme.colorScheme.onBackground,
                            style = MaterialTheme.appTypography.title
                        )

                        Spacer(modifier = Modifier.height(6.dp))

                        // Clip comes before clickable so the ripple is bounded by the 8.dp rounded
                        // corners. The inner padding enlarges the touch area around the icon and
                        // text.
                        NotIconWithText(
                            icon = Res.drawable.message_question,
                            text = categoryData.description,
                            modifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .clickable(onClick = onHelp)
                                .padding(horizontal = 4.dp, vertical = 2.dp),
                            textStyle = MaterialTheme.typography.bodyMedium,
                            textColor = MaterialTheme.colorScheme.onBackground
                        )
                    }
                }

                Spacer(modifier = Modifier.height(24.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // A missing twinStar passes a null imageUrl and an empty subtitle. Each
                    // image-ready change reported by the card updates isTwinImageReady here, which
                    // gates sharing.
                    SurveyTwinStarCard(
                        imageUrl = twinStar?.imageUrl,
                        subtitle = twinStar?.content ?: "",
                        onImageReadyChange = { isTwinImageReady = it },
                        modifier = Modifier
                            .weight(1f)
                            .height(starCardHeight),
                        shape = cardShape,
                        brush = cardGradient,
                        borderBrush = cardBorderBrush
                    )
                    SurveyPercentagesCard(
                        percentages = result.percentages.mapValues { it.value.roundToInt() },
                        dominantType = dominantType,
                        modifier = Modifier
                            .weight(1f)
                            .height(244.dp),
                        shape = cardShape,
                        brush = cardGradient,
                        borderBrush = cardBorderBrush
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                // A missing yourSentence shows an empty string and leaves no placeholder.
                Text(
                    text = result.yourSentence?.content ?: "",
                    style = MaterialTheme.appTypography.body,
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.75f),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                )
            }
        }

        // Bottom Buttons (Overlay)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Start Missions Button
            NotOutlinedButtonText(
                text = missionsText,
                enabled = true,
                modifier = Modifier.fillMaxWidth(),
                onClick = { onStartMissions(missionsText) },
            )

            // Share stays disabled until the twin image reports ready, or right away when there is
            // no image URL. It also stays disabled while a previous share is still pending.
            val isShareEnabled = isTwinImageReady && !isAnyRequestPending

            NotFilledButtonText(
                text = shareText,
                enabled = isShareEnabled,
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    coroutineScope.launch {
                        isAnyRequestPending = true
                        // Setting this flag composes SurveyCaptureScreen at the end of the outer
                        // Box. It has to be set before the wait below, or isCaptureReady would
                        // never become true.
                        isCapturing = true
                        try {
                            // Wait until the off-screen result card has been drawn
                            snapshotFlow { isCaptureReady }.first { it }
                            // Converts the float window rectangle to integer pixels, for example
                            // left 0.4, top 96.6, width 411.5 becomes 0, 97, 412. If no
                            // coordinates were recorded, the screenshot is skipped but onShare
                            // still runs.
                            captureCoordinates?.let { captureController.saveViewScreenshot(it.boundsInWindow().let { r -> CaptureBounds(r.left.roundToInt(), r.top.roundToInt(), r.width.roundToInt(), r.height.roundToInt()) }) }
                            onShare(shareText)
                        } catch (e: Exception) {
                            // Any exception from the wait, the screenshot or onShare is shown as
                            // the error message for two seconds instead of being rethrown.
                            buttonMessage = e.message
                        } finally {
                            // Runs on both success and failure. It removes the capture screen and
                            // clears readiness, so the next share waits for a fresh measurement
                            // and the button becomes enabled again.
                            isCapturing = false
                            isCaptureReady = false
                            isAnyRequestPending = false
                        }
                    }
                },
            )
        }

        // Result card rendered for sharing
        if (isCapturing) {
            // Composed last in the outer Box, so it draws above the scrolling content and the
            // buttons. Its opaque background covers what is behind it while the screenshot is
            // taken.
            SurveyCaptureScreen(
                result,
                categoryData.image,
                categoryData.title,
                categoryData.description,
                onContentMeasured = { isCaptureReady = true },
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = headerTopPadding)
                    .background(MaterialTheme.colorScheme.background)
                    .onGloballyPositioned { captureCoordinates = it }
            )
        }

        // The message overlay sits 24.dp above the bottom and draws above everything else. It
        // fades in and out as buttonMessage becomes non-null or null.
        AnimatedVisibility(
            visible = buttonMessage != null,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 24.dp),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // orEmpty keeps the text non-null while the exit animation runs after the message is
            // cleared.
            Text(text = buttonMessage.orEmpty())
        }
    }
}

/**
 * One centered line that reads percentage, then label, then a 10.dp dot in the given tint, with
 * 4.dp gaps between them.
 */
@Composable
fun SurveyPercentRow(
    label: String,
    tint: Color,
    percent: Int
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = "$percent%",
            style = MaterialTheme.appTypography.caption,
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.75f)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = label,
            style = MaterialTheme.appTypography.body,
            color = MaterialTheme.colorScheme.onBackground
        )
        Spacer(modifier = Modifier.width(4.dp))
        Box(
            modifier = Modifier
                .width(10.dp)
                .height(10.dp)
                .background(tint, CircleShape)
        )
    }
}

@Composable
fun SurveyPercentagesCard(
    percentages: Map<String, Int>,
    dominantType: String,
    modifier: Modifier,
    shape: RoundedCornerShape,
    brush: Brush,
    borderBrush: Brush
) {
    // The Surface sets a fixed primary-colored fill and a 1.dp primary border. The gradient
    // appears only in the top and bottom strips.
    Surface(
        modifier = modifier,
        shape = shape,
        color = MaterialTheme.colorScheme.primary,
        border = BorderStroke(
            width = 1.dp,
            color = MaterialTheme.colorScheme.primary
        )
    ) {

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center   // ⬅️ vertical centering
        ) {
            // A 20.dp top strip painted with the card gradient and clipped to the card's corner
            // shape.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp)
                    .background(
                        brush = brush,
                        shape = shape
                    )
            )

            // A missing key shows as 0%. Keys are matched exactly in upper case, so lower-case
            // keys from the result map would also show 0%.
            val head = percentages["HEAD"] ?: 0
            val hand = percentages["HAND"] ?: 0
            val face = percentages["FACE"] ?: 0

            // The dominant type is always listed first. An unknown dominantType uses the same
            // order as "HEAD", which matches the category fallback in ResultBlock.
            when (dominantType.uppercase()) {
                "HEAD" -> {
                    SurveyPercentRow("سر", Color(0xFF9565E7), head)
                    SurveyPercentRow("دست", Color(0xFF44CD98), hand)
                    SurveyPercentRow("صورت", Color(0xFFE7552B), face)
                }
                "HAND" -> {
                    SurveyPercentRow("دست", Color(0xFF44CD98), hand)
                    SurveyPercentRow("سر", Color(0xFF9565E7), head)
                    SurveyPercentRow("صورت", Color(0xFFE7552B), face)
                }
                "FACE" -> {
                    SurveyPercentRow("صورت", Color(0xFFE7552B), face)
                    SurveyPercentRow("دست", Color(0xFF44CD98), hand)
                    SurveyPercentRow("سر", Color(0xFF9565E7), head)
                }
                else -> {
                    SurveyPercentRow("سر", Color(0xFF9565E7), head)
                    SurveyPercentRow("دست", Color(0xFF44CD98), hand)
                    SurveyPercentRow("صورت", Color(0xFFE7552B), face)
                }
            }

            // Takes up the leftover height, so the 16.dp bottom strip sits at the bottom edge of
            // the card and the rows stay near the top.
            Spacer(modifier = Modifier.weight(1f))

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp)
                    .background(
                        brush = brush,
                        shape = shape
                    )
            )
        }

    }
}

/**
 * Draws the twin image over a gradient frame and fades in the subtitle once the image reports
 * ready. Readiness is tracked locally for the subtitle and also passed to the caller through
 * onImageReadyChange.
 */
@Composable
fun SurveyTwinStarCard(
    imageUrl: String?,
    subtitle: String,
    onImageReadyChange: (Boolean) -> Unit,
    modifier: Modifier,
    shape: RoundedCornerShape,
    brush: Brush,
    borderBrush: Brush
) {
    val cardContainerHeight = 244.dp
    // A missing or blank imageUrl starts the card in the ready state.
    val startsReady = imageUrl == null || imageUrl.isBlank()

    // Keyed on imageUrl, so a new imageUrl resets the state to startsReady instead of keeping the
    // old value.
    var isImageReady by remember(imageUrl) {
        mutableStateOf(startsReady)
    }

    val starCardOverlap = 32.dp
    val starCardHeight = cardContainerHeight + starCardOverlap
    val starBottomCornerRadius = 16.dp
    val starBottomCornerRadiusShape = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 0.dp,
        bottomEnd = starBottomCornerRadius,
        bottomStart = starBottomCornerRadius
    )
    // The caller's modifier comes first, so its height(276.dp) takes precedence over this
    // height(244.dp). The box is 276.dp tall, and the bottom-aligned 244.dp frame leaves 32.dp
    // above it for the image.
    Box(
        modifier = modifier
            .height(cardContainerHeight)
            .background(Color.Transparent, shape),
        contentAlignment = Alignment.TopStart
    ) {
        // The gradient frame with a 1.dp primary border, aligned to the bottom so its top edge
        // sits 32.dp below the top of the image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(cardContainerHeight)
                .align(Alignment.BottomCenter)
                .background(brush = brush, shape = shape)
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.primary,
                    shape = shape
                )
        )
        // Spans the full 276.dp, so the image fills both the frame and the overlap area above it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(starCardHeight)
                .background(Color.Transparent),
            contentAlignment = Alignment.TopStart
        ) {
            // Padded 2.dp on the sides and bottom so the 1.dp frame border stays visible around
            // the image. Only the bottom corners are rounded, so the top of the image stays square
            // where it rises above the frame.
            SurveyTwinImage(
                imageUrl = imageUrl,
                shape = starBottomCornerRadiusShape,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 2.dp, end = 2.dp, bottom = 2.dp),
                onReadyChanged = {
                    isImageReady = it
                    onImageReadyChange(it)
                }
            )

            // Drawn after the image, so it layers over the lower part of the image with the same
            // padding and bottom-rounded shape.
            SurveyTwinBottomGradient(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 2.dp, end = 2.dp, bottom = 2.dp),
                shape = starBottomCornerRadiusShape
            )

            // Overlay content, visible only while the twin star image is ready
            androidx.compose.animation.AnimatedVisibility(
                visible = isImageReady,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 16.dp),
                enter = fadeIn(animationSpec = tween(220)) +
                        slideInVertically(animationSpec = tween(260)) { it },
                exit = fadeOut(animationSpec = tween(140))
            ) {
                Text(text = subtitle)
            }
        }
    }
}
