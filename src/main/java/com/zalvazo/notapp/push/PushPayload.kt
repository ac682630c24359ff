package com.zalvazo.notapp.push

/** One data push as NotFirebaseMessagingService reads it from the message's data map. */
data class PushPayload(
    val type: String,
    val title: String?,
    val body: String?,
    val image: String?,
    val action: String?,
    val entityId: String?,
    val deeplink: String?,
    val sound: String?,
    val data: Map<String, String>,
    val messageId: String?,
    val collapseKey: String?,
    val sentTime: Long,
)
