/*
 * Draws a survey result as one fixed-size screen. The top is a header row, a height-capped
 * illustration, a title and a description. Below that, two cards sit side by side: a twin-star
 * image card and a card with the three category percentages. The screen ends with a sentence cut
 * to three lines. Each card is a separate composable that receives only values already pulled from
 * the SurveySubmitResult, so the cards never see the result object. `onContentMeasured` is invoked
 * from a one-time effect, not from layout.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui.parts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape
import org.jetbrains.compose.resources.painterResource
import app.noting.model.SurveySubmitResult
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.not_full_logo
import not.composeapp.generated.resources.elon_twin
import org.jetbrains.compose.resources.DrawableResource
import app.theme2.appColors
import app.theme2.appTypography
import ui.image.ContentText
import kotlin.math.roundToInt

/**
 * Takes the fetched result plus the illustration and texts to show above it. Every part is laid
 * out top-down in one Column, with no scrolling at this level.
 */
@Composable
fun SurveyCaptureScreen(
    result: SurveySubmitResult,
    image: DrawableResource,
    title: String,
    description: String,
    onContentMeasured: () -> Unit,
    modifier: Modifier,
) {
    // A single gradient and a single corner shape are built here and passed to both cards, so the
    // two cards always match.
    val gradient = Brush.linearGradient(
        listOf(MaterialTheme.appColors.gradientStart, MaterialTheme.appColors.gradientEnd)
    )
    val shape = RoundedCornerShape(16.dp)

    Box(modifier.fillMaxSize().background(MaterialTheme.colorScheme.background), Alignment.TopCenter) {

        // Keyed on Unit, so the callback fires once when this screen enters composition. A new
        // `result` or new texts do not fire it again.
        LaunchedEffect(Unit) {
            onContentMeasured()
        }
        Column(
            Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("\u0646\u0627\u062a\u06cc\u0646\u06af \u0633\u0646\u062a\u0631", color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.headlineSmall)
                Image(painter = painterResource(Res.drawable.not_full_logo), null, Modifier, contentScale = ContentScale.Fit)
            }

            // `weight(1f, fill = false)` lets this box take only the height left after the other
            // children, capped at 350.dp. The image therefore shrinks first on short screens,
            // while the fixed-height cards keep their size.
            Box(Modifier.fillMaxWidth().weight(1f, fill = false).heightIn(max = 350.dp), Alignment.TopStart) {
                Image(painter = painterResource(image), null, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
            }

            Spacer(Modifier.height(8.dp))
            Text(title, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.appTypography.title, textAlign = TextAlign.Center)
            Spacer(Modifier.height(4.dp))
            Text(description, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)

            // Because the row aligns to Bottom, the 276.dp twin card and the 244.dp percentages
            // card share a bottom edge. The twin card then rises 32.dp above the other card.
            Row(Modifier.fillMaxWidth() ,horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Bottom){

                SurveyCaptureTwinStarCard(
                    imageUrl = result.twinStar?.imageUrl,
                    description = result.twinStar?.content.orEmpty(),
                    modifier = Modifier.weight(1f).height(276.dp),
                    shape = shape,
                    brush = gradient
                )
                SurveyCapturePercentagesCard(
                    percentages = result.percentages.mapValues { it.value.roundToInt() },
                    title = result.dominantType,
                    modifier = Modifier.weight(1f).height(244.dp),
                    shape = shape,
                    brush = gradient
                )
            }
            Spacer(Modifier.height(16.dp))

            // A missing sentence gives an empty Text rather than removing it, so the layout above
            // does not move.
            Text(
                result.yourSentence?.content.orEmpty(),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.75f),
                style = MaterialTheme.appTypography.body,
                textAlign = TextAlign.Center,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )

        }
    }
}

/**
 * Draws a gradient card of `baseHeight` with a picture that can stand taller than it. The caption
 * text sits at the bottom over the picture.
 */
