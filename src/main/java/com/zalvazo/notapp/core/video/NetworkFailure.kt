package com.zalvazo.notapp.core.video

/** A task's error when the transfer itself failed. */
data object NetworkFailure : VideoCallback
