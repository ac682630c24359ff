/*
 * Turns each TaskState of an upload task into chat bot text and UI state on
 * UploadVideoComponentImpl. invoke first logs phase changes, and upload progress once per 10%,
 * using lastObservedPhase and lastProgressBucket kept on the component. It then rewrites the bot
 * message for non-terminal phases. The Completed, Failed and Canceled phases update _ui, call
 * botBridge and reset mediaStage and userMediaId. A BUSY failure may instead hand over to a
 * still-running task of the same campaign through adoptActiveTask. All state it reads and writes
 * lives on the component, so each call's result depends on the calls before it.
 */
package com.zalvazo.notapp.features.campaign.presentation.upload.component

import com.zalvazo.notapp.core.presentation.chat.ChatKeepMode.KeepLastUser
import com.zalvazo.notapp.core.video.NetworkFailure
import com.zalvazo.notapp.core.video.InitFailed
import com.zalvazo.notapp.core.video.TaskPhase
import com.zalvazo.notapp.core.video.TaskState
import com.zalvazo.notapp.core.video.VideoState
import com.zalvazo.notapp.core.video.VideoTaskFinder
import kotlinx.coroutines.flow.first
import java.io.File
import app.upload.model.ResumeUpload
import app.upload.model.UploadErrorKind
import app.upload.model.UploadStep
import app.ui.ask.ErrorCode
import prompts.NetworkKey
import prompts.UploadDone
import app.ui.ask.BusyKey
import app.ui.ask.DuplicateKey
import app.ui.ask.ExpiredKey
import app.ui.ask.LowSpaceKey

/**
 * Центральная логика восприятия состояний задачи:
 * - бот-сообщения по фазам,
 * - прогресс шагов,
 * - единовременное сообщение об успехе,
 * - простое сообщение/баннер об ошибке,
 * - переход в состояние NoMedia при отмене.
 */
