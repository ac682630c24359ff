/*
 * Renders the event detail screen from the component's observed UI state and cross-fades between
 * three branches: a loading spinner, an error card with retry, and the event content. The content
 * branch works out status flags, price and balance figures from the event on each composition.
 * Those flags choose the body sections and which bottom action bar is drawn over the scrolling
 * column. User actions go back to the component: retry, explore, reserve, buying coins, opening a
 * ticket or opening a location link. The QR dialog and the expanded sections are local remembered
 * state, and PulsingDot supplies the animated marker for in-progress events.
 */
package app.event.ui2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.core.presentation.ui.NotCoinAmount
import com.zalvazo.notapp.core.presentation.ui.NotFilledButton
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotIconWithText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import com.zalvazo.notapp.core.presentation.ui.HorizontalGradientDivider
import com.zalvazo.notapp.core.presentation.ui.DropDownButtonWithContent
import com.zalvazo.notapp.features.event.presentation.detail.component.EventDetailComponent
import com.zalvazo.notapp.features.event.presentation.joined.ui.parts.formatDayLabel
import com.zalvazo.notapp.features.event.presentation.joined.ui.parts.formatHour
import com.zalvazo.notapp.features.event.presentation.joined.ui.parts.JoinedEventCardTimer
import app.dialog.NotQrDialog
import unnamed.NotLoadingIndicator
import infocards.InfoActionCard
import image.NetworkImage
import app.event.ui3.EventTags
import app.explore.card.StrikeThroughNotCoinAmount
import app.theme2.appColors
import format.formatAmount
import app.ui.modifier.cardDropShadow
import kotlin.math.abs
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.calendar_outlined
import not.composeapp.generated.resources.cancelled_circle_state
import not.composeapp.generated.resources.conditions
import not.composeapp.generated.resources.equals
import not.composeapp.generated.resources.full_circle_state
import not.composeapp.generated.resources.info_circle
import not.composeapp.generated.resources.location_pin
import not.composeapp.generated.resources.memorized_circle_state
import not.composeapp.generated.resources.network_error
import not.composeapp.generated.resources.network_error_info
import not.composeapp.generated.resources.retry

/**
 * Reads everything from the component's uiState, keeps no data of its own beyond small UI flags,
 * and sends every user action back to the component.
 */
