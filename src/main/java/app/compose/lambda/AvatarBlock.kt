/*
 * Shows a 140 dp circular avatar preview above three full-width buttons, and lets the user pick a
 * new image, submit it, cancel it or fall back to a default. The picked image's bytes, file name
 * and MIME type live in remembered local state, together with a flag that hides the current
 * avatar. The picker callback fills that state. The presence of bytes then switches the preview,
 * both button labels and what those buttons do. The results reach the caller only through the
 * callbacks: the picked file goes to onPicked, while the default and back actions pass their
 * localized label text.
 */
package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import app.media3.rememberImagePickerLauncher
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.avatar_cancel_selection
import not.composeapp.generated.resources.avatar_pick
import not.composeapp.generated.resources.avatar_submit
import not.composeapp.generated.resources.avatar_use_default
import not.composeapp.generated.resources.edit_profile_back
import org.jetbrains.compose.resources.stringResource

/**
 * Аватар:
 * - «Выбрать аватар» → preview в круге
 */
@Composable
fun AvatarBlock(
    avatarUrl: String?,
    label: String?,                // не используется
    onPick: () -> Unit,            // UI-колбэк: начало выбора
    onPicked: (bytes: ByteArray?, fileName: String?, mimeType: String?) -> Unit, // UI-колбэк: выбранный файл
    onUseDefault: (String) -> Unit,      // UI-колбэк: поставить дефолтный аватар
    onSecondaryBack: (String) -> Unit,   // UI-колбэк: Назад
    modifier: Modifier,
) = Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // Each button force-clears focus before it acts, so an open keyboard or focused field is
    // dismissed first.
    val focus = LocalFocusManager.current
    val defaultTxt = stringResource(Res.string.avatar_use_default)
    val cancelTxt = stringResource(Res.string.avatar_cancel_selection)
    val backTxt = stringResource(Res.string.edit_profile_back)

    // A non-null pickedBytes means an image is picked but not yet submitted; it drives the preview
    // branch and both button modes.
    var pickedBytes by remember { mutableStateOf<ByteArray?>(null) }
    var pickedName by remember { mutableStateOf<String?>(null) }
    var pickedMime by remember { mutableStateOf<String?>(null) }
    // When true, a non-blank avatarUrl is hidden, so the circle shows empty until a new image is
    // picked.
    var useDefault by remember { mutableStateOf(false) }

    // The launcher delivers fileName, mimeType, bytes in that order, while onPicked takes bytes,
    // fileName, mimeType, so the mapping here has to be kept in step.
    val launchPicker = rememberImagePickerLauncher { fileName, mimeType, bytes ->
        pickedBytes = bytes
        pickedName = fileName
        pickedMime = mimeType
        // Clearing the flag means that if the pick is later cancelled, the preview falls back to
        // avatarUrl again rather than to the empty circle.
        useDefault = false
    }

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // круг аватара
        Box(
            modifier = Modifier
                .size(140.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surface),
            contentAlignment = Alignment.Center
        ) {
            // Branches are checked in order: picked bytes win, then the current URL unless default
            // was chosen, otherwise nothing is drawn. For example, a non-blank URL with useDefault
            // true and no bytes leaves only the surface-colored circle.
            when {
                pickedBytes != null -> {
                    // The raw ByteArray is the image model, loaded through the app-wide singleton
                    // loader and cropped to fill the circle.
                    AsyncImage(
                        model = pickedBytes,
                        contentDescription = "avatar_preview",
                        imageLoader = SingletonImageLoader.get(LocalPlatformContext.current),
                        modifier = Modifier.size(140.dp).clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                }

                !avatarUrl.isNullOrBlank() && useDefault.not() -> {
                    AsyncImage(
                        model = avatarUrl,
                        contentDescription = "avatar_current",
                        imageLoader = SingletonImageLoader.get(LocalPlatformContext.current),
                        modifier = Modifier.size(140.dp).clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                }

                else -> {}
            }
        }
    }

    // The weighted spacer takes the free height of the outer Column, pushing the buttons to the
    // bottom.
    Spacer(Modifier.weight(1f))

    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
        val pickLabel = stringResource(if (pickedBytes != null) Res.string.avatar_submit else Res.string.avatar_pick)
        // The button works in two phases: the first tap notifies onPick and then opens the picker,
        // and after a pick the next tap hands the stored file to onPicked. The local state is not
        // cleared after submitting.
        NotFilledButtonText(
            text = pickLabel,
            enabled = true,
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                focus.clearFocus(force = true)
                if (pickedBytes != null) onPicked(pickedBytes, pickedName, pickedMime)
                else {onPick(); launchPicker()}
            }
        )

        NotOutlinedButtonText(
            text = if (pickedBytes != null) cancelTxt else defaultTxt,
            enabled = true,
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                focus.clearFocus(force = true)
                if (pickedBytes != null) {
                    // Clearing all three fields returns to pick mode; useDefault is left as it
                    // was, so the preview shows avatarUrl or stays empty depending on the earlier
                    // choice.
                    pickedBytes = null
                    pickedName = null
                    pickedMime = null
                } else {
                    // The flag is set before the callback so the current avatar disappears from
                    // the preview at once.
                    useDefault = true
                    onUseDefault(defaultTxt)
                }
            }
        )

        // Back only forwards its own localized label; it leaves any pending pick untouched.
        NotOutlinedButtonText(
            text = backTxt,
            enabled = true,
            modifier = Modifier.fillMaxWidth(),
            onClick = { focus.clearFocus(force = true); onSecondaryBack(backTxt) }
        )
    }
}
