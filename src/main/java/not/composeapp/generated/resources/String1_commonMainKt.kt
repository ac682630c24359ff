/*
 * Builds and registers the StringResource handles for one hundred common-source string keys, from
 * campaign_detail_video_rejection_reason_title through network_error. Each key has three parts: a
 * private Lazy holder, a private builder, and an internal Res.string extension property that reads
 * the holder. The builder returns a StringResource whose id is the key with a "string:" prefix and
 * whose single ResourceItem has no qualifiers and names a byte range inside
 * values/strings.commonMain.cvr under the MD directory. The collector function copies every handle
 * into a map the caller supplies, which also forces each holder to build its object. No call order
 * is required, because the first read of any property builds and caches its object.
 */
@file:JvmName("String1_commonMainKt")
@file:OptIn(InternalResourceApi::class)

package not.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix joined with values/strings.commonMain.cvr in every builder below, giving
 * composeResources/not.composeapp.generated.resources/values/strings.commonMain.cvr as the one
 * path all hundred items read from; changing it moves every item at once.
 */
private const val MD: String = "composeResources/not.composeapp.generated.resources/"

/**
 * Every caller must opt in to InternalResourceApi, the same marker that the file-level OptIn lifts
 * for this file's own use of StringResource and ResourceItem. The function fills the given map
 * with all hundred handles, keying each by the same text as that resource's key field. put
 * overwrites a key that is already present, and nothing is removed or returned, so the map must be
 * mutable and the caller keeps ownership of it.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // Reading Res.string.campaign_detail_video_rejection_reason_title here runs its getter, so if
  // nothing has read it yet, this line is what first builds that StringResource. The same holds
  // for each later put, so one call to the collector builds all hundred objects.
  map.put("campaign_detail_video_rejection_reason_title", Res.string.campaign_detail_video_rejection_reason_title)
  map.put("campaign_detail_video_review_time_title", Res.string.campaign_detail_video_review_time_title)
  map.put("campaign_detail_video_sent_time_title", Res.string.campaign_detail_video_sent_time_title)
  map.put("campaign_detail_video_status_accepted", Res.string.campaign_detail_video_status_accepted)
  map.put("campaign_detail_video_status_label", Res.string.campaign_detail_video_status_label)
  map.put("campaign_detail_video_status_pending", Res.string.campaign_detail_video_status_pending)
  map.put("campaign_detail_video_status_rejected", Res.string.campaign_detail_video_status_rejected)
  map.put("campaign_detail_video_upload_again", Res.string.campaign_detail_video_upload_again)
  map.put("campaign_explore_empty_description", Res.string.campaign_explore_empty_description)
  map.put("campaign_explore_empty_title", Res.string.campaign_explore_empty_title)
  map.put("campaign_is_over", Res.string.campaign_is_over)
  map.put("campaign_joined_empty_description", Res.string.campaign_joined_empty_description)
  map.put("campaign_joined_empty_title", Res.string.campaign_joined_empty_title)
  map.put("campaign_pay", Res.string.campaign_pay)
  map.put("campaign_status_finished", Res.string.campaign_status_finished)
  map.put("campaign_status_join_time", Res.string.campaign_status_join_time)
  map.put("campaign_status_join_time_finished", Res.string.campaign_status_join_time_finished)
  map.put("campaign_status_membership", Res.string.campaign_status_membership)
  map.put("campaign_status_not_started", Res.string.campaign_status_not_started)
  map.put("campaign_status_paid", Res.string.campaign_status_paid)
  map.put("campaign_status_publish_time", Res.string.campaign_status_publish_time)
  map.put("campaign_status_publish_time_finished", Res.string.campaign_status_publish_time_finished)
  map.put("campaign_status_published", Res.string.campaign_status_published)
  map.put("campaign_status_unknown", Res.string.campaign_status_unknown)
  map.put("campaign_status_video_approved", Res.string.campaign_status_video_approved)
  map.put("campaign_tab_all", Res.string.campaign_tab_all)
  map.put("campaign_tab_mine", Res.string.campaign_tab_mine)
  // The map entries follow plain alphabetical key order, so short keys such as cancel sit between
  // longer ones. The byte offsets in the builders do not follow that order: coin at 12074 lies
  // after coin_name_second at 12037.
  map.put("cancel", Res.string.cancel)
  map.put("capacity", Res.string.capacity)
  map.put("check_activity_in_campaign_detail", Res.string.check_activity_in_campaign_detail)
  map.put("check_other_campaigns", Res.string.check_other_campaigns)
  map.put("chip_text_joined", Res.string.chip_text_joined)
  map.put("chip_text_you_are_joined", Res.string.chip_text_you_are_joined)
  map.put("coin", Res.string.coin)
  map.put("coin_name_first", Res.string.coin_name_first)
  map.put("coin_name_second", Res.string.coin_name_second)
  map.put("connect_your_account_in_profile", Res.string.connect_your_account_in_profile)
  map.put("contact_us", Res.string.contact_us)
  map.put("current_balance", Res.string.current_balance)
  map.put("done", Res.string.done)
  map.put("edit", Res.string.edit)
  map.put("edit_profile_back", Res.string.edit_profile_back)
  map.put("edit_profile_birthdate", Res.string.edit_profile_birthdate)
  map.put("edit_profile_gender", Res.string.edit_profile_gender)
  map.put("edit_profile_profile_pic", Res.string.edit_profile_profile_pic)
  map.put("edit_profile_username", Res.string.edit_profile_username)
  map.put("equals", Res.string.equals)
  map.put("error_in_getting_balance", Res.string.error_in_getting_balance)
  map.put("event", Res.string.event)
  map.put("event_detail", Res.string.event_detail)
  map.put("event_explore_empty_description", Res.string.event_explore_empty_description)
  map.put("event_explore_empty_title", Res.string.event_explore_empty_title)
  map.put("event_joined_empty_description", Res.string.event_joined_empty_description)
  map.put("event_joined_empty_title", Res.string.event_joined_empty_title)
  map.put("event_tab_all", Res.string.event_tab_all)
  map.put("event_tab_mine", Res.string.event_tab_mine)
  map.put("event_ticket", Res.string.event_ticket)
  map.put("exit", Res.string.exit)
  map.put("finished_time_period", Res.string.finished_time_period)
  map.put("gender", Res.string.gender)
  map.put("gender_secondary_change_name", Res.string.gender_secondary_change_name)
  map.put("gender_submit", Res.string.gender_submit)
  map.put("girl", Res.string.girl)
  map.put("home", Res.string.home)
  map.put("home_campaign_cta", Res.string.home_campaign_cta)
  map.put("home_greeting_generic", Res.string.home_greeting_generic)
  map.put("home_greeting_named", Res.string.home_greeting_named)
  map.put("home_placeholder_message", Res.string.home_placeholder_message)
  map.put("how_many_ntc_to_charge", Res.string.how_many_ntc_to_charge)
  map.put("i_have_read_and_accept", Res.string.i_have_read_and_accept)
  map.put("instagram_check_len_1_30", Res.string.instagram_check_len_1_30)
  map.put("instagram_check_valid_pattern", Res.string.instagram_check_valid_pattern)
  map.put("instagram_info", Res.string.instagram_info)
  map.put("instagram_placeholder", Res.string.instagram_placeholder)
  map.put("instagram_secondary_skip_main", Res.string.instagram_secondary_skip_main)
  map.put("instagram_submit", Res.string.instagram_submit)
  map.put("invite_check_max_chars", Res.string.invite_check_max_chars)
  map.put("invite_check_min_chars", Res.string.invite_check_min_chars)
  map.put("invite_check_range", Res.string.invite_check_range)
  map.put("invite_placeholder", Res.string.invite_placeholder)
  map.put("invite_skip_phone", Res.string.invite_skip_phone)
  map.put("invite_submit", Res.string.invite_submit)
  map.put("join", Res.string.join)
  map.put("join_now", Res.string.join_now)
  map.put("join_time_expired", Res.string.join_time_expired)
  map.put("join_time_period", Res.string.join_time_period)
  map.put("joined_middle_finished", Res.string.joined_middle_finished)
  map.put("joined_middle_join_time", Res.string.joined_middle_join_time)
  map.put("joined_middle_publish_time", Res.string.joined_middle_publish_time)
  map.put("joined_middle_publish_time_finished", Res.string.joined_middle_publish_time_finished)
  map.put("last_update", Res.string.last_update)
  map.put("level_info", Res.string.level_info)
  map.put("name_and_lastname_label", Res.string.name_and_lastname_label)
  map.put("name_and_lastname_placeholder", Res.string.name_and_lastname_placeholder)
  map.put("name_check_min_2", Res.string.name_check_min_2)
  map.put("name_min_length", Res.string.name_min_length)
  map.put("name_placeholder", Res.string.name_placeholder)
  map.put("name_secondary_logout", Res.string.name_secondary_logout)
  map.put("name_submit", Res.string.name_submit)
  // This is the last entry. If none of the hundred keys were present before the call, the map
  // grows by exactly one hundred entries. If some were present, it grows by fewer, and those older
  // values are replaced by the handles from this file.
  map.put("network_error", Res.string.network_error)
}

/**
 * Holder made with Kotlin's default lazy, which synchronizes the first evaluation, so concurrent
 * first readers share one StringResource. The builder below runs at most once unless it throws; if
 * it throws, no value is stored and the next read tries again.
 */
