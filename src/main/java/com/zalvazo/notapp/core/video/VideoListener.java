package com.zalvazo.notapp.core.video;

/**
 * Starts a video upload task and returns its id.
 */
public abstract interface VideoListener {
    String startUpload(StartParams params);
}
