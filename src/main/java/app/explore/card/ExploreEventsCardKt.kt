/*
 * Renders an explore-event card plus small drawing helpers used around it. ExploreEventsCard turns
 * the item's raw start timestamp, status and banner URL into display values: a day label, an hour
 * label, a closed flag and a status icon. It then lays out a text column beside a square image
 * slot. The slot shows EventCardImage when a URL exists, and that composable falls back to
 * ErrorImagePlaceholder on a blank URL or a failed load. PulsingDot and StrikeThroughNotCoinAmount
 * are standalone: one animates a scaled dot, the other draws a line through a coin amount.
 */
package app.explore.card

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.events.ExploreEventItem
import app.theme2.appColors
import app.ui.modifier.coloredShadow
import calendar.CalendarDateTime
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import com.zalvazo.notapp.core.presentation.ui.NotClickablePurpleCard
import com.zalvazo.notapp.core.presentation.ui.NotCoinAmount
import dateformat.DatePattern
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.broken_image
import not.composeapp.generated.resources.cancelled_circle_state
import not.composeapp.generated.resources.full_circle_state
import not.composeapp.generated.resources.memorized_circle_state
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import kotlin.math.abs

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ExploreEventsCard(
    item: ExploreEventItem,
    modifier: Modifier = Modifier,
    onClick: (ExploreEventItem) -> Unit,
    onLongClick: ((ExploreEventItem) -> Unit)? = null,
) {
    val cardHeight = 182.dp
    val imageWidth = 80.dp
    val cornerRadius = 16.dp
    val title = item.title
    val density = LocalDensity.current
    // Both pixel sizes feed only the closed-state gradient further down, whose Offset needs pixels
    // rather than Dp.
    val cardHeightPx = with(density) { cardHeight.roundToPx() }
    val imageWidthPx = with(density) { imageWidth.roundToPx() }
    val imageAlignment = Alignment.Center

    val startAt = item.startAt
    // A null start gives an empty label. Otherwise the event's local date is compared with the
    // device's local today and tomorrow, and each match gets its own fixed label. Any other date
    // goes through the localized pattern.
    val startDate = if (startAt == null) {
        ""
    } else {
        // Values below 10^12 are epoch seconds, not milliseconds
        val millis = if (abs(startAt) < 1000000000000L) startAt * 1000L else startAt
        val startDateTime = Instant.fromEpochMilliseconds(millis).toLocalDateTime(TimeZone.currentSystemDefault())
        val eventDate = startDateTime.date
        val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        val tomorrow = today.plus(1, DateTimeUnit.DAY)
        if (eventDate == today) {
            "\u0647\u0645\u06cc\u0646 \u0627\u0645\u0631\u0648\u0632"
        } else if (eventDate == tomorrow) {
            "\u0641\u0631\u062f\u0627"
        } else {
            // The pattern is tokenized once, and each token is formatted by the CalendarDateTime.
            // The pieces are concatenated with no separator, so any spacing must come from the
            // pattern's own tokens.
            val localizedDate = CalendarDateTime.fromLocalDateTime(startDateTime)
            val pattern = DatePattern(5)
            pattern.parse("EEEE d MMMM")
            pattern.tokens.joinToString(separator = "") { localizedDate.format(it) }
        }
    }
    // This also falls back to an empty string when the start is null, so both date lines render as
    // blank text rather than disappearing.
    val startTime = item.startAt?.let { formatStartTime(it) } ?: ""
    // Uppercasing makes the status checks below case-insensitive. A null status leaves this null,
    // which matches neither the closed list nor any icon.
    val statusUpper = item.status?.uppercase()
    val imageUrl = item.image
    // A blank URL counts as no image and goes straight to the placeholder.
    val hasImage = !imageUrl.isNullOrBlank()
    // The flag is keyed on imageUrl, so a new banner always starts as not failed.
    val imageFailed = remember(imageUrl) { mutableStateOf(false) }
    // The same three statuses choose the icon below, so a closed card always shows an icon, and
    // any other status shows none.
    val isClosed = statusUpper in listOf("EXPIRED", "CANCELLED", "FULL_CAPACITY")

    val statusIcon = when (statusUpper) {
        "FULL_CAPACITY" -> Res.drawable.full_circle_state
        "CANCELLED" -> Res.drawable.cancelled_circle_state
        "EXPIRED" -> Res.drawable.memorized_circle_state
        else -> null
    }

    // The card's own onClick and the Row's combinedClickable both forward to onClick. The Row
    // fills the card, so when onLongClick is given, taps on the content go through
    // combinedClickable.
    NotClickablePurpleCard(
        modifier = modifier.fillMaxWidth().height(cardHeight),
        onClick = { onClick(item) },
        backgroundColor = if (isClosed) MaterialTheme.appColors.closedCardColor else MaterialTheme.appColors.cardColor,
    ) {
        Row(
            modifier = Modifier.fillMaxSize().then(
                if (onLongClick != null) {
                    // combinedClickable comes before padding in the chain, so the press area
                    // covers the padded edge too.
                    Modifier.combinedClickable(onClick = { onClick(item) }, onLongClick = { onLongClick(item) })
                } else {
                    Modifier
                }
            ).padding(cornerRadius),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight lets the text column take all the width the fixed-size image box leaves
            // over. A long title is cut to two lines with an ellipsis.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title ?: "", style = MaterialTheme.typography.titleMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
                Spacer(modifier = Modifier.height(8.dp))
                Text(text = startDate, style = MaterialTheme.typography.bodyMedium)
                Text(text = startTime, style = MaterialTheme.typography.bodySmall)
                if (statusIcon != null) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Image(painter = painterResource(statusIcon), contentDescription = statusUpper, modifier = Modifier.size(24.dp))
                }
            }
            Box(modifier = Modifier.size(imageWidth), contentAlignment = imageAlignment) {
                // hasImage guards against null and blank URLs, so EventCardImage here only
                // receives a non-blank URL.
                if (hasImage && !imageFailed.value) {
                    EventCardImage(
                        imageUrl = imageUrl,
                        modifier = Modifier.fillMaxSize(),
                        cornerRadius = cornerRadius,
                        alignment = imageAlignment,
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    ErrorImagePlaceholder(RoundedCornerShape(cornerRadius), Res.drawable.broken_image)
                }
                // The overlay is drawn after the image inside the same Box, so it sits on top. It
                // is clipped to the same rounded shape so its corners match the image.
                if (isClosed) {
                    Box(
                        modifier = Modifier.matchParentSize().clip(RoundedCornerShape(cornerRadius)).background(
                            Brush.linearGradient(
                                colors = listOf(Color.Transparent, Color.Black.copy(alpha = 0.4f)),
                                start = Offset.Zero,
                                end = Offset(imageWidthPx.toFloat(), cardHeightPx.toFloat()),
                            )
                        )
                    )
                }
            }
        }
    }
}

