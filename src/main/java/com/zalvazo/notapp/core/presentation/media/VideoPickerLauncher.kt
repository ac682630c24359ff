package com.zalvazo.notapp.core.presentation.media

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.media3.MediaPickAction
import app.media3.MediaPickCallback

/**
 * The video form of `rememberImagePickerLauncher`: the returned action opens the document picker
 * for videos, and [onPicked] gets the chosen file's display name, MIME type and uri string.
 */
@Composable
fun rememberVideoPickerLauncher(
    onPicked: (String, String, String) -> Unit,
): () -> Any? {
    val context = LocalContext.current
    val callback = remember(context, onPicked) { MediaPickCallback(context, onPicked, 1) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument(), callback)
    return remember(launcher) { MediaPickAction(launcher, 1) }
}
