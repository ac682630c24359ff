package com.zalvazo.notapp.core.video

/**
 * Start inputs: locator and campaignId must be passed, though campaignId may be null; the rest
 * default to null.
 */
data class StartParams(
    val locator: String,
    val campaignId: Long?,
    val title: String? = null,
    val description: String? = null,
    val resumeInputPath: String? = null,
    val uploadUrl: String? = null,
    val callback: String? = null,
)
