package com.zalvazo.notapp.core.video

import android.net.Uri
import java.io.File
import kotlinx.serialization.decodeFromString
import app.logging.LogLevel

/**
 * Full pipeline for one task.
 *
 * Flow:
 *  1. Resolve workspace directory (parent of the resume input if resuming, new cache dir otherwise).
 *  2. Load any previously persisted manifest into the in-memory state (only kept when resuming).
 *  3. If resuming: verify the input file still exists on disk before proceeding.
 *  4. If fresh: copy bytes from the locator URI into the cache file.
 *  5. Call the server initialize endpoint.
 *  6. Upload the file with Tus, resuming from the cached upload location if present.
 *  7. Call the finalization endpoint and mark the task completed.
 */
suspend fun VideoUploadService.runTask(
    taskId: String,
    resumeInput: String?,
    locator: String?,
    campaignId: Long?
) {
    // Progress for this task starts from 0.
    synchronized(progressByTask) { progressByTask[taskId] = 0 }
    // Resolve workspace directory.
    // Resume: use the directory of the resume input.
    // Fresh: create cache/video_tasks/{taskId}/.
    val dir = if (!resumeInput.isNullOrBlank()) {
        // A resume input with no parent directory falls back to the fresh cache directory and
        // creates it.
        File(resumeInput).parentFile
            ?: File(cacheDir, "video_tasks/" + taskId).also { it.mkdirs() }
    } else {
        File(cacheDir, "video_tasks/" + taskId).also { it.mkdirs() }
    }
    // When resuming, the given path is the input file itself. Fresh tasks copy into input.mp4
    // inside the workspace.
    val cachedFile = if (!resumeInput.isNullOrBlank()) File(resumeInput) else File(dir, "input.mp4")
    val manifestFile = File(dir, "manifest.json")
    val manifest = if (!manifestFile.exists()) {
        null
    } else {
        // An unreadable or malformed manifest counts as absent and does not fail the task.
        runCatching { json.decodeFromString<Manifest>(manifestFile.readText()) }.getOrNull()
    }
    // Seed in-memory manifest state: restored from disk when resuming, reset otherwise.
    if (!resumeInput.isNullOrBlank()) {
        // A resumed task keeps its original creation time when the manifest has one.
        manifestCreatedAt = manifest?.createdAt ?: System.currentTimeMillis()
        manifestInit = manifest?.init
        tusState = manifest?.tus
    } else {
        // Fresh tasks discard any manifest found on disk.
        manifestCreatedAt = System.currentTimeMillis()
        manifestInit = null
        tusState = null
    }
    try {
        // Step 1: Input file — verify (resume) or copy from URI (fresh)
        if (!resumeInput.isNullOrBlank()) {
            // Resume task — verify file still exists
            if (!cachedFile.exists()) {
                markTaskErrored(
                    taskId, campaignId, dir,
                    "\u0641\u0627\u06cc\u0644 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"
                )
                return
            }
        } else {
            // Fresh task — copy from URI
            if (logger.config.level <= LogLevel.Debug) {
                logger.log(
                    LogLevel.Debug, logger.tag,
                    "Copying to cache from locator uri=$locator -> out=${cachedFile.absolutePath}", null
                )
            }
            updateTaskState(
                taskId, TaskPhase.CopyingToCache, 1,
                "\u062f\u0631 \u062d\u0627\u0644 \u0622\u0645\u0627\u062f\u0647\u200c\u0633\u0627\u0632\u06cc\u2026",
                campaignId, dir, cachedFile
            )
            if (locator.isNullOrEmpty()) {
                markTaskErrored(
                    taskId, campaignId, dir,
                    "\u0645\u0633\u06cc\u0631 \u0646\u0627\u0645\u0639\u062a\u0628\u0631"
                )
                return
            }
            val copied = copyUriToFile(contentResolver, Uri.parse(locator), cachedFile)
            if (logger.config.level <= LogLevel.Debug) {
                logger.log(LogLevel.Debug, logger.tag, "Copy done size=${cachedFile.length()} bytes ok=$copied", null)
            }
            // A copy reported as successful still fails if the file is missing or empty.
            if (!copied || !cachedFile.exists() || cachedFile.length() <= 0L) {
                markTaskErrored(
                    taskId, campaignId, dir,
                    "\u062e\u0637\u0627 \u062f\u0631 \u062e\u0648\u0627\u0646\u062f\u0646 \u0641\u0627\u06cc\u0644"
                )
                return
            }
        }
        // Cancellation between steps returns without recording an error or a completion.
        if (isCanceled) return
        updateTaskState(
            taskId, TaskPhase.Uploading, 5,
            "\u062f\u0631 \u062d\u0627\u0644 \u0622\u067e\u0644\u0648\u062f\u2026 5%",
            campaignId, dir, cachedFile
        )
        updateNotification(5, "\u062f\u0631 \u062d\u0627\u0644 \u0622\u067e\u0644\u0648\u062f\u2026 5%")
        // Step 2: Initialize server workspace and retrieve upload parameters
        val init = initializeUpload(taskId, campaignId, dir) ?: return
        if (isCanceled) return
        val resumeLocation = tusState?.uploadLocation
        if (resumeLocation != null && !resumeLocation.isBlank()) {
            if (logger.config.level <= LogLevel.Debug) {
                logger.log(LogLevel.Debug, logger.tag, "Tus will resume with cached upload location", null)
            }
        }
        // Step 3: Tus upload; progress is mapped into the 5..95 % range
        val result = tusUploader.upload(
            TusUploadRequest(cachedFile, init.tusUploadUrl, init.callback, init.uploadToken, init.profileId, resumeLocation),
            { isCanceled }
        ) { progress ->
            if (!isCanceled) {
                // A callback without a location keeps the last known one, so a later resume can
                // still use it.
                if (!progress.uploadLocation.isBlank()) {
                    tusState = ManifestTus(progress.uploadLocation, progress.uploadedBytes)
                } else {
                    tusState = ManifestTus(tusState?.uploadLocation, progress.uploadedBytes)
                }
                // Total is at least 1 and uploaded is clamped into 0..total. For example, 50 of
                // 200 bytes is 25%, which maps to 25*90/100+5 = 27. 0% maps to 5 and 100% maps to
                // 95.
                val total = if (progress.totalBytes >= 1L) progress.totalBytes else 1L
                val uploaded = if (progress.uploadedBytes >= 0L) progress.uploadedBytes else 0L
                val percent = ((if (uploaded > total) total else uploaded) * 100L / total).toInt()
                    .let { it * 90 / 100 + 5 }
                    .coerceIn(5, 95)
                val last = progressByTask[taskId] ?: 0
                // Only rising percentages are pushed, except for the final callback where uploaded
                // reaches total.
                if (progress.uploadedBytes >= progress.totalBytes || percent > last) {
                    val message = "\u062f\u0631 \u062d\u0627\u0644 \u0622\u067e\u0644\u0648\u062f\u2026 $percent%"
                    updateTaskState(taskId, TaskPhase.Uploading, percent, message, campaignId, dir, cachedFile)
                    updateNotification(percent, message)
                }
            }
        }
        if (isCanceled) return
        var uploadLocation: String? = result.uploadLocation
        // If the result carries no location, the last one seen in progress callbacks is used.
        if (uploadLocation.isNullOrBlank()) {
            uploadLocation = tusState?.uploadLocation
        }
        tusState = ManifestTus(uploadLocation, result.uploadedBytes)
        // 99% marks finalization. 100% is set only after it.
        updateTaskState(
            taskId, TaskPhase.Uploading, 99,
            "\u062f\u0631 \u062d\u0627\u0644 \u0646\u0647\u0627\u06cc\u06cc\u200c\u0633\u0627\u0632\u06cc\u2026",
            campaignId, dir, cachedFile
        )
        updateNotification(
            99,
            "\u062f\u0631 \u062d\u0627\u0644 \u0646\u0647\u0627\u06cc\u06cc\u200c\u0633\u0627\u0632\u06cc\u2026"
        )
        // Step 4: Finalize; a failed finalization still counts as a successful upload
        val finalized = awaitFinalization(init.requestId)
        if (!finalized) {
            if (logger.config.level <= LogLevel.Warn) {
                logger.log(
                    LogLevel.Warn, logger.tag,
                    "Upload finalization endpoint failed after retries; keeping upload success taskId=$taskId", null
                )
            }
        }
        if (isCanceled) return
        updateTaskState(
            taskId, TaskPhase.Completed, 100,
            "\u0627\u0646\u062c\u0627\u0645 \u0634\u062f",
            campaignId, dir, cachedFile
        )
        showFinalNotification("\u0627\u0646\u062c\u0627\u0645 \u0634\u062f")
        stopSelfSafely()
    } catch (e: VideoException) {
        if (logger.config.level <= LogLevel.Debug) {
            logger.log(LogLevel.Debug, logger.tag, "Tus upload canceled taskId=$taskId", null)
        }
    } catch (e: Throwable) {
        if (isCanceled) {
            // Transfer was canceled mid-operation; the resulting error is not reported as a failure.
            if (logger.config.level <= LogLevel.Debug) {
                logger.log(LogLevel.Debug, logger.tag, "Upload interrupted after cancel taskId=$taskId", null)
            }
        } else {
            // Any other error that is not caused by cancellation is reported as a network failure.
            markTaskErrored(taskId, campaignId, dir, "NETWORK", NetworkFailure, e)
        }
    }
}