private val campaignDetailVideoRejectionReasonTitleLazy: Lazy<StringResource> = lazy { getCampaignDetailVideoRejectionReasonTitleResource() }

/**
 * Each call makes a fresh StringResource and reads no file, because it only records where the text
 * lives. Going through the holder above keeps one instance per key for the whole process.
 */
private fun getCampaignDetailVideoRejectionReasonTitleResource(): StringResource {
  val resId = "string:campaign_detail_video_rejection_reason_title"
  // The id is the key with a string: prefix, and the empty qualifier set lets this single item
  // match any environment. Offset 9515 and size 76 name bytes 9515 through 9590 of the .cvr file.
  // The next builder starts at 9592, leaving one byte between the two slices.
  return StringResource(id = resId, key = "campaign_detail_video_rejection_reason_title",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9515L, 76L)))
}

private val campaignDetailVideoReviewTimeTitleLazy: Lazy<StringResource> = lazy { getCampaignDetailVideoReviewTimeTitleResource() }

private fun getCampaignDetailVideoReviewTimeTitleResource(): StringResource {
  val resId = "string:campaign_detail_video_review_time_title"
  // 9592 + 91 = 9683, so this entry covers bytes 9592–9682, and the next begins at 9684, one byte
  // past this one's end again.
  return StringResource(id = resId, key = "campaign_detail_video_review_time_title",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9592L, 91L)))
}

private val campaignDetailVideoSentTimeTitleLazy: Lazy<StringResource> = lazy { getCampaignDetailVideoSentTimeTitleResource() }

private fun getCampaignDetailVideoSentTimeTitleResource(): StringResource {
  val resId = "string:campaign_detail_video_sent_time_title"
  // Covers bytes 9684–9772. The next offset is 9774, so the one-byte spacing holds for this pair
  // too.
  return StringResource(id = resId, key = "campaign_detail_video_sent_time_title",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9684L, 89L)))
}

/**
 * This holder is read only by the campaign_detail_video_status_accepted property, and that
 * property is read by the collector; no other line in this file touches it.
 */
private val campaignDetailVideoStatusAcceptedLazy: Lazy<StringResource> = lazy { getCampaignDetailVideoStatusAcceptedResource() }

private fun getCampaignDetailVideoStatusAcceptedResource(): StringResource {
  val resId = "string:campaign_detail_video_status_accepted"
  // Offset 9774 with size 69 gives bytes 9774–9842. The key, the id and the collector's map key
  // repeat the same text, so a rename must change all three together.
  return StringResource(id = resId, key = "campaign_detail_video_status_accepted", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9774L, 69L)))
}

private val campaignDetailVideoStatusLabelLazy: Lazy<StringResource> = lazy { getCampaignDetailVideoStatusLabelResource() }

private fun getCampaignDetailVideoStatusLabelResource(): StringResource {
  val resId = "string:campaign_detail_video_status_label"
  // Covers bytes 9844–9901. Offset and size are fixed Long literals, so if the text in the .cvr
  // file changes length without these numbers being updated, the read returns a shifted slice.
  return StringResource(id = resId, key = "campaign_detail_video_status_label",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9844L, 58L)))
}

private val campaignDetailVideoStatusPendingLazy: Lazy<StringResource> = lazy { getCampaignDetailVideoStatusPendingResource() }

private fun getCampaignDetailVideoStatusPendingResource(): StringResource {
  val resId = "string:campaign_detail_video_status_pending"
  // Bytes 9903–9978, since 9903 + 76 − 1 = 9978. Sizes repeat across entries (9515 has 76 as
  // well), so only the offset tells two items apart.
  return StringResource(id = resId, key = "campaign_detail_video_status_pending", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9903L, 76L)))
}

private val campaignDetailVideoStatusRejectedLazy: Lazy<StringResource> = lazy { getCampaignDetailVideoStatusRejectedResource() }

private fun getCampaignDetailVideoStatusRejectedResource(): StringResource {
  val resId = "string:campaign_detail_video_status_rejected"
  // Bytes 9980–10040. The next offset, 10042, keeps the one-byte spacing.
  return StringResource(id = resId, key = "campaign_detail_video_status_rejected", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9980L, 61L)))
}

private val campaignDetailVideoUploadAgainLazy: Lazy<StringResource> = lazy { getCampaignDetailVideoUploadAgainResource() }

private fun getCampaignDetailVideoUploadAgainResource(): StringResource {
  val resId = "string:campaign_detail_video_upload_again"
  // Bytes 10042–10123. The builder after this one starts at 10181, not 10125, so an offset cannot
  // always be worked out from the entry before it and must be read from its own literal.
  return StringResource(id = resId, key = "campaign_detail_video_upload_again", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10042L, 82L)))
}

private val campaignExploreEmptyDescriptionLazy: Lazy<StringResource> = lazy { getCampaignExploreEmptyDescriptionResource() }

private fun getCampaignExploreEmptyDescriptionResource(): StringResource {
  val resId = "string:campaign_explore_empty_description"
  // Bytes 10181–10326, one of the longer slices at 146.
  return StringResource(id = resId, key = "campaign_explore_empty_description", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10181L, 146L)))
}

private val campaignExploreEmptyTitleLazy: Lazy<StringResource> = lazy { getCampaignExploreEmptyTitleResource() }

