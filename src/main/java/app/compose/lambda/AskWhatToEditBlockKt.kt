/*
 * Builds the edit-profile choice screen. A weighted spacer comes first, then a single column that
 * holds a row of gender and birthdate buttons, followed by the username, picture and back choices
 * that StepBlockLambda draws in its branch 0. Each button's click goes through a ClearFocusAction
 * made from the screen's focus manager, that button's callback, its label and a constant number.
 * The action is kept with remember, so it is rebuilt only when one of those inputs changes. The
 * five labels are read from string resources here and passed down, so StepBlockLambda reads no
 * resources itself.
 */
package app.compose.lambda

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import app.focus.ClearFocusAction
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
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
    // Read once here and shared by all five click actions, including the three that are built
    // inside StepBlockLambda.
    val focusManager = LocalFocusManager.current
    // Each label is both the button text and a remember key, so a changed label also rebuilds that
    // button's click action.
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
        // With weight 1f the spacer takes all the height the column does not need, which pushes
        // the choices to its bottom. That only works when the passed modifier gives the column a
        // bounded height.
        Spacer(modifier = Modifier.weight(1f))
        AnimatedVisibility(
            visible = true,
            enter = slideInVertically(
                initialOffsetY = remember {
                    // This is remembered so the offset lambda is created once, not on every
                    // recomposition. The choices start half their height lower.
                    { height: Int -> height / 2 }
                },
            ) + fadeIn(),
            exit = fadeOut(),
            content = {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // The gender and birthdate choices, in a row like the name and picture ones.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        NotFilledButtonText(
                            text = _genderText,
                            enabled = true,
                            modifier = Modifier.weight(1f),
                            onClick = remember(focusManager, onGender, _genderText) {
                                ClearFocusAction(focusManager, onGender, _genderText, 10)
                            },
                        )
                        NotFilledButtonText(
                            text = _birthdateText,
                            enabled = true,
                            modifier = Modifier.weight(1f),
                            onClick = remember(focusManager, onBirthdate, _birthdateText) {
                                ClearFocusAction(focusManager, onBirthdate, _birthdateText, 11)
                            },
                        )
                    }
                    // A new branch-0 StepBlockLambda is built on every recomposition and invoked
                    // right away with this AnimatedVisibility scope. Its constructor takes the
                    // back label first and onCancel third, and stores onCancel as onChange.
                    StepBlockLambda(_backText,
                        focusManager,
                        onCancel,
                        _usernameText,
                        onUserName,
                        _profilePicText,
                        onProfilePic)(this@AnimatedVisibility)
                }
            }
        )
    }
}
