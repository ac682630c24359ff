package com.zalvazo.notapp.core.video

/**
 * State of a video task: phase, progress, paths and error.
 */
data class TaskState(
    val id: String,
    val phase: TaskPhase,
    val progress: Int,
    val message: String?,
    val campaignId: Long?,
    val paths: TaskPaths,
    val error: VideoCallback?
)
