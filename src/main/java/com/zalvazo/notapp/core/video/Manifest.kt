/*
 * Serializable record with a required id, phase and progress, plus optional message, campaign,
 * resume path, createdAt, init and tus parts.
 */
package com.zalvazo.notapp.core.video

import kotlinx.serialization.Serializable

@Serializable
data class Manifest(
    val id: String,
    val phase: String,
    val progress: Int,
    val message: String? = null,
    val campaignId: Long? = null,
    val resumeInputPath: String? = null,
    val createdAt: Long? = null,
    val init: ManifestInit? = null,
    val tus: ManifestTus? = null,
)