@Composable
fun EventDetailScreen(component: EventDetailComponent) {
    // subscribeAsState turns the component's observable value into Compose state, so each change
    // of uiState recomposes this function and all the values worked out below are computed again.
    val state by component.uiState.subscribeAsState()

    // Loading is checked first, so a reload shows the spinner even while an earlier event is still
    // held. Only a finished load with no event counts as an error.
    val contentState = when {
        state.isLoading -> ContentState.Loading
        state.event == null -> ContentState.Error
        else -> ContentState.Content
    }

    // Both labels are formatted outside the branches from a start time that may be null. The blank
    // checks in the date row decide whether each label is drawn at all.
    val dateLabel = formatDayLabel(state.event?.startAt)
    val formattedHour = formatHour(state.event?.startAt)

    Box(
        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
    ) {

        // Keyed on the small enum rather than on the state object, so the fade runs only when the
        // branch changes, not on every field update while the content is showing.
        AnimatedContent(
            targetState = contentState,
            modifier = Modifier.fillMaxSize(),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "event_detail_state"
        ) { target ->

            when (target) {

                ContentState.Loading -> {
                    Box(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        NotLoadingIndicator(Modifier.align(Alignment.Center))
                    }
                }

                // The error card's button calls component.retry. The card stays on screen until
                // the observed state moves to loading or gets an event.
                ContentState.Error -> {
                    Box(
                        modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp), contentAlignment = Alignment.Center
                    ) {
                        InfoActionCard(
                            title = stringResource(Res.string.network_error),
                            subtitle = stringResource(Res.string.network_error_info),
                            icon = Res.drawable.info_circle,
                            actionText = stringResource(Res.string.retry),
                            onActionClick = component::retry,
                        )
                    }
                }

                ContentState.Content -> {
                    // While Content fades out, the outgoing lambda still reads the latest state,
                    // and there the event may already be null. Returning early draws nothing
                    // instead of failing on the missing event.
                    val event = state.event ?: return@AnimatedContent

                    val status = event.status
                    val price = event.price
                    val scrollState = rememberScrollState()
                    val upperStatus = status?.uppercase()
                    // Underscores are removed before the comparison, so "JOINABLE" and "JOIN_ABLE"
                    // in any letter case both count as joinable. The other checks compare the
                    // uppercased status as it is.
                    val isJoinable = status?.replace("_", "")?.uppercase() == "JOINABLE"
                    val isJoined = upperStatus == "JOINED"
                    val isInProgress = upperStatus == "IN_PROGRESS"
                    val qrCode = event.trackingCode
                    // A blank code counts as missing, just like null. The same flag disables the
                    // QR button and guards the dialog further down.
                    val isQrMissing = qrCode.isNullOrBlank()
                    val hasQrCode = !isQrMissing
                    // A null price and a null balance both count as zero. Example: price 150 with
                    // balance 100 is insufficient and gives missingAmount 50, which the buy button
                    // shows and passes on. Price 80 with balance 100 is enough, and missingAmount
                    // 20 is then never read.
                    val priceValue = (price ?: 0).toLong()
                    val balance = (event.coinBalance ?: 0).toLong()
                    val isBalanceInsufficient = priceValue > balance
                    val missingAmount = abs(priceValue - balance)
                    // An unavailable status fades the body, adds a stamp and replaces the bottom
                    // bar with a single explore button.
                    val isUnavailable =
                        upperStatus in listOf("EXPIRED", "CANCELLED", "FULL_CAPACITY")
                    // Leave room for the bottom action bar when one is shown
                    val bottomPadding =
                        if (!isUnavailable && !isJoined && !isInProgress && !isJoinable) 24.dp else 200.dp
                    // Keyed on qrCode, so a new or changed code starts with the dialog closed
                    // rather than keeping the old flag.
                    var showQrDialog by remember(qrCode) { mutableStateOf(false) }
                    // Only the three unavailable statuses have a stamp image. Any other status,
                    // including a null one, draws no stamp.
                    val stampDrawable: DrawableResource? = when (upperStatus) {
                        "EXPIRED" -> Res.drawable.memorized_circle_state
                        "CANCELLED" -> Res.drawable.cancelled_circle_state
                        "FULL_CAPACITY" -> Res.drawable.full_circle_state
                        else -> null
                    }

                    // clipToBounds keeps the stamp inside this box. The stamp moves upward as the
                    // column scrolls and would otherwise draw outside the screen area.
                    Box(
                        modifier = Modifier.fillMaxSize().clipToBounds()
                    ) {
                        // Half alpha on a graphics layer fades the whole scrolled column as one
                        // unit for unavailable events. The bottom bar and the stamp are siblings
                        // of the column, so they keep full opacity.
                        val contentModifier =
                            if (isUnavailable) Modifier.graphicsLayer { alpha = 0.5f } else Modifier

                        // The bottom padding sits inside the scrollable area. That lets the last
                        // section scroll clear of the action bar laid over the bottom edge of the
                        // box: 200dp when a bar is shown, 24dp when none is.
                        Column(
                            modifier = Modifier.fillMaxSize().verticalScroll(scrollState)
                                .padding(horizontal = 24.dp).padding(bottom = bottomPadding)
                                .then(contentModifier)
                        ) {

                            Spacer(modifier = Modifier.height(16.dp))

                            // The 16:9 box gets its height from the screen width before the image
                            // loads, so the text below does not jump. Crop fills the box whatever
                            // the image's own ratio is.
                            Box(
                                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                            ) {
                                NetworkImage(
                                    imageUrl = event.image,
                                    modifier = Modifier.fillMaxSize(),
                                    cornerRadius = 8.dp,
                                    contentScale = ContentScale.Crop
                                )
                            }
                            Spacer(modifier = Modifier.height(8.dp))

                            // A null tag list becomes empty and null entries are dropped before
                            // the tags are drawn.
                            EventTags(event.tags.orEmpty().filterNotNull(), false)

                            Spacer(modifier = Modifier.height(8.dp))

                            // A null title shows as empty text. A long title is cut to two lines
                            // with an ellipsis.
                            Text(
                                text = event.title ?: "",
                                color = MaterialTheme.colorScheme.onBackground,
                                style = MaterialTheme.typography.titleLarge,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                            )

                            Spacer(Modifier.height(16.dp))

                            HorizontalGradientDivider(true)
                            Spacer(Modifier.height(8.dp))

                            // The price row appears only for events the user has not joined and
                            // that are not in progress. Joined and running events show the status
                            // indicator instead.
                            if (!isJoined && !isInProgress) {

                                // IntrinsicSize.Min makes the row as tall as its taller child, the
                                // price column. fillMaxHeight on the left row then lets the
                                // equivalent-value text center against that column.
                                Row(
                                    modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                ) {
                                    // Alpha 0 hides the equivalent-value row only when the price
                                    // is exactly zero but keeps its space, so SpaceBetween still
                                    // pushes the price to the far end. A null price leaves the row
                                    // visible.
                                    Row(
                                        modifier = Modifier.fillMaxHeight().then(
                                            if (price == null || price != 0) Modifier.alpha(1f) else Modifier.alpha(0f)
                                        ),
                                        horizontalArrangement = Arrangement.Center,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {

                                        Text(
                                            text = stringResource(Res.string.equals),
                                            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
                                            style = MaterialTheme.typography.bodySmall,
                                        )
                                        Spacer(Modifier.width(4.dp))
                                        // A null tomanValue is formatted as zero.
                                        Text(
                                            text = formatAmount(event.tomanValue ?: 0),
                                            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
                                            style = MaterialTheme.typography.labelLarge,
                                        )
                                        Spacer(Modifier.width(4.dp))
                                        Text(
                                            text = "تومان",
                                            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
                                            style = MaterialTheme.typography.bodySmall,
                                        )

                                    }

                                    // Four cases based on fakePrice and price, with a null price
                                    // counted as zero. Example: fakePrice 200 with price 150 shows
                                    // 200 struck through above 150. fakePrice 200 with price 0
                                    // shows 200 struck through above the free label. No positive
                                    // fakePrice with price 0 shows only the free label. Anything
                                    // else shows only the coin amount.
                                    Column(
                                        horizontalAlignment = Alignment.End
                                    ) {
                                        val priceAmount = price ?: 0
                                        val originalPrice = event.fakePrice
                                        if (originalPrice != null && originalPrice > 0 && priceAmount != 0) {
                                            StrikeThroughNotCoinAmount(
                                                originalPrice.toString(),
                                                MaterialTheme.colorScheme.onBackground,
                                                MaterialTheme.typography.titleSmall,
                                                MaterialTheme.typography.displayMedium.copy(fontSize = 11.sp)
                                            )
                                            NotCoinAmount(
                                                amount = (price ?: 0.0).toString(),
                                                modifier = Modifier,
                                                color = MaterialTheme.colorScheme.onBackground,
                                                style = MaterialTheme.typography.displayLarge,
                                                spacing = 8.dp
                                            )
                                        } else if (originalPrice != null && originalPrice > 0 && priceAmount == 0) {
                                            StrikeThroughNotCoinAmount(
                                                originalPrice.toString(),
                                                MaterialTheme.colorScheme.onBackground,
                                                MaterialTheme.typography.titleSmall,
                                                MaterialTheme.typography.displayMedium.copy(fontSize = 11.sp)
                                            )
                                            Text(
                                                text = "“رایگان”",
                                                color = MaterialTheme.appColors.success,
                                                style = MaterialTheme.typography.labelLarge,
                                            )
                                        } else if (priceAmount == 0) {
                                            Text(
                                                text = "“رایگان”",
                                                color = MaterialTheme.appColors.success,
                                                style = MaterialTheme.typography.labelLarge,
                                            )
                                        } else {
                                            NotCoinAmount(
                                                amount = (price ?: 0.0).toString(),
                                                modifier = Modifier,
                                                color = MaterialTheme.colorScheme.onBackground,
                                                style = MaterialTheme.typography.displayLarge,
                                                spacing = 8.dp
                                            )
                                        }
                                    }

                                }
                            }

                            Spacer(Modifier.height(8.dp))

                            // Schedule block: date and hour on the left, the status indicator on
                            // the right, then the location row and the rules text.
                            Column(
                                modifier = Modifier.align(Alignment.Start)
                            ) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceBetween
                                ) {
                                    Row {
                                        // The calendar label is skipped when formatting gave a
                                        // blank string, for example when no start time could be
                                        // formatted.
                                        if (dateLabel.isNotBlank()) {
                                            NotIconWithText(
                                                icon = Res.drawable.calendar_outlined,
                                                text = dateLabel,
                                                textStyle = MaterialTheme.typography.titleSmall,
                                                textColor = MaterialTheme.colorScheme.onBackground,
                                                iconSize = 16.dp
                                            )
                                        }
                                        // The separator is drawn even when one or both of the
                                        // labels next to it are blank.
                                        Text(
                                            text = "_",
                                            color = MaterialTheme.colorScheme.onBackground,
                                            modifier = Modifier.padding(start = 8.dp, end = 6.dp)
                                        )

                                        if (formattedHour.isNotBlank()) {
                                            Text(
                                                text = formattedHour,
                                                color = MaterialTheme.colorScheme.onBackground,
                                                style = MaterialTheme.typography.titleSmall,
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 1,
                                            )
                                        }
                                    }

                                    when {

                                        // The right side of the row shows a pulsing dot for
                                        // in-progress events, the countdown for joined events and
                                        // nothing in any other state.
                                        isInProgress -> {
                                            Row(
                                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                // The dot is laid out at 14dp and pulses between
                                                // roughly 10dp and 14dp. The ratio is worked out
                                                // inside PulsingDot.
                                                PulsingDot(MaterialTheme.colorScheme.error, 10.dp, 14.dp)
                                                Text(
                                                    text = "در حال برگزاری",
                                                    color = MaterialTheme.colorScheme.onBackground,
                                                    style = MaterialTheme.typography.titleSmall
                                                )
                                            }
                                        }

                                        isJoined -> {
                                            Column {
                                                // The countdown reports its end through
                                                // retry, which reloads the event.
                                                JoinedEventCardTimer(
                                                    event.startAt,
                                                    onFinished = component::retry
                                                )
                                                Spacer(Modifier.height(8.dp))
                                            }
                                        }

                                        else -> {}

                                    }
                                }

                                val location = event.location
                                // The location row appears only when location text is present. The
                                // routing button also needs a non-blank link.
                                if (!location.isNullOrBlank()) {
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        NotIconWithText(
                                            icon = Res.drawable.location_pin,
                                            text = location,
                                            textStyle = MaterialTheme.typography.titleSmall,
                                            textColor = MaterialTheme.colorScheme.onBackground,
                                            iconSize = 16.dp
                                        )
                                        val locationUrl = event.locationLink
                                        if (!locationUrl.isNullOrBlank()) {
                                            Spacer(Modifier.width(8.dp))
                                            Column {
                                                // The lambda captures the link that was just checked
                                                // as non-blank and hands it to the component to
                                                // open.
                                                NotOutlinedButtonText(
                                                    text = "مسیریابی",
                                                    enabled = true,
                                                    modifier = Modifier.width(104.dp).height(28.dp),
                                                    onClick = { component.openLocationLink(locationUrl) },
                                                    style = MaterialTheme.typography.labelMedium
                                                )
                                            }
                                        }
                                    }
                                }

                                Spacer(Modifier.height(6.dp))

                                // With no rules, a single space is drawn, so the line keeps its
                                // height.
                                Text(
                                    text = event.rules ?: " ",
                                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.75f),
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            }

                            Spacer(Modifier.height(8.dp))
                            // The flag is remembered inside the Content branch, so it resets when
                            // that branch leaves composition, for example after a retry passes
                            // through Loading. Both sections start expanded.
                            var descriptionExpanded by remember { mutableStateOf(true) }
                            DropDownButtonWithContent(
                                "درباره ایونت",
                                descriptionExpanded,
                                { descriptionExpanded = !descriptionExpanded },
                                Modifier,
                                Res.drawable.info_circle
                            ) {
                                // A null description shows as empty text inside the section.
                                Text(event.description ?: "")
                            }

                            Spacer(Modifier.height(12.dp))
                            var rulesExpanded by remember { mutableStateOf(true) }
                            DropDownButtonWithContent(
                                "شرایط و قوانین",
                                rulesExpanded,
                                { rulesExpanded = !rulesExpanded },
                                Modifier,
                                Res.drawable.conditions,
                            ) {
                                // A null rules value shows as empty text inside the section.
                                Text(event.rules ?: "")
                            }

                            Spacer(Modifier.height(24.dp))

                        }

                        // Bottom action bar depends on the event status
                        if (isUnavailable) {
                            // The only action for an unavailable event leads to the explore
                            // screen. Background comes before the padding and the navigation bar
                            // inset, so the fill reaches under the system bar while the button
                            // sits above it.
                            Column(
                                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                                    .background(MaterialTheme.colorScheme.background)
                                    .padding(horizontal = 24.dp, vertical = 16.dp)
                                    .windowInsetsPadding(WindowInsets.navigationBars),
                                verticalArrangement = Arrangement.spacedBy(12.dp)
                            ) {
                                NotFilledButtonText(
                                    text = "ایونت های پیش رو",
                                    enabled = true,
                                    modifier = Modifier.fillMaxWidth(),
                                    onClick = component::openExplore
                                )
                            }
                        } else if (!isJoined && !isInProgress) {
                            // A status that matches none of the known values draws no bar at all.
                            // That is the same case in which the column uses the 24dp bottom
                            // padding.
                            if (isJoinable) {
                                Column(
                                    modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                                        .background(MaterialTheme.colorScheme.background)
                                        .padding(horizontal = 24.dp, vertical = 16.dp)
                                        .windowInsetsPadding(WindowInsets.navigationBars),
                                    verticalArrangement = Arrangement.spacedBy(12.dp)
                                ) {
                                    Box(
                                        modifier = Modifier.fillMaxWidth()
                                    ) {
                                        // When the balance is short, the button shows the missing
                                        // amount and opens the coin purchase for that amount
                                        // instead of reserving.
                                        if (isBalanceInsufficient) {
                                            NotFilledButton(
                                                modifier = Modifier.fillMaxWidth(),
                                                onClick = { component.openBuyNotCoin(missingAmount.toInt()) },
                                                horizontalPadding = 24.dp,
                                                delayMillis = 250
                                            ) {
                                                Text(text = missingAmount.toString())
                                            }
                                        } else {
                                            // The reserve button is shown only when the balance
                                            // covers the price, including a price of zero.
                                            NotFilledButtonText(
                                                text = "رزرو ایونت",
                                                enabled = true,
                                                modifier = Modifier.fillMaxWidth(),
                                                onClick = { component.reserveEvent() }
                                            )
                                        }
                                    }
                                }
                            }
                        } else {
                            // Joined and in-progress events get the ticket action and the QR
                            // action. The QR button stays disabled while no code is present.
                            Column(
                                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                                    .background(MaterialTheme.colorScheme.background)
                                    .padding(horizontal = 24.dp, vertical = 16.dp)
                                    .windowInsetsPadding(WindowInsets.navigationBars),
                                verticalArrangement = Arrangement.spacedBy(12.dp)
                            ) {
                                NotFilledButtonText(
                                    text = "مشاهده بلیط",
                                    enabled = true,
                                    modifier = Modifier.fillMaxWidth(),
                                    onClick = { component.openTicket() }
                                )
                                NotOutlinedButtonText(
                                    text = "نمایش QR CODE",
                                    enabled = hasQrCode,
                                    modifier = Modifier.fillMaxWidth(),
                                    onClick = { showQrDialog = true }
                                )
                            }
                        }

                        // The missing code is checked again here, so the dialog disappears if the
                        // code turns blank while it is open. The empty fallback only satisfies the
                        // non-null parameter.
                        if (showQrDialog && !isQrMissing) {
                            NotQrDialog({ showQrDialog = false }, qrCode ?: "")
                        }

                        // Status stamp that follows the scrolled content
                        if (stampDrawable != null) {
                            // The stamp is a sibling of the scrolling column, so it is not faded
                            // with it. Offsetting by minus the scroll value moves it up with the
                            // content: scrolling 300px moves the stamp 300px up. rotate(340f)
                            // tilts it 20 degrees counterclockwise.
                            Image(
                                painter = painterResource(stampDrawable),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.TopCenter).padding(top = 48.dp)
                                    .offset { IntOffset(0, -scrollState.value) }
                                    .rotate(340f)
                            )
                        }
                    }
                }

            }

        }

    }
}

