package mapper

import app.campaign.model2.CampaignSlot
import app.campaign.model2.CampaignSlotBonus
import com.zalvazo.notapp.features.campaign.data.dto.CampaignSlotDto

/** A campaign slot as the server sends it, field for field; a missing bonus stays null. */
fun CampaignSlotDto.toDomain(): CampaignSlot = CampaignSlot(
    bonus = bonus?.let { CampaignSlotBonus(it.coin, it.view) },
    maxFollowers = maxFollowers,
    maxParticipations = maxParticipations,
    minFollowers = minFollowers,
    rewardNotcoin = rewardNotcoin,
    sequence = sequence,
    title = title,
    usedParticipations = usedParticipations,
)
