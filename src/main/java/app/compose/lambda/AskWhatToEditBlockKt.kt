package app.compose.lambda

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import app.motion.ContentKeyLambda
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.edit_profile_back
import not.composeapp.generated.resources.edit_profile_birthdate
import not.composeapp.generated.resources.edit_profile_gender
import not.composeapp.generated.resources.edit_profile_profile_pic
import not.composeapp.generated.resources.edit_profile_username
import org.jetbrains.compose.resources.stringResource

@Composable
public fun AskWhatToEditBlock(
    onUserName: (Any?) -> Unit,
    onProfilePic: (Any?) -> Unit,
    onGender: (Any?) -> Unit,
    onBirthdate: (Any?) -> Unit,
    onCancel: (Any?) -> Unit,
    modifier: Modifier,
) {
    // The focus manager is read here from the composition and handed to every button action below.
    val focusManager = LocalFocusManager.current
    // All labels are resolved in this function and passed down as plain strings.
    val _usernameText = stringResource(Res.string.edit_profile_username)
    val _profilePicText = stringResource(Res.string.edit_profile_profile_pic)
    val _genderText = stringResource(Res.string.edit_profile_gender)
    val _birthdateText = stringResource(Res.string.edit_profile_birthdate)
    val _backText = stringResource(Res.string.edit_profile_back)
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This spacer takes the leftover height, so the choices sit at the bottom of the Column
        // when it has a bounded height.
        Spacer(modifier = Modifier.weight(1f))
        AnimatedVisibility(
            visible = true,
            enter = slideInVertically(
                initialOffsetY = remember {
                    // This is remembered so the offset lambda is created once, not on every
                    // recomposition.
                    ContentKeyLambda(14)
                },
            ) + fadeIn(),
            exit = fadeOut(),
            content = {
                StepBlockLambda(_backText,
                    focusManager,
                    onCancel,
                    _usernameText,
                    onUserName,
                    _profilePicText,
                    onProfilePic)(this)
            }
        )
    }
}
