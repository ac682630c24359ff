package com.zalvazo.notapp.core.video

/** Where a video upload task stands; Completed, Failed and Canceled end it. */
enum class TaskPhase {
    Enqueued,
    CopyingToCache,
    Uploading,
    Completed,
    Failed,
    Canceled,
}
