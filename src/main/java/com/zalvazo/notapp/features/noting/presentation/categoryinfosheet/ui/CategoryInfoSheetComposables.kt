/*
 * Renders a modal bottom sheet that stacks four category cards, which fade and slide into place
 * one after another. CategoryInfoSheet sets a local shown flag in a one-time effect after its
 * first composition. Each StaggeredSheetItem turns that flag into an enter animation delayed by
 * its index. Each CategoryCard maps its NotingCategory to a chip colour and a list of adjective
 * labels, draws its header through NotingCategoryHeaderRow, and lays AdjectiveChipsRow over its
 * bottom edge. Dismissing the sheet calls the component's onClose.
 */
package com.zalvazo.notapp.features.noting.presentation.categoryinfosheet.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.theme2.appColors
import app.theme2.appTypography
import app.ui.modifier.cardDropShadow
import app.noting.model.NotingCategory

import categoryinfo.CategoryInfoSheetComponent

import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.category_face
import not.composeapp.generated.resources.category_hand
import not.composeapp.generated.resources.category_head

import org.jetbrains.compose.resources.painterResource

/**
 * Stacks header, body and name in a column over a gradient. The chips row sits in the same Box,
 * aligned to its bottom, so it overlays the column instead of following it. The column's 51dp
 * bottom padding reserves room for that overlay.
 */
@Composable
fun CategoryCard(
    title: String,
    subtitle: String,
    body: String,
    name: String,
    category: NotingCategory,
    modifier: Modifier,
) {
    val bodyColor = MaterialTheme.colorScheme.onBackground

    // Uses linearGradient's default start and end points, so the colours run from the top-left to
    // the bottom-right of the clipped card.
    val container = Brush.linearGradient(
        colors = listOf(
            (MaterialTheme.appColors.cardGradientStart),
            (MaterialTheme.appColors.cardGradientEnd),
        ),
    )
    // This when covers every NotingCategory case, so adding a case stops compilation here until it
    // gets a colour. These are the same colours NotingCategoryHeaderRow gives the icon circle,
    // including creator for UNKNOWN, so chips and icon always match.
    val chipColor: Color = when (category) {
        NotingCategory.HEAD -> MaterialTheme.appColors.strategist
        NotingCategory.HAND -> MaterialTheme.appColors.artist
        NotingCategory.FACE -> MaterialTheme.appColors.performer
        NotingCategory.UNKNOWN -> MaterialTheme.appColors.creator
    }

    // UNKNOWN gets an empty list, which makes AdjectiveChipsRow emit nothing, so that card shows
    // no chips.
    val adjectives = when (category) {
        NotingCategory.HEAD -> listOf("ایده پرداز", "استراتژیست", "کارگردان")
        NotingCategory.HAND -> listOf( "خالق", "آرتیست", "مجری")
        NotingCategory.FACE -> listOf("پرفورمر", "اثرگذار", "وایب")
        NotingCategory.UNKNOWN -> emptyList()
    }

    // The minimum height of 172dp keeps short cards from collapsing. Clip comes before background,
    // so the gradient is painted inside the rounded shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 172.dp)
            .clip(RoundedCornerShape(CardCornerRadius.dp))
            .background(brush = container),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 51.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Top line with icon label and category title
            NotingCategoryHeaderRow(
                title = title,
                subtitle = subtitle,
                category = category,
            )

            // A body longer than three lines is cut with an ellipsis, so the longer texts passed
            // in by the sheet cannot stretch the card without limit.
            Text(
                text = body,
                color = bodyColor,
                style = MaterialTheme.typography.bodySmall,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )

            // Centered category name
            Text(
                text = name,
                color = bodyColor,
                style = MaterialTheme.typography.titleSmall.copy(
                    shadow = Shadow(offset = Offset(0f, 4f), blurRadius = 8f, color = Color.Black)),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // Modifier.align comes from the enclosing Box scope and pins the row 16dp above the card's
        // bottom edge, whatever the column's height.
        AdjectiveChipsRow(adjectives, chipColor, Modifier.align(Alignment.BottomCenter).padding(bottom = 16.dp))
    }
}

