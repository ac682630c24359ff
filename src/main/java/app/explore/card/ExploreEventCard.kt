/*
 * Draws one event card in the explore list: a full-size cropped image, then a bottom strip
 * `cardHeight` tall that repeats the same image blurred, with a half-transparent gradient and the
 * event text on top. The `status` string picks what the strip shows. "IN_PROGRESS" gets a pulsing
 * dot, a label and a code button; "JOINED" gets date, time and location plus a code button; any
 * other value gets date, time and location plus the price. Both code buttons set the local
 * `showQrDialog` flag, and the dialog opens only while the card is also selected. An optional
 * tilted icon sits over the center of the card.
 */
package app.explore.card

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.compose.ui.layout.Layout

import app.events.ExploreEventItem
import app.event.ui3.EventTags
import app.theme2.appColors
import app.effects.imageBlur
import app.dialog.NotQrDialog
import com.zalvazo.notapp.core.presentation.ui.NotCoinAmount
import com.zalvazo.notapp.core.presentation.ui.NotFilledButton
import com.zalvazo.notapp.core.presentation.ui.NotIconWithText
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.calendar_outlined
import not.composeapp.generated.resources.clock_outlined
import not.composeapp.generated.resources.location_pin
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * Beyond the event data, the caller supplies the layout values (height of the text strip, corner
 * radius, image alignment). `leadingCount` and `trailingCount` are used only to build the measure
 * policy of the blurred strip. `contentDescription` is not used for accessibility here; it becomes
 * the payload of the QR dialog. `isSelected` gates both the code buttons and the dialog.
 */
