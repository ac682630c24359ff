/*
 * Renders the home screen's horizontal strip of entry cards. HomeCardsSection lays out a
 * CardsSection's items in a LazyRow, and HomeCardItemView draws each one as a 4:3 image tile with
 * a button along the bottom. A card's isEnabled flag drives its look and behavior together:
 * disabled cards are drawn at half opacity, lose the border and drop shadow, and ignore clicks.
 * Clicks hand the whole HomeCardItem back to the caller's handler.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import app.home2.CardsSection
import app.home2.HomeCardItem
import ui.image.ContentText
import app.ui.modifier.cardDropShadow

/**
 * Fixed width that HomeCardsSection gives each card; the card's height follows from the 4:3 ratio.
 */
val CardWidth: Dp = 148.dp

/**
 * Gap between neighbouring cards; the row also adds 24 dp of padding at each end.
 */
val CardSpacing: Dp = 16.dp

/**
 * Renders a single home screen entry card.
 */
@Composable
fun HomeCardItemView(
    card: HomeCardItem,
    modifier: Modifier,
    onClick: (HomeCardItem) -> Unit,
) {
    // The alpha is applied to the whole column, so the image, border and button all fade together
    // when the card is disabled.
    val alpha = if (card.isEnabled) 1f else 0.5f
    Column(
        modifier = modifier.alpha(alpha),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val containerColor = MaterialTheme.colorScheme.surface
        val primary = MaterialTheme.colorScheme.primary
        // The width comes from the caller's modifier and the height from the 4:3 ratio, e.g. a 148
        // dp width gives 148 × 3 / 4 = 111 dp of height.
        val cardBaseModifier =
            Modifier
                .fillMaxWidth()
                .background(containerColor, RoundedCornerShape(16.dp))
                .aspectRatio(4f / 3f)
        // Border and shadow are added only for enabled cards; the disabled branch is the empty
        // Modifier, so then() adds nothing.
        val cardEnabledModifier = if (card.isEnabled) {
            Modifier
                .border(
                    width = 0.5.dp,
                    color = primary,
                    shape = RoundedCornerShape(16.dp),
                ).cardDropShadow(
                    color = primary.copy(alpha = 0.3f),
                    radius = 8.dp,
                    offsetY = 4.dp,
                )
        } else {
            Modifier
        }

        Box(
            modifier = cardBaseModifier.then(cardEnabledModifier),
            contentAlignment = Alignment.TopStart,
        ) {
            // matchParentSize fills the Box without affecting its measured size, so the image
            // takes the aspect-ratio size rather than its own.
            ContentText(
                imageUrl = card.image,
                modifier = Modifier.matchParentSize(),
                cornerRadius = 16.dp,
            )
            // The button sits 12 dp above the bottom edge, spans the card's width and is a fixed
            // 20 dp tall, with an 8 sp label.
            NotFilledButtonText(
                text = card.buttonText,
                enabled = card.isEnabled,
                modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 12.dp)
                    .height(20.dp)
                    .fillMaxWidth(),
                horizontalPadding = 16.dp,
                textStyle =
                MaterialTheme.typography.labelSmall.copy(
                    fontSize = 8.sp,
                ),
                cornerRadius = 4.dp,
                onClick =
                    if (card.isEnabled) {
                        {
                            // Reached only for enabled cards; disabled cards get an empty lambda,
                            // and the button is also given enabled = false.
                            onClick(card)
                        }
                    } else {
                        {}
                    },
            )
        }
    }
}

@Composable
fun HomeCardsSection(
    section: CardsSection,
    onClick: (HomeCardItem) -> Unit,
) {
    // An empty section draws nothing at all, not even the row's padding.
    if (section.items.isEmpty()) return

    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(CardSpacing),
    ) {
        // Item ids are used as keys, so they must be unique within a section; LazyRow rejects
        // duplicate keys.
        items(
            items = section.items,
            key = { it.id },
        ) { item ->
            HomeCardItemView(
                card = item,
                modifier = Modifier.width(CardWidth),
                onClick = onClick,
            )
        }
    }
}
