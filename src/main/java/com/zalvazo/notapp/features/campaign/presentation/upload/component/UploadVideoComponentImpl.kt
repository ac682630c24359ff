/*
 * Runs a chat-style wizard that lets the user pick a video, uploads it for one campaign and
 * follows the upload's progress. All screen state is one MutableValue of UploadVideoUiState,
 * changed through update or updateUi, and a ChatPresenter writes chat and bot changes back into
 * that same value. Every user action enters through onIntent, which drops a repeat of the same
 * submit-like intent within 800 ms before passing it to a handler. Handlers that start or adopt an
 * upload pass the task id to startObservingTask, which feeds that task's state flow into an
 * UploadStateCollector, with at most one collection running at a time. Construction subscribes to
 * chat state and then fires UploadIntentLoad, so startFlow begins at once.
 */
package com.zalvazo.notapp.features.campaign.presentation.upload.component

import analytics.EventLabelResolver
import android.content.Intent
import app.scopes.ComponentScopes
import app.di.AppComponents
import app.logging.TaggedLogConfig
import app.ui.ask.BusyKey
import prompts.UploadAsk
import prompts.ReuseAsk
import app.ui.ask.Prompt
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import app.upload.model.CampaignUploadState
import app.upload.model.CancelProcessingClicked
import app.upload.model.Picked
import app.upload.model.ResumeUpload
import app.upload.model.UploadErrorKind
import app.upload.model.UploadEvent
import app.upload.model.UploadIntentCancel
import app.upload.model.UploadIntentClose
import app.upload.model.UploadIntentLoad
import app.upload.model.UploadIntentNone
import app.upload.model.UploadIntentPickClicked
import app.upload.model.UploadIntentRetry
import app.upload.model.UploadIntentStart
import app.upload.model.UploadIntentSubmit
import app.upload.model.UploadVideoUiState
import app.util.createThumbnail
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.core.presentation.chat.ChatKeepMode
import com.zalvazo.notapp.core.presentation.chat.ChatPresenter
import com.zalvazo.notapp.core.presentation.chat.ChatUiState
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState
import com.zalvazo.notapp.core.video.StartParams
import com.zalvazo.notapp.core.video.TaskPaths
import com.zalvazo.notapp.core.video.TaskPhase
import com.zalvazo.notapp.core.video.TaskState
import com.zalvazo.notapp.core.video.VideoListener
import com.zalvazo.notapp.core.video.VideoState
import com.zalvazo.notapp.core.video.VideoTaskFinder
import com.zalvazo.notapp.core.video.VideoUploadManager
import com.zalvazo.notapp.core.video.VideoUploadService
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

/**
 * Scoped to one campaignId, which decides whether an active upload is adopted or reported as busy.
 * The internal members are shared with UploadStateCollector, which receives this component.
 */