@Composable
fun ExploreEventsCard(
    event: ExploreEventItem,
    imageUrl: String,
    cardHeight: Dp,
    cornerRadius: Dp,
    imageAlignment: Alignment,
    isAnimated: Boolean,
    icon: DrawableResource?,
    leadingCount: Int,
    trailingCount: Int,
    dateText: String,
    timeText: String,
    status: String,
    contentDescription: String?,
    isSelected: Boolean,
) {
    val typography = MaterialTheme.typography
    val colorScheme = MaterialTheme.colorScheme
    // Uses `remember` rather than `rememberSaveable`, so the flag lives only while this card stays
    // in composition. It is lost when the card leaves composition or the activity is recreated.
    var showQrDialog by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The 50% alpha for `isAnimated` applies to this whole inner box: tags, both images, the
        // gradient and all text. The centered icon and the dialog are siblings in the outer box,
        // so they are not dimmed.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .then(if (isAnimated) Modifier.graphicsLayer { alpha = 0.5f } else Modifier)
        ) {
            // The tags are declared before the image box, so they would be drawn underneath it by
            // default. The high `zIndex` lifts them above that sibling, and it only orders
            // children of this same Box.
            EventTags(
                tags = event.tags,
                isVipEnabled = false,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(top = 12.dp, start = 12.dp)
                    .zIndex(200f)
            )
            // Images come first, so everything that follows is drawn over them.
            Box(modifier = Modifier.fillMaxSize()) {
                // Passes `icon` as null because the card's own icon is drawn separately in the
                // outer box, above the dimmed layer.
                eventCardImage(
                    imageUrl = imageUrl,
                    imageAlignment = imageAlignment,
                    contentScale = ContentScale.Crop,
                    cornerRadius = cornerRadius,
                    icon = null,
                    modifier = Modifier.fillMaxSize()
                )

                // تصویر بخش پایینی - فقط تا ارتفاع cardHeight
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(cardHeight)
                        .align(Alignment.BottomCenter)
                        .clip(RoundedCornerShape(bottomStart = cornerRadius, bottomEnd = cornerRadius))
                        .clipToBounds()

                ) {
                    // Draws the same image a second time, blurred, clipped by the parent box to
                    // the bottom `cardHeight` of the card. This gives a frosted band behind the
                    // text while the unblurred image shows above it.
                    Layout(
                        content = {
                            eventCardImage(
                                imageUrl,
                                modifier = Modifier.fillMaxSize(),
                                cornerRadius = 0.dp,
                                imageAlignment,
                                contentScale = ContentScale.Crop,
                                icon = null
                            )
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(cardHeight)
                            .imageBlur(26)
                        ,
                        measurePolicy = remember(leadingCount, trailingCount) {
                            // Keyed on both counts, so a new policy is built only when
                            // `leadingCount` or `trailingCount` changes. Otherwise the same
                            // instance is reused across recompositions.
                            FixedSizeMeasurePolicy(
                                leadingCount = leadingCount,
                                trailingCount = trailingCount
                            )
                        }
                    )

                    // گرادیان رنگی شفاف
                    Box(
                        modifier = Modifier
                            .zIndex(6f)
                            .alpha(0.5f)
                            .matchParentSize()
                            .background(
                                Brush.verticalGradient(
                                    colors = listOf(
                                        MaterialTheme.appColors.gradientStart,
                                        MaterialTheme.appColors.gradientEnd
                                    )
                                )
                            )
                    )

                    // `matchParentSize` keeps the text inside the `cardHeight` strip. `zIndex` 100
                    // puts it above the gradient box, which uses 6, and above the blurred layer,
                    // which has the default 0.
                    Column(
                        modifier = Modifier
                            .matchParentSize()
                            .padding(start = 16.dp, end = 16.dp, top = 4.dp, bottom = 0.dp)
                            .zIndex(100f),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // A null title shows as an empty line, so the layout below keeps its
                        // position. Long titles are cut to one line with an ellipsis.
                        Text(
                            text = event.title ?: "",
                            style = typography.titleSmall,
                            color = colorScheme.onBackground,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // The same 4dp gap follows the title in every status branch.
                        Spacer(modifier = Modifier.height(4.dp))

                        // اگر event در حال برگزاری است، نمایش ویژه
                        if (status == "IN_PROGRESS") {
                            // `status` is matched against exact string literals. Any value other
                            // than "IN_PROGRESS" or "JOINED", including different casing, falls
                            // through to the price display.
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The dot takes the theme's error color.
                                pulsingDot(colorScheme.error, 10.dp, 14.dp)
                                // This label sits in place of the date and time row, which is not
                                // shown while the event is running.
                                Text(
                                    text = "در حال برگزاری",
                                    style = typography.titleSmall,
                                    color = colorScheme.onBackground
                                )
                                // The weighted spacer takes the width left over in the row, which
                                // pushes the fixed-width 150dp button to the end.
                                Spacer(modifier = Modifier.weight(1f))
                                // دکمه مشاهده کد
                                NotFilledButton(
                                    modifier = Modifier
                                        .width(150.dp)
                                        .padding()
                                        .height(32.dp),
                                    onClick = { showQrDialog = true },
                                    title = AnnotatedString("مشاهده کد"),
                                    enabled = isSelected,
                                    elevation = 0.dp,
                                    style = typography.labelMedium,
                                    cornerRadius = 8.dp
                                )
                            }
                        } else {
                            // اطلاعات تاریخ، ساعت و مکان
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Left column, sized by its content: the date and time row, then
                                // the location if one is present.
                                Column(
                                    horizontalAlignment = Alignment.Start,
                                    verticalArrangement = Arrangement.Top
                                ) {
                                    Row(
                                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                                        verticalAlignment = Alignment.CenterVertically

                                    ) {
                                        // تاریخ
                                        NotIconWithText(
                                            icon = Res.drawable.calendar_outlined,
                                            text = dateText,
                                            style = typography.labelSmall,
                                            textColor = colorScheme.onBackground,
                                            iconSize = 12.dp
                                        )
                                        // ساعت
                                        NotIconWithText(
                                            icon = Res.drawable.clock_outlined,
                                            text = timeText,
                                            style = typography.labelSmall,
                                            textColor = colorScheme.onBackground,
                                            iconSize = 12.dp,
                                        )
                                    }

                                    // مکان
                                    if (!event.location.isNullOrBlank()) {
                                        // The spacer is added only together with the location, so
                                        // a card without a location has no trailing gap.
                                        Spacer(modifier = Modifier.height(4.dp))
                                        // The text is drawn at a fixed 10sp over the `bodySmall`
                                        // style, smaller than the date and time labels.
                                        NotIconWithText(
                                            icon = Res.drawable.location_pin,
                                            text = event.location ,
                                            style = typography.bodySmall.copy(fontSize = 10.sp),
                                            textColor = colorScheme.onBackground,
                                            iconSize = 12.dp,
                                        )
                                    }
                                }
                                // Takes all the width left after the left column and aligns its
                                // content to the end. This puts the price or button on the
                                // opposite side from the date block.
                                Column(
                                    modifier = Modifier
                                        .weight(1f),
                                    horizontalAlignment = Alignment.End,
                                    verticalArrangement = Arrangement.Top
                                ) {
                                    // A missing price counts as 0, so the event is shown as free.
                                    // `fakePrice` is read only to decide whether a struck-through
                                    // old price appears.
                                    val price = event.price ?: 0
                                    val oldPrice = event.fakePrice
                                    // A joined event shows the code button in place of the price,
                                    // whatever the price is. Like the in-progress button, it is
                                    // enabled only while the card is selected.
                                    if (status == "JOINED") {
                                        NotFilledButton(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(start = 16.dp)
                                                .height(32.dp),
                                            onClick = {showQrDialog = true},
                                            title = AnnotatedString("مشاهده کد"),
                                            enabled = isSelected,
                                            elevation = 0.dp,
                                            style = typography.labelMedium,
                                            cornerRadius = 8.dp
                                        )
                                    } else {
                                        // A zero price, or a null price via the fallback above,
                                        // shows the free label in the theme's `freeLabel` color.
                                        // The curly quotes are part of the string that is
                                        // displayed.
                                        if (price == 0) {
                                            Text(
                                                text = "“رایگان”",
                                                color = MaterialTheme.appColors.freeLabel,
                                                style = typography.labelLarge
                                            )
                                        } else {
                                            // The old price is shown only when `fakePrice` is
                                            // non-null and positive. For example, `fakePrice` 120
                                            // with `price` 80 shows a struck 120 above 80, and the
                                            // 80 is moved up 4dp to close the gap. With
                                            // `fakePrice` null or 0, only 80 is shown, through the
                                            // branch below.
                                            if (oldPrice != null && oldPrice > 0) {
                                                // قیمت قدیمی با خط‌خوردگی
                                                strikeThroughNotCoinAmount(
                                                    text = oldPrice.toString(),
                                                    color = colorScheme.onBackground,
                                                    style = typography.titleSmall,
                                                    numberStyle =typography.displayMedium.copy( fontSize = 11.sp )
                                                )
                                                // قیمت واقعی
                                                NotCoinAmount(
                                                    text = price.toString(),
                                                    numberStyle = typography.displayMedium,
                                                    labelTextStyle = typography.labelLarge,
                                                    modifier = Modifier.offset(y = (-4).dp)
                                                )
                                            } else {
                                                // Same amount display as above, but without the old
                                                // price and without the vertical offset.
                                                NotCoinAmount(
                                                    text = price.toString(),
                                                    numberStyle = typography.displayMedium,
                                                    labelTextStyle = typography.labelLarge
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // آیکون چرخیده در مرکز کارت
        icon?.let {
            // Drawn in the outer box, so `isAnimated` dimming does not affect it. It is centered
            // over the whole card, above the inner box thanks to its `zIndex`, and rotated 340
            // degrees, which tilts it 20 degrees counter-clockwise.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .zIndex(1099f)
                    .rotate(340f)
            )
        }

        // The dialog needs both flags. If the card loses selection while the dialog is open, the
        // dialog goes away but showQrDialog stays true, so reselecting the card shows it again until
        // it is dismissed.
        if (showQrDialog && isSelected) {
            // A null `contentDescription` gives the dialog an empty QR string. Dismissing the
            // dialog is the only place that clears the flag.
            NotQrDialog(
                onDismissRequest = { showQrDialog = false },
                qrCode =  contentDescription ?: ""
            )
        }
    }
}