private fun getCampaignExploreEmptyTitleResource(): StringResource {
  val resId = "string:campaign_explore_empty_title"
  // 10181 + 146 + 1 = 10328, so this title's bytes 10328–10419 directly follow the description
  // above.
  return StringResource(id = resId, key = "campaign_explore_empty_title", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10328L, 92L)))
}

private val campaignIsOverLazy: Lazy<StringResource> = lazy { getCampaignIsOverResource() }

private fun getCampaignIsOverResource(): StringResource {
  val resId = "string:campaign_is_over"
  // Bytes 10421–10476, starting one byte after the explore title ends at 10419.
  return StringResource(id = resId, key = "campaign_is_over",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10421L, 56L)))
}

private val campaignJoinedEmptyDescriptionLazy: Lazy<StringResource> = lazy { getCampaignJoinedEmptyDescriptionResource() }

private fun getCampaignJoinedEmptyDescriptionResource(): StringResource {
  val resId = "string:campaign_joined_empty_description"
  // Bytes 10478–10638. At 161 this is the longest slice among the campaign keys.
  return StringResource(id = resId, key = "campaign_joined_empty_description", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10478L, 161L)))
}

private val campaignJoinedEmptyTitleLazy: Lazy<StringResource> = lazy { getCampaignJoinedEmptyTitleResource() }

private fun getCampaignJoinedEmptyTitleResource(): StringResource {
  val resId = "string:campaign_joined_empty_title"
  // 10478 + 161 + 1 = 10640, giving bytes 10640–10714.
  return StringResource(id = resId, key = "campaign_joined_empty_title", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10640L, 75L)))
}

private val campaignPayLazy: Lazy<StringResource> = lazy { getCampaignPayResource() }

private fun getCampaignPayResource(): StringResource {
  val resId = "string:campaign_pay"
  // Bytes 10716–10755. At 40 this is the shortest slice among the campaign keys.
  return StringResource(id = resId, key = "campaign_pay",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10716L, 40L)))
}

private val campaignStatusFinishedLazy: Lazy<StringResource> = lazy { getCampaignStatusFinishedResource() }

private fun getCampaignStatusFinishedResource(): StringResource {
  val resId = "string:campaign_status_finished"
  // Bytes 10757–10816. The slice that follows in the file is join_time_finished at 10818, not
  // join_time, even though the join_time builder comes first here.
  return StringResource(id = resId, key = "campaign_status_finished", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10757L, 60L)))
}

private val campaignStatusJoinTimeLazy: Lazy<StringResource> = lazy { getCampaignStatusJoinTimeResource() }

private fun getCampaignStatusJoinTimeResource(): StringResource {
  val resId = "string:campaign_status_join_time"
  // Bytes 10897–10965. This entry sits after join_time_finished in the file (10818 + 78 + 1 =
  // 10897), so the order of the builders does not match the order of the bytes.
  return StringResource(id = resId, key = "campaign_status_join_time", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10897L, 69L)))
}

private val campaignStatusJoinTimeFinishedLazy: Lazy<StringResource> = lazy { getCampaignStatusJoinTimeFinishedResource() }

private fun getCampaignStatusJoinTimeFinishedResource(): StringResource {
  val resId = "string:campaign_status_join_time_finished"
  // Bytes 10818–10895, filling the space between status_finished, which ends at 10816, and
  // status_join_time, which starts at 10897.
  return StringResource(id = resId, key = "campaign_status_join_time_finished", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10818L, 78L)))
}

private val campaignStatusMembershipLazy: Lazy<StringResource> = lazy { getCampaignStatusMembershipResource() }

private fun getCampaignStatusMembershipResource(): StringResource {
  val resId = "string:campaign_status_membership"
  // Bytes 10967–11016, beginning one byte after status_join_time ends at 10965.
  return StringResource(id = resId, key = "campaign_status_membership", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10967L, 50L)))
}

private val campaignStatusNotStartedLazy: Lazy<StringResource> = lazy { getCampaignStatusNotStartedResource() }

private fun getCampaignStatusNotStartedResource(): StringResource {
  val resId = "string:campaign_status_not_started"
  // Bytes 11018–11084; 10967 + 50 + 1 = 11018.
  return StringResource(id = resId, key = "campaign_status_not_started", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11018L, 67L)))
}

private val campaignStatusPaidLazy: Lazy<StringResource> = lazy { getCampaignStatusPaidResource() }

private fun getCampaignStatusPaidResource(): StringResource {
  val resId = "string:campaign_status_paid"
  // Bytes 11086–11129. The slice that comes next in the file is publish_time_finished at 11131.
  return StringResource(id = resId, key = "campaign_status_paid",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11086L, 44L)))
}

private val campaignStatusPublishTimeLazy: Lazy<StringResource> = lazy { getCampaignStatusPublishTimeResource() }

private fun getCampaignStatusPublishTimeResource(): StringResource {
  val resId = "string:campaign_status_publish_time"
  // Bytes 11213–11288. As with the join_time pair, this entry sits after its _finished variant:
  // 11131 + 81 + 1 = 11213.
  return StringResource(id = resId, key = "campaign_status_publish_time", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11213L, 76L)))
}

private val campaignStatusPublishTimeFinishedLazy: Lazy<StringResource> = lazy { getCampaignStatusPublishTimeFinishedResource() }

private fun getCampaignStatusPublishTimeFinishedResource(): StringResource {
  val resId = "string:campaign_status_publish_time_finished"
  // Bytes 11131–11211, lying between status_paid and status_publish_time in the file.
  return StringResource(id = resId, key = "campaign_status_publish_time_finished", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11131L, 81L)))
}

private val campaignStatusPublishedLazy: Lazy<StringResource> = lazy { getCampaignStatusPublishedResource() }

private fun getCampaignStatusPublishedResource(): StringResource {
  val resId = "string:campaign_status_published"
  // Bytes 11290–11338, resuming the order of the builders after the swapped publish_time pair.
  return StringResource(id = resId, key = "campaign_status_published", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11290L, 49L)))
}

private val campaignStatusUnknownLazy: Lazy<StringResource> = lazy { getCampaignStatusUnknownResource() }

private fun getCampaignStatusUnknownResource(): StringResource {
  val resId = "string:campaign_status_unknown"
  // Bytes 11340–11386.
  return StringResource(id = resId, key = "campaign_status_unknown",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11340L, 47L)))
}

private val campaignStatusVideoApprovedLazy: Lazy<StringResource> = lazy { getCampaignStatusVideoApprovedResource() }

private fun getCampaignStatusVideoApprovedResource(): StringResource {
  val resId = "string:campaign_status_video_approved"
  // Bytes 11388–11453; 11340 + 47 + 1 = 11388.
  return StringResource(id = resId, key = "campaign_status_video_approved", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11388L, 66L)))
}

private val campaignTabAllLazy: Lazy<StringResource> = lazy { getCampaignTabAllResource() }

private fun getCampaignTabAllResource(): StringResource {
  val resId = "string:campaign_tab_all"
  // Bytes 11455–11510.
  return StringResource(id = resId, key = "campaign_tab_all", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11455L, 56L)))
}

private val campaignTabMineLazy: Lazy<StringResource> = lazy { getCampaignTabMineResource() }

private fun getCampaignTabMineResource(): StringResource {
  val resId = "string:campaign_tab_mine"
  // Bytes 11512–11568. cancel starts at 11603, so the spacing breaks again after this entry.
  return StringResource(id = resId, key = "campaign_tab_mine", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11512L, 57L)))
}

