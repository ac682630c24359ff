/*
 * Draws a ticket-shaped card for an event the user has joined: a cropped full-size image, with a
 * left strip holding a blurred copy of it under a gradient, plus the title, a live indicator or
 * countdown, and day, hour and location lines. JoinedEventCard unpacks a JoinedEventItem into
 * EventCard's plain parameters. The uppercased status string decides dimming, a rotated stamp
 * overlay, live dot versus timer, and whether the code button appears; that button opens a QR
 * dialog through the showQr state. The inner image box writes its width into imageWidthPx, which
 * the blurred strip's measure policy receives. formatDayLabel and formatHour turn startAt, in
 * seconds or milliseconds, into local-time labels.
 */
package com.zalvazo.notapp.features.event.presentation.joined.ui.parts

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.compose.ui.draw.blur
import calendar.CalendarDateTime
import com.zalvazo.notapp.core.presentation.ui.NotFilledButton
import com.zalvazo.notapp.core.presentation.ui.NotIconWithText
import dateformat.DatePattern
import app.events.JoinedEventItem
import image.NetworkImage
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.calendar_outlined
import not.composeapp.generated.resources.cancelled_circle_state
import not.composeapp.generated.resources.full_circle_state
import not.composeapp.generated.resources.location_pin
import not.composeapp.generated.resources.memorized_circle_state
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import app.dialog.NotQrDialog
import app.ui.modifier.coloredShadow
import app.event.ui3.EventTags
import app.theme2.appColors
import java.util.Locale
import kotlin.math.abs
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * A null startAt gives empty day and hour labels, so both lines are hidden; a null title shows as
 * empty text; status is matched case-insensitively.
 */
