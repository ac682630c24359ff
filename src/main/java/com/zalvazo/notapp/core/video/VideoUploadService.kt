/*
 * Runs one video upload at a time as an Android service driven by start and cancel intents. An
 * accepted start records the task and sets the shared uploadActive flag. It then tries to show a
 * foreground progress notification and launches runTask on a supervisor coroutine scope. A start
 * that arrives while a task is active only gets a failed BUSY task state. Each state change goes
 * through updateTaskState, which keeps progress from going down, publishes to VideoState's flows
 * and writes manifest.json into the task's cache directory. initializeUpload reuses an unexpired
 * cached init or asks the repository for a new one, and failures go through markTaskErrored, which
 * reports, notifies and stops the service.
 */
package com.zalvazo.notapp.core.video

import com.zalvazo.notapp.R
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import analytics.VideoUploadRepository
import app.di.AppComponents
import app.logging.TaggedLogConfig
import com.zalvazo.notapp.Session
import com.zalvazo.notapp.features.campaign.domain.usecase.CampaignResult
import com.zalvazo.notapp.features.campaign.domain.usecase.DuplicateResult
import com.zalvazo.notapp.features.campaign.domain.usecase.ExpiredResult
import com.zalvazo.notapp.features.campaign.domain.usecase.NetworkFailure
import com.zalvazo.notapp.features.campaign.domain.usecase.NoCampaignResult
import com.zalvazo.notapp.features.campaign.domain.usecase.Success
import io.sentry.kotlin.multiplatform.Sentry
import io.sentry.kotlin.multiplatform.SentryLevel
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.koin.mp.KoinPlatform
import result.ErrorKind

/**
 * A started service with no binding, whose mutable fields hold the one task it is running.
 */
class VideoUploadService : Service() {

    /**
     * Set by a cancel intent and cleared by each accepted start; awaitFinalization checks it
     * before every poll.
     */
    var isCanceled: Boolean = false
    /**
     * Id of the task taken by the last accepted start; cancel intents act on it, and onDestroy
     * removes its VideoState entries.
     */
    private var currentTaskId: String? = null
    /**
     * Filled by the first updateTaskState call and reused afterwards, so every manifest this
     * instance writes keeps the same createdAt.
     */
    var manifestCreatedAt: Long? = null
    /**
     * Init metadata cached for reuse by initializeUpload until its expireAt, in epoch seconds,
     * passes; each manifest also includes it.
     */
    var manifestInit: ManifestInit? = null
    /**
     * Written into each manifest next to manifestInit, and cleared with it when the cached init
     * expires.
     */
    var tusState: ManifestTus? = null
    /**
     * Last phase given to updateTaskState; markTaskErrored reports it as the phase that failed, or
     * Failed when none has been set yet.
     */
    private var phase: TaskPhase? = null
    /**
     * A SupervisorJob keeps one failed child from cancelling the scope; onDestroy cancels the
     * whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Unknown keys are ignored when decoding, and prettyPrint keeps manifest.json readable.
     */
    val json = Json { ignoreUnknownKeys = true; prettyPrint = true }
    val logger = TaggedLogConfig(AppComponents.DefaultLogger.config, "UploadVideo")
    val tusUploader = TusUploader()

    /**
     * Highest progress seen per task id; updateTaskState reads and writes it only while holding
     * the map's own lock.
     */
    val progressByTask = mutableMapOf<String, Int>()

