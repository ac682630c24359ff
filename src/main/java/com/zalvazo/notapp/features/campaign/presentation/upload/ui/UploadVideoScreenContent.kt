package com.zalvazo.notapp.features.campaign.presentation.upload.ui

import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.upload.model.CancelProcessingClicked
import app.upload.model.Picked
import app.upload.model.ResumeUpload
import app.upload.model.UploadIntentCancel
import app.upload.model.UploadIntentClose
import app.upload.model.UploadIntentNone
import app.upload.model.UploadIntentPickClicked
import app.upload.model.UploadIntentRetry
import app.upload.model.UploadIntentStart
import app.upload.model.UploadIntentSubmit
import app.upload.model.UploadStep
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import com.zalvazo.notapp.features.campaign.presentation.ui.CampaignWizardFrame
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.avatar_cancel_selection
import not.composeapp.generated.resources.campaign_detail_video_upload_again
import not.composeapp.generated.resources.done
import not.composeapp.generated.resources.retry
import not.composeapp.generated.resources.tickets_send
import not.composeapp.generated.resources.upload_cancel
import not.composeapp.generated.resources.upload_video_open_wizard
import org.jetbrains.compose.resources.stringResource
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.upload.model.CampaignUploadState
import app.upload.model.UploadVideoUiState

/**
 * Receives setters instead of owning state, so the back-press time and hint flag stay held by
 * UploadVideoScreen.
 */
@Composable
internal fun UploadVideoScreenContent(
    component: CampaignUploadState,
    ui: UploadVideoUiState,
    backHintVisible: Boolean,
    imeVisible: Boolean,
    focusManager: FocusManager,
    keyboard: SoftwareKeyboardController?,
    onLastBackPressedAtChange: (Long) -> Unit,
    onBackHintVisibleChange: (Boolean) -> Unit
) {
    CampaignWizardFrame(ui.chat, component::onBotTypingFinished, backHintVisible) {
        Column(Modifier.fillMaxWidth().height(200.dp), verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Bottom)) {
            val step = ui.step
            when {
                // Uploading: the bot reports the progress; the upload can be stopped.
                ui.isProcessing -> {
                    val stop = stringResource(Res.string.upload_cancel)
                    NotOutlinedButtonText(stop, true, Modifier.fillMaxWidth(), { component.onIntent(CancelProcessingClicked(stop)) })
                }
                !ui.inputVisible -> Unit
                step == UploadStep.Uploaded ->
                    NotFilledButtonText(stringResource(Res.string.done), true, Modifier.fillMaxWidth(), { component.onIntent(UploadIntentStart()) })
                step is ResumeUpload -> {
                    Text(step.fileName, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onBackground)
                    NotFilledButtonText(stringResource(Res.string.retry), true, Modifier.fillMaxWidth(), { component.onIntent(UploadIntentRetry()) })
                    NotOutlinedButtonText(stringResource(Res.string.campaign_detail_video_upload_again), true, Modifier.fillMaxWidth(), { component.onIntent(UploadIntentCancel()) })
                }
                ui.selectedLocator != null -> {
                    Text(ui.selectedName.orEmpty(), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onBackground)
                    NotFilledButtonText(stringResource(Res.string.tickets_send), true, Modifier.fillMaxWidth(), { component.onIntent(UploadIntentNone) })
                    NotOutlinedButtonText(stringResource(Res.string.avatar_cancel_selection), true, Modifier.fillMaxWidth(), { component.onIntent(UploadIntentSubmit()) })
                }
                else -> {
                    // The picked video comes back as a document; its name and type are read from the resolver.
                    val context = LocalContext.current
                    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
                        if (uri != null) {
                            val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                                ?.use { c -> if (c.moveToFirst()) c.getString(0) else null } ?: uri.lastPathSegment.orEmpty()
                            component.onIntent(Picked(name, context.contentResolver.getType(uri) ?: "video/mp4", uri.toString()))
                        }
                    }
                    NotFilledButtonText(stringResource(Res.string.upload_video_open_wizard), true, Modifier.fillMaxWidth(), {
                        component.onIntent(UploadIntentPickClicked())
                        picker.launch(arrayOf("video/*"))
                    })
                    NotOutlinedButtonText(stringResource(Res.string.upload_cancel), true, Modifier.fillMaxWidth(), { component.onIntent(UploadIntentClose) })
                }
            }
        }
    }
}