/**
 * Only the hour is used, not zero-padded and with no minutes. For example, a local time of 09:45
 * yields the fixed prefix followed by "9". It applies the same seconds-versus-milliseconds rule as
 * the date label.
 */
private fun formatStartTime(startAt: Long): String {
    // Values below 10^12 are epoch seconds, not milliseconds
    val millis = if (abs(startAt) < 1000000000000L) startAt * 1000L else startAt
    val localTime = Instant.fromEpochMilliseconds(millis).toLocalDateTime(TimeZone.currentSystemDefault())
    return "ساعت " + localTime.hour
}

@Composable
fun EventCardImage(
    imageUrl: String?,
    modifier: Modifier,
    cornerRadius: Dp,
    alignment: Alignment,
    contentScale: ContentScale,
    errorImage: DrawableResource = Res.drawable.broken_image,
) {
    // The same blank check as the card is repeated so that callers passing a blank or null URL get
    // the placeholder without a network request.
    val model = if (imageUrl == null || imageUrl.isBlank()) null else imageUrl
    val shape = RoundedCornerShape(cornerRadius)
    // Clipping the outer Box applies the rounded corners to every state: loading fill, loaded
    // image and error placeholder alike.
    Box(modifier = modifier.clip(shape), contentAlignment = Alignment.Center) {
        if (model != null) {
            // While loading, a plain surface-colored box fills the slot. On failure, the same
            // placeholder as the no-URL branch is shown, so both cases look identical.
            SubcomposeAsyncImage(
                model = model,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                loading = { Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface)) },
                success = { SubcomposeAsyncImageContent() },
                error = { ErrorImagePlaceholder(shape, errorImage) },
                alignment = alignment,
                contentScale = contentScale,
            )
        } else {
            ErrorImagePlaceholder(shape, errorImage)
        }
    }
}

@Composable
fun ErrorImagePlaceholder(shape: RoundedCornerShape, resource: DrawableResource) {
    // The placeholder fills its parent and paints the surface color inside the given shape, with a
    // 24dp icon centered on it.
    Box(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface, shape),
        contentAlignment = Alignment.Center,
    ) {
        Image(painter = painterResource(resource), contentDescription = null, modifier = Modifier.size(24.dp))
    }
}

@Composable
fun PulsingDot(color: Color, size: Dp, innerSize: Dp, modifier: Modifier = Modifier) {
    val transition = rememberInfiniteTransition(label = "in_progress_dot")
    // The scale runs from size/innerSize down to 1 over 600 ms and then reverses, forever. For
    // example, size 16.dp and innerSize 8.dp pulse between 2x and 1x. A size smaller than
    // innerSize would shrink the dot instead.
    val dotScale = transition.animateFloat(
        initialValue = size / innerSize,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 600, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "dot_scale",
    )
    // Layout size stays innerSize, and graphicsLayer scales only the drawing, so the pulse never
    // moves neighbors. The clip and background come after graphicsLayer, so the colored circle is
    // the part that scales.
    Box(
        modifier = modifier
            .size(innerSize)
            .coloredShadow(CircleShape, color.copy(alpha = 0.6f), 0.dp, 8.dp, 2.dp)
            .graphicsLayer {
                // The state value is read inside the graphicsLayer block, so each frame updates
                // the layer without recomposing the Box.
                scaleX = dotScale.value
                scaleY = dotScale.value
            }
            .clip(CircleShape)
            .background(color)
    )
}

@Composable
fun StrikeThroughNotCoinAmount(amount: String, color: Color, amountStyle: TextStyle, labelStyle: TextStyle) {
    // The theme color and stroke width are resolved in composable scope because the
    // drawWithContent lambda is not composable and cannot read MaterialTheme or LocalDensity.
    val lineColor = MaterialTheme.appColors.strikeThroughColor
    val density = LocalDensity.current
    val strokeWidth = with(density) { 1.5.dp.toPx() }
    Box(
        modifier = Modifier.drawWithContent {
            // The content is drawn first, so the line lands on top of the amount. It runs the full
            // width at half the measured height.
            drawContent()
            drawLine(
                color = lineColor,
                start = Offset(0f, size.height / 2),
                end = Offset(size.width, size.height / 2),
                strokeWidth = strokeWidth,
            )
        }
    ) {
        NotCoinAmount(amount = amount, color = color, style = amountStyle)
    }
}
