/*
 * Renders the home screen's NOTING card and supplies two drawing helpers for tiled and noise
 * textures. HomeNotingSection derives membership, a masked or real number and an unlocked flag
 * from its inputs, then keeps a small set of remembered flags that three LaunchedEffect blocks
 * move through a reset, an unlock sequence and a one-time access callback. Those flags pick the
 * card's animated height, its background drawable and whether HomeNotingCenterContent or a
 * placeholder is shown. drawTiledImage repeats a bitmap across a DrawScope, and createNoiseBitmap
 * builds a seeded, square-grid bitmap of varying alpha.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import java.util.Locale
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlin.reflect.KFunction0

import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.category_face
import not.composeapp.generated.resources.category_hand
import not.composeapp.generated.resources.category_head
import not.composeapp.generated.resources.noting_locked
import not.composeapp.generated.resources.noting_thunder

import app.home.HomeNoting
import app.home.HomeStatus
import app.home.NotingCategory
import app.home2.NotingSection
import app.theme2.appColors
import app.theme2.appTypography
import com.zalvazo.notapp.features.noting.presentation.home.ui.parts.NotingProgressBar

/**
 * Added on top of both the collapsed and expanded heights, so the card is always this much taller
 * than the nominal height.
 */
private val ContentPadding = 7.dp
private val CollapsedCardHeight = 128.dp
private val LockedCardHeight = 171.dp
private val ExpandedCardHeight = 171.dp

/**
 * Shared by the card-height tween and the unlock loader animation, so the loader finishes as the
 * height change would.
 */
private const val ButtonMotionDuration = 260

/**
 * Stacks a status header with the title, a category-coloured progress bar with the XP total
 * right-aligned beneath it, and a fixed body message.
 */
@Composable
fun HomeNotingCenterContent(
    noting: HomeNoting,
    modifier: Modifier = Modifier
) {
    val theme = MaterialTheme
    // Only LOCKED shows the locked label; every other status, including PAID, shows the
    // in-progress text.
    val headerStart = if (noting.status == HomeStatus.LOCKED) "LOCKED_ZONE" else "In Progress..."

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(end = 48.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = headerStart,
                color = theme.colorScheme.onBackground.copy(alpha = 0.75f),
                textAlign = TextAlign.Start,
                style = theme.appTypography.label
            )

            Text(
                text = "NOTING Center",
                color = theme.colorScheme.onBackground,
                textAlign = TextAlign.Start,
                style = theme.appTypography.title.copy(
                    shadow = Shadow(
                        color = Color.Black.copy(alpha = 1f),
                        offset = Offset(0f, 8f),
                        blurRadius = 8f
                    )
                )
            )
        }

        Spacer(Modifier.height(24.dp))

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // UNKNOWN yields two nulls, which the progress bar call below replaces with the
                // thunder drawable and the plain track colour.
                val (badgeIcon, progressColor) = when (noting.category) {
                    NotingCategory.HEAD -> Pair(Res.drawable.category_head, theme.appColors.headCategory)
                    NotingCategory.HAND -> Pair(Res.drawable.category_hand, theme.appColors.handCategory)
                    NotingCategory.FACE -> Pair(Res.drawable.category_face, theme.appColors.faceCategory)
                    NotingCategory.UNKNOWN -> Pair(null, null)
                }

                NotingProgressBar(
                    Modifier.fillMaxWidth(),
                    badgeIcon ?: Res.drawable.noting_thunder,
                    progressColor ?: theme.appColors.progressTrack
                )

                Spacer(Modifier.height(4.dp))

                Text(
                    text = "${noting.xp} XP",
                    modifier = Modifier.fillMaxWidth(),
                    color = theme.appColors.xpText,
                    textAlign = TextAlign.End,
                    style = theme.appTypography.label
                )
            }
        }

        Spacer(Modifier.height(8.dp))

        Text(
            text = "مرکز بیصبرانه منتظره با شکار ماموریت ها ناتینگ بشی.",
            modifier = Modifier.fillMaxWidth(),
            color = theme.colorScheme.onBackground,
            textAlign = TextAlign.Start,
            style = theme.typography.bodySmall
        )
    }
}

/**
 * Builds the clickable card whose height, image and content follow membership, the unlocked flag
 * and a local unlock sequence driven by the effects below.
 */
