/*
 * Holds ready-made composable slots and small helper functions in top-level values, so each lambda
 * is built once and the same instance can be passed wherever a screen takes a slot or mapper. The
 * screens served are the category info sheet, the survey wizard and its dialog, Instagram connect,
 * profile edit, tickets, the city header and picker, coin buying and the payment result. Each
 * `...StateMapper` hands its screen's UI state and a `BotVisualState` to that component's
 * `withBotState`. The key functions give lazy list items stable identities. The preview values
 * render screens against preview components or fixed states.
 */
package com.zalvazo.notapp.features.noting.presentation.categoryinfosheet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState
import com.zalvazo.notapp.features.home.presentation.ui.parts.StateDefaultsProvider
import com.zalvazo.notapp.features.noting.presentation.survey.component.SurveyWizardComponentImpl
import com.zalvazo.notapp.features.patogh.presentation.ui.parts.PatoghCityHeader
import com.zalvazo.notapp.features.profile.presentation.connect.component.ConnectInstagramComponentImpl
import com.zalvazo.notapp.features.profile.presentation.edit.component.EditProfileComponentImpl
import com.zalvazo.notapp.features.tickets.presentation.component.TicketsComponentImpl
import com.zalvazo.notapp.features.wallet.presentation.buy.ui.BuyNotCoinSheet
import com.zalvazo.notapp.features.wallet.presentation.buy.ui.PreviewBuyComponent
import connectstate.ConnectInstagramUiState
import editprofilestate.EditProfileUiState
import app.home2.HomeSection
import modifiers.cardDropShadow
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.back_press_exit_hint
import app.noting.model.NotingCategory
import org.jetbrains.compose.resources.stringResource
import app.survey.state.SurveyUiState
import ticketsmodel.SentTicketItem
import ticketsstate.TicketsUiState
import walletstate.BuyNotCoinState

/**
 * The shadow, background and clip all use the same 16dp rounded shape, so their corners line up.
 * The padding comes first in the chain, so the 20dp margin sits outside the shadow and the fixed
 * 75dp card. A long sentence has only that 75dp height to fit in.
 */
internal val categoryInfoHeader: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .height(75.dp)
            .cardDropShadow(shape = RoundedCornerShape(16.dp), layers = 6)
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // The Text gets its own 16dp horizontal padding, so it never touches the rounded edges.
        // Centered alignment keeps wrapped lines balanced inside the centered box.
        Text(
            text = "الگوریتم ناتینگ روی ۳ فرکانس اصلی تنظیم شده. تو روی کدوم موج سواری؟",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/**
 * Each category card passes an English title, a Persian title, a description, a closing line and
 * the matching `NotingCategory`. It uses 24dp side padding, 4dp more than the header above it.
 */
internal val headCategoryCard: @Composable () -> Unit = {
    categoryCard(
        title = "The HEAD",
        persian = "مغز متفکر",
        desc = "کسانی که قبل از هر قدم، تحلیل می‌کنند. آن‌ها آینده را پیش‌بینی می‌کنند، نقشه می‌کشند و مسیر را برای بقیه روشن می‌کنند.",
        failIfNot = "اگر نباشی، تیم کورکورانه حرکت می‌کند.",
        category = NotingCategory.HEAD,
        modifier = Modifier.padding(horizontal = 24.dp),
    )
}

/**
 * Same layout as the HEAD card; only the texts and `NotingCategory.HAND` differ.
 */
internal val handCategoryCard: @Composable () -> Unit = {
    categoryCard(
        title = "The HAND",
        persian = "دست سازنده",
        desc = "کسانی که رویاها را به واقعیت تبدیل می‌کنند. وقتی دیگران حرف می‌زنند، آن‌ها می‌سازند. دقیق، مسئولیت‌پذیر و خستگی‌ناپذیر.",
        failIfNot = "اگر نباشی، هیچ ایده‌ای به محصول تبدیل نمی‌شود.",
        category = NotingCategory.HAND,
        modifier = Modifier.padding(horizontal = 24.dp),
    )
}

/**
 * Same layout as the other cards, bound to `NotingCategory.FACE`.
 */
internal val faceCategoryCard: @Composable () -> Unit = {
    categoryCard(
        title = "The FACE",
        persian = "چهره کاریزما",
        desc = "کسانی که انرژی تیم را به دنیا نشان می‌دهند. آن‌ها صحنه را تسخیر می‌کنند، ارتباط می‌سازند و دیگران را باخود خودخود  خود  خود همراه می‌کنند.",
        failIfNot = "اگر نباشی، شاهکار تیم در سایه می‌ماند و دیده نمی‌شود.",
        category = NotingCategory.FACE,
        modifier = Modifier.padding(horizontal = 24.dp),
    )
}

/**
 * Drives the sheet with `PreviewCategoryInfoSheetComponent` instead of a live component.
 */
internal val categoryInfoSheetPreview: @Composable () -> Unit = {
    CategoryInfoSheet(PreviewCategoryInfoSheetComponent())
}

/**
 * The return type is `Any?`, so callers get whatever `withBotState` builds without this value
 * naming its type. The survey state and bot state pass through unchanged.
 */
internal val surveyWizardStateMapper: (SurveyUiState, BotVisualState) -> Any? = { state, botState ->
    SurveyWizardComponentImpl.withBotState(state, botState)
}

/**
 * The content description is the literal "Back", while the paired hint text is loaded from
 * resources.
 */
internal val surveyBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        tint = MaterialTheme.colorScheme.onBackground,
    )
}

/**
 * Reads `back_press_exit_hint` each time it composes. The survey dialog, Instagram connect,
 * profile edit, tickets and payment result hints use the same resource and the same 16dp/10dp
 * padding.
 */
