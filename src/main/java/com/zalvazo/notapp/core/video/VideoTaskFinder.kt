/*
 * Finds an input file to resume for a campaign by scanning each video_tasks subdirectory in the
 * app cache for a manifest.json. Manifests are read as raw text, and each field is taken from the
 * first regex match only. A task is skipped if its campaign differs, its phase is Completed, its
 * input path is blank or the file is gone, or it is stale. Among the tasks left, the newest
 * createdAt wins.
 */
package com.zalvazo.notapp.core.video

import app.scopes.ComponentScopes
import java.io.File

object VideoTaskFinder {

    val CAMPAIGN_ID_PATTERN = Regex("\\\"campaignId\\\"\\s*:\\s*(\\d+)")

    val CREATED_AT_PATTERN = Regex("\\\"createdAt\\\"\\s*:\\s*(\\d+)")

    val RESUME_INPUT_PATH_PATTERN = Regex("\\\"resumeInputPath\\\"\\s*:\\s*\\\"([^\\\"]+)\\\"")

    val PHASE_PATTERN = Regex("\\\"phase\\\"\\s*:\\s*\\\"([A-Za-z_]+)\\\"")

    val EXPIRE_AT_PATTERN = Regex("\\\"expireAt\\\"\\s*:\\s*(\\d+)")

    fun findResumeInputPath(campaignId: Long): String? {
        val cacheRoot = File(ComponentScopes.context.cacheDir, "video_tasks")
        if (!cacheRoot.exists()) return null

        // Thirty minutes in milliseconds, used only when the manifest has no expireAt.
        val ttl = 1800000L
        var bestPath: String? = null
        var bestCreatedAt = Long.MIN_VALUE

        cacheRoot.listFiles()?.forEach { dir ->
            val manifest = File(dir, "manifest.json")
            if (!manifest.exists()) return@forEach

            val text = runCatching { manifest.readText() }.getOrNull() ?: return@forEach
            val manifestCampaignId = CAMPAIGN_ID_PATTERN.find(text)?.groupValues?.getOrNull(1)?.toLongOrNull()
            if (manifestCampaignId != campaignId) return@forEach

            val phase = PHASE_PATTERN.find(text)?.groupValues?.getOrNull(1)
            if ("Completed".equals(phase, ignoreCase = true)) return@forEach

            val createdAt = CREATED_AT_PATTERN.find(text)?.groupValues?.getOrNull(1)?.toLongOrNull()
            val inputPath = RESUME_INPUT_PATH_PATTERN.find(text)?.groupValues?.getOrNull(1)
            if (inputPath.isNullOrBlank()) return@forEach

            val inputFile = File(inputPath)
            if (!inputFile.exists()) return@forEach

            val expireAt = EXPIRE_AT_PATTERN.find(text)?.groupValues?.getOrNull(1)?.toLongOrNull()
            // expireAt takes precedence over createdAt; for example, 1700000000 is read as seconds
            // and becomes 1700000000000 ms.
            val isFresh = if (expireAt != null) {
                // Values above 10^10 are taken as milliseconds, smaller ones as seconds
                val expireEpochMs = if (expireAt > 10000000000L) expireAt else expireAt * 1000L
                System.currentTimeMillis() < expireEpochMs
            } else {
                // Without expireAt, a missing createdAt counts as fresh; otherwise the task's age
                // must be at most ttl.
                createdAt == null || (System.currentTimeMillis() - createdAt) <= ttl
            }

            if (!isFresh) return@forEach

            // A missing createdAt ranks as 0, and >= lets a later directory in listFiles order win
            // a tie.
            val candidateCreatedAt = createdAt ?: 0L
            if (bestPath == null || candidateCreatedAt >= bestCreatedAt) {
                bestPath = inputFile.absolutePath
                bestCreatedAt = candidateCreatedAt
            }
        }

        return bestPath
    }
}