/**
 * Draws a circle of innerSize with a colored shadow and scales it forever between size/innerSize
 * and full size, fading in and out of scale through FastOutSlowInEasing.
 */
@Composable
fun PulsingDot(
    color: Color,
    size: Dp,
    innerSize: Dp,
    modifier: Modifier = Modifier,
) {
    // The label only names the transition for tooling. The transition runs while the dot is in
    // composition.
    val transition = rememberInfiniteTransition("in_progress_dot")

    // The start value is the ratio of the two sizes. With 10dp and 14dp it is about 0.71, so the
    // dot shrinks to about 7.1dp and grows back to 14dp, taking 600ms each way because of Reverse.
    // If size is larger than innerSize, the dot swells past its box instead.
    val scale by transition.animateFloat(
        initialValue = size.value / innerSize.value, targetValue = 1.0f, animationSpec = infiniteRepeatable(
            animation = tween(600, easing = FastOutSlowInEasing), repeatMode = RepeatMode.Reverse
        ), label = "dot_scale"
    )

    // size fixes the layout box at innerSize, and the graphicsLayer scale changes only drawing, so
    // neighbours keep their spacing while the dot pulses. The shadow comes before the layer in the
    // chain, so only the background drawn after the layer is scaled.
    Box(
        modifier = modifier.size(innerSize).cardDropShadow(
            shape = CircleShape,
            color = color.copy(alpha = 0.6f),
            offsetY = 0.dp,
            radius = 8.dp,
            spread = 2.dp,
        ).graphicsLayer {
            scaleX = scale
            scaleY = scale
        }.background(
            color = color, shape = CircleShape
        )
    )
}

/**
 * Names the three branches the screen cross-fades between. The value is worked out from uiState on
 * each composition and is never stored.
 */
private enum class ContentState {
    Loading, Error, Content
}
