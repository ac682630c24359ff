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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zalvazo.notapp.features.profile.presentation.edit.model.EditProfileFlowStep
import app.compose.lambda.AvatarBlock
import app.compose.lambda.BirthdateBlock
import app.compose.lambda.GenderBlock
import app.compose.lambda.NameBlock

/**
 * Shows at most one input block for the current step. All blocks are stacked in one Box, so an
 * exiting block and an entering block overlap in the same area. When visible is false, every block
 * hides.
 */
@Composable
fun StepInputBlock(
    step: EditProfileFlowStep,
    visible: Boolean,
    dispatch: (Any) -> Unit,
    modifier: Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Every block uses the same timing. Enter fades in over 180 ms while it slides and expands
        // over 220 ms. It starts a third of its height lower, so a 600 px block starts 200 px
        // down. Exit fades over 160 ms, which ends before the 200 ms shrink.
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
            // Tapping here sends ChangeName, the same event the name block's close sends.
            NoneBlock { dispatch(EditProfileEvent.UiEvent.ChangeName) }
        }

        androidx.compose.animation.AnimatedVisibility(
            visible = visible && step is EditProfileFlowStep.Name,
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
            val nameStep = step as EditProfileFlowStep.Name
            NameBlock(
                name = nameStep.name,
                options = nameStep.options,
                isSaveEnabled = nameStep.isEnabled(),
                onNameChange = { dispatch(EditProfileEvent.UiEvent.NameChange(it)) },
                onClose = { dispatch(EditProfileEvent.UiEvent.ChangeName) },
                onSuggestionSelect = { dispatch(EditProfileEvent.UiEvent.NameSuggestion(it)) },
                modifier = Modifier.fillMaxSize(),
            )
        }

        androidx.compose.animation.AnimatedVisibility(
            visible = visible && step is EditProfileFlowStep.Gender,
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
            val genderStep = step as EditProfileFlowStep.Gender
            GenderBlock(
                selectedValue = genderStep.value,
                isSaveEnabled = genderStep.value != null,
                onValueChange = { value, _ -> dispatch(EditProfileEvent.UiEvent.GenderChange(value)) },
                onSave = { dispatch(EditProfileEvent.UiEvent.ChangeGender) },
                onClose = { dispatch(EditProfileEvent.UiEvent.ChangeGender) },
                modifier = Modifier.fillMaxSize(),
            )
        }

        androidx.compose.animation.AnimatedVisibility(
            visible = visible && step is EditProfileFlowStep.Birthdate,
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
            val birthdateStep = step as EditProfileFlowStep.Birthdate
            BirthdateBlock(
                value = birthdateStep.value,
                isSaveEnabled = birthdateStep.value != null,
                onValueChange = { value, _ -> dispatch(EditProfileEvent.UiEvent.BirthdateChange(value)) },
                onSave = { dispatch(EditProfileEvent.UiEvent.ChangeBirthdate) },
                onClose = { dispatch(EditProfileEvent.UiEvent.ChangeBirthdate) },
                modifier = Modifier.fillMaxSize(),
            )
        }

        androidx.compose.animation.AnimatedVisibility(
            visible = visible && step is EditProfileFlowStep.Avatar,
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
            val avatarStep = step as EditProfileFlowStep.Avatar
            AvatarBlock(
                avatarUrl = avatarStep.url,
                title = avatarStep.title,
                onSave = { dispatch(EditProfileEvent.UiEvent.SaveAvatar) },
                onRequestGallery = { _, _, _ -> dispatch(EditProfileEvent.UiEvent.PickAvatar) },
                onClose = { dispatch(EditProfileEvent.UiEvent.ChangeAvatar) },
                onDelete = { dispatch(EditProfileEvent.UiEvent.DeleteAvatar) },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
