package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.back_press_exit_hint
import org.jetbrains.compose.resources.stringResource

/**
 * The wizards' back button and exit hint, the two bodies that each wizard's composable holder
 * (`CancelComposables`, `JoinComposables`, `UploadComposables`, `EventJoinComposables`,
 * `EnterScreenLambdas`, `SurveyCategoryInfoLambdas`, `TicketsComposables`,
 * `ConnectInstagramComposables`, `EditProfileComposables`) draws.
 */
object WizardComposables {
    /** The auto-mirrored back arrow, so it points the right way in the right-to-left layout. */
    val backButtonContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            tint = MaterialTheme.colorScheme.onBackground,
        )
    }

    /**
     * The press-back-again hint, shown while a second back press would close the wizard; on a
     * surface, as the main menu's, so it reads over the buttons under it.
     */
    val hintContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Surface(tonalElevation = 6.dp, shadowElevation = 6.dp) {
            Text(
                text = stringResource(Res.string.back_press_exit_hint),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            )
        }
    }
}
