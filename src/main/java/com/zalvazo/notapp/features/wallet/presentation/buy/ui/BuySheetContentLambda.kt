/*
 * Draws either a wallet buy sheet or a two-button decision dialog from a single object that is
 * itself a `@Composable () -> Unit`, so it can be passed wherever such a content slot is expected.
 * Each secondary constructor fixes the layout by setting `kind` and filling only that layout's
 * fields, leaving the rest null. `invoke` branches on `kind` and reads only the fields its
 * constructor filled, asserting them non-null. In the sheet layout, user actions go to methods of
 * the `BuyNotCoinComponent`, while the form's data and alpha are read from two `State` holders
 * during composition.
 */
package com.zalvazo.notapp.features.wallet.presentation.buy.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import modifiers.cardBorder

import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import com.zalvazo.notapp.features.wallet.presentation.buy.component.BuyNotCoinComponent

import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.close_bottom_sheet
import not.composeapp.generated.resources.how_many_ntc_to_charge

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import app.ui.modifier.cardDropShadow
import androidx.compose.ui.draw.alpha
import not.composeapp.generated.resources.terms_url
import com.zalvazo.notapp.features.wallet.presentation.buy.model.BuyNotCoinState

import app.theme2.appColors

// Content of the buy NotCoin sheet (kind 0) or of the decision dialog (kind 1).
class BuySheetContentLambda private constructor(
    private val kind: Int,
    private val text: String?,
    private val title: AnnotatedString?,
    private val component: BuyNotCoinComponent?,
    private val subTitle: AnnotatedString?,
    private val state: BuySheetContent?,
    private val buyState: State<*>?,
    private val contentAlpha: State<*>?,
    private val icon: DrawableResource?,
    private val dialogTitle: String?,
    private val primaryText: String?,
    private val onPrimaryClick: (() -> Unit)?,
    private val secondaryText: String?,
    private val onSecondaryClick: (() -> Unit)?,
) : @Composable () -> Unit {
    /**
     * Builds the buy-sheet variant with `kind = 0`. Every argument is non-nullable, which is what
     * lets `invoke` use `!!` on these fields. The six dialog-only fields are set to null.
     */
    internal constructor(
        title: AnnotatedString,
        component: BuyNotCoinComponent,
        text: String,
        subTitle: AnnotatedString,
        state: BuySheetContent,
        buyState: State<*>,
        contentAlpha: State<*>,
    ) : this(0, text, title, component, subTitle, state, buyState, contentAlpha, null, null, null, null, null, null)

    /**
     * Builds the dialog variant with `kind = 1`. `text`, `icon` and `dialogTitle` may be null and
     * are then left out of the layout. The button labels and click handlers are required, which is
     * why `invoke` can assert them non-null.
     */
    constructor(
        text: String?,
        icon: DrawableResource?,
        dialogTitle: String?,
        primaryText: String,
        onPrimaryClick: () -> Unit,
        secondaryText: String,
        onSecondaryClick: () -> Unit,
    ) : this(1, text, null, null, null, null, null, null, icon, dialogTitle, primaryText, onPrimaryClick, secondaryText, onSecondaryClick)

    @Composable
    override fun invoke() {
        // Only 0 selects the sheet; the `else` branch handles every other value, and the shown
        // constructors set nothing but 0 or 1.
        when (kind) {
            0 -> {
                // Local copies give smart-cast non-null values. These `!!` checks hold because
                // only the kind-0 constructor reaches this branch, and it takes `title` and
                // `component` as non-nullable.
                val title = this.title!!
                val component = this.component!!
                // The sheet content scrolls vertically, so on a short screen the form below can
                // still be reached. Children are stacked with 16dp gaps and 20dp side insets.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp)
                            .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The header row places the title at the start and the close icon at the end,
                    // using `SpaceBetween`.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = title,
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.headlineSmall,
                        )
                        // The clip comes before `clickable`, so the touch feedback is bounded by
                        // the 24dp circle. A tap calls `onClose` on the component.
                        Image(
                            painter = painterResource(Res.drawable.close_bottom_sheet),
                            contentDescription = "",
                            modifier =
                                Modifier
                                    .size(24.dp)
                                    .clip(CircleShape)
                                    .clickable(
                                        enabled = true,
                                        onClick = component::onClose,
                                    ),
                        )
                    }
                    // A fixed 75dp card holding the centred prompt. The shadow is applied before
                    // the background, and both use the same 16dp rounded shape, so the shadow
                    // outline matches the drawn card.
                    Box(
                        modifier =
                            Modifier.fillMaxWidth().height(75.dp).cardDropShadow(RoundedCornerShape(16.dp))
                                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
                                .clip(RoundedCornerShape(16.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = stringResource(Res.string.how_many_ntc_to_charge),
                            color = MaterialTheme.colorScheme.onBackground,
                            style = MaterialTheme.typography.labelLarge,
                        )
                    }
                    // The wallet's buy form in a transparent Surface, so only its 16dp shape is
                    // applied here and the content draws its own colours; contentAlpha holds its alpha.
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(16.dp),
                        color = Color.Transparent,
                    ) {
                        // `buyState.value` is cast to `BuyNotCoinState` and `contentAlpha.value`
                        // to `Number`; a holder of any other type throws `ClassCastException`
                        // here. The `Number` cast accepts any numeric type, so a `Double` 0.5
                        // becomes `0.5f` via `toFloat()`. Both values are read during composition,
                        // so a change to either recomposes this form. Amount edits, consent
                        // changes and the buy click are forwarded to the matching component
                        // methods.
                        BuyNotCoinContent(buyState!!.value as BuyNotCoinState, stringResource(Res.string.terms_url), subTitle!!,
                            component::onAmountChanged, component::onConsentChanged, component::onBuyClicked,
                            Modifier.alpha((contentAlpha!!.value as Number).toFloat()))
                    }
                }
            }
            else -> {
                // The dialog card is inset 24dp on each side of the full width.
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp),
                ) {
                    // The background is drawn with the same 16dp radius that is passed to
                    // `cardBorder`, so the fill stays inside the bordered corners.
                    Column(
                        modifier =
                            Modifier
                                .background(MaterialTheme.colorScheme.background, RoundedCornerShape(16.dp))
                                .fillMaxWidth()
                                .cardBorder(
                                    16.dp,
                                    MaterialTheme.appColors.border,
                                    MaterialTheme.colorScheme.background,
                                ),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Top padding of the card. Spacers are used instead of padding so that
                        // optional rows add gaps only when they are present.
                        Spacer(Modifier.height(16.dp))
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The icon and its 8dp gap are added only when an icon was supplied,
                            // so a dialog without one keeps its title centred.
                            if (icon != null) {
                                Image(
                                    painter = painterResource(icon),
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp),
                                    alignment = Alignment.Center,
                                    colorFilter = null,
                                )
                                Spacer(Modifier.width(8.dp))
                            }
                            // Null, empty or whitespace-only titles are all skipped. If both the
                            // icon and the title are absent, the row is empty.
                            if (!dialogTitle.isNullOrBlank()) {
                                Text(
                                    text = dialogTitle,
                                    modifier = Modifier,
                                    color = MaterialTheme.colorScheme.onBackground,
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.headlineSmall,
                                )
                            }
                        }
                        // The 12dp gap sits inside this check, so a dialog without body text goes
                        // straight from the title row to the 16dp gap above the buttons.
                        if (!text.isNullOrBlank()) {
                            Spacer(Modifier.height(12.dp))
                            Text(
                                text = text,
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 20.dp),
                                color = MaterialTheme.colorScheme.onBackground,
                                textAlign = TextAlign.Center,
                                lineHeight = MaterialTheme.typography.bodyMedium.lineHeight,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                        // This gap is always present, even when the body text is skipped.
                        Spacer(Modifier.height(16.dp))
                        // The two buttons share the row width, with 16dp between them and 20dp
                        // insets matching the body text.
                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Both boxes have weight 1, so they split the leftover width evenly;
                            // for example, a 300dp row gives each box (300 − 16) / 2 = 142dp. The
                            // filled primary button takes the whole box at 32dp high. The `!!`
                            // holds because the dialog constructor takes the label and the handler
                            // as non-nullable.
                            Box(modifier = Modifier.weight(1f)) {
                                NotFilledButtonText(
                                    primaryText!!,
                                    true,
                                    Modifier.fillMaxWidth().height(32.dp),
                                    onPrimaryClick!!,
                                    delayMillis = 0,
                                    horizontalPadding = 0.dp,
                                    textStyle = MaterialTheme.typography.labelMedium,
                                    cornerRadius = 8.dp,
                                )
                            }
                            // The outlined secondary button gets the other equal share and the
                            // same 32dp-high fill modifier.
                            Box(modifier = Modifier.weight(1f)) {
                                NotOutlinedButtonText(
                                    secondaryText!!,
                                    true,
                                    Modifier.fillMaxWidth().height(32.dp),
                                    onSecondaryClick!!,
                                    horizontalPadding = 0.dp,
                                    delayMillis = 0,
                                    style = MaterialTheme.typography.labelMedium,
                                    buttonHeight = 8.dp,
                                )
                            }
                        }
                        // Bottom padding, matching the 16dp at the top of the card.
                        Spacer(Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}