@Composable
fun AdjectiveChipsRow(
    items: List<String>,
    color: Color,
    modifier: Modifier
){
    // The early return emits no Row, so an empty list takes up no space at all.
    if (items.isEmpty()) return
    // spacedBy with CenterHorizontally puts 16dp between chips and centres the whole group,
    // whatever the number of chips.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items.forEach { text -> AdjectiveChip(text, color) }
    }
}

@Composable
fun AdjectiveChip(text: String, color: Color, modifier: Modifier = Modifier){
    // The shadow modifier comes before clip, so the clip does not cut off what it draws.
    // RoundedCornerShape(100) means 100 percent corners, which gives a full pill shape at any chip
    // size.
    Box(
        modifier = modifier
            .cardDropShadow(
                color = Color.Black.copy(alpha = 0.45f),
                offsetY = 8.dp,
            )
            .clip(RoundedCornerShape(100))
            .background(color = color),
        contentAlignment = Alignment.Center,
    ) {
        // The label is drawn in the theme's background colour on top of the category colour, and
        // maxLines = 1 keeps each chip one row tall.
        Text(
            text = text,
            color = MaterialTheme.colorScheme.background,
            style = MaterialTheme.typography.labelSmall, // Uses small label style
            maxLines = 1,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        )
    }

}

/**
 * Corner radius in dp, turned into Dp where the card is clipped.
 */
private const val CardCornerRadius = 24

@Composable
internal fun NotingCategoryHeaderRow(
    title: String,
    subtitle: String,
    category: NotingCategory,
) {

    // Destructures a pair of drawable and colour. UNKNOWN yields two nulls, which the code below
    // handles with a fallback colour and by skipping the image.
    val (iconRes, iconBgColor) = when (category) {
        NotingCategory.HEAD -> Res.drawable.category_head to MaterialTheme.appColors.strategist
        NotingCategory.HAND -> Res.drawable.category_hand to MaterialTheme.appColors.artist
        NotingCategory.FACE -> Res.drawable.category_face to MaterialTheme.appColors.performer
        NotingCategory.UNKNOWN -> null to null
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Keeps icon and subtitle together on the start side
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 24dp circle. A null colour falls back to creator, the same colour CategoryCard
            // gives UNKNOWN chips.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(color = iconBgColor ?: MaterialTheme.appColors.creator, shape = CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // With no drawable, as for UNKNOWN, the circle is left empty but still coloured.
                if (iconRes != null) {
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.size(24.dp),
                    )
                }
            }
            // A 4dp gap between the icon circle and the subtitle.
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = subtitle,
                color = MaterialTheme.appColors.primaryText,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        // Keeps the main category title on the opposite side
        Text(
            text = title,
            color = MaterialTheme.appColors.primaryText,
            style = MaterialTheme.appTypography.title,
        )
    }
}

