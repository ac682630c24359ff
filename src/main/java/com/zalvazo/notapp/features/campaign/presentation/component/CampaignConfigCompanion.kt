/*
 * Builds CampaignConfig's polymorphic serializer by hand from its eight config classes and their
 * serializers, so an encoded config carries its subclass's serial name and decodes back to that
 * same subclass.
 */
package com.zalvazo.notapp.features.campaign.presentation.component

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/** CampaignConfig's serializer: the stack's configs, told apart by their serial names. */
object CampaignConfigCompanion {
    /**
     * The two arrays pair by position, so the nth class must sit at the same index as its
     * serializer. A config left out of both cannot be encoded or decoded through this serializer.
     */
    fun serializer(): KSerializer<CampaignConfig> = SealedClassSerializer(
        "com.zalvazo.notapp.features.campaign.presentation.component.CampaignConfig",
        CampaignConfig::class,
        arrayOf(
            TabsConfig::class, CampaignDetail::class, JoinedDetail::class, CampaignContract::class,
            JoinWizard::class, CancelWizard::class, ReelWizard::class, UploadVideoWizardConfig::class,
        ),
        arrayOf(
            TabsConfig.INSTANCE.serializer(), CampaignDetail.serializer(), JoinedDetail.serializer(),
            CampaignContract.serializer(), JoinWizard.serializer(), CancelWizard.serializer(),
            ReelWizard.serializer(), UploadVideoWizardConfig.serializer(),
        ),
    )
}