internal class UploadStateCollector(
    private val component: UploadVideoComponentImpl,
) {
    /**
     * Declared as an operator, so the collector is called like a function with each emitted state.
     */
    suspend operator fun invoke(state: TaskState) {
        val phase = state.phase
        val prog = state.progress


        // --- DEBUG: изменение фазы ---
        if (phase != component.lastObservedPhase) {
            component.log.debug("phase=$phase progress=$prog taskId=${state.id}")
            component.lastObservedPhase = phase
            // Setting the bucket to -1 makes the first Uploading state after a phase change always
            // log, since prog / 10 is never -1 for progress from 0 up.
            component.lastProgressBucket = -1
        }

        // --- DEBUG: изменение прогресса ---
        val bucket = prog / 10 // шаг debug-лога: раз в 10%
        // Example: progress 37 gives bucket 3, so 38 and 39 are not logged; 40 gives bucket 4 and
        // logs once.
        if (bucket != component.lastProgressBucket && phase == TaskPhase.Uploading) {
            component.lastProgressBucket = bucket
            component.log.debug("progress $phase ${prog}%")
        }

        // 1) Бот: нарративы по фазам (рисуем через контроллер)
        val botText: String = when (phase) {
            // Enqueued and Canceled show the task's own message, or an empty string when it is
            // null.
            TaskPhase.Enqueued -> state.message ?: ""
            TaskPhase.CopyingToCache -> "در حال آماده\u200cسازی…"
            TaskPhase.Uploading -> "در حال آپلود… $prog%"
            TaskPhase.Completed -> component.scripts.resolveLabel(UploadDone)
            TaskPhase.Failed -> component.scripts.resolveLabel(NetworkKey)
            TaskPhase.Canceled -> state.message ?: ""
        }
        // Completed and Failed are skipped here because their branches below reveal their own text
        // with a typing delay; every other phase replaces the current bot message in place with no
        // delay.
        component.currentBotId?.let { id ->
            if (phase != TaskPhase.Completed && phase != TaskPhase.Failed) {
                component.controller.revealBotText(id, botText, KeepLastUser, typingDelay = false)
            }
        }

        when (phase) {
            TaskPhase.Completed -> {
                // --- DEBUG: успех ---
                component.log.debug("Completed UI flow; input=${state.paths.input}")

                // isProcessing is cleared before the success text is revealed, and again in the
                // full update after showSuccess.
                component._ui.value = component._ui.value.copy(
                    isProcessing = false
                )

                component.currentBotId?.let { id ->

                    component.controller.revealBotText(id, component.scripts.resolveLabel(UploadDone), KeepLastUser, typingDelay = true)

                }

                component.botBridge.showSuccess()
                // The final copy shows input again, marks the step Uploaded and drops any resume
                // path, so a later Canceled state does not fall back to the old file.
                component._ui.value = component._ui.value.copy(
                    inputVisible = true,
                    isProcessing = false,
                    step = UploadStep.Uploaded,
                    resumeInputPath = null,
                    processingFromResume = false
                )
                // Media selection state is reset to 0 and null, as in the Failed and Canceled
                // branches.
                component.mediaStage = 0
                component.userMediaId = null
            }

            TaskPhase.Failed -> {
                 val msg = state.message


                // --- DEBUG: контекст ошибки ---
                component.log.debug("Failed UI flow; message=$msg thumb=null")

                component._ui.value = component._ui.value.copy(
                    isProcessing = false
                )

                // текст ошибки по коду из сообщения задачи, иначе по типу ошибки
                val isLowSpace = (msg == "LOW_SPACE")
                // Exact message codes are checked before the error type. Example: message
                // "TIMEOUT" gives the network label, and a null message with error InitFailed
                // gives the low-space label. Anything unmatched gives the network label.
                val errorText = when {
                    (msg=="RATE_LIMIT") ->component.scripts.resolveLabel(ErrorCode.RateLimit)
                    (msg=="EXPIRED") ->component.scripts.resolveLabel(ExpiredKey)
                    (msg=="DUPLICATE") ->component.scripts.resolveLabel(DuplicateKey)
                    (msg=="NETWORK") ->component.scripts.resolveLabel(NetworkKey)
                    (msg=="TIMEOUT") ->component.scripts.resolveLabel(NetworkKey)
                    (msg=="BUSY") ->component.scripts.resolveLabel(BusyKey)
                    isLowSpace->component.scripts.resolveLabel(LowSpaceKey)
                    state.error == NetworkFailure ->component.scripts.resolveLabel(NetworkKey)
                    state.error == InitFailed ->component.scripts.resolveLabel(LowSpaceKey)
                    else -> component.scripts.resolveLabel(NetworkKey)
                }



                component.currentBotId?.let { id ->
                    component.controller.revealBotText(id, errorText, KeepLastUser, typingDelay = true)
                }
                component.botBridge.showError()

                // Every failure except BUSY ends inside this block with a return, either offering
                // a resume or going to Idle.
                if (msg != "BUSY") {
                    // предлагаем продолжить с исходного файла, если он известен
                    val resumePath = state.paths.input?.takeIf { !it.isBlank() }
                        ?: VideoTaskFinder.findResumeInputPath(component.campaignId)
                    // The resume path is the task's non-blank input path, else the one
                    // VideoTaskFinder finds for this campaign. ResumeUpload gets the file name cut
                    // from that path, e.g. "/cache/a.mp4" gives "a.mp4".
                    if (resumePath != null) {
                        component._ui.value = component._ui.value.copy(
                            inputVisible = true,
                            isProcessing = false,
                            step = ResumeUpload(resumePath, File(resumePath).name),
                            resumeInputPath = resumePath,
                            processingFromResume = false
                        )
                        component.userMediaId = null
                        component.mediaStage = 0
                        return
                    }
                    // Without a resume path the user goes back to Idle, and earlier resume data is
                    // cleared.
                    component._ui.value = component._ui.value.copy(
                        inputVisible = true,
                        isProcessing = false,
                        step = UploadErrorKind.Idle,
                        resumeInputPath = null,
                        processingFromResume = false
                    )
                    component.mediaStage = 0
                    component.userMediaId = null
                    return
                }

                // BUSY: пробуем подхватить ещё идущую задачу этой же кампании
                val active = try {
                    // first() suspends for a value of the shared upload state. A
                    // NoSuchElementException from a flow that ends empty is treated as no active
                    // task.
                    VideoState.uploadState.first()
                } catch (e: NoSuchElementException) {
                    null
                }
                // Adoption needs a task of this same campaign that is not yet Completed, Failed or
                // Canceled. adoptActiveTask then takes over, and the Idle update below is skipped.
                if (active != null && active.campaignId == component.campaignId) {
                    val activePhase = active.phase
                    if (activePhase != TaskPhase.Completed && activePhase != TaskPhase.Failed && activePhase != TaskPhase.Canceled) {
                        component.adoptActiveTask(active)
                        return
                    }
                }
                // Unlike the other failure paths, BUSY without an adoptable task keeps
                // resumeInputPath, processingFromResume, mediaStage and userMediaId as they were.
                component._ui.value = component._ui.value.copy(
                    inputVisible = true,
                    isProcessing = false,
                    step = UploadErrorKind.Idle
                )
            }

            TaskPhase.Canceled -> {
                // Вернуть пользователя к выбору носителя — НО:
                // если это был сценарий авто-продолжения, восстановим ResumeUpload
                val wasResume = component._ui.value.processingFromResume
                val pathFromResume = component._ui.value.resumeInputPath
                // Three cases: a resume run with a known path restores ResumeUpload for that file;
                // a resume run without a path goes to Idle but keeps the resume flag; any other
                // run goes to Idle and clears both resume fields.
                if (wasResume && pathFromResume != null) {
                    component._ui.value = component._ui.value.copy(
                        inputVisible = true,
                        isProcessing = false,
                        step = ResumeUpload(pathFromResume, File(pathFromResume).name),
                    )
                } else if (wasResume) {
                    component._ui.value = component._ui.value.copy(
                        inputVisible = true,
                        isProcessing = false,
                        step = UploadErrorKind.Idle
                    )
                } else {
                    component._ui.value = component._ui.value.copy(
                        inputVisible = true,
                        isProcessing = false,
                        step = UploadErrorKind.Idle,
                        resumeInputPath = null,
                        processingFromResume = false
                    )
                }
                // Whichever case ran, media selection restarts with stage 0 and no user media id.
                component.mediaStage = 0
                component.userMediaId = null
            }

            else -> Unit // остальные фазы — ждём финального события
        }
    }
}
