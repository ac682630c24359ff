/*
 * Shows a circular avatar preview above a primary and a secondary button. The first tap on the
 * primary button calls onPick and opens the image picker. The picker callback stores the file
 * name, MIME type and bytes in remembered state. Once bytes are stored, the preview shows the
 * image and the primary button switches to submit, which hands the stored image to onPicked. The
 * secondary button hands its own label text to onSkip.
 */
package app.login.stepblock

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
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
import coil3.compose.LocalPlatformContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import app.media3.rememberImagePickerLauncher
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.avatar_pick
import not.composeapp.generated.resources.avatar_secondary_skip
import not.composeapp.generated.resources.avatar_submit
import org.jetbrains.compose.resources.stringResource

@Composable
fun AvatarBlock(
    defaultFileName:String?,
    onPick: () -> Unit,
    onSkip: (String) -> Unit,
    onPicked:(fileName:String, mimeType:String, bytes: ByteArray) -> Unit,
    modifier: Modifier,
) {
    // Both buttons clear focus before acting, so any focused input loses focus when either is
    // tapped.
    val focusManager = LocalFocusManager.current
    // Read once here so the same localized text is both shown on the skip button and passed to
    // onSkip.
    val skipLabel = stringResource(Res.string.avatar_secondary_skip)

    // The picker callback sets all three values together, but only the bytes decide whether an
    // image counts as chosen.
    var pickedBytes by remember { mutableStateOf<ByteArray?>(null) }
    var pickedName by remember { mutableStateOf<String?>(null) }
    var pickedMime by remember { mutableStateOf<String?>(null) }

    // Each picker result overwrites all three values, so picking again replaces the earlier image
    // and its metadata.
    val launcher = rememberImagePickerLauncher { fileName, mimeType, bytes ->
        pickedName = fileName
        pickedMime = mimeType
        pickedBytes = bytes
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Centered avatar preview
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Box(
                modifier = Modifier
                    .size(140.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.surface),
                contentAlignment = Alignment.Center
            ) {
                // Until bytes exist, the circle stays an empty disc in the surface color.
                pickedBytes?.let { bytes ->
                    AsyncImage(
                        model = bytes,
                        contentDescription = "avatar_preview",
                        imageLoader = SingletonImageLoader.get(LocalPlatformContext.current),
                        modifier = Modifier
                            .size(140.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }

        // Takes up the leftover height, pushing the buttons to the bottom when the column's height
        // is bounded.
        Spacer(Modifier.weight(1f))

        AnimatedVisibility(
            visible = true,
            enter = slideInVertically { it / 3 } + fadeIn(),
            exit = fadeOut(),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Computed during composition and captured by the click lambda, so the click acts
                // on the state of the latest recomposition.
                val hasImage = pickedBytes != null
                val primaryText =
                    if (hasImage) stringResource(Res.string.avatar_submit)
                    else stringResource(Res.string.avatar_pick)

                // Primary: pick first, then submit when image is selected
                NotFilledButtonText(
                    text = primaryText,
                    enabled = true,
                    modifier = Modifier.fillMaxWidth()
                    ,onClick =  {
                        focusManager.clearFocus()
                        if (hasImage) {
                            // Fallbacks apply in order: with no picked name and a null
                            // defaultFileName, the name becomes "avatar.jpg". A missing MIME type
                            // becomes "image/jpeg".
                            val name = pickedName ?: defaultFileName ?: "avatar.jpg"
                            val mime = pickedMime ?: "image/jpeg"
                            // The bytes are read again through let, so onPicked runs only with
                            // non-null bytes.
                            pickedBytes?.let { onPicked(name, mime , it ) }
                        } else {
                            // onPick is notified before the picker opens; the picked result
                            // arrives later through the launcher callback.
                            onPick.invoke()
                            launcher()
                        }
                    }
                )

                // Secondary: Skip
                NotOutlinedButtonText(
                    text = skipLabel,
                    enabled = true,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        focusManager.clearFocus()
                        onSkip(skipLabel)
                    }
                )
            }
        }
    }
}