/**
 * Even single-word keys such as cancel follow the same pattern of holder, builder and property,
 * and the camel-case holder name carries no meaning beyond the key.
 */
private val cancelLazy: Lazy<StringResource> = lazy { getCancelResource() }

private fun getCancelResource(): StringResource {
  val resId = "string:cancel"
  // Bytes 11603–11632, a 30-byte slice.
  return StringResource(id = resId, key = "cancel",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11603L, 30L)))
}

private val capacityLazy: Lazy<StringResource> = lazy { getCapacityResource() }

private fun getCapacityResource(): StringResource {
  val resId = "string:capacity"
  // Bytes 11634–11665, one byte after cancel.
  return StringResource(id = resId, key = "capacity",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11634L, 32L)))
}

private val checkActivityInCampaignDetailLazy: Lazy<StringResource> = lazy { getCheckActivityInCampaignDetailResource() }

private fun getCheckActivityInCampaignDetailResource(): StringResource {
  val resId = "string:check_activity_in_campaign_detail"
  // Bytes 11667–11803, 137 bytes long.
  return StringResource(id = resId, key = "check_activity_in_campaign_detail", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11667L, 137L)))
}

private val checkOtherCampaignsLazy: Lazy<StringResource> = lazy { getCheckOtherCampaignsResource() }

private fun getCheckOtherCampaignsResource(): StringResource {
  val resId = "string:check_other_campaigns"
  // Bytes 11805–11905.
  return StringResource(id = resId, key = "check_other_campaigns", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11805L, 101L)))
}

private val chipTextJoinedLazy: Lazy<StringResource> = lazy { getChipTextJoinedResource() }

private fun getChipTextJoinedResource(): StringResource {
  val resId = "string:chip_text_joined"
  // Bytes 11907–11950.
  return StringResource(id = resId, key = "chip_text_joined", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11907L, 44L)))
}

private val chipTextYouAreJoinedLazy: Lazy<StringResource> = lazy { getChipTextYouAreJoinedResource() }

private fun getChipTextYouAreJoinedResource(): StringResource {
  val resId = "string:chip_text_you_are_joined"
  // Bytes 11952–12003. coin_name_first at 12005 comes next in the file.
  return StringResource(id = resId, key = "chip_text_you_are_joined", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11952L, 52L)))
}

private val coinLazy: Lazy<StringResource> = lazy { getCoinResource() }

private fun getCoinResource(): StringResource {
  val resId = "string:coin"
  // Bytes 12074–12097. In the file, coin follows both coin_name entries (12037 + 36 + 1 = 12074),
  // while here its builder comes before them.
  return StringResource(id = resId, key = "coin",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12074L, 24L)))
}

private val coinNameFirstLazy: Lazy<StringResource> = lazy { getCoinNameFirstResource() }

private fun getCoinNameFirstResource(): StringResource {
  val resId = "string:coin_name_first"
  // Bytes 12005–12035.
  return StringResource(id = resId, key = "coin_name_first", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12005L, 31L)))
}

private val coinNameSecondLazy: Lazy<StringResource> = lazy { getCoinNameSecondResource() }

private fun getCoinNameSecondResource(): StringResource {
  val resId = "string:coin_name_second"
  // Bytes 12037–12072, ending one byte before coin begins.
  return StringResource(id = resId, key = "coin_name_second", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12037L, 36L)))
}

/**
 * The lazy block wraps onto a second line here, but it behaves exactly like the one-line holders.
 */
private val connectYourAccountInProfileLazy: Lazy<StringResource> = lazy {
    getConnectYourAccountInProfileResource() }

private fun getConnectYourAccountInProfileResource(): StringResource {
  val resId = "string:connect_your_account_in_profile"
  // Bytes 12099–12257, 159 bytes long, starting one byte after coin ends at 12097.
  return StringResource(id = resId, key = "connect_your_account_in_profile", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12099L, 159L)))
}

private val contactUsLazy: Lazy<StringResource> = lazy { getContactUsResource() }

private fun getContactUsResource(): StringResource {
  val resId = "string:contact_us"
  // Bytes 12259–12300.
  return StringResource(id = resId, key = "contact_us",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12259L, 42L)))
}

private val currentBalanceLazy: Lazy<StringResource> = lazy { getCurrentBalanceResource() }

private fun getCurrentBalanceResource(): StringResource {
  val resId = "string:current_balance"
  // Bytes 12302–12352.
  return StringResource(id = resId, key = "current_balance", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12302L, 51L)))
}

private val doneLazy: Lazy<StringResource> = lazy { getDoneResource() }

private fun getDoneResource(): StringResource {
  val resId = "string:done"
  // Bytes 12354–12373. At 20 bytes this is the shortest slice in this file.
  return StringResource(id = resId, key = "done", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12354L, 20L)))
}

private val editLazy: Lazy<StringResource> = lazy { getEditResource() }

private fun getEditResource(): StringResource {
  val resId = "string:edit"
  // Bytes 12647–12674. Like coin, edit lies after every edit_profile entry in the file, one byte
  // past edit_profile_username's end at 12645.
  return StringResource(id = resId, key = "edit",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12647L, 28L)))
}

private val editProfileBackLazy: Lazy<StringResource> = lazy { getEditProfileBackResource() }

private fun getEditProfileBackResource(): StringResource {
  val resId = "string:edit_profile_back"
  // Bytes 12375–12415, following done (12354 + 20 + 1).
  return StringResource(id = resId, key = "edit_profile_back", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12375L, 41L)))
}

private val editProfileBirthdateLazy: Lazy<StringResource> = lazy { getEditProfileBirthdateResource() }

private fun getEditProfileBirthdateResource(): StringResource {
  val resId = "string:edit_profile_birthdate"
  // Bytes 12417–12474.
  return StringResource(id = resId, key = "edit_profile_birthdate", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12417L, 58L)))
}

private val editProfileGenderLazy: Lazy<StringResource> = lazy { getEditProfileGenderResource() }

private fun getEditProfileGenderResource(): StringResource {
  val resId = "string:edit_profile_gender"
  // Bytes 12476–12518.
  return StringResource(id = resId, key = "edit_profile_gender", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12476L, 43L)))
}

private val editProfileProfilePicLazy: Lazy<StringResource> = lazy {
    getEditProfileProfilePicResource() }

private fun getEditProfileProfilePicResource(): StringResource {
  val resId = "string:edit_profile_profile_pic"
  // Bytes 12520–12587.
  return StringResource(id = resId, key = "edit_profile_profile_pic", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12520L, 68L)))
}

private val editProfileUsernameLazy: Lazy<StringResource> = lazy { getEditProfileUsernameResource() }

private fun getEditProfileUsernameResource(): StringResource {
  val resId = "string:edit_profile_username"
  // Bytes 12589–12645; the edit slice comes right after it.
  return StringResource(id = resId, key = "edit_profile_username", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12589L, 57L)))
}

private val equalsLazy: Lazy<StringResource> = lazy { getEqualsResource() }

private fun getEqualsResource(): StringResource {
  val resId = "string:equals"
  // Bytes 12676–12705, because 12647 + 28 + 1 = 12676.
  return StringResource(id = resId, key = "equals",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12676L, 30L)))
}

private val errorInGettingBalanceLazy: Lazy<StringResource> = lazy {
    getErrorInGettingBalanceResource() }

private fun getErrorInGettingBalanceResource(): StringResource {
  val resId = "string:error_in_getting_balance"
  // Bytes 12707–12790.
  return StringResource(id = resId, key = "error_in_getting_balance", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12707L, 84L)))
}