@Composable
fun SurveyCaptureTwinStarCard(
    imageUrl: String?,
    description: String,
    modifier: Modifier,
    shape: RoundedCornerShape,
    brush: Brush,
) {
    val baseHeight = 244.dp
    // The picture is 32.dp taller than the card body. With the 276.dp height from
    // SurveyCaptureScreen, the 244.dp body is pinned to the bottom and the picture overhangs its
    // top.
    val imageHeight = baseHeight + 32.dp
    // Only the bottom corners are rounded, so the overhanging top of the picture keeps square
    // edges.
    val imageShape = RoundedCornerShape(
        bottomEnd = 16.dp, bottomStart = 16.dp
    )

    Box(modifier.height(baseHeight).background(Color.Transparent, shape)) {
        // This box is the visible card body. It is bottom-aligned, so the extra height in the
        // parent is left above it.
        Box(
            Modifier.fillMaxWidth().height(baseHeight).align(Alignment.BottomCenter)
                .background(brush, shape).border(1.dp, MaterialTheme.colorScheme.primary, shape)
        )

        Box(Modifier.fillMaxWidth().height(imageHeight).background(Color.Transparent)) {
            // The 1.dp side and 2.dp bottom insets keep the picture inside the card's 1.dp border.
            val imageModifier = Modifier.fillMaxSize().padding(start = 1.dp, end = 1.dp, bottom = 2.dp)
            // Both null and whitespace-only URLs fall to the bundled image below.
            if (!imageUrl.isNullOrBlank()) {

                ContentText(imageUrl, imageModifier.clip(imageShape), cornerRadius = 0.dp)
            } else {
                // Bundled placeholder when there is no twin-star image
                Image(
                    painterResource(Res.drawable.elon_twin),
                    null,
                    imageModifier.clip(imageShape),
                    contentScale = ContentScale.Crop
                )

            }

            // This uses the same insets and shape as the picture, so the overlay lines up with the
            // picture's clipped bottom.
            SurveyTwinBottomGradient(
                modifier = Modifier.align(Alignment.BottomCenter).padding(start = 1.dp, end = 1.dp, bottom = 2.dp),
                shape = imageShape,
            )

            // This is declared after the picture and overlay, so the caption draws on top of both.
            Column(Modifier.align(Alignment.BottomCenter).padding(bottom = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text("TWIN STAR", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.appTypography.caption)
                Spacer(Modifier.height(8.dp))
                Text(description, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.appTypography.body)
            }
        }
    }
}

/**
 * Shows the dominant type as a heading above a divider, then one row for each of the three fixed
 * categories.
 */
@Composable
fun SurveyCapturePercentagesCard(
    percentages: Map<String, Int>,
    title: String,
    modifier: Modifier,
    shape: RoundedCornerShape,
    brush: Brush,
) {
    // The primary container colour is covered by the brush background on the inner Column, so
    // mainly the border shows from the Surface.
    Surface(
        modifier,
        shape,
        MaterialTheme.colorScheme.primary,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
    ) {
        Column(Modifier.fillMaxSize().background(brush = brush,shape), verticalArrangement = Arrangement.Top) {
            Row(Modifier.padding(top = 16.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
            ) {
                Text(
                    title, style = MaterialTheme.appTypography.title,
                    textAlign = TextAlign.Center,
                )
            }

            // This is a 1.dp full-width rule between the heading and the rows.
            Box(Modifier.padding(top = 16.dp).fillMaxWidth().height(1.dp).background(MaterialTheme.colorScheme.onBackground))
            // The rows scroll because three rows plus the title may not fit in the card's fixed
            // 244.dp height.
            Column(Modifier.padding(top = 8.dp, bottom = 8.dp).fillMaxSize().padding(horizontal = 8.dp)
                .verticalScroll(rememberScrollState()), Arrangement.spacedBy(8.dp, Alignment.Top)) {
                // The keys are fixed and their order sets the row order. Keys in `percentages`
                // outside this list are never shown.
                val list = listOf(
                    "HEAD" to "سر",
                    "HAND" to "دست",
                    "FACE" to "صورت"
                )

               // A category missing from the map shows as 0%. For example, a map with only HEAD=60
               // gives the rows 60, 0 and 0.
               list.forEach { (key, label) ->
                    val value  = percentages[key] ?: 0
                    SurveyCapturePercentRow(label = label, color = categoryColor(key), percent = value)
                }

            }
        }
    }
}

@Composable
fun SurveyCapturePercentRow(label: String, color: Color, percent: Int){
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        Text("$percent%", color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.75f), style = MaterialTheme.appTypography.caption)
        Spacer(Modifier.width(4.dp))
        Text(label, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.appTypography.body)
        Spacer(Modifier.width(4.dp))
        Box(Modifier.width(10.dp).height(10.dp).background(color, CircleShape))
    }
}

/** The colour of a category's dot: head, hand or face. */
@Composable
private fun categoryColor(key: String): Color = when (key) {
    "HEAD" -> MaterialTheme.appColors.head
    "HAND" -> MaterialTheme.appColors.hand
    else -> MaterialTheme.appColors.face
}

/** The result's header: the noting centre's name and logo. */
@Composable
fun SurveyResultHeaderCard() {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        // This is the same text and logo row as the top of SurveyCaptureScreen, in a form that can
        // be reused.
        Text("\u0646\u0627\u062a\u06cc\u0646\u06af \u0633\u0646\u062a\u0631", color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.headlineSmall)
        Image(painter = painterResource(Res.drawable.not_full_logo), null, Modifier, contentScale = ContentScale.Fit)
    }
}