internal val surveyBackHint: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.back_press_exit_hint),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
    )
}

/**
 * Matches `surveyBackIcon` except that the image vector is passed by position. It is kept as a
 * separate value for the dialog.
 */
internal val surveyDialogBackIcon: @Composable () -> Unit = {
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        tint = MaterialTheme.colorScheme.onBackground,
    )
}

/**
 * Matches `surveyBackHint`, kept as a separate value for the dialog.
 */
internal val surveyDialogBackHint: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.back_press_exit_hint),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
    )
}

/**
 * `toMap` copies the observable snapshot map into a plain `Map`, so the saved value no longer
 * tracks later writes. An empty state map saves as an empty map.
 */
internal val stateMapSave: SaverScope.(SnapshotStateMap<*, *>) -> Map<*, *> = { stateMap ->
    stateMap.toMap()
}

/**
 * `remember` keeps one provider for as long as this preview stays in composition, rather than
 * building a new one on each recomposition.
 */
internal val patoghCityHeaderPreview: @Composable () -> Unit = {
    val onClick = remember { StateDefaultsProvider(12) }
    PatoghCityHeader(
        defaultCityLabel = "Yazd",
        cityImageUrl = "https://picsum.photos/800/200",
        locationOn = true,
        stateDefaultsProvider = onClick,
    )
}

/**
 * Tints the standard bottom sheet drag handle with the theme's primary color.
 */
internal val patoghCityPickerDragHandle: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle(color = MaterialTheme.colorScheme.primary)
}

/**
 * The key contains both the position and the section id, so two sections with the same id still
 * get distinct keys. For example, index 2 with id 7 gives "patogh-section-item:2:7". A section
 * that moves gets a new key.
 */
internal val patoghSectionItemKey: (Int, HomeSection) -> Any = { index, section ->
    "patogh-section-item:$index:${section.id}"
}

/**
 * Passes the Instagram connect state and bot state to `ConnectInstagramComponentImpl.withBotState`
 * and returns its result untyped.
 */
internal val connectInstagramStateMapper: (ConnectInstagramUiState, BotVisualState) -> Any? = { state, botState ->
    ConnectInstagramComponentImpl.withBotState(state, botState)
}

/**
 * Same icon, tint and literal description as the other back icons.
 */
internal val connectInstagramBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        tint = MaterialTheme.colorScheme.onBackground,
    )
}

/**
 * Shares the back-press exit hint resource and its padding.
 */
internal val connectInstagramBackHint: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.back_press_exit_hint),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
    )
}

/**
 * Passes the profile edit state and bot state to `EditProfileComponentImpl.withBotState` and
 * returns its result untyped.
 */
internal val editProfileStateMapper: (EditProfileUiState, BotVisualState) -> Any? = { state, botState ->
    EditProfileComponentImpl.withBotState(state, botState)
}

/**
 * Back icon for profile edit; the vector is passed by position.
 */
internal val editProfileBackIcon: @Composable () -> Unit = {
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        tint = MaterialTheme.colorScheme.onBackground,
    )
}

/**
 * Back-press hint for profile edit.
 */
internal val editProfileBackHint: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.back_press_exit_hint),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
    )
}

/**
 * Passes the tickets state and bot state to `TicketsComponentImpl.withBotState` and returns its
 * result untyped.
 */
internal val ticketsStateMapper: (TicketsUiState, BotVisualState) -> Any? = { state, botState ->
    TicketsComponentImpl.withBotState(state, botState)
}

// Key falls back from the primary response id to the secondary one, then to the list index.
internal val ticketItemKey: (Int, SentTicketItem) -> Any = { index, item ->
    "ticket_${(item.primaryResponse?.id ?: item.secondaryResponse?.id ?: index.toLong())}_${item.STATUS ?: "status"}_$index"
}

/**
 * Back icon for the tickets screen.
 */
internal val ticketsBackIcon: @Composable () -> Unit = {
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        tint = MaterialTheme.colorScheme.onBackground,
    )
}

/**
 * Back-press hint for the tickets screen.
 */
internal val ticketsBackHint: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.back_press_exit_hint),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
    )
}

/**
 * Uses the same primary-tinted drag handle as the city picker sheet.
 */
internal val buyNotCoinDragHandle: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle(color = MaterialTheme.colorScheme.primary)
}

/**
 * The idle state: not loading, with no error and no success message.
 */
internal val buyNotCoinSheetPreview: @Composable () -> Unit = {
    BuyNotCoinSheet(
        component = PreviewBuyComponent(
            state = BuyNotCoinState(
                isLoading = false,
                error = null,
                successMessage = null,
            ),
        ),
    )
}

/**
 * The loading state; `successMessage` is left at the constructor's default.
 */
internal val buyNotCoinSheetLoadingPreview: @Composable () -> Unit = {
    BuyNotCoinSheet(
        component = PreviewBuyComponent(
            state = BuyNotCoinState(
                isLoading = true,
                error = null,
            ),
        ),
    )
}

/**
 * The failed state: not loading, with a fixed Persian error text shown to the sheet.
 */
internal val buyNotCoinSheetErrorPreview: @Composable () -> Unit = {
    BuyNotCoinSheet(
        component = PreviewBuyComponent(
            state = BuyNotCoinState(
                isLoading = false,
                error = "خطا در ارتباط با سرور",
            ),
        ),
    )
}

/**
 * Back-press hint for the payment result screen. It is declared before its icon, unlike the other
 * pairs.
 */
internal val paymentResultBackHint: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.back_press_exit_hint),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
    )
}

/**
 * Back icon for the payment result screen, using the same tint and description as the others.
 */
internal val paymentResultBackIcon: @Composable () -> Unit = {
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        tint = MaterialTheme.colorScheme.onBackground,
    )
}