private val eventLazy: Lazy<StringResource> = lazy { getEventResource() }

private fun getEventResource(): StringResource {
  val resId = "string:event"
  // Bytes 13473–13505. In the file, event follows event_ticket and so comes after all the event_
  // entries, not before them as its builder does here.
  return StringResource(id = resId, key = "event",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13473L, 33L)))
}

private val eventDetailLazy: Lazy<StringResource> = lazy { getEventDetailResource() }

private fun getEventDetailResource(): StringResource {
  val resId = "string:event_detail"
  // Bytes 12792–12843, directly after error_in_getting_balance.
  return StringResource(id = resId, key = "event_detail", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12792L, 52L)))
}

private val eventExploreEmptyDescriptionLazy: Lazy<StringResource> = lazy {
    getEventExploreEmptyDescriptionResource() }

private fun getEventExploreEmptyDescriptionResource(): StringResource {
  val resId = "string:event_explore_empty_description"
  // Bytes 12845–12987, 143 bytes long.
  return StringResource(id = resId, key = "event_explore_empty_description", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12845L, 143L)))
}

private val eventExploreEmptyTitleLazy: Lazy<StringResource> = lazy {
    getEventExploreEmptyTitleResource() }

private fun getEventExploreEmptyTitleResource(): StringResource {
  val resId = "string:event_explore_empty_title"
  // Bytes 12989–13077.
  return StringResource(id = resId, key = "event_explore_empty_title", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12989L, 89L)))
}

private val eventJoinedEmptyDescriptionLazy: Lazy<StringResource> = lazy {
    getEventJoinedEmptyDescriptionResource() }

private fun getEventJoinedEmptyDescriptionResource(): StringResource {
  val resId = "string:event_joined_empty_description"
  // Bytes 13079–13236, 158 bytes long.
  return StringResource(id = resId, key = "event_joined_empty_description", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13079L, 158L)))
}

private val eventJoinedEmptyTitleLazy: Lazy<StringResource> = lazy {
    getEventJoinedEmptyTitleResource() }

private fun getEventJoinedEmptyTitleResource(): StringResource {
  val resId = "string:event_joined_empty_title"
  // Bytes 13238–13313.
  return StringResource(id = resId, key = "event_joined_empty_title", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13238L, 76L)))
}

private val eventTabAllLazy: Lazy<StringResource> = lazy { getEventTabAllResource() }

private fun getEventTabAllResource(): StringResource {
  val resId = "string:event_tab_all"
  // Bytes 13315–13367.
  return StringResource(id = resId, key = "event_tab_all", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13315L, 53L)))
}

private val eventTabMineLazy: Lazy<StringResource> = lazy { getEventTabMineResource() }

private fun getEventTabMineResource(): StringResource {
  val resId = "string:event_tab_mine"
  // Bytes 13369–13422.
  return StringResource(id = resId, key = "event_tab_mine", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13369L, 54L)))
}

private val eventTicketLazy: Lazy<StringResource> = lazy { getEventTicketResource() }

private fun getEventTicketResource(): StringResource {
  val resId = "string:event_ticket"
  // Bytes 13424–13471. 13424 + 48 + 1 = 13473, which is where event begins.
  return StringResource(id = resId, key = "event_ticket",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13424L, 48L)))
}

private val exitLazy: Lazy<StringResource> = lazy { getExitResource() }

private fun getExitResource(): StringResource {
  val resId = "string:exit"
  // Bytes 13507–13530, following event.
  return StringResource(id = resId, key = "exit",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13507L, 24L)))
}

private val finishedTimePeriodLazy: Lazy<StringResource> = lazy { getFinishedTimePeriodResource() }

private fun getFinishedTimePeriodResource(): StringResource {
  val resId = "string:finished_time_period"
  // Bytes 13532–13587.
  return StringResource(id = resId, key = "finished_time_period", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13532L, 56L)))
}

private val genderLazy: Lazy<StringResource> = lazy { getGenderResource() }

private fun getGenderResource(): StringResource {
  val resId = "string:gender"
  // Bytes 13700–13729. gender trails gender_submit in the file, because 13650 + 49 + 1 = 13700.
  return StringResource(id = resId, key = "gender",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13700L, 30L)))
}

private val genderSecondaryChangeNameLazy: Lazy<StringResource> = lazy {
    getGenderSecondaryChangeNameResource() }

private fun getGenderSecondaryChangeNameResource(): StringResource {
  val resId = "string:gender_secondary_change_name"
  // Bytes 13589–13648, one byte after finished_time_period.
  return StringResource(id = resId, key = "gender_secondary_change_name", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13589L, 60L)))
}

private val genderSubmitLazy: Lazy<StringResource> = lazy { getGenderSubmitResource() }

private fun getGenderSubmitResource(): StringResource {
  val resId = "string:gender_submit"
  // Bytes 13650–13698.
  return StringResource(id = resId, key = "gender_submit", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13650L, 49L)))
}

private val girlLazy: Lazy<StringResource> = lazy { getGirlResource() }

private fun getGirlResource(): StringResource {
  val resId = "string:girl"
  // Bytes 13731–13754.
  return StringResource(id = resId, key = "girl",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13731L, 24L)))
}

private val homeLazy: Lazy<StringResource> = lazy { getHomeResource() }

private fun getHomeResource(): StringResource {
  val resId = "string:home"
  // Bytes 14037–14060, placed after home_placeholder_message, which ends at 14035.
  return StringResource(id = resId, key = "home",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14037L, 24L)))
}

private val homeCampaignCtaLazy: Lazy<StringResource> = lazy { getHomeCampaignCtaResource() }

private fun getHomeCampaignCtaResource(): StringResource {
  val resId = "string:home_campaign_cta"
  // Bytes 13756–13820, starting one byte after girl.
  return StringResource(id = resId, key = "home_campaign_cta", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13756L, 65L)))
}

private val homeGreetingGenericLazy: Lazy<StringResource> = lazy { getHomeGreetingGenericResource() }

private fun getHomeGreetingGenericResource(): StringResource {
  val resId = "string:home_greeting_generic"
  // Bytes 13822–13862.
  return StringResource(id = resId, key = "home_greeting_generic", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13822L, 41L)))
}

private val homeGreetingNamedLazy: Lazy<StringResource> = lazy { getHomeGreetingNamedResource() }

private fun getHomeGreetingNamedResource(): StringResource {
  val resId = "string:home_greeting_named"
  // Bytes 13864–13906.
  return StringResource(id = resId, key = "home_greeting_named", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13864L, 43L)))
}

private val homePlaceholderMessageLazy: Lazy<StringResource> = lazy {
    getHomePlaceholderMessageResource() }

private fun getHomePlaceholderMessageResource(): StringResource {
  val resId = "string:home_placeholder_message"
  // Bytes 13908–14035, 128 bytes long.
  return StringResource(id = resId, key = "home_placeholder_message", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13908L, 128L)))
}

private val howManyNtcToChargeLazy: Lazy<StringResource> = lazy { getHowManyNtcToChargeResource() }

private fun getHowManyNtcToChargeResource(): StringResource {
  val resId = "string:how_many_ntc_to_charge"
  // Bytes 14062–14155, starting one byte after home ends.
  return StringResource(id = resId, key = "how_many_ntc_to_charge", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14062L, 94L)))
}

