package com.zalvazo.notapp.features.campaign.presentation.joined.ui

/** A joined campaign's id, as the list hands it on. */
typealias CampaignId = Long

/** What the joined list shows: the first load, a failed first load, or the list. */
enum class JoinedCampaignsScreenState { Loading, Error, Content }
