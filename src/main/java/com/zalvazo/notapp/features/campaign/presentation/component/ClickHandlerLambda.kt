/*
 * Turns a string argument into a call on CampaignComponentImpl: kind 0 opens the reel wizard, and
 * any other kind opens the upload-video wizard, passing impl, state and ref along.
 */
package com.zalvazo.notapp.features.campaign.presentation.component

class ClickHandlerLambda(
    private val impl: CampaignComponentImpl,
    private val state: CampaignConfig,
    private val ref: kotlin.jvm.internal.M_2,
    private val kind: Int,
) : (String) -> Any? {
    override fun invoke(p1: String) = when (kind) {
        0 -> CampaignComponentImpl.openReelWizardFromDetailConfig(impl, state, ref, p1)
        else -> CampaignComponentImpl.openUploadVideoWizardFromDetailConfig(impl, state, ref, p1)
    }
}