private val iHaveReadAndAcceptLazy: Lazy<StringResource> = lazy { getIHaveReadAndAcceptResource() }

private fun getIHaveReadAndAcceptResource(): StringResource {
  val resId = "string:i_have_read_and_accept"
  // Bytes 14157–14250, the same 94-byte size as the entry before it.
  return StringResource(id = resId, key = "i_have_read_and_accept", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14157L, 94L)))
}

/**
 * The holder name drops the underscores of instagram_check_len_1_30. Only the key string, and not
 * this name, has to match the map key and the id.
 */
private val instagramCheckLen130Lazy: Lazy<StringResource> = lazy {
    getInstagramCheckLen130Resource() }

private fun getInstagramCheckLen130Resource(): StringResource {
  val resId = "string:instagram_check_len_1_30"
  // Bytes 14252–14319.
  return StringResource(id = resId, key = "instagram_check_len_1_30", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14252L, 68L)))
}

private val instagramCheckValidPatternLazy: Lazy<StringResource> = lazy {
    getInstagramCheckValidPatternResource() }

private fun getInstagramCheckValidPatternResource(): StringResource {
  val resId = "string:instagram_check_valid_pattern"
  // Bytes 14321–14493. At 173 bytes this is the longest slice in this file.
  return StringResource(id = resId, key = "instagram_check_valid_pattern", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14321L, 173L)))
}

private val instagramInfoLazy: Lazy<StringResource> = lazy { getInstagramInfoResource() }

private fun getInstagramInfoResource(): StringResource {
  val resId = "string:instagram_info"
  // Bytes 14495–14564.
  return StringResource(id = resId, key = "instagram_info",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14495L, 70L)))
}

private val instagramPlaceholderLazy: Lazy<StringResource> = lazy {
    getInstagramPlaceholderResource() }

private fun getInstagramPlaceholderResource(): StringResource {
  val resId = "string:instagram_placeholder"
  // Bytes 14566–14654.
  return StringResource(id = resId, key = "instagram_placeholder", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14566L, 89L)))
}

private val instagramSecondarySkipMainLazy: Lazy<StringResource> = lazy {
    getInstagramSecondarySkipMainResource() }

private fun getInstagramSecondarySkipMainResource(): StringResource {
  val resId = "string:instagram_secondary_skip_main"
  // Bytes 14656–14740.
  return StringResource(id = resId, key = "instagram_secondary_skip_main", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14656L, 85L)))
}

private val instagramSubmitLazy: Lazy<StringResource> = lazy { getInstagramSubmitResource() }

private fun getInstagramSubmitResource(): StringResource {
  val resId = "string:instagram_submit"
  // Bytes 14742–14797.
  return StringResource(id = resId, key = "instagram_submit", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14742L, 56L)))
}

private val inviteCheckMaxCharsLazy: Lazy<StringResource> = lazy { getInviteCheckMaxCharsResource() }

private fun getInviteCheckMaxCharsResource(): StringResource {
  val resId = "string:invite_check_max_chars"
  // Bytes 14799–14872.
  return StringResource(id = resId, key = "invite_check_max_chars", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14799L, 74L)))
}

private val inviteCheckMinCharsLazy: Lazy<StringResource> = lazy { getInviteCheckMinCharsResource() }

private fun getInviteCheckMinCharsResource(): StringResource {
  val resId = "string:invite_check_min_chars"
  // Bytes 14874–14943.
  return StringResource(id = resId, key = "invite_check_min_chars", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14874L, 70L)))
}

private val inviteCheckRangeLazy: Lazy<StringResource> = lazy { getInviteCheckRangeResource() }

private fun getInviteCheckRangeResource(): StringResource {
  val resId = "string:invite_check_range"
  // Bytes 14945–15018.
  return StringResource(id = resId, key = "invite_check_range", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14945L, 74L)))
}

private val invitePlaceholderLazy: Lazy<StringResource> = lazy { getInvitePlaceholderResource() }

private fun getInvitePlaceholderResource(): StringResource {
  val resId = "string:invite_placeholder"
  // Bytes 15020–15093.
  return StringResource(id = resId, key = "invite_placeholder", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15020L, 74L)))
}

private val inviteSkipPhoneLazy: Lazy<StringResource> = lazy { getInviteSkipPhoneResource() }

private fun getInviteSkipPhoneResource(): StringResource {
  val resId = "string:invite_skip_phone"
  // Bytes 15095–15167.
  return StringResource(id = resId, key = "invite_skip_phone", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15095L, 73L)))
}

private val inviteSubmitLazy: Lazy<StringResource> = lazy { getInviteSubmitResource() }

private fun getInviteSubmitResource(): StringResource {
  val resId = "string:invite_submit"
  // Bytes 15169–15209.
  return StringResource(id = resId, key = "invite_submit",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15169L, 41L)))
}

private val joinLazy: Lazy<StringResource> = lazy { getJoinResource() }

private fun getJoinResource(): StringResource {
  val resId = "string:join"
  // Bytes 15765–15792. In the file, join comes after all the join_ and joined_ entries, one byte
  // after joined_middle_publish_time ends at 15763.
  return StringResource(id = resId, key = "join",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15765L, 28L)))
}

private val joinNowLazy: Lazy<StringResource> = lazy { getJoinNowResource() }

private fun getJoinNowResource(): StringResource {
  val resId = "string:join_now"
  // Bytes 15211–15266, following invite_submit.
  return StringResource(id = resId, key = "join_now",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15211L, 56L)))
}

private val joinTimeExpiredLazy: Lazy<StringResource> = lazy { getJoinTimeExpiredResource() }

private fun getJoinTimeExpiredResource(): StringResource {
  val resId = "string:join_time_expired"
  // Bytes 15268–15336.
  return StringResource(id = resId, key = "join_time_expired", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15268L, 69L)))
}

private val joinTimePeriodLazy: Lazy<StringResource> = lazy { getJoinTimePeriodResource() }

private fun getJoinTimePeriodResource(): StringResource {
  val resId = "string:join_time_period"
  // Bytes 15338–15389.
  return StringResource(id = resId, key = "join_time_period", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15338L, 52L)))
}

private val joinedMiddleFinishedLazy: Lazy<StringResource> = lazy {
    getJoinedMiddleFinishedResource() }

private fun getJoinedMiddleFinishedResource(): StringResource {
  val resId = "string:joined_middle_finished"
  // Bytes 15391–15448.
  return StringResource(id = resId, key = "joined_middle_finished", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15391L, 58L)))
}

private val joinedMiddleJoinTimeLazy: Lazy<StringResource> = lazy {
    getJoinedMiddleJoinTimeResource() }

private fun getJoinedMiddleJoinTimeResource(): StringResource {
  val resId = "string:joined_middle_join_time"
  // Bytes 15450–15536.
  return StringResource(id = resId, key = "joined_middle_join_time", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15450L, 87L)))
}

private val joinedMiddlePublishTimeLazy: Lazy<StringResource> = lazy {
    getJoinedMiddlePublishTimeResource() }

private fun getJoinedMiddlePublishTimeResource(): StringResource {
  val resId = "string:joined_middle_publish_time"
  // Bytes 15666–15763, placed after its _finished variant: 15538 + 127 + 1 = 15666.
  return StringResource(id = resId, key = "joined_middle_publish_time", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15666L, 98L)))
}

private val joinedMiddlePublishTimeFinishedLazy: Lazy<StringResource> = lazy {
    getJoinedMiddlePublishTimeFinishedResource() }