@Composable
fun EventCard(title: String?, tags: List<String>,image: String, location: String?, startAt: Long?, status: String?, trackingCode: String?, onTimerEnd: () -> Unit,onClick: () -> Unit,modifier: Modifier) {
    val cardHeight: Dp = 182.dp
    val stripWidth: Dp = 144.dp
    val corner: Dp = 16.dp
    val density = LocalDensity.current
    // Pixel sizes are computed here because StatefulWidthMeasurePolicy takes them as Ints, and
    // they key its remember so a density change builds a new policy.
    val cardHeightPx = with(density) { cardHeight.roundToPx() }
    val stripWidthPx = with(density) { stripWidth.roundToPx() }
    val boxAlignment = Alignment.Center

    // The state object itself, not its value, goes to the measure policy, so the policy can read
    // the latest width written by onSizeChanged without being recreated; it is 0 until the first
    // layout.
    val imageWidthPx = remember { mutableIntStateOf(0) }
    // Starts at 2 so the first frame aligns the title to the top; onTextLayout then writes the
    // real count, and a one-line title recomposes to CenterStart.
    var titleLines by remember { mutableIntStateOf(2) }
    val titleMaxLines = 2

    val typography = MaterialTheme.typography
    val titleTextStyle = typography.titleSmall
    // With an unspecified line height it falls back to 1.2 times the font size, e.g. 14sp gives
    // 16.8sp.
    val baseTitleLineHeight = if (titleTextStyle.lineHeight.isUnspecified) titleTextStyle.fontSize * 1.2f else titleTextStyle.lineHeight
    // Reserves two title lines of height so the card layout does not shift between one- and
    // two-line titles; e.g. a 20sp line height at font scale 1 gives 40dp.
    val minHeightLines = Dp(density.run { baseTitleLineHeight.toDp().value } * titleMaxLines)

    val bodySmall = typography.bodySmall.copy(fontSize = 10.sp)

    val dayText = formatDayLabel(startAt)

    val hourText = formatHour(startAt)

    // Locale.ROOT keeps the uppercasing the same on every device locale, so the string comparisons
    // below match.
    val statusText = status?.uppercase(Locale.ROOT)

    val hasValidCode = !trackingCode.isNullOrBlank()
    // Keyed on trackingCode so a new code starts with the dialog closed.
    val showQr = remember(trackingCode) { mutableStateOf(false) }

    // A null status is not in the list, so it counts as available.
    val isUnavailable = statusText in listOf("EXPIRED", "CANCELLED", "FULL_CAPACITY")

    // Each unavailable status has its own stamp drawable; EXPIRED uses the memorized one, and any
    // other status shows no stamp.
    val overlayRes: DrawableResource? = when (statusText) {
        "FULL_CAPACITY" -> Res.drawable.full_circle_state
        "CANCELLED" -> Res.drawable.cancelled_circle_state
        "EXPIRED" -> Res.drawable.memorized_circle_state
        else -> null
    }


    // The outer box clips the whole card to the rounded shape and is the click target; the stamp,
    // button and dialog live here, outside the dimmed inner box, so they stay at full opacity.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(cardHeight)
            .clip(RoundedCornerShape(corner))
            .clickable(onClick = onClick)) {
        // Reports its width to imageWidthPx; when unavailable, the graphicsLayer alpha dims every
        // child at once, including strip, divider and notches.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { size -> imageWidthPx.intValue = size.width }
                .then(if (isUnavailable) Modifier.graphicsLayer { alpha = 0.5f } else Modifier)
        ) {
            NetworkImage(
                imageUrl = image,
                modifier = Modifier.fillMaxSize(),
                cornerRadius = corner,
                contentScale = ContentScale.Crop
            )
            // The high zIndex keeps the tags above the image and strip.
            EventTags(tags, true, Modifier
                .align(Alignment.TopEnd)
                .padding(top = 8.dp, end = 8.dp)
                .zIndex(200f))
            // Left strip: a blurred copy of the image under a gradient, holding the texts
            Box(modifier = Modifier
                .width(stripWidth)
                .fillMaxHeight()
                .align(Alignment.CenterStart)
                .clip(RoundedCornerShape(topStart = corner, bottomStart = corner))
                .clipToBounds()) {
                // The blurred copy of the image is measured by StatefulWidthMeasurePolicy from the
                // reported image width, card height and strip width, then blurred by 26dp and
                // clipped to the strip.
                Layout(
                    content = {
                        NetworkImage(
                            imageUrl = image,
                            modifier = Modifier.fillMaxSize(),
                            cornerRadius = 0.dp,
                            contentScale = ContentScale.Crop
                        )
                    },
                    modifier = Modifier.fillMaxSize().blur(26.dp),
                    measurePolicy = remember(cardHeightPx, stripWidthPx) { StatefulWidthMeasurePolicy(imageWidthPx, cardHeightPx, stripWidthPx) }
                )
                // A half-transparent gradient from gradientTop down to the background color sits
                // over the blur so the strip's text stays readable.
                Box(modifier = Modifier
                    .zIndex(6f)
                    .alpha(0.5f)
                    .matchParentSize()
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                MaterialTheme.appColors.gradientTop,
                                MaterialTheme.appColors.background
                            )
                        )
                    ))

                Column(
                    modifier = Modifier
                        .matchParentSize()
                        .padding(8.dp)
                        .zIndex(100f),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Stacks title, timer area and date block with 4dp gaps inside the 8dp-padded
                    // strip.
                    Column(horizontalAlignment = Alignment.Start,verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        // The minimum height keeps two lines of space; a single line is centered
                        // in it, two lines start at the top.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = minHeightLines),
                            contentAlignment = if (titleLines > 1) Alignment.TopStart else Alignment.CenterStart
                        ) {
                            // With maxLines 2, lineCount is 1 or 2, and writing it to titleLines
                            // triggers a recomposition when it changes.
                            Text(
                                text = title.orEmpty(),
                                color = MaterialTheme.colorScheme.onBackground,
                                style = titleTextStyle,
                                maxLines = titleMaxLines,
                                overflow = TextOverflow.Ellipsis,
                                onTextLayout = { titleLines = it.lineCount }
                            )
                        }
                        // weight(1f) gives the live indicator or timer the height left between the
                        // title and the date block.
                        Box(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            // IN_PROGRESS shows a pulsing error-colored dot with a fixed label;
                            // every other status shows the countdown to startAt, with onTimerEnd
                            // passed as its onFinished callback.
                            if (statusText == "IN_PROGRESS") {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                                ) {
                                    val redColor = MaterialTheme.colorScheme.error
                                    // The dot pulses between 10/14 and full scale of a 14dp box.
                                    PulsingDot(color = redColor, innerSize = 10.dp, size = 14.dp)
                                    Text(
                                        text = "در حال برگزاری",
                                        color = MaterialTheme.colorScheme.onBackground,
                                        style = typography.titleSmall
                                    )
                                }
                            } else {
                                JoinedEventCardTimer(targetEpochMillis = startAt, modifier = Modifier.fillMaxWidth(), onFinished = onTimerEnd)
                            }
                        }
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Each line is added only when it has text, so the block shrinks when
                            // data is missing.
                            if (dayText.isNotBlank()) {
                                NotIconWithText(icon = Res.drawable.calendar_outlined, text = dayText, textStyle = bodySmall, textColor = MaterialTheme.colorScheme.onBackground, iconSize = 12.dp)
                            }
                            if (hourText.isNotBlank()) {
                                Text(text = hourText, color = MaterialTheme.colorScheme.onBackground, style = bodySmall, overflow = TextOverflow.Ellipsis, maxLines = 1, modifier = Modifier.padding(start = 16.dp))
                            }
                            if (!location.isNullOrBlank()) {
                                NotIconWithText(icon = Res.drawable.location_pin, text = location, textStyle = bodySmall, textColor = MaterialTheme.colorScheme.onBackground, iconSize = 12.dp)
                            }
                        }
                    }
                }
            }

            // A 0.5dp stroke drawn above the image and strip outlines the card's rounded shape.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .zIndex(10f)
                    .border(0.5.dp, MaterialTheme.appColors.stroke, RoundedCornerShape(corner))
            )

            // Dashed vertical divider along the strip's right edge
            val dashPx = with(density) { 3.dp.toPx() }
            // Read outside the Canvas because the theme is only readable from composable code, not
            // from the draw lambda.
            val dividerColor = MaterialTheme.appColors.stroke
            // Offset by stripWidth - 1dp, the 1dp-wide line sits just inside the strip's right
            // edge; strokeWidth equals the canvas width, and dashes alternate 3dp on and 3dp off.
            Canvas(
                modifier = Modifier
                    .width(1.dp)
                    .fillMaxHeight()
                    .align(Alignment.CenterStart)
                    .offset(x = stripWidth - 1.dp)
                    .zIndex(110f)
            ) {
                // Draws one vertical line from the top to the bottom of the canvas using the
                // dashed path effect.
                drawLine(
                    color = dividerColor,
                    start = Offset(0f, 0f),
                    end = Offset(0f, size.height),
                    strokeWidth = size.width,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashPx, dashPx))
                )
            }

            // A 24dp circle offset by stripWidth - 12dp is centered on the strip edge at x =
            // 144dp; shifting it 12dp up leaves half outside the card, clipped by the outer box,
            // so a half-circle notch remains.
            val notchOffsetX = stripWidth - 12.dp
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.TopStart)
                    .offset(notchOffsetX, (-12).dp)
                    .background(color = MaterialTheme.appColors.background, shape = CircleShape)
                    .zIndex(120f)
                    .border(1.dp, MaterialTheme.colorScheme.primary, CircleShape)
            )

            // The mirror of the top notch: 12dp down from the bottom edge, leaving its upper half
            // visible.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.BottomStart)
                    .offset(notchOffsetX, 12.dp)
                    .background(color = MaterialTheme.appColors.background, shape = CircleShape)
                    .zIndex(120f)
                    .border(1.dp, MaterialTheme.colorScheme.primary, CircleShape)
            )
        }

        // Drawn in the undimmed outer box at the card center and rotated 340 degrees, so the stamp
        // tilts 20 degrees counter-clockwise over everything.
        overlayRes?.let {
            androidx.compose.foundation.Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .zIndex(1099f)
                    .rotate(340f)
            )
        }
        // Compares statusText, like the other status checks. The button stays visible but disabled when
        // there is no tracking code.
        if (statusText in listOf("IN_PROGRESS", "JOINED")) {
            // Shown only for IN_PROGRESS and JOINED; enabled only with a non-blank code, and
            // clicking sets showQr.
            NotFilledButton(
                buttonText = AnnotatedString("مشاهده کد"),
                enabled = hasValidCode,
                modifier = Modifier
                    .width(150.dp)
                    .padding(end = 12.dp, bottom = 12.dp)
                    .height(32.dp)
                    .align(Alignment.BottomEnd),
                textStyle = typography.labelMedium,
                cornerRadius = 8.dp,
                horizontalPadding = 0.dp,
                onClick = { showQr.value = true }
            )
        }
        // The second check keeps the dialog closed whenever the code is blank, even if showQr is
        // true; orEmpty only satisfies the nullable type.
        if (showQr.value) {
            if (hasValidCode) NotQrDialog(onDismissRequest = { showQr.value = false }, value = trackingCode.orEmpty())
        }
    }
}



