package com.zalvazo.notapp.core.video

/** A task's error when the server did not open the upload (expired, duplicate, network). */
data object InitFailed : VideoCallback