private fun getJoinedMiddlePublishTimeFinishedResource(): StringResource {
  val resId = "string:joined_middle_publish_time_finished"
  // Bytes 15538–15664, between joined_middle_join_time and joined_middle_publish_time in the file.
  return StringResource(id = resId, key = "joined_middle_publish_time_finished", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15538L, 127L)))
}

private val lastUpdateLazy: Lazy<StringResource> = lazy { getLastUpdateResource() }

private fun getLastUpdateResource(): StringResource {
  val resId = "string:last_update"
  // Bytes 15794–15856, one byte after join.
  return StringResource(id = resId, key = "last_update", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15794L, 63L)))
}

private val levelInfoLazy: Lazy<StringResource> = lazy { getLevelInfoResource() }

private fun getLevelInfoResource(): StringResource {
  val resId = "string:level_info"
  // Bytes 15858–15915.
  return StringResource(id = resId, key = "level_info",
      items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15858L, 58L)))
}

private val nameAndLastnameLabelLazy: Lazy<StringResource> = lazy {
    getNameAndLastnameLabelResource() }

private fun getNameAndLastnameLabelResource(): StringResource {
  val resId = "string:name_and_lastname_label"
  // Bytes 15917–16015.
  return StringResource(id = resId, key = "name_and_lastname_label", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15917L, 99L)))
}

private val nameAndLastnamePlaceholderLazy: Lazy<StringResource> = lazy {
    getNameAndLastnamePlaceholderResource() }

private fun getNameAndLastnamePlaceholderResource(): StringResource {
  val resId = "string:name_and_lastname_placeholder"
  // Bytes 16017–16097.
  return StringResource(id = resId, key = "name_and_lastname_placeholder", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16017L, 81L)))
}

private val nameCheckMin2Lazy: Lazy<StringResource> = lazy { getNameCheckMin2Resource() }

private fun getNameCheckMin2Resource(): StringResource {
  val resId = "string:name_check_min_2"
  // Bytes 16099–16162.
  return StringResource(id = resId, key = "name_check_min_2", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16099L, 64L)))
}

private val nameMinLengthLazy: Lazy<StringResource> = lazy { getNameMinLengthResource() }

private fun getNameMinLengthResource(): StringResource {
  val resId = "string:name_min_length"
  // Bytes 16164–16294, 131 bytes long.
  return StringResource(id = resId, key = "name_min_length", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16164L, 131L)))
}

private val namePlaceholderLazy: Lazy<StringResource> = lazy { getNamePlaceholderResource() }

private fun getNamePlaceholderResource(): StringResource {
  val resId = "string:name_placeholder"
  // Bytes 16296–16359.
  return StringResource(id = resId, key = "name_placeholder", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16296L, 64L)))
}

private val nameSecondaryLogoutLazy: Lazy<StringResource> = lazy {
    getNameSecondaryLogoutResource() }

private fun getNameSecondaryLogoutResource(): StringResource {
  val resId = "string:name_secondary_logout"
  // Bytes 16361–16421.
  return StringResource(id = resId, key = "name_secondary_logout", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16361L, 61L)))
}

private val nameSubmitLazy: Lazy<StringResource> = lazy { getNameSubmitResource() }

private fun getNameSubmitResource(): StringResource {
  val resId = "string:name_submit"
  // Bytes 16423–16465.
  return StringResource(id = resId, key = "name_submit", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16423L, 43L)))
}

private val networkErrorLazy: Lazy<StringResource> = lazy { getNetworkErrorResource() }

private fun getNetworkErrorResource(): StringResource {
  val resId = "string:network_error"
  // Bytes 16670–16714. name_submit ends at 16465 and this entry starts at 16670, so the spacing
  // breaks here too.
  return StringResource(id = resId, key = "network_error", items =
      setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16670L, 45L)))
}

/**
 * These extension properties have no backing field, so every read calls value on the holder. The
 * first read runs the matching builder, and each later read returns that same object. Because they
 * are internal, they are visible only inside this module.
 */
internal val Res.string.campaign_detail_video_rejection_reason_title: StringResource
  get() = campaignDetailVideoRejectionReasonTitleLazy.value

internal val Res.string.campaign_detail_video_review_time_title: StringResource
  get() = campaignDetailVideoReviewTimeTitleLazy.value

internal val Res.string.campaign_detail_video_sent_time_title: StringResource
  get() = campaignDetailVideoSentTimeTitleLazy.value

internal val Res.string.campaign_detail_video_status_accepted: StringResource
  get() = campaignDetailVideoStatusAcceptedLazy.value

internal val Res.string.campaign_detail_video_status_label: StringResource
  get() = campaignDetailVideoStatusLabelLazy.value

internal val Res.string.campaign_detail_video_status_pending: StringResource
  get() = campaignDetailVideoStatusPendingLazy.value

internal val Res.string.campaign_detail_video_status_rejected: StringResource
  get() = campaignDetailVideoStatusRejectedLazy.value

internal val Res.string.campaign_detail_video_upload_again: StringResource
  get() = campaignDetailVideoUploadAgainLazy.value

internal val Res.string.campaign_explore_empty_description: StringResource
  get() = campaignExploreEmptyDescriptionLazy.value

internal val Res.string.campaign_explore_empty_title: StringResource
  get() = campaignExploreEmptyTitleLazy.value

/**
 * Reading any one property builds only its own StringResource. The other ninety-nine stay unbuilt
 * until they are read, or until the collector reads them all.
 */
internal val Res.string.campaign_is_over: StringResource
  get() = campaignIsOverLazy.value

internal val Res.string.campaign_joined_empty_description: StringResource
  get() = campaignJoinedEmptyDescriptionLazy.value

internal val Res.string.campaign_joined_empty_title: StringResource
  get() = campaignJoinedEmptyTitleLazy.value

internal val Res.string.campaign_pay: StringResource
  get() = campaignPayLazy.value

internal val Res.string.campaign_status_finished: StringResource
  get() = campaignStatusFinishedLazy.value

internal val Res.string.campaign_status_join_time: StringResource
  get() = campaignStatusJoinTimeLazy.value

internal val Res.string.campaign_status_join_time_finished: StringResource
  get() = campaignStatusJoinTimeFinishedLazy.value

internal val Res.string.campaign_status_membership: StringResource
  get() = campaignStatusMembershipLazy.value

internal val Res.string.campaign_status_not_started: StringResource
  get() = campaignStatusNotStartedLazy.value

internal val Res.string.campaign_status_paid: StringResource
  get() = campaignStatusPaidLazy.value

internal val Res.string.campaign_status_publish_time: StringResource
  get() = campaignStatusPublishTimeLazy.value

internal val Res.string.campaign_status_publish_time_finished: StringResource
  get() = campaignStatusPublishTimeFinishedLazy.value

internal val Res.string.campaign_status_published: StringResource
  get() = campaignStatusPublishedLazy.value

internal val Res.string.campaign_status_unknown: StringResource
  get() = campaignStatusUnknownLazy.value

internal val Res.string.campaign_status_video_approved: StringResource
  get() = campaignStatusVideoApprovedLazy.value

internal val Res.string.campaign_tab_all: StringResource
  get() = campaignTabAllLazy.value

internal val Res.string.campaign_tab_mine: StringResource
  get() = campaignTabMineLazy.value

internal val Res.string.cancel: StringResource
  get() = cancelLazy.value

