package com.zalvazo.notapp.core.video

/**
 * Groups a task's cache directory, input and thumbnail paths; each defaults to null.
 */
data class TaskPaths(
    val cacheDir: String? = null,
    val input: String? = null,
    val thumbnail: String? = null
)
