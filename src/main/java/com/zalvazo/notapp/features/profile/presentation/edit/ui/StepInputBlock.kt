/*
 * Renders the edit-profile wizard as five stacked panels, one per step kind, and shows only the
 * panel whose type matches `step` while `visible` is true. Each panel turns the user's actions
 * into EditProfileIntent values and hands them to `dispatch`, so panel contents change only when
 * the caller passes in a new `step`. Gender and birthdate choices go through a remembered
 * EchoEventDispatcher wrapped around the `echo` lambda, while the other panels build their intents
 * directly. All panels share one Box, so during a step change the leaving and entering panels
 * overlap while they animate.
 */
package com.zalvazo.notapp.features.profile.presentation.edit.ui

import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import editprofile.EditProfileFlowStep
import editprofile.EditProfileIntent
import app.compose.lambda.AskWhatToEditBlock
import app.compose.lambda.AvatarBlock
import app.compose.lambda.BirthdateBlock
import app.compose.lambda.GenderBlock
import app.compose.lambda.NameBlock
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.edit_profile_back
import org.jetbrains.compose.resources.stringResource

/**
 * `modifier` is applied only to the outer Box; each panel uses matchParentSize, so a panel that is
 * animating never changes the Box's own size.
 */
@Composable
fun StepInputBlock(
    step: EditProfileFlowStep,
    visible: Boolean,
    dispatch: (EditProfileIntent) -> Unit,
    modifier: Modifier,
) {
    // stringResource is composable, so it is resolved here and the name and gender panels reuse
    // the captured string in their Back intents; the birthdate and avatar panels instead pass on
    // the label their block gives them.
    val backText = stringResource(Res.string.edit_profile_back)
    // Gender and birthdate choices come back as (value, label) pairs, as the echo dispatcher reads them.
    val echo: (Any) -> Unit = { dispatch(it as EditProfileIntent) }
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Entering fades in over 180 ms and slides up from a third of the panel height (for a 900
        // px panel it starts 300 px lower). Leaving fades out in 160 ms, before the 200 ms
        // collapse ends.
        androidx.compose.animation.AnimatedVisibility(
            visible = visible && step is EditProfileFlowStep.NoneStep,
            modifier = Modifier.matchParentSize(),
            enter = fadeIn(animationSpec = tween(180)) + slideInVertically(
                animationSpec = tween(220),
                initialOffsetY = { it / 3 },
            ) + expandVertically(
                animationSpec = tween(220),
            ),
            exit = shrinkVertically(
                animationSpec = tween(200),
            ) + fadeOut(animationSpec = tween(160)),
        ) {
            // Each choice sends its own start intent with the tapped label; back closes the wizard.
            AskWhatToEditBlock(
                onUserName = { dispatch(EditProfileIntent.UserNameClicked(it.toString())) },
                onProfilePic = { dispatch(EditProfileIntent.AvatarStart(it.toString())) },
                onGender = { dispatch(EditProfileIntent.GenderStart(it.toString())) },
                onBirthdate = { dispatch(EditProfileIntent.BirthdateStart(it.toString())) },
                onCancel = { dispatch(EditProfileIntent.Close(it.toString())) },
                modifier = Modifier.fillMaxSize(),
            )
        }

        // Same transitions as the first panel, shown only for NameStep.
        androidx.compose.animation.AnimatedVisibility(
            visible = visible && step is EditProfileFlowStep.NameStep,
            modifier = Modifier.matchParentSize(),
            enter = fadeIn(animationSpec = tween(180)) + slideInVertically(
                animationSpec = tween(220),
                initialOffsetY = { it / 3 },
            ) + expandVertically(
                animationSpec = tween(220),
            ),
            exit = shrinkVertically(
                animationSpec = tween(200),
            ) + fadeOut(animationSpec = tween(160)),
        ) {
            // While the block leaves, the step may already be another one; it then shows nothing.
            val nameStep = step as? EditProfileFlowStep.NameStep ?: return@AnimatedVisibility
            // The text field holds no local state: each keystroke dispatches NameTextChanged, and
            // the field shows the text from the next step. The submit button follows the step's
            // own canSubmit check.
            NameBlock(
                text = nameStep.text,
                validators = nameStep.fields,
                enabled = nameStep.canSubmit(),
                onText = { dispatch(EditProfileIntent.NameTextChanged(it)) },
                onSubmit = { dispatch(EditProfileIntent.NameSubmit) },
                onBack = { dispatch(EditProfileIntent.Back(backText)) },
                modifier = Modifier.fillMaxSize(),
            )
        }

        androidx.compose.animation.AnimatedVisibility(
            visible = visible && step is EditProfileFlowStep.GenderStep,
            modifier = Modifier.matchParentSize(),
            enter = fadeIn(animationSpec = tween(180)) + slideInVertically(
                animationSpec = tween(220),
                initialOffsetY = { it / 3 },
            ) + expandVertically(
                animationSpec = tween(220),
            ),
            exit = shrinkVertically(
                animationSpec = tween(200),
            ) + fadeOut(animationSpec = tween(160)),
        ) {
            // `step` does not smart-cast inside this lambda, so an explicit safe cast is needed to
            // read GenderStep fields.
            val genderStep = step as? EditProfileFlowStep.GenderStep ?: return@AnimatedVisibility
            // Keyed on `echo`, so the dispatcher is built again only when the `echo` lambda
            // changes identity.
            val onGender = remember(echo) { EchoEventDispatcher(echo, 1) }
            // Submit stays disabled until isMale is non-null, meaning a choice has been made. The
            // block reports (label, isBoy), and the lambda swaps them into the value-then-label
            // order.
            GenderBlock(
                selected = genderStep.isMale,
                enabled = genderStep.isMale != null,
                onSelected = { label, isBoy -> onGender(isBoy, label) },
                onSubmit = { dispatch(EditProfileIntent.GenderSubmit) },
                onSecondary = { dispatch(EditProfileIntent.Back(backText)) },
                modifier = Modifier.fillMaxSize(),
            )
        }

        androidx.compose.animation.AnimatedVisibility(
            visible = visible && step is EditProfileFlowStep.BirthdateStep,
            modifier = Modifier.matchParentSize(),
            enter = fadeIn(animationSpec = tween(180)) + slideInVertically(
                animationSpec = tween(220),
                initialOffsetY = { it / 3 },
            ) + expandVertically(
                animationSpec = tween(220),
            ),
            exit = shrinkVertically(
                animationSpec = tween(200),
            ) + fadeOut(animationSpec = tween(160)),
        ) {
            val birthdateStep = step as? EditProfileFlowStep.BirthdateStep ?: return@AnimatedVisibility
            // A separate remembered dispatcher for this panel, built with 0 as its second argument
            // where the gender panel uses 1.
            val onBirthdate = remember(echo) { EchoEventDispatcher(echo, 0) }
            // A null `millis` means no date has been picked yet, which keeps submit disabled.
            // onChanged already arrives in value-then-label order, so it is forwarded unchanged.
            BirthdateBlock(
                value = birthdateStep.millis,
                enabled = birthdateStep.millis != null,
                onChanged = { millis, label -> onBirthdate(millis, label) },
                onSubmit = { dispatch(EditProfileIntent.BirthdateSubmit) },
                onSecondary = { dispatch(EditProfileIntent.Back(it)) },
                modifier = Modifier.fillMaxSize(),
            )
        }

        // Same transitions again, shown only for AvatarStep.
        androidx.compose.animation.AnimatedVisibility(
            visible = visible && step is EditProfileFlowStep.AvatarStep,
            modifier = Modifier.matchParentSize(),
            enter = fadeIn(animationSpec = tween(180)) + slideInVertically(
                animationSpec = tween(220),
                initialOffsetY = { it / 3 },
            ) + expandVertically(
                animationSpec = tween(220),
            ),
            exit = shrinkVertically(
                animationSpec = tween(200),
            ) + fadeOut(animationSpec = tween(160)),
        ) {
            val avatarStep = step as? EditProfileFlowStep.AvatarStep ?: return@AnimatedVisibility
            // No label is shown, and onPick does nothing, so only the result delivered through
            // onPicked reaches the wizard.
            AvatarBlock(
                avatarUrl = avatarStep.imageUrl,
                label = null,
                onPick = {},
                onPicked = { bytes, fileName, mimeType ->
                    if (bytes != null) {
                        // When `bytes` is null, nothing is dispatched and the step stays as it
                        // was. Otherwise a missing MIME type or file name gets a default. Example:
                        // bytes present, fileName null, mimeType null gives AvatarPicked("avatar",
                        // "image/jpeg", bytes).
                        val mime = mimeType ?: "image/jpeg"
                        dispatch(EditProfileIntent.AvatarPicked(fileName ?: "avatar", mime, bytes))
                    }
                },
                onUseDefault = { dispatch(EditProfileIntent.AvatarUseDefault(it)) },
                onSecondaryBack = { dispatch(EditProfileIntent.Back(it)) },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