/**
 * The opt-in is needed because the bottom sheet APIs used here are marked experimental in
 * Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoryInfoSheet(component: CategoryInfoSheetComponent) {
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val sheetShape = RoundedCornerShape(topStart = 48.dp, topEnd = 48.dp) // Rounds only the top corners
    val contentScroll = rememberScrollState()
    // Starts false so the items are hidden on the first frame. AnimatedVisibility only plays its
    // enter transition when visible goes from false to true.
    var shown by remember { mutableStateOf(false) }
    // LaunchedEffect keyed on Unit runs once per entry into composition, so the flag flips exactly
    // once and the staggered entrance plays a single time.
    LaunchedEffect(Unit) { shown = true } // Starts the bottom sheet content animation

    val background = MaterialTheme.colorScheme.background
    // Remembering the bound reference under component keeps the same lambda across recompositions
    // until a different component arrives.
    val onDismiss = remember(component) { component::onClose }

    // An empty dragHandle lambda replaces the default handle with nothing.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = sheetShape,
        containerColor = background,
        dragHandle = {},
    ) {

        // A fixed height of 900dp with verticalScroll lets the content scroll inside that box. The
        // top padding is 0 because the sheet has no handle above it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(900.dp)
                .padding(start = 24.dp, end = 24.dp, bottom = 24.dp, top = 0.dp)
                .verticalScroll(contentScroll),
            verticalArrangement = Arrangement.spacedBy(8.dp, alignment = Alignment.Top), // Uses spacing 8
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Indices 0 to 3 give entrance delays of 0, 45, 90 and 135 ms.
            StaggeredSheetItem(0, shown) {
                CategoryCard(
                    title = "استراتژیست",
                    subtitle = "یا ایده پرداز",
                    body = "شما شکل دهنده ایده هایی هستید که میتوانند آینده ای روشن در کانون توجه رقم بزنند. پرورش استعداد قابلیت ذاتی شماست",
                    name = "ایده پرداز",
                    category = NotingCategory.HEAD,
                    modifier = Modifier,
                )
            }
            StaggeredSheetItem(1, shown) {
                CategoryCard(
                    title = "آرتیست",
                    subtitle = "خلاق",
                    body = "شما خالق محتواهایی در نت هستید تا با تأثیر گذاشتن بر احساسات کابران، از کانون توجه شبکه اجتماعی بد درخشید",
                    name = "خالق",
                    category = NotingCategory.HAND,
                    modifier = Modifier,
                )
            }
            StaggeredSheetItem(2, shown) {
                CategoryCard(
                    title = "پرفورمر",
                    subtitle = "اثر گذار",
                    body = "شما در اجراهای خود از نظر نقطه ی شروع، ویژگی های شخصی، آموزه های پرورشی و ... تفاوت های محسوسی با دیگران دارید که میتواند کاربران دیگر را تحت تأثیر قرار دهد",
                    name = "اثر گذار",
                    category = NotingCategory.FACE,
                    modifier = Modifier,
                )
            }
            // The UNKNOWN category gives this card the creator colour, an icon circle with no
            // image and no adjective chips.
            StaggeredSheetItem(3, shown) {
                CategoryCard(
                    title = "کریتور",
                    subtitle = "ترکیبی از سه دسته قبلی",
                    body = "شما در هر سه مضمون موارد گفته شده تجربه دارید و تبحر کافی و بر معمول را برای فرد زنده شبکه اجتماعی Example دارید",
                    name = "کریتور",
                    category = NotingCategory.UNKNOWN,
                    modifier = Modifier,
                )
            }
        }

    }
}
/**
 * Fades in and slides up one sheet item, starting after a delay of index × 45 ms. For example,
 * index 3 starts both animations after 135 ms, so the fade ends at 375 ms and the slide at 395 ms.
 * The slide starts 1/22 of the item's height lower, so a 220px item starts 10px down. The exit
 * animation has no delay and lasts 120 ms, moving the item down by 1/23 of its height.
 */
@Composable
fun StaggeredSheetItem(
    index: Int,
    visible: Boolean,
    content: @Composable () -> Unit,
) {
    // Each item's entrance is delayed by its position in the sheet
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = 240,
                delayMillis = index * 45,
            ),
        ) +
            slideInVertically(
                animationSpec = tween(
                    durationMillis = 260,
                    delayMillis = index * 45,
                ),
                initialOffsetY = { fullHeight -> fullHeight / 22 },
            ),
        exit = fadeOut(
            animationSpec = tween(durationMillis = 120),
        ) +
            slideOutVertically(
                animationSpec = tween(durationMillis = 120),
                targetOffsetY = { fullHeight -> fullHeight / 23 },
            ),
    ) {
        // Content is composed only while the item is visible or still animating out.
        content()
    }
}