class UploadVideoComponentImpl(
    componentContext: ComponentContext,
    internal val campaignId: Long,
    private val campaignName: String,
    internal val scripts: EventLabelResolver,
    internal val uploadManager: VideoListener,
    private val onClose: () -> Unit,
    private val onSuccess: () -> Unit,
) :CampaignUploadState, ComponentContext by componentContext  {
    /**
     * Coroutine scope tied to the component's Essenty lifecycle, so launched work ends when the
     * component is destroyed.
     */
    private val scope = coroutineScope()
    internal val log = TaggedLogConfig(AppComponents.DefaultLogger.config, "UploadVideo")
    /**
     * The chat and bot start empty, the error kind starts at Idle and every nullable field starts
     * unset.
     */
    internal val _ui = MutableValue(
        UploadVideoUiState(
            ChatUiState(),
            BotVisualState(),
            false,
            false,
            UploadErrorKind.Idle,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
        )
    )
    override  val ui: Value<UploadVideoUiState> = _ui
    /**
     * Read-modify-write of the whole snapshot, so observers of ui always get a complete state
     * object.
     */
    private inline fun update(transform: UploadVideoUiState.() -> UploadVideoUiState) {
        _ui.value = transform(_ui.value)
    }
    /**
     * The presenter gets updateUi and a getter/setter pair for the bot field, so its bot changes
     * land in the same UI value this class edits.
     */
    internal val botBridge = ChatPresenter(
        this,
        "upload-video-chatController",
        ::updateUi,
        { it.bot },
        { state, bot -> state.copy(bot = bot) },
    )
    internal val controller = botBridge.controller

    /**
     * The current task observation, cancelled and replaced by each call to startObservingTask.
     */
    private var progressJob: Job? = null
    /**
     * Id of the bot loading bubble. Handlers start a new one only when this is null, so repeated
     * sends or adoption reuse one bubble.
     */
    internal var currentBotId: String? = null
    /**
     * Starts at -1 and is never changed in this class; only the collector, through its reference
     * to this component, can change it.
     */
    internal var lastProgressBucket: Int = -1
    /**
     * Reset to 0 whenever a new or adopted upload begins.
     */
    internal var mediaStage: Int = 0

    internal var lastObservedPhase: TaskPhase? = null
    /**
     * Id of the user's media bubble; non-null means it was already added, so a repeated send won't
     * add a second one.
     */
    internal var userMediaId: String? = null
    // Simple submit throttling applied before side-effects (e.g., bot bubbles)
    private var lastSubmitAtMs: Long = 0L
    private var lastSubmitKey: String? = null
    private val submitThrottleWindowMs: Long = 800L
    init {
        // Mirrors every chat state the controller emits into the chat field for the component's
        // lifetime.
        scope.launch {
            controller.uiState.collect { cs -> update { copy(chat = cs) } }
        }

        // Launched after the chat collector, so the greeting that startFlow reveals reaches the UI
        // state.
        onIntent(UploadIntentLoad)
    }

    /**
     * Same as update but not inline, so it can be passed to ChatPresenter as a function reference.
     */
    private fun updateUi(transform: (UploadVideoUiState) -> UploadVideoUiState) {
        _ui.value = transform(_ui.value)
    }

    /**
     * Only four intents have a throttle key. Each key is distinct, so two different submit intents
     * in quick succession are both accepted.
     */
    private fun throttleKey(event: UploadEvent): String? {
        return when (event) {
            UploadIntentNone -> "upload_send"
            is UploadIntentRetry -> "upload_resume_send"
            is UploadIntentClose -> "upload_cancel"
            is UploadIntentStart -> "upload_done"
            // Avoid throttling quick UI-only intents
            else -> null
        }
    }

    override fun onIntent(intent: UploadEvent) {
        log.d{"onIntent: ${intent::class.simpleName}"}
        // Global intent throttle for submit-like actions
        throttleKey(intent)?.let {
            val nowMs = Clock.System.now().toEpochMilliseconds()
            if (it == lastSubmitKey && (nowMs - lastSubmitAtMs) < submitThrottleWindowMs) {
                return@onIntent
            }
            lastSubmitKey = it
            lastSubmitAtMs = nowMs
        }
        // Retry resumes the saved input, Cancel starts over and Submit clears the selection. Close
        // and Start end in onClose, and Start calls onSuccess first.
        when (intent) {
            UploadIntentLoad -> startFlow()
            is UploadIntentPickClicked -> handlePickClicked()
            is Picked -> handlePicked(intent)
            UploadIntentNone -> handleSend()
            is CancelProcessingClicked -> handleCancelProcessing(intent.echo)
            is UploadIntentRetry -> handleResumeSend("ادامه آپلود")
            is UploadIntentCancel -> handleResumeStartOver("شروع مجدد")
            is UploadIntentSubmit -> handleRemoveSelection()
            is UploadIntentClose -> { controller.addUserText("انصراف"); onClose() }
            is UploadIntentStart -> { onSuccess(); onClose() }
        }
    }

    /**
     * Closes without the throttle or a user echo bubble.
     */
    override fun closeWizard() = onClose()
    override fun onBotTypingFinished() { controller.completeTypingGate() }

    /**
     * Attaches the screen to a task already running. It clears the media bubble tracking, hides
     * input, marks processing and then observes the task by id.
     */
    internal fun adoptActiveTask(task: TaskState) {
        mediaStage = 0
        userMediaId = null
        if (currentBotId == null) currentBotId = botBridge.controller.startBotLoading()
        update { copy(inputVisible = false, isProcessing = true, taskId = task.id) }
        startObservingTask(taskId = task.id)
    }

    /**
     * Echoes the user's text first. The task id comes from the UI state or, failing that, from the
     * first value of VideoState.uploadState, and cancelling is done by a service intent carrying
     * that id.
     */
    private fun handleCancelProcessing(echo: String) {
        controller.addUserText(echo)
        scope.launch {
            val taskId = _ui.value.taskId ?: run {
                // A failed cast or read here yields null instead of an exception.
                val t = runCatching {
                    uploadManager as VideoUploadManager
                    VideoState.uploadState.first()
                }.getOrNull()
                t?.id
            }
            if (taskId != null) {
                uploadManager as VideoUploadManager
                val intent = Intent(ComponentScopes.context, VideoUploadService::class.java)
                intent.action = "com.zalvazo.notapp.video.UPLOAD_CANCEL"
                intent.putExtra("task_id", taskId)
                ComponentScopes.context.startService(intent)
            } else {
                log.d{"Cancel pressed but no taskId found (no active task)"}
            }
        }
    }
    /**
     * Starts a loading bubble before the async check, so the greeting or adoption reuses it
     * instead of showing a second one.
     */
    private fun startFlow() {
        val thinkingId = botBridge.controller.startBotLoading()
        scope.launch {
            // Attach to an active upload of this campaign if there is one
            val active = runCatching {
                uploadManager as VideoUploadManager
                VideoState.uploadState.first()
            }.getOrNull()
            // Adopts the task only when it belongs to this campaign and isn't Completed, Failed or
            // Canceled; otherwise the normal greeting runs.
            if (active != null && active.campaignId == campaignId && active.phase !in setOf(TaskPhase.Completed, TaskPhase.Failed, TaskPhase.Canceled)) {
                log.d{"startFlow attach to active id=${active.id} phase=${active.phase}"}
                // Reuses the thinking bubble as the task's bot bubble.
                if (currentBotId == null) currentBotId = thinkingId
                adoptActiveTask(active)
                return@launch
            }
            val resumePath = VideoTaskFinder.findResumeInputPath(campaignId)
            log.d{"startFlow resume=${resumePath}"}
            // A saved resume path switches the greeting to ReuseAsk; with none, UploadAsk is used.
            val greetingPrompt: Prompt = if (resumePath != null) ReuseAsk else UploadAsk
            val greeting = scripts.resolveLabel(greetingPrompt)
            val gate = botBridge.beginTyping()
            controller.revealBotText(
                id = thinkingId,
                text = greeting,
                clear = ChatKeepMode.KeepNone,
            )
            // Input is shown only after the greeting has finished typing.
            botBridge.awaitGate(gate)
            if (resumePath != null) {
                // The shown name is the last path segment, e.g. "/a/b/clip.mp4" gives "clip.mp4".
                val uiStep = ResumeUpload(resumePath, File(resumePath).name)
                update {
                    copy(
                        step = uiStep,
                        inputVisible = true,
                        isProcessing = false,
                        resumeInputPath = resumePath,
                    )
                }
            } else {
                update {
                    copy(
                        step = UploadErrorKind.Idle,
                        inputVisible = true,
                        isProcessing = false,
                    )
                }
            }
        }
    }

    private fun handlePickClicked() {
        // No-op.
    }

    /**
     * Clearing the resume fields makes the next send upload this locator rather than resume the
     * old input.
     */
    private fun handlePicked(event: Picked) {
        // Show the picked media as a preview; processing starts on send.
        update {
            copy(
                inputVisible = true,
                isProcessing = false,
                selectedName = event.name,
                selectedMime = event.mime,
                selectedLocator = event.locator,
                selectedThumbBytes = null,
                resumeInputPath = null,
                processingFromResume = false,
            )
        }
        // Generate a preview thumbnail
        scope.launch {
            // A 90×160 thumbnail; on failure the preview stays null and handleSend tries again.
            val bytes = runCatching { createThumbnail(90, 160, event.locator) }.getOrNull()
            if (bytes != null) update { copy(selectedThumbBytes = bytes) }
            // Do not add a user media bubble here; it will be created on send
        }
        log.d{"Picked media name=${event.name} mime=${event.mime} locatorSet=${event.locator.isNotEmpty()}"}
    }

    /**
     * The step is left as is; only the selection and resume fields are cleared.
     */
    private fun handleRemoveSelection() {
        // Clear the selection
        update {
            copy(
                selectedName = null,
                selectedMime = null,
                selectedLocator = null,
                selectedThumbBytes = null,
                resumeInputPath = null,
                processingFromResume = false,
            )
        }
    }

    /**
     * Takes the path from a ResumeUpload step first, then from resumeInputPath. With neither, it
     * returns before echoing, so nothing visible happens.
     */
    private fun handleResumeSend(echo: String) {
        val ui = ui.value
        // Resume from the saved input path
        val input = ui.step as? ResumeUpload
        val inputPath = input?.inputPath ?: ui.resumeInputPath ?: return
        controller.addUserText(echo)
        if (currentBotId == null) currentBotId = botBridge.controller.startBotLoading()
        mediaStage = 0
        update {
            copy(
                inputVisible = false,
                isProcessing = true,
                resumeInputPath = inputPath,
                processingFromResume = true,
            )
        }
        val uploader = uploadManager as VideoUploadManager
        // Resume uploads pass an empty locator and rely on resumeInputPath.
        val taskId = uploader.startUpload(StartParams(locator = "", campaignId = campaignId, resumeInputPath = inputPath))
        update { copy(taskId = taskId) }
        log.d{"handleResumeSend resume=$inputPath taskId=$taskId"}
        startObservingTask(taskId = taskId)
    }

    private fun handleResumeStartOver(echo: String) {
        log.d{"handleResumeStartOver"}
        controller.addUserText(echo)
        update { copy(inputVisible = false, isProcessing = true, resumeInputPath = null, processingFromResume = false) }
        // Cache clearing runs in its own coroutine alongside the greeting, and any failure is
        // ignored.
        scope.launch { runCatching { ComponentScopes.clearCache(campaignId) } }
        val id = botBridge.controller.startBotLoading()
        scope.launch {
            val gate = botBridge.beginTyping()
            controller.revealBotText(
                id,
                scripts.resolveLabel(UploadAsk),
                ChatKeepMode.KeepNone,
                true,
                false,
            )
            botBridge.awaitGate(gate)
            // Reset the selection and show the input again
            update { copy(step = UploadErrorKind.Idle, inputVisible = true, isProcessing = false,
                selectedName = null, selectedMime = null, selectedLocator = null, selectedThumbBytes = null) }
            // New file means new bubble; clear last user media id
            userMediaId = null
            mediaStage = 0
        }
    }
    /**
     * Cancels any earlier observation before starting the new one.
     */
    private fun startObservingTask(taskId: String) {
        progressJob?.cancel()
        progressJob = scope.launch {
            uploadManager as VideoUploadManager
            // If no flow exists yet for this id, it seeds one in Enqueued with progress 0, so
            // collection can begin before the manager publishes.
            val flow = VideoState.cache.getOrPut(taskId) {
                MutableStateFlow(TaskState(taskId, TaskPhase.Enqueued, 0, null, null, TaskPaths(null, null), null))
            }
            // A new collector per observation; collectLatest drops work on an older state when a
            // newer one arrives.
            flow.collectLatest(UploadStateCollector(this@UploadVideoComponentImpl)::invoke)
        }
    }
    /**
     * Does nothing without a selected locator. The UI snapshot is taken before launch, so the
     * thumbnail used is the one present at send time.
     */
    private fun handleSend() {
        val ui = ui.value
        val locator = ui.selectedLocator
        if (locator != null) {
            scope.launch {
                // Concurrency guard: if an upload of another campaign is active, inform the user and stop
                val active = runCatching {
                    uploadManager as VideoUploadManager
                    VideoState.uploadState.first()
                }.getOrNull()
                // Blocks only an unfinished upload of a different campaign; an active task of this
                // same campaign doesn't stop a new send here.
                if (active != null && active.phase !in setOf(TaskPhase.Completed, TaskPhase.Failed, TaskPhase.Canceled) && active.campaignId != campaignId) {
                    // Show thinking then a status bubble
                    val id = botBridge.controller.startBotLoading()
                    val gate = botBridge.beginTyping()
                    controller.revealBotText(
                        id,
                        scripts.resolveLabel(BusyKey),
                        ChatKeepMode.KeepLastUser,
                        true,
                        false,
                    )
                    botBridge.awaitGate(gate)
                    botBridge.showError()
                    // Shows the input again so the user can retry once the other upload ends.
                    update { copy(inputVisible = true, isProcessing = false) }
                    return@launch
                }

                // A failure to clear the cache doesn't stop the upload.
                runCatching { ComponentScopes.clearCache(campaignId) }
                // Ensure we only add the user media bubble once (in case repeated sends occur)
                if (userMediaId == null) {
                    ui.selectedThumbBytes?.let { thumb ->
                        userMediaId = controller.addUserMediaBubble(thumb)
                    } ?: run {
                        val bytes = runCatching { createThumbnail(90, 160, locator) }.getOrNull()
                        // Checked again after making the thumbnail, so only one media bubble is
                        // ever recorded.
                        if (bytes != null && userMediaId == null) {
                            userMediaId = controller.addUserMediaBubble(bytes)
                        }
                    }
                }
                if (currentBotId == null) currentBotId = botBridge.controller.startBotLoading()
                update { copy(inputVisible = false, isProcessing = true, processingFromResume = false) }
                val uploader = uploadManager as VideoUploadManager
                val taskId = uploader.startUpload(StartParams(locator = locator, campaignId = campaignId))
                update { copy(taskId = taskId) }
                log.d{"handleSend locatorSet=${locator.isNotEmpty()} taskId=$taskId"}
                // The task id is stored before observing, so a later cancel can find it in the UI
                // state.
                startObservingTask(taskId = taskId)
            }
        }
    }
}