    /**
     * Opens the main activity by class name, and the flags bring an existing instance to the front
     * instead of stacking a new one. Request code 1001 with FLAG_UPDATE_CURRENT makes every call
     * reuse one PendingIntent.
     */
    private fun contentIntent(): PendingIntent {
        val intent = Intent().setClassName(this, "com.zalvazo.notapp.MainActivity")
            .apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK
            }
        return PendingIntent.getActivity(
            this, 1001, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun buildNotification(progress: Int, text: String): Notification {
        // For progress 42 and text "Uploading" the result is "Uploading 42%". Text that already
        // has a '%' is left as it is, and progress 0 or 100 shows only the text.
        val msg = if (progress in 1..99 && !text.contains('%')) "$text $progress%" else text
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("ارسال ویدیو")
            .setContentText(msg)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setOnlyAlertOnce(true)
            .setOngoing(progress in 1..99)
            .setContentIntent(contentIntent())
        // The bar and the ongoing flag apply only to 1..99, so start, finished or failed
        // notifications can be dismissed and show no bar.
        if (progress in 1..99) {
            builder.setProgress(100, progress, false)
        }
        return builder.build()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logger.d { "onStartCommand action=${intent?.action}" }
        when (intent?.action) {
            ACTION_START -> {
                // A second start never disturbs the running task. The new task id only gets a
                // Failed state with code BUSY, and a campaign extra of -1 means no campaign.
                if (uploadActive) {
                    val tid = intent.getStringExtra(EXTRA_TASK_ID)
                    val raw = intent.getLongExtra(EXTRA_CAMPAIGN_ID, -1L)
                    val cid = if (raw >= 0) raw else null
                    // A busy start that has no task id is dropped without any state update.
                    if (tid != null) updateTaskState(tid, TaskPhase.Failed, 0, "BUSY", cid, null)
                } else {
                    // A start intent without a task id is ignored, and the service stays sticky.
                    val taskId = intent.getStringExtra(EXTRA_TASK_ID) ?: return START_STICKY
                    val locator = intent.getStringExtra(EXTRA_LOCATOR)
                    val resumeLocator = intent.getStringExtra(EXTRA_RESUME)
                    val raw = intent.getLongExtra(EXTRA_CAMPAIGN_ID, -1L)
                    val campaignId = if (raw >= 0) raw else null
                    logger.d { "handleStart taskId=$taskId locatorSet=${!locator.isNullOrEmpty()} resumeSet=${!resumeLocator.isNullOrEmpty()} campaignId=$campaignId" }
                    // These are set before the coroutine launches, so a cancel or a second start
                    // that arrives next sees this task as active.
                    currentTaskId = taskId
                    isCanceled = false
                    uploadActive = true
                    val nm = getSystemService(NotificationManager::class.java)!!
                    // Notification channels exist only from Android O onward; the channel is
                    // created once and then reused.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (nm.getNotificationChannel(CHANNEL_ID) == null) {
                            val ch = NotificationChannel(CHANNEL_ID, "ارسال ویدیو", NotificationManager.IMPORTANCE_LOW)
                            nm.createNotificationChannel(ch)
                        }
                    }
                    // From API 34 a foreground service must declare its type, so data sync is
                    // passed; older versions get 0.
                    val fgsType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                    else 0
                    val nmSvc = getSystemService(NotificationManager::class.java)!!
                    // If the enabled check throws, the code assumes notifications are enabled.
                    val canNotify = runCatching { nmSvc.areNotificationsEnabled() }.getOrElse { true }
                    // When notifications are off, no foreground start is tried, but the upload
                    // below is still launched.
                    if (canNotify) {
                        runCatching {
                            val notif = buildNotification(progress = 1, text = "در حال آماده\u200cسازی…")
                            ServiceCompat.startForeground(this, NOTIF_ID, notif, fgsType)
                            logger.d { "FGS started; notificationsEnabled=$canNotify" }
                        }.onFailure {
                            logger.d { "FGS start skipped due to policy/notifications; notificationsEnabled=$canNotify" }
                        }
                    }

                    // runTask runs on the Default dispatcher, and onStartCommand returns without
                    // waiting for it.
                    scope.launch { runTask(taskId, resumeLocator, locator, campaignId) }

                }
            }

            // A cancel with no current task is only logged. A cancel whose id does not match still
            // cancels the current task, because only one runs at a time.
            ACTION_CANCEL -> {
                val tid = intent.getStringExtra(EXTRA_TASK_ID)
                val current = currentTaskId
                if (current == null) {
                    logger.d { "Cancel requested but no currentTaskId; ignoring" }
                } else {
                    if (tid != null && tid != current) {
                        logger.d { "Cancel requested for mismatched id=$tid, current=$current; proceeding to cancel current" }
                    } else {
                        logger.d { "Cancel requested for taskId=$current" }
                    }
                    isCanceled = true
                    // Progress 0 is passed, but updateTaskState keeps the task's highest value.
                    // For example, a task cancelled at 63 still shows 63. No cacheDir is given
                    // here, so no manifest is written.
                    updateTaskState(current, TaskPhase.Canceled, 0, "لغو شد", null, null)
                    stopSelfSafely()
                }
            }
        }
        // Every action, including unknown ones and a missing intent, returns START_STICKY.
        return START_STICKY
    }

    /**
     * The scope is cancelled first, so running work stops before its state is removed. The global
     * uploadState is cleared only if it still belongs to this task. Resetting uploadActive lets a
     * later start be accepted.
     */
    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
        currentTaskId?.let { tid ->
            VideoState.cache.remove(tid)
            VideoState.uploadState.value = VideoState.uploadState.value?.takeIf { it.id != tid }
        }
        uploadActive = false
        logger.d { "Service destroyed" }
    }

    /**
     * Each step is wrapped so that a failure to leave foreground or cancel the notification cannot
     * skip stopSelf. Only the progress notification is removed, not the final one.
     */
    fun stopSelfSafely() {
        logger.d { "stopSelfSafely()" }

        runCatching { stopForeground(STOP_FOREGROUND_REMOVE) }
        runCatching {
            getSystemService(NotificationManager::class.java)!!.cancel(NOTIF_ID)
        }
        stopSelf()
    }

    // Copies the content behind the uri into the target file; true when the copy is non-empty.
    fun copyUriToFile(resolver: ContentResolver, uri: Uri, target: File): Boolean = runCatching {
        // Tries to keep read access to the uri across restarts. A SecurityException for a uri that
        // cannot be persisted is ignored, and any other failure makes the whole copy return false.
        try {
            contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: SecurityException) {
        }
        resolver.openInputStream(uri)?.use { stream ->
            BufferedInputStream(stream).use { input ->
                FileOutputStream(target).use { fileOut ->
                    BufferedOutputStream(fileOut).use { output ->
                        val buffer = ByteArray(512 * 1024)
                        // Copies in 512 KiB chunks until read returns -1; a zero-length read also
                        // ends the loop.
                        while (true) {
                            val read = input.read(buffer)
                            if (read <= 0) break
                            output.write(buffer, 0, read)
                        }
                        output.flush()
                    }
                }
            }
        }
        // Success is judged only from the target file, which must exist and be non-empty.
        target.exists() && target.length() > 0L
    }.getOrElse { false }

    /**
     * Polls the repository at most three times. It waits 1 s after the first miss and 2 s after
     * the second, and returns right after the third miss, so it waits at most 3 s in total.
     * Repository exceptions count as not complete.
     */
    suspend fun awaitFinalization(requestId: String): Boolean {
        val repo: VideoUploadRepository = KoinPlatform.getKoin().get()
        repeat(3) { i ->
            if (isCanceled) return false
            val ok = runCatching { repo.isUploadComplete(requestId) }.getOrElse { false }
            if (ok) {
                logger.d { "Upload finalization succeeded requestId=$requestId attempt=${i + 1}" }
                return true
            }
            logger.w { "Upload finalization failed requestId=$requestId attempt=${i + 1}/3" }
            if (i == 2) return false
            // With i = 0 the delay is 1000 ms and with i = 1 it is 2000 ms; the 3000 ms cap is
            // never reached.
            delay((1000L * (i + 1)).coerceAtMost(3000L))
        }
        return false
    }

    /**
     * Returns the config needed to upload, or null. Every null path first marks the task as
     * errored, so callers only need to stop.
     */
    suspend fun initializeUpload(
        taskId: String,
        campaignId: Long?,
        cacheDir: File?,
    ): TusInitConfig? {
        // 1) Fast-path: valid cached manifest only if not expired
        manifestInit?.let {
            // The fast path needs all five fields to be non-blank; a partly filled cache falls
            // through to a new request without being cleared.
            if (!it.tusUploadUrl.isNullOrBlank() && !it.callback.isNullOrBlank() && !it.uploadToken.isNullOrBlank() && !it.profileId.isNullOrBlank() && !it.requestId.isNullOrBlank()) {
                val now = System.currentTimeMillis() / 1000L
                // Times are compared in epoch seconds, and an init with no expireAt never expires.
                if (it.expireAt == null || now < it.expireAt!!) {
                    logger.d { "Using cached Tus init metadata for campaignId=$campaignId" }
                    return TusInitConfig(
                        tusUploadUrl = it.tusUploadUrl!!,
                        callback = it.callback!!,
                        uploadToken = it.uploadToken!!,
                        profileId = it.profileId!!,
                        requestId = it.requestId!!
                    )
                }
            }
        }

        // If expired, clear cache and re-init
        if (manifestInit?.expireAt?.let { (System.currentTimeMillis() / 1000L) >= it } == true) {
            logger.d { "Cached Tus init is expired, requesting new init campaignId=$campaignId" }
            // tusState is dropped together with the expired init, so later manifests carry
            // neither.
            manifestInit = null
            tusState = null
        }

        // 2) Cold-path: call once and cache
        val koin = KoinPlatform.getKoin()
        // Without a campaign id no request is made, and NoCampaignResult falls into the generic
        // error branch below.
        val outcome: CampaignResult = when (campaignId) {
            null -> NoCampaignResult
            else -> {
                val uploadRepository: VideoUploadRepository = koin.get()
                uploadRepository.requestUpload(campaignId)
            }
        }
        logger.d { "Upload init outcome=${outcome::class.simpleName}" }

        when (outcome) {
            is Success -> {
                val initData = outcome.data
                // A success without a usable upload URL is treated as a NETWORK failure; the let
                // turns the Unit result into the null return.
                val tus = initData.tusUploadUrl?.takeIf { it.isNotBlank() }
                    ?: return markTaskErrored(taskId, campaignId, cacheDir, "NETWORK", InitFailed).let { null }
                // expireTime may arrive in milliseconds; normalize to seconds
                val expireAtSec = initData.expireTime.takeIf { it > 0 }?.let { if (it > 10_000_000_000L) it / 1000L else it }
                // Values above 10,000,000,000 count as milliseconds. For example,
                // 1,700,000,000,000 becomes 1,700,000,000 seconds, a value already in seconds is
                // kept, and 0 or less gives null, which never expires.
                manifestInit = ManifestInit(
                    tusUploadUrl = tus,
                    callback = initData.callback,
                    uploadToken = initData.uploadToken,
                    profileId = initData.profileId,
                    requestId = initData.id,
                    expireAt = expireAtSec
                )
                // Diagnostic logging: callback + token (masked)
                val token = initData.uploadToken.orEmpty()
                // A 12-character token such as "abcdefghijkl" is logged as "abcd...ijkl", a token
                // of up to 8 characters as "****", and a blank token as an empty string.
                val maskedToken = if (token.isBlank()) "" else if (token.length <= 8) "****" else token.take(4) + "..." + token.takeLast(4)
                logger.d { "Upload init tusUrl=$tus callback=${initData.callback} token=$maskedToken profileId=${initData.profileId} requestId=${initData.id} expireAtSec=$expireAtSec" }
                // Fresh values are returned directly; the cache written above only serves the next
                // call.
                return TusInitConfig(
                    tusUploadUrl = tus,
                    callback = initData.callback,
                    uploadToken = initData.uploadToken,
                    profileId = initData.profileId,
                    requestId = initData.id
                )
            }

            ExpiredResult -> {
                markTaskErrored(taskId, campaignId, cacheDir, "EXPIRED", InitFailed)
                return null
            }

            DuplicateResult.INSTANCE -> {
                markTaskErrored(taskId, campaignId, cacheDir, "DUPLICATE", InitFailed)
                return null
            }

            is NetworkFailure -> {
                // A rate-limit failure gets its own code so that errorMessage can show a
                // retry-later text; every other network error becomes NETWORK.
                val code = when (outcome.error) {
                    ErrorKind.TOO_MANY_REQUEST -> "RATE_LIMIT"
                    else -> "NETWORK"
                }
                markTaskErrored(taskId, campaignId, cacheDir, code, InitFailed)
                return null
            }

            else -> {
                // Here the message text itself is passed as the reason, and errorMessage returns
                // unknown codes unchanged, so that text is what the final notification shows. No
                // error callback is attached.
                markTaskErrored(taskId, campaignId, cacheDir, "خطا در آماده\u200cسازی آپلود")
                return null
            }
        }
    }

    /**
     * Maps failure codes to user-facing text; any unknown code, free text included, is returned as
     * it is.
     */
    private fun errorMessage(code: String): String = when (code) {
        "NETWORK", "TIMEOUT" -> "خطا در شبکه"
        "EXPIRED" -> "مهلت آپلود به پایان رسیده است"
        "DUPLICATE" -> "این ویدیو قبلاً ثبت شده است"
        "RATE_LIMIT" -> "درخواست زیاد است؛ کمی بعد دوباره تلاش کنید"
        "LOW_SPACE" -> "فضای ذخیره\u200cسازی کافی نیست"
        "BUSY" -> "یک آپلود دیگر در حال انجام است"
        else -> code
    }

    /**
     * Reusing NOTIF_ID replaces the foreground progress notification in place instead of adding a
     * new one.
     */
    fun updateNotification(progress: Int, text: String) {
        val nm = getSystemService(NotificationManager::class.java)!!
        nm.notify(NOTIF_ID, buildNotification(progress, text))
    }

    fun updateTaskState(
        taskId: String,
        phase: TaskPhase,
        progress: Int,
        message: String?,
        campaignId: Long?,
        cacheDir: File?,
        localFile: File? = null,
        error: VideoCallback? = null
    ) {
        // An explicit localFile wins; otherwise the path is input.mp4 in cacheDir, or null when
        // neither is given.
        val inputPath = localFile?.absolutePath ?: cacheDir?.let { File(it, "input.mp4").absolutePath }
        // Progress never goes down within a task. If 40 was stored and 25 arrives, 40 is kept and
        // published, which is why failure and cancel calls that pass 0 keep the last percentage.
        val clamped = synchronized(progressByTask) {
            max(progress, progressByTask[taskId] ?: 0).also { progressByTask[taskId] = it }
        }
        val state = TaskState(
            id = taskId,
            phase = phase,
            progress = clamped,
            message = message,
            campaignId = campaignId,
            paths = TaskPaths(
                cacheDir = cacheDir?.absolutePath,
                input = inputPath
            ),
            error = error,
        )
        // Kept so that markTaskErrored can tag a report with the phase reached before the failure.
        this.phase = phase
        VideoState.uploadState.value = state
        // The task's flow is created with this state on first use and updated on later calls,
        // while uploadState always holds the most recent task's state.
        val flow = VideoState.cache.getOrPut(taskId) { MutableStateFlow(state) }
        flow.value = state
        val created = manifestCreatedAt ?: System.currentTimeMillis().also { manifestCreatedAt = it }
        runCatching {
            val manifest = Manifest(
                id = taskId,
                phase = phase.name,
                progress = clamped,
                message = message,
                campaignId = campaignId,
                resumeInputPath = inputPath,
                createdAt = created,
                init = manifestInit,
                tus = tusState
            )
            // The manifest is written only when a cache directory is known, and write or encoding
            // errors are dropped after the in-memory state has already been published.
            cacheDir?.let {
                File(it, "manifest.json").writeText(json.encodeToString(Manifest.serializer(), manifest))
            }
        }.onFailure { _ -> }
    }

    /**
     * Reports a failure, moves the task to Failed, shows a lasting message and stops the service.
     * The state update and notification happen even when reporting is turned off.
     */
    fun markTaskErrored(
        taskId: String,
        campaignId: Long?,
        cacheDir: File?,
        reason: String,
        error: VideoCallback? = null,
        throwable: Throwable? = null
    ) {
        logger.d { "Fail: $reason campaignId=$campaignId" }
        // Taken from the last recorded phase, so the report shows where the task was when it
        // failed rather than always Failed.
        val failedPhase = phase ?: TaskPhase.Failed
        val extras = mapOf(
            "reason" to reason,
            "error" to (error?.javaClass?.simpleName ?: ""),
            "cacheDir" to (cacheDir?.absolutePath ?: ""),
            "input" to (cacheDir?.let { File(it, "input.mp4").absolutePath } ?: "")
        )
        // With a throwable an exception event is sent with its class in the extras; without one a
        // message event is sent at ERROR level.
        if (throwable != null) {
            val tags = mapOf(
                "platform" to "android",
                "module" to "upload",
                "phase" to failedPhase.name,
                "campaignId" to (campaignId?.toString() ?: "")
            )
            val exceptionExtras = extras + mapOf("exception" to throwable.javaClass.simpleName)
            // Sending to Sentry depends on Session.enabled; the rest of this method runs either
            // way.
            if (Session.enabled) {
                Sentry.captureException(throwable) { scope ->
                    tags.forEach { (key, value) -> scope.setTag(key, value) }
                    exceptionExtras.forEach { (key, value) -> scope.setExtra(key, value) }
                }
            }
        } else {
            val message = "upload_failed: $reason"
            val level = SentryLevel.ERROR
            val tags = mapOf(
                "platform" to "android",
                "module" to "upload",
                "phase" to failedPhase.name,
                "campaignId" to (campaignId?.toString() ?: "")
            )
            if (Session.enabled) {
                Sentry.captureMessage(message) { scope ->
                    scope.level = level
                    tags.forEach { (key, value) -> scope.setTag(key, value) }
                    extras.forEach { (key, value) -> scope.setExtra(key, value) }
                }
            }
        }

        // The reason code is stored as the state message. Progress 0 is passed, but the stored
        // maximum is kept.
        updateTaskState(
            taskId,
            TaskPhase.Failed,
            0,
            reason,
            campaignId,
            cacheDir,
            error = error
        )
        // This uses a separate id from the progress notification, so stopSelfSafely, which cancels
        // NOTIF_ID, does not remove the message.
        runCatching { showFinalNotification(errorMessage(reason)) }
        // The service stops after the final notification is posted, so the task's failure message
        // stays visible.
        stopSelfSafely()
    }


    /**
     * Posted under NOTIF_ID + 1 as a dismissible, auto-cancelling notification that does not alert
     * again when updated.
     */
    fun showFinalNotification(text: String) {
        val nm = getSystemService(NotificationManager::class.java)!!
        val n = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("ارسال ویدیو")
            .setContentText(text)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setOngoing(false)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(contentIntent())
            .build()
        nm.notify(NOTIF_ID + 1, n)
    }

    /**
     * Action and extra keys that callers must use when they build start and cancel intents for
     * this service.
     */
    companion object {
        const val ACTION_START = "com.zalvazo.notapp.video.UPLOAD_START"
        const val ACTION_CANCEL = "com.zalvazo.notapp.video.UPLOAD_CANCEL"
        const val EXTRA_TASK_ID = "task_id"
        const val EXTRA_CAMPAIGN_ID = "campaign_id"
        const val EXTRA_LOCATOR = "locator"
        const val EXTRA_RESUME = "resume_input"
        /**
         * NOTIF_ID marks the foreground progress notification, and NOTIF_ID + 1 marks the final
         * result.
         */
        private const val NOTIF_ID = 8421
        private const val CHANNEL_ID = "video_upload"

        /** Set while a service instance runs a task, so a second start is answered BUSY. */
        @Volatile
        var uploadActive: Boolean = false
    }

}
