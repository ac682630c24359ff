/*
 * Shows one event ticket built from the component's uiState: a banner image, the title, date and
 * hour, address and location, a notice, the tracking code with its QR frame, and an owner line,
 * all in a scrolling column. A bottom bar is laid over that column and holds the download button.
 * The root Box bounds and the bottom bar height are written into two state holders on every layout
 * pass. Those holders go to downloadTicketAction together with the scope, the component, the
 * capture source and the toast holder. The toast holder drives both the auto-hide effect and the
 * fading overlay.
 */
package com.zalvazo.notapp.features.event.presentation.ticket.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.core.presentation.capture.CaptureBounds
import com.zalvazo.notapp.core.presentation.capture.rememberViewCaptureSource
import com.zalvazo.notapp.core.presentation.ui.HorizontalGradientDivider
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotIconWithText
import com.zalvazo.notapp.features.event.presentation.joined.ui.parts.formatDayLabel
import com.zalvazo.notapp.features.event.presentation.joined.ui.parts.formatHour
import com.zalvazo.notapp.features.event.presentation.ticket.component.EventTicketComponent
import image.NetworkImage
import kotlinx.coroutines.delay
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.calendar_outlined
import not.composeapp.generated.resources.location_pin
import app.qr.NotQrFrame

@Composable
public fun EventTicketScreen(component: EventTicketComponent) {
    // subscribeAsState turns the component's Decompose Value into Compose state, so each new
    // uiState recomposes this whole screen.
    val uiState by component.uiState.subscribeAsState()
    val scrollState = rememberScrollState()
    // Both labels are derived from startAt on every recomposition; a blank result hides the
    // matching view in the date row below.
    val dayLabel = formatDayLabel(uiState.startAt)
    val hourLabel = formatHour(uiState.startAt)
    // A null tracking code becomes an empty string, so the code text and the QR frame always
    // receive a non-null value.
    val trackingCode = uiState.trackingCode ?: ""
    // takeIf returns null for blank text, so null, empty or whitespace-only names such as "  " all
    // fall back to the fixed literal.
    val ownerName = uiState.ownerName?.takeIf { !it.isBlank() } ?: "\u0634\u0645\u0627"
    // The capture source and scope are remembered so they stay the same across recompositions; the
    // remember around onDownload is keyed on them.
    val capture = rememberViewCaptureSource()
    val scope = rememberCoroutineScope()
    // Holds the root Box's bounds in the window, refreshed on every layout pass. The holder itself,
    // not its value, is handed to downloadTicketAction.
    val boundsState = remember { mutableStateOf<CaptureBounds?>(null) }
    // Pixel height of the bottom bar, 0 until its first layout pass; like boundsState, the holder
    // itself is passed to downloadTicketAction.
    val bottomBarHeightState = remember { mutableStateOf(0) }
    // Null means no toast; any text shows the overlay at the bottom and starts the hide timer.
    val toastState = remember { mutableStateOf<String?>(null) }

    // Hides the toast again after a short delay
    LaunchedEffect(toastState.value) {
        // The effect is keyed on the value, so a new message cancels the pending delay and
        // restarts it. For example, a message at 0 ms followed by another at 1500 ms is hidden at
        // 3500 ms. Resetting to null reruns the effect, which then does nothing.
        if (toastState.value != null) {
            delay(2000)
            toastState.value = null
        }
    }

    // Children stack in order: the scrolling content, then the bottom bar, then the toast, each
    // drawn over the previous one. The window bounds are floats truncated by toInt, so a left edge
    // of 10.7 px is stored as 10.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned { boundsState.value = it.boundsInWindow().run { CaptureBounds(left.toInt(), top.toInt(), width.toInt(), height.toInt()) } }
    ) {
        // Padding placed after verticalScroll sits inside the scrolled content, so the 140.dp
        // bottom padding lets the last items scroll clear of the overlaid bottom bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(horizontal = 24.dp)
                .padding(bottom = 140.dp)
        ) {
            Spacer(Modifier.height(16.dp))
            // Height follows width at 16:9; a 312.dp wide box is 175.5.dp tall, and Crop fills it
            // without letterboxing.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
            ) {
                NetworkImage(
                    uiState.image,
                    Modifier.fillMaxSize(),
                    cornerRadius = 8.dp,
                    contentScale = ContentScale.Crop
                )
            }
            Spacer(Modifier.height(12.dp))
            Text(
                text = "\u0631\u0648\u06cc\u062f\u0627\u062f:",
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(4.dp))
            // A null title shows as empty text; long titles are cut to one line with an ellipsis.
            Text(
                text = uiState.title ?: "",
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.height(16.dp))
            HorizontalGradientDivider(true)
            Spacer(Modifier.height(8.dp))
            Column(modifier = Modifier.align(Alignment.Start)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Row {
                        if (!dayLabel.isBlank()) {
                            NotIconWithText(
                                Res.drawable.calendar_outlined,
                                dayLabel,
                                textStyle = MaterialTheme.typography.titleSmall,
                                textColor = MaterialTheme.colorScheme.onBackground,
                                iconSize = 16.dp
                            )
                        }
                        // The separator is drawn unconditionally, even when both the day and hour
                        // labels are blank.
                        Text(
                            text = "_",
                            modifier = Modifier.padding(start = 8.dp, end = 6.dp),
                            color = MaterialTheme.colorScheme.onBackground
                        )
                        if (!hourLabel.isBlank()) {
                            Text(
                                text = hourLabel,
                                modifier = Modifier,
                                color = MaterialTheme.colorScheme.onBackground,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.titleSmall
                            )
                        }
                    }
                }
                // The address row appears only for a non-null, non-blank address; the location
                // line below is shown either way.
                if (!uiState.address.isNullOrBlank()) {
                    // The address opens the event's location link, where it has one.
                    val locationLink = uiState.locationLink
                    // Clicks are disabled for a null or blank link, so the handler only runs with
                    // a non-blank value and orEmpty never changes what is passed.
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable(enabled = !locationLink.isNullOrBlank()) { component.openLocationLink(locationLink.orEmpty()) },
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        NotIconWithText(
                            Res.drawable.location_pin,
                            uiState.address ?: "",
                            textStyle = MaterialTheme.typography.titleSmall,
                            textColor = MaterialTheme.colorScheme.onBackground,
                            iconSize = 16.dp
                        )
                    }
                }
                // A null location becomes a single space, which still takes up one line of height,
                // at 75% alpha.
                Text(
                    text = uiState.location ?: " ",
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.75f),
                    style = MaterialTheme.typography.labelSmall
                )
            }
            Spacer(Modifier.height(16.dp))
            Text(
                text = "\u0644\u0637\u0641\u0627 \u06cc\u06a9 \u0631\u0628\u0639 \u0642\u0628\u0644 \u0627\u0632 \u0634\u0631\u0648\u0639 \u0627\u06cc\u0648\u0646\u062a \u062f\u0631 \u0645\u062c\u0645\u0648\u0639\u0647 \u062d\u0636\u0648\u0631 \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u06cc\u062f.",
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(Modifier.height(16.dp))
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The code text and the QR frame use the same trackingCode, so the readable code
                // always matches the encoded one.
                Text(
                    text = trackingCode,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(Modifier.height(8.dp))
                // The QR frame is a fixed 180.dp square, centered by the parent column.
                NotQrFrame(
                    trackingCode,
                    Modifier.size(180.dp),
                    len = 40f,
                    w = 6f,
                    cornerRadiusDp = 12.dp,
                    padDp = 12.dp,
                    qrPadDp = 12.dp
                )
                Spacer(Modifier.height(8.dp))
                // The owner line interpolates ownerName, so it shows the fallback literal when the
                // state has no usable name.
                Text(
                    text = "\u0627\u06cc\u0646 \u0628\u0644\u06cc\u0637 \u0645\u062a\u0639\u0644\u0642 \u0628\u0647 $ownerName \u0627\u0633\u062a.",
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Spacer(Modifier.height(24.dp))
        }

        // onGloballyPositioned comes before background, padding and insets, so the recorded height
        // includes the 16.dp vertical padding and the navigation bar inset.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .onGloballyPositioned { bottomBarHeightState.value = it.size.height }
                .background(MaterialTheme.colorScheme.background)
                .padding(horizontal = 24.dp, vertical = 16.dp)
                .windowInsetsPadding(WindowInsets.navigationBars),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Keyed only on scope, capture and component; the three state holders are themselves
            // remembered and never replaced, so they need no key. Because the holders are passed
            // instead of their values, later layout results stay reachable through them after the
            // lambda is built.
            val onDownload = remember(scope, capture, component) {
                downloadTicketAction(scope, component, boundsState, bottomBarHeightState, capture, toastState)
            }
            // The button is always enabled and calls the remembered onDownload on each tap.
            NotFilledButtonText(
                "\u062f\u0627\u0646\u0644\u0648\u062f \u0628\u0644\u06cc\u0637",
                true,
                Modifier.fillMaxWidth(),
                onDownload,
                0.dp
            )
        }

        // The overlay sits 24.dp above the bottom edge and, as the last child, is drawn over the
        // download bar.
        AnimatedVisibility(
            visible = toastState.value != null,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 24.dp),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // During fadeOut the value is already null, so the text turns empty while the overlay
            // fades.
            Text(text = toastState.value ?: "")
        }
    }
}
