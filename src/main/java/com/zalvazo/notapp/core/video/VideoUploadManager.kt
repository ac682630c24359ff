/*
 * Builds a start intent for VideoUploadService from the given parameters and returns a new random
 * task id, which the intent also carries. The service is started in the foreground on API 26+ only
 * when notifications are reported as enabled or that check fails. Otherwise it is started as a
 * plain service.
 */
package com.zalvazo.notapp.core.video

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import app.di.AppComponents
import app.logging.TaggedLogConfig
import app.scopes.ComponentScopes
import java.util.UUID

/**
 * Менеджер загрузки видео. Запускает загрузку (в том числе возобновление) через VideoUploadService.
 */
class VideoUploadManager : VideoListener {
    val log = TaggedLogConfig(AppComponents.DefaultLogger.config, "UploadVideo")
    fun getContext(): Context = ComponentScopes.context

    override fun startUpload(params: StartParams): String {
        val campaignId = params.campaignId
        val locator = params.locator
        val resumeInputPath = params.resumeInputPath
        // Logs only whether the locator and resume path are set, not their values.
        log.d {
            "manager.start locatorSet=" + (locator.isNotEmpty()) + " resumeSet=" + (resumeInputPath!=null) + " campaignId=" + campaignId
        }
        // A new random UUID is made on each call, and the same string goes into the intent and
        // back to the caller.
        val taskId = UUID.randomUUID().toString()
        val intent = Intent(getContext(), VideoUploadService::class.java).apply {
            action = "com.zalvazo.notapp.video.UPLOAD_START"
            putExtra("task_id", taskId)
            putExtra("locator", locator)
            putExtra("campaign_id", campaignId)
            // Title, description, upload URL and callback are always sent as present keys, null
            // where the start parameters leave them out.
            putExtra("title", params.title)
            putExtra("description", params.description)
            putExtra("resume_input", resumeInputPath)
            putExtra("upload_url", params.uploadUrl)
            putExtra("upload_callback", params.callback)
        }
    // The non-null assertion throws if the system returns no NotificationManager.
    val notificationManager = getContext().getSystemService(NotificationManager::class.java)!!
    // If the check throws, notifications count as enabled, so the foreground path is chosen.
    val notificationsEnabled = runCatching { notificationManager.areNotificationsEnabled() }.getOrDefault(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationsEnabled) {
            log.d { "startForegroundService notificationsEnabled=" + notificationsEnabled + " sdk>=26" }
            val context = getContext()
            // This repeats the outer SDK check, so the else branch below never runs here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        } else {
            log.d { "startService notificationsEnabled=" + notificationsEnabled }
            // This branch is taken below API 26 or when notifications are off, and it starts the
            // service without the foreground call.
            getContext().startService(intent)
        }
        return taskId
    }
}
