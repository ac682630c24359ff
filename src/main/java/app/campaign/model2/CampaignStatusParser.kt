package app.campaign.model2

import java.util.Locale

object CampaignStatusParser {

    // Matches the trimmed, upper-cased value against the known statuses; anything else is Unknown.
    fun parse(raw: String?): CampaignStatus {
        if (raw == null) return CampaignStatus.Unknown
        // Locale.ROOT keeps upper-casing stable under locales such as Turkish, where "i" changes.
        val normalized = raw.trim().uppercase(Locale.ROOT)

        return CampaignStatus.entries.firstOrNull { it.value == normalized } ?: CampaignStatus.Unknown

    }
}