@Composable
fun HomeNotingSection(
    section: NotingSection,
    notingNumber: String?,
    membership: String?,
    noting: HomeNoting?,
    isUnlocked: Boolean,
    onUnlockClick: KFunction0<Unit>,
    modifier: Modifier = Modifier,
    onLockedClick: KFunction0<Unit>,
    onAccessGranted: KFunction0<Unit>
) {
    // Uppercasing with Locale.ROOT makes "member" or "Member" match regardless of the device
    // locale; a null membership counts as non-member.
    val hasNoting = membership?.uppercase(Locale.ROOT) == "MEMBER"
    val cleanNumber = notingNumber?.trim().orEmpty()
    // Non-members always see a masked number
    val numberText = when {
        !hasNoting -> "********"
        // A member with a null or blank number sees seven asterisks, one fewer than a non-member.
        cleanNumber.isEmpty() -> "*******"
        else -> cleanNumber
    }
    val unlocked = hasNoting && isUnlocked

    // With no noting supplied, members get a PAID placeholder and non-members a LOCKED one, both
    // with zero XP and UNKNOWN category.
    val baseNoting = noting ?: HomeNoting(
        status = if (hasNoting) HomeStatus.PAID else HomeStatus.LOCKED,
        category = NotingCategory.UNKNOWN,
        price = 0,
        xp = 0,
        maxXp = 0
    )

    // Locked and expanded heights are both 171 dp, so status does not change the height: expanded
    // is 171 + 7 = 178 dp and collapsed is 128 + 7 = 135 dp.
    val targetHeight = if (baseNoting.status == HomeStatus.LOCKED) LockedCardHeight else ExpandedCardHeight
    val collapsedHeight = CollapsedCardHeight + ContentPadding
    val expandedHeight = targetHeight + ContentPadding

    // These flags are keyed on the number and unlocked flag, so a change to either recreates them
    // with unlocked as the starting value.
    var unlockRequested = remember(numberText, unlocked) { mutableStateOf(unlocked) }
    var isCardExpanded = remember(numberText, unlocked) { mutableStateOf(unlocked) }
    var isContentVisible = remember(numberText, unlocked) { mutableStateOf(unlocked) }
    var isChoiceVisible = remember(numberText, unlocked) { mutableStateOf(unlocked) }
    // Keyed only on the number, so a change in unlocked alone leaves this flag to the reset effect
    // below.
    var accessGrantedShown = remember(numberText) { mutableStateOf(false) }
    var shouldShowContentAfterAccess = remember(numberText, unlocked) { mutableStateOf(unlocked) }

    // Expands only when the card flag is set and the section is either already unlocked or has
    // finished the access sequence.
    val cardHeight = animateDpAsState(
        targetValue = if (isCardExpanded.value && (unlocked || shouldShowContentAfterAccess.value)) {
            expandedHeight
        } else {
            collapsedHeight
        },
        animationSpec = tween(
            durationMillis = ButtonMotionDuration,
            easing = FastOutSlowInEasing
        ),
        label = "home_noting_card_height"
    )

    // An unlocked section uses the expanded height directly, skipping the 260 ms tween.
    val animatedCardHeight = if (unlocked) expandedHeight else cardHeight.value
    // The thunder image needs both membership and a visible choice; otherwise the locked image is
    // drawn.
    val visual = if (hasNoting && isChoiceVisible.value) {
        Res.drawable.noting_thunder
    } else {
        Res.drawable.noting_locked
    }
    // Starts at 1 and is snapped back there on reset; in the unlock sequence its suspending
    // animateTo supplies the pause before the card state changes.
    val unlockLoading = remember { Animatable(1f) }

    // Runs on first composition and whenever the number or unlocked changes, putting every flag
    // back to the unlocked value and clearing the access-shown mark.
    LaunchedEffect(numberText, unlocked) {
        unlockRequested.value = unlocked
        unlockLoading.snapTo(1f)
        isChoiceVisible.value = unlocked
        isCardExpanded.value = unlocked
        isContentVisible.value = unlocked
        shouldShowContentAfterAccess.value = unlocked
        accessGrantedShown.value = false
    }

    // Starts only after a click by a member who is not yet unlocked, then waits for the 260 ms
    // loader animation to reach 0.
    LaunchedEffect(unlockRequested.value, hasNoting, unlocked) {
        if (unlockRequested.value && hasNoting && !unlocked) {
            shouldShowContentAfterAccess.value = false
            unlockLoading.animateTo(
                targetValue = 0f,
                animationSpec = tween(
                    durationMillis = ButtonMotionDuration,
                    easing = FastOutSlowInEasing
                )
            )
            // Only when the choice is still visible once the animation ends does the card switch
            // to its expanded, content-showing state.
            if (isChoiceVisible.value) {
                isChoiceVisible.value = false
                isCardExpanded.value = true
                isContentVisible.value = true
                shouldShowContentAfterAccess.value = true
            }
        }
    }

    // Fires onAccessGranted once per number for a member who is not unlocked and whose choice is
    // hidden; the mark blocks repeats until the reset effect clears it.
    LaunchedEffect(isChoiceVisible.value, hasNoting, unlocked) {
        if (hasNoting && !unlocked && !isChoiceVisible.value && !accessGrantedShown.value) {
            accessGrantedShown.value = true
            onAccessGranted()
        }
    }

    Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        NotingCard(
            modifier
                .fillMaxWidth()
                .height(animatedCardHeight),
            {
                // Non-members route to the locked handler; members not yet unlocked set the
                // request flag that starts the unlock effect before the caller is notified;
                // unlocked members' clicks do nothing.
                if (!hasNoting) {
                    onLockedClick()
                } else if (!unlocked) {
                    unlockRequested.value = true
                    onUnlockClick()
                }
            },
            0,
            RoundedCornerShape(8.dp),
            Color.Transparent,
            Color.Transparent,
            visual,
            0.dp,
            0.dp
        ) {
            // The expanded branch shows the number only to members, then the centre content;
            // collapsed shows the first section item's placeholder, or empty text when there are
            // no items.
            if (isCardExpanded.value) {
                if (hasNoting) {
                    Text(
                        text = numberText,
                        modifier = Modifier.padding(top = 8.dp)
                    )
                }

                HomeNotingCenterContent(
                    noting = baseNoting,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                )
            } else {
                // Collapsed, the card shows the section's placeholder, which gives it its size.
                Text(
                    text = section.items.firstOrNull()?.placeholder.orEmpty(),
                    modifier = Modifier.fillMaxSize().padding(20.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * Covers the whole draw area with copies of the image on a grid of tileSize pixels, shifted by the
 * given offsets.
 */
fun DrawScope.drawTiledImage(
    image: ImageBitmap,
    tileSize: Int,
    offsetX: Float,
    offsetY: Float
) {
    // Starting one tile before the offset keeps the top-left covered: tileSize 64 and offsetX 20
    // give columns at -44, 20, 84 and so on until past the width.
    val startX = -tileSize + offsetX
    val startY = -tileSize + offsetY

    var drawY = startY
    // tileSize must be positive, since zero never advances drawX or drawY and the loops would not
    // end.
    while (drawY < size.height) {
        var drawX = startX
        while (drawX < size.width) {
            drawImage(image, topLeft = Offset(drawX, drawY))
            drawX += tileSize.toFloat()
        }
        drawY += tileSize.toFloat()
    }
}

/**
 * Fills a size-by-size bitmap with squares of one colour whose alpha varies randomly, giving a
 * grain texture.
 */
fun createNoiseBitmap(
    size: Int,
    step: Float,
    color: Color,
    baseAlpha: Float,
    seed: Int
): ImageBitmap {
    val bitmap = ImageBitmap(size, size)
    val canvas = Canvas(bitmap)
    val paint = Paint()
    // Rounds the step to whole pixels with a floor of 1, so a step of 0.3 still advances; squares
    // past the edge are clipped, e.g. size 10 with step 4 draws at 0, 4 and 8.
    val drawStep = step.roundToInt().coerceAtLeast(1)
    // Seeding makes the same seed and arguments always produce the same pattern.
    val random = Random(seed)

    var y = 0
    while (y < size) {
        var x = 0
        while (x < size) {
            // The factor lies in [0.4, 1.0), so a baseAlpha of 0.5 gives each square an alpha
            // between 0.2 and 0.5.
            val alphaFactor = 0.4f + (random.nextFloat() * 0.6f)
            paint.color = color.copy(alpha = alphaFactor * baseAlpha)
            canvas.drawRect(
                Rect(Offset(x.toFloat(), y.toFloat()), Size(drawStep.toFloat(), drawStep.toFloat())),
                paint
            )
            x += drawStep
        }
        y += drawStep
    }

    return bitmap
}