internal val Res.string.capacity: StringResource
  get() = capacityLazy.value

internal val Res.string.check_activity_in_campaign_detail: StringResource
  get() = checkActivityInCampaignDetailLazy.value

internal val Res.string.check_other_campaigns: StringResource
  get() = checkOtherCampaignsLazy.value

internal val Res.string.chip_text_joined: StringResource
  get() = chipTextJoinedLazy.value

internal val Res.string.chip_text_you_are_joined: StringResource
  get() = chipTextYouAreJoinedLazy.value

/**
 * The holder for coin is a separate object from those for coin_name_first and coin_name_second, so
 * reading one of them does not build the others.
 */
internal val Res.string.coin: StringResource
  get() = coinLazy.value

internal val Res.string.coin_name_first: StringResource
  get() = coinNameFirstLazy.value

internal val Res.string.coin_name_second: StringResource
  get() = coinNameSecondLazy.value

internal val Res.string.connect_your_account_in_profile: StringResource
  get() = connectYourAccountInProfileLazy.value

internal val Res.string.contact_us: StringResource
  get() = contactUsLazy.value

internal val Res.string.current_balance: StringResource
  get() = currentBalanceLazy.value

internal val Res.string.done: StringResource
  get() = doneLazy.value

internal val Res.string.edit: StringResource
  get() = editLazy.value

internal val Res.string.edit_profile_back: StringResource
  get() = editProfileBackLazy.value

internal val Res.string.edit_profile_birthdate: StringResource
  get() = editProfileBirthdateLazy.value

internal val Res.string.edit_profile_gender: StringResource
  get() = editProfileGenderLazy.value

internal val Res.string.edit_profile_profile_pic: StringResource
  get() = editProfileProfilePicLazy.value

internal val Res.string.edit_profile_username: StringResource
  get() = editProfileUsernameLazy.value

internal val Res.string.equals: StringResource
  get() = equalsLazy.value

internal val Res.string.error_in_getting_balance: StringResource
  get() = errorInGettingBalanceLazy.value

/**
 * The event handle's item points at 13473, after event_ticket, even though this property comes
 * before event_detail here.
 */
internal val Res.string.event: StringResource
  get() = eventLazy.value

internal val Res.string.event_detail: StringResource
  get() = eventDetailLazy.value

internal val Res.string.event_explore_empty_description: StringResource
  get() = eventExploreEmptyDescriptionLazy.value

internal val Res.string.event_explore_empty_title: StringResource
  get() = eventExploreEmptyTitleLazy.value

internal val Res.string.event_joined_empty_description: StringResource
  get() = eventJoinedEmptyDescriptionLazy.value

internal val Res.string.event_joined_empty_title: StringResource
  get() = eventJoinedEmptyTitleLazy.value

internal val Res.string.event_tab_all: StringResource
  get() = eventTabAllLazy.value

internal val Res.string.event_tab_mine: StringResource
  get() = eventTabMineLazy.value

internal val Res.string.event_ticket: StringResource
  get() = eventTicketLazy.value

internal val Res.string.exit: StringResource
  get() = exitLazy.value

internal val Res.string.finished_time_period: StringResource
  get() = finishedTimePeriodLazy.value

internal val Res.string.gender: StringResource
  get() = genderLazy.value

internal val Res.string.gender_secondary_change_name: StringResource
  get() = genderSecondaryChangeNameLazy.value

internal val Res.string.gender_submit: StringResource
  get() = genderSubmitLazy.value

internal val Res.string.girl: StringResource
  get() = girlLazy.value

internal val Res.string.home: StringResource
  get() = homeLazy.value

internal val Res.string.home_campaign_cta: StringResource
  get() = homeCampaignCtaLazy.value

internal val Res.string.home_greeting_generic: StringResource
  get() = homeGreetingGenericLazy.value

internal val Res.string.home_greeting_named: StringResource
  get() = homeGreetingNamedLazy.value

internal val Res.string.home_placeholder_message: StringResource
  get() = homePlaceholderMessageLazy.value

internal val Res.string.how_many_ntc_to_charge: StringResource
  get() = howManyNtcToChargeLazy.value

internal val Res.string.i_have_read_and_accept: StringResource
  get() = iHaveReadAndAcceptLazy.value

internal val Res.string.instagram_check_len_1_30: StringResource
  get() = instagramCheckLen130Lazy.value

internal val Res.string.instagram_check_valid_pattern: StringResource
  get() = instagramCheckValidPatternLazy.value

internal val Res.string.instagram_info: StringResource
  get() = instagramInfoLazy.value

internal val Res.string.instagram_placeholder: StringResource
  get() = instagramPlaceholderLazy.value

internal val Res.string.instagram_secondary_skip_main: StringResource
  get() = instagramSecondarySkipMainLazy.value

internal val Res.string.instagram_submit: StringResource
  get() = instagramSubmitLazy.value

internal val Res.string.invite_check_max_chars: StringResource
  get() = inviteCheckMaxCharsLazy.value

internal val Res.string.invite_check_min_chars: StringResource
  get() = inviteCheckMinCharsLazy.value

internal val Res.string.invite_check_range: StringResource
  get() = inviteCheckRangeLazy.value

internal val Res.string.invite_placeholder: StringResource
  get() = invitePlaceholderLazy.value

internal val Res.string.invite_skip_phone: StringResource
  get() = inviteSkipPhoneLazy.value

internal val Res.string.invite_submit: StringResource
  get() = inviteSubmitLazy.value

/**
 * Reads the join holder, whose item covers 15765–15792, the last of the join_ and joined_ slices
 * in the file.
 */
internal val Res.string.join: StringResource
  get() = joinLazy.value

internal val Res.string.join_now: StringResource
  get() = joinNowLazy.value

internal val Res.string.join_time_expired: StringResource
  get() = joinTimeExpiredLazy.value

internal val Res.string.join_time_period: StringResource
  get() = joinTimePeriodLazy.value

internal val Res.string.joined_middle_finished: StringResource
  get() = joinedMiddleFinishedLazy.value

internal val Res.string.joined_middle_join_time: StringResource
  get() = joinedMiddleJoinTimeLazy.value

internal val Res.string.joined_middle_publish_time: StringResource
  get() = joinedMiddlePublishTimeLazy.value

internal val Res.string.joined_middle_publish_time_finished: StringResource
  get() = joinedMiddlePublishTimeFinishedLazy.value

internal val Res.string.last_update: StringResource
  get() = lastUpdateLazy.value

internal val Res.string.level_info: StringResource
  get() = levelInfoLazy.value

internal val Res.string.name_and_lastname_label: StringResource
  get() = nameAndLastnameLabelLazy.value

internal val Res.string.name_and_lastname_placeholder: StringResource
  get() = nameAndLastnamePlaceholderLazy.value

internal val Res.string.name_check_min_2: StringResource
  get() = nameCheckMin2Lazy.value

internal val Res.string.name_min_length: StringResource
  get() = nameMinLengthLazy.value

internal val Res.string.name_placeholder: StringResource
  get() = namePlaceholderLazy.value

internal val Res.string.name_secondary_logout: StringResource
  get() = nameSecondaryLogoutLazy.value

internal val Res.string.name_submit: StringResource
  get() = nameSubmitLazy.value

/**
 * Last property; its holder's item covers 16670–16714, the highest offset in this file.
 */
internal val Res.string.network_error: StringResource
  get() = networkErrorLazy.value