/**
 * Null tags become an empty list with null entries dropped, a null image becomes an empty URL, and
 * the click callback is wrapped to hand back this event.
 */
@Composable
fun JoinedEventCard(event: JoinedEventItem, modifier: Modifier, onClick: (JoinedEventItem) -> Unit, onTimerEnd: () -> Unit) {
    EventCard(title = event.title, tags = event.tags.orEmpty().filterNotNull(), image = event.image.orEmpty(), location = event.location, startAt = event.startAt, status = event.status, trackingCode = event.trackingCode, onTimerEnd = onTimerEnd, onClick = {onClick(event)},modifier = modifier)
}



/**
 * Scale runs from innerSize / size to 1 and back, 600ms each way; e.g. 10dp in 14dp starts near
 * 0.714. The shadow is applied before the graphicsLayer, so it is not scaled with the dot, and
 * scaling never changes the 14dp layout size.
 */
@Composable
fun PulsingDot(color: Color, innerSize: Dp, size: Dp, modifier: Modifier = Modifier){
    val transition = rememberInfiniteTransition(label = "in_progress_dot")
    val scale by transition.animateFloat(
        initialValue = innerSize / size,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(600, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "dot_scale"
    )
    val ringShape = CircleShape
    val haloModifier = modifier
        .size(size)
        .coloredShadow(ringShape, color.copy(alpha = 0.6f), 0.dp, 8.dp, 2.dp)

    Box(
        modifier = haloModifier
            .graphicsLayer { scaleX = scale; scaleY = scale }
            .clip(ringShape)
            .background(color)
    )
}

/**
 * Dates are compared in the system default time zone: today and tomorrow get fixed labels, any
 * other date is formatted through DatePattern.
 */
@OptIn(ExperimentalTime::class)
fun formatDayLabel(epoch: Long?): String {
    if (epoch == null) return ""
    // Values under 10^12 in absolute value are treated as seconds and multiplied by 1000, e.g.
    // 1_700_000_000 becomes 1_700_000_000_000; larger values are taken as milliseconds already.
    val millis = if (abs(epoch) < 1_000_000_000_000L) epoch * 1000L else epoch
    val instant = Instant.fromEpochMilliseconds(millis)
    val datetime = instant.toLocalDateTime(TimeZone.currentSystemDefault())
    // The current time is read on each call, so the today and tomorrow labels only change when the
    // caller recomposes.
    val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
    val today = now.date
    val tomorrow = today.plus(1, DateTimeUnit.DAY)
    return when (datetime.date) {
        today -> "همین امروز"
        tomorrow -> "فردا"
        else -> {
            val calendarDate = CalendarDateTime.fromLocalDateTime(datetime)
            val pattern = DatePattern(5)
            // parse fills pattern.tokens, so it must run before the tokens are joined; each token
            // is rendered by calendarDate.format and concatenated with no separator.
            pattern.parse("EEEE d MMMM")
            pattern.tokens.joinToString("") { token -> calendarDate.format(token) }
        }
    }
}

/**
 * Uses the same seconds-or-milliseconds rule as formatDayLabel and outputs only the local hour, 0
 * to 23, with no minutes or padding; e.g. 14:30 gives the prefix followed by 14.
 */
@OptIn(ExperimentalTime::class)
fun formatHour(epoch: Long?): String {
    if (epoch == null) return ""
    val millis = if (abs(epoch) < 1_000_000_000_000L) epoch * 1000L else epoch
    val instant = Instant.fromEpochMilliseconds(millis)
    val datetime = instant.toLocalDateTime(TimeZone.currentSystemDefault())
    return "ساعت " + datetime.hour
}
