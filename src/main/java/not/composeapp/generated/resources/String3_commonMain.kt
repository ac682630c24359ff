/*
 * Describes string resources for the Compose resources library, each as a lazily built
 * StringResource that points at a byte range inside one shared strings.commonMain.cvr file. Every
 * property pairs an id of the form "string:" plus its key with a single ResourceItem that holds no
 * qualifiers, the file path built from MD, a byte offset and a byte length. Nothing is read from
 * disk here; the descriptors only record where each value sits in the file. The collector function
 * at the end puts every property into a caller-supplied map under its key, and reading each
 * property there is what first builds it.
 */
package not.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix shared by every ResourceItem path below. Being private, it is visible only
 * inside this file, so changing it moves all entries together to values/strings.commonMain.cvr
 * under the new prefix while their offsets stay valid only if that file keeps the same layout.
 */
private const val MD: String = "composeResources/not.composeapp.generated.resources/"

/**
 * Every property follows this shape: an extension on the Res.string receiver backed by lazy, so
 * the StringResource is built on the first read and the same instance is returned afterwards. lazy
 * without a mode argument synchronizes that first read, so threads racing on it still end up
 * sharing one object. The initializer never touches the receiver, so the value is the same
 * whichever Res.string reference it is read through.
 */
internal val Res.string.survey_finish: StringResource by lazy {
    // The id is always "string:" followed by the key, and the collector uses the key again as the
    // map key, so a rename has to change the id, the key, the map key and the property name
    // together. This item spans bytes 25042 up to but not including 25091, that is, offset 25042
    // plus length 49.
    StringResource(
    id = "string:survey_finish",
    key = "survey_finish",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 25042, 49),
    )
  )
}

/**
 * survey_finish stops before byte 25091 and this entry starts at 25092, so one byte between
 * neighbours belongs to no entry. The same one-byte spacing holds for every range in the file, for
 * example 25092 + 43 = 25135, and survey_previous then starts at 25136; no two ranges overlap.
 */
internal val Res.string.survey_next: StringResource by lazy {
    StringResource(
    id = "string:survey_next",
    key = "survey_next",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 25092, 43),
    )
  )
}

internal val Res.string.survey_previous: StringResource by lazy {
    StringResource(
    id = "string:survey_previous",
    key = "survey_previous",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 25136, 39),
    )
  )
}

internal val Res.string.survey_resume: StringResource by lazy {
    StringResource(
    id = "string:survey_resume",
    key = "survey_resume",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 25176, 49),
    )
  )
}

internal val Res.string.survey_share: StringResource by lazy {
    StringResource(
    id = "string:survey_share",
    key = "survey_share",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 25226, 56),
    )
  )
}

/**
 * Declared after survey_share but stored after survey_start_missions, so declaration order here
 * does not follow byte order and an offset cannot be worked out from the entry written just above
 * it in the source.
 */
internal val Res.string.survey_start: StringResource by lazy {
    StringResource(
    id = "string:survey_start",
    key = "survey_start",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 25353, 48),
    )
  )
}

/**
 * Covers bytes 25283 to 25351: it sits right after survey_share (25226 + 56 = 25282, plus the
 * spacing byte) and right before survey_start at 25353, even though it is declared after
 * survey_start.
 */
internal val Res.string.survey_start_missions: StringResource by lazy {
    StringResource(
    id = "string:survey_start_missions",
    key = "survey_start_missions",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 25283, 69),
    )
  )
}

/**
 * At 166 bytes this is the longest survey entry; its range 25402 to 25567 is followed, after one
 * spacing byte, by terms_and_conditions at 25569.
 */
internal val Res.string.survey_submit_confirm_text: StringResource by lazy {
    StringResource(
    id = "string:survey_submit_confirm_text",
    key = "survey_submit_confirm_text",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 25402, 166),
    )
  )
}

internal val Res.string.terms_and_conditions: StringResource by lazy {
    StringResource(
    id = "string:terms_and_conditions",
    key = "terms_and_conditions",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 25569, 68),
    )
  )
}

internal val Res.string.terms_url: StringResource by lazy {
    StringResource(
    id = "string:terms_url",
    key = "terms_url",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 25638, 53),
    )
  )
}

internal val Res.string.tickets_action_label: StringResource by lazy {
    StringResource(
    id = "string:tickets_action_label",
    key = "tickets_action_label",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 25692, 52),
    )
  )
}

/**
 * Starts at 25745 because tickets_action_label ends just before 25744 (25692 + 52), with byte
 * 25744 as the spacing byte.
 */
internal val Res.string.tickets_category_continue: StringResource by lazy {
    StringResource(
    id = "string:tickets_category_continue",
    key = "tickets_category_continue",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 25745, 49),
    )
  )
}

internal val Res.string.tickets_change_category: StringResource by lazy {
    StringResource(
    id = "string:tickets_change_category",
    key = "tickets_change_category",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 25795, 71),
    )
  )
}

internal val Res.string.tickets_message_placeholder: StringResource by lazy {
    StringResource(
    id = "string:tickets_message_placeholder",
    key = "tickets_message_placeholder",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 25867, 111),
    )
  )
}

internal val Res.string.tickets_send: StringResource by lazy {
    StringResource(
    id = "string:tickets_send",
    key = "tickets_send",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 25979, 48),
    )
  )
}

internal val Res.string.tickets_title: StringResource by lazy {
    StringResource(
    id = "string:tickets_title",
    key = "tickets_title",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 26028, 49),
    )
  )
}

internal val Res.string.time_period_finished: StringResource by lazy {
    StringResource(
    id = "string:time_period_finished",
    key = "time_period_finished",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 26078, 72),
    )
  )
}

internal val Res.string.time_period_join_time: StringResource by lazy {
    StringResource(
    id = "string:time_period_join_time",
    key = "time_period_join_time",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 26270, 69),
    )
  )
}

/**
 * Stored before time_period_join_time although declared after it: time_period_finished ends before
 * 26150 (26078 + 72), this entry covers 26151 to 26268, and time_period_join_time follows at
 * 26270.
 */
internal val Res.string.time_period_join_time_finished: StringResource by lazy {
    StringResource(
    id = "string:time_period_join_time_finished",
    key = "time_period_join_time_finished",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 26151, 118),
    )
  )
}

internal val Res.string.time_period_not_started: StringResource by lazy {
    StringResource(
    id = "string:time_period_not_started",
    key = "time_period_not_started",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 26340, 83),
    )
  )
}

internal val Res.string.time_period_publish_time: StringResource by lazy {
    StringResource(
    id = "string:time_period_publish_time",
    key = "time_period_publish_time",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 26530, 76),
    )
  )
}

/**
 * Same inversion as the join-time pair: this entry covers 26424 to 26528, directly after
 * time_period_not_started (26340 + 83 = 26423), and time_period_publish_time is stored after it at
 * 26530.
 */
internal val Res.string.time_period_publish_time_finished: StringResource by lazy {
    StringResource(
    id = "string:time_period_publish_time_finished",
    key = "time_period_publish_time_finished",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 26424, 105),
    )
  )
}

internal val Res.string.time_period_unknown: StringResource by lazy {
    StringResource(
    id = "string:time_period_unknown",
    key = "time_period_unknown",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 26607, 59),
    )
  )
}

/**
 * One of the shortest entries, 29 bytes from 26667 to 26695; it starts one spacing byte past
 * time_period_unknown (26607 + 59 = 26666), and the transaction_detail group begins at 26697.
 */
internal val Res.string.toman: StringResource by lazy {
    StringResource(
    id = "string:toman",
    key = "toman",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 26667, 29),
    )
  )
}

internal val Res.string.transaction_detail_account_label: StringResource by lazy {
    StringResource(
    id = "string:transaction_detail_account_label",
    key = "transaction_detail_account_label",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 26697, 72),
    )
  )
}

internal val Res.string.transaction_detail_amount_label: StringResource by lazy {
    StringResource(
    id = "string:transaction_detail_amount_label",
    key = "transaction_detail_amount_label",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 26770, 79),
    )
  )
}

internal val Res.string.transaction_detail_brand_label: StringResource by lazy {
    StringResource(
    id = "string:transaction_detail_brand_label",
    key = "transaction_detail_brand_label",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 26850, 58),
    )
  )
}

internal val Res.string.transaction_detail_campaign_name_label: StringResource by lazy {
    StringResource(
    id = "string:transaction_detail_campaign_name_label",
    key = "transaction_detail_campaign_name_label",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 26909, 70),
    )
  )
}

internal val Res.string.transaction_detail_conversion_rate_label: StringResource by lazy {
    StringResource(
    id = "string:transaction_detail_conversion_rate_label",
    key = "transaction_detail_conversion_rate_label",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 26980, 72),
    )
  )
}

/**
 * Covers bytes 27053 to 27156, taking 104 bytes, so transaction_detail_event_name_label starts at
 * 27158 after the spacing byte.
 */
internal val Res.string.transaction_detail_empty_message: StringResource by lazy {
    StringResource(
    id = "string:transaction_detail_empty_message",
    key = "transaction_detail_empty_message",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 27053, 104),
    )
  )
}

internal val Res.string.transaction_detail_event_name_label: StringResource by lazy {
    StringResource(
    id = "string:transaction_detail_event_name_label",
    key = "transaction_detail_event_name_label",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 27158, 71),
    )
  )
}

internal val Res.string.transaction_detail_invited_user_label: StringResource by lazy {
    StringResource(
    id = "string:transaction_detail_invited_user_label",
    key = "transaction_detail_invited_user_label",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 27230, 85),
    )
  )
}

internal val Res.string.transaction_detail_level_label: StringResource by lazy {
    StringResource(
    id = "string:transaction_detail_level_label",
    key = "transaction_detail_level_label",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 27316, 46),
    )
  )
}

internal val Res.string.transaction_detail_participants_label: StringResource by lazy {
    StringResource(
    id = "string:transaction_detail_participants_label",
    key = "transaction_detail_participants_label",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 27363, 89),
    )
  )
}

internal val Res.string.transaction_detail_payment_id_label: StringResource by lazy {
    StringResource(
    id = "string:transaction_detail_payment_id_label",
    key = "transaction_detail_payment_id_label",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 27453, 67),
    )
  )
}

internal val Res.string.transaction_detail_reason_label: StringResource by lazy {
    StringResource(
    id = "string:transaction_detail_reason_label",
    key = "transaction_detail_reason_label",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 27521, 47),
    )
  )
}

internal val Res.string.transaction_detail_rejection_reason_label: StringResource by lazy {
    StringResource(
    id = "string:transaction_detail_rejection_reason_label",
    key = "transaction_detail_rejection_reason_label",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 27569, 81),
    )
  )
}

internal val Res.string.transaction_detail_rial_value_label: StringResource by lazy {
    StringResource(
    id = "string:transaction_detail_rial_value_label",
    key = "transaction_detail_rial_value_label",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 27651, 75),
    )
  )
}

internal val Res.string.transaction_detail_status_label: StringResource by lazy {
    StringResource(
    id = "string:transaction_detail_status_label",
    key = "transaction_detail_status_label",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 27727, 55),
    )
  )
}

internal val Res.string.transaction_detail_step_label: StringResource by lazy {
    StringResource(
    id = "string:transaction_detail_step_label",
    key = "transaction_detail_step_label",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 27783, 53),
    )
  )
}

internal val Res.string.transaction_detail_time_label: StringResource by lazy {
    StringResource(
    id = "string:transaction_detail_time_label",
    key = "transaction_detail_time_label",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 27837, 65),
    )
  )
}

internal val Res.string.transaction_detail_title: StringResource by lazy {
    StringResource(
    id = "string:transaction_detail_title",
    key = "transaction_detail_title",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 27903, 68),
    )
  )
}

internal val Res.string.transaction_detail_type_label: StringResource by lazy {
    StringResource(
    id = "string:transaction_detail_type_label",
    key = "transaction_detail_type_label",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 27972, 65),
    )
  )
}

/**
 * Continues straight from transaction_detail_type_label (27972 + 65 = 28037); from here to
 * transactions the byte order matches declaration order again.
 */
internal val Res.string.transaction_status_failed: StringResource by lazy {
    StringResource(
    id = "string:transaction_status_failed",
    key = "transaction_status_failed",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 28038, 49),
    )
  )
}

internal val Res.string.transaction_status_icon_failed: StringResource by lazy {
    StringResource(
    id = "string:transaction_status_icon_failed",
    key = "transaction_status_icon_failed",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 28088, 42),
    )
  )
}

internal val Res.string.transaction_status_icon_pending: StringResource by lazy {
    StringResource(
    id = "string:transaction_status_icon_pending",
    key = "transaction_status_icon_pending",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 28131, 43),
    )
  )
}

internal val Res.string.transaction_status_icon_success: StringResource by lazy {
    StringResource(
    id = "string:transaction_status_icon_success",
    key = "transaction_status_icon_success",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 28175, 43),
    )
  )
}

internal val Res.string.transaction_status_pending: StringResource by lazy {
    StringResource(
    id = "string:transaction_status_pending",
    key = "transaction_status_pending",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 28219, 58),
    )
  )
}

internal val Res.string.transaction_status_success: StringResource by lazy {
    StringResource(
    id = "string:transaction_status_success",
    key = "transaction_status_success",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 28278, 46),
    )
  )
}

internal val Res.string.transactions: StringResource by lazy {
    StringResource(
    id = "string:transactions",
    key = "transactions",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 28325, 48),
    )
  )
}

internal val Res.string.try_again: StringResource by lazy {
    StringResource(
    id = "string:try_again",
    key = "try_again",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 28374, 41),
    )
  )
}

/**
 * Starts one spacing byte past try_again (28374 + 41 = 28415) and takes 29 bytes, ending before
 * 28445.
 */
internal val Res.string.upload_cancel: StringResource by lazy {
    StringResource(
    id = "string:upload_cancel",
    key = "upload_cancel",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 28416, 29),
    )
  )
}

internal val Res.string.upload_video_open_wizard: StringResource by lazy {
    StringResource(
    id = "string:upload_video_open_wizard",
    key = "upload_video_open_wizard",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 28446, 60),
    )
  )
}

/**
 * Declared before wallet_button_text but stored after wallet_transactions_empty_title: that entry
 * ends before 28815 (28728 + 87), this one covers 28816 to 28849, and withdraw_label follows at
 * 28851.
 */
internal val Res.string.wallet: StringResource by lazy {
    StringResource(
    id = "string:wallet",
    key = "wallet",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 28816, 34),
    )
  )
}

/**
 * Follows upload_video_open_wizard directly (28446 + 60 = 28506), so in byte order the wallet
 * group runs button text, empty description, empty title, and only then wallet itself.
 */
internal val Res.string.wallet_button_text: StringResource by lazy {
    StringResource(
    id = "string:wallet_button_text",
    key = "wallet_button_text",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 28507, 46),
    )
  )
}

/**
 * At 173 bytes the longest entry in the file, covering 28554 to 28726.
 */
internal val Res.string.wallet_transactions_empty_description: StringResource by lazy {
    StringResource(
    id = "string:wallet_transactions_empty_description",
    key = "wallet_transactions_empty_description",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 28554, 173),
    )
  )
}

internal val Res.string.wallet_transactions_empty_title: StringResource by lazy {
    StringResource(
    id = "string:wallet_transactions_empty_title",
    key = "wallet_transactions_empty_title",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 28728, 87),
    )
  )
}

internal val Res.string.withdraw_label: StringResource by lazy {
    StringResource(
    id = "string:withdraw_label",
    key = "withdraw_label",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 28851, 38),
    )
  )
}

/**
 * Covers 28890 to 28984; the spacing byte at 28985 separates it from you_dont_have_level.
 */
internal val Res.string.you_didnt_join_in_join_time: StringResource by lazy {
    StringResource(
    id = "string:you_didnt_join_in_join_time",
    key = "you_didnt_join_in_join_time",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 28890, 95),
    )
  )
}

/**
 * This entry covers bytes 28986 through 29036. The five entries after it were appended to the
 * file later, past this range.
 */
internal val Res.string.you_dont_have_level: StringResource by lazy {
    // Starts one spacing byte past you_didnt_join_in_join_time, whose range ends before 28985
    // (28890 + 95).
    StringResource(
    id = "string:you_dont_have_level",
    key = "you_dont_have_level",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 28986, 51),
    )
  )
}

/**
 * The shortest entry at 15 bytes, 29038 to 29052. From here to the end, names no longer run
 * alphabetically, yet offsets keep rising in declaration order.
 */
internal val Res.string.buy: StringResource by lazy {
    StringResource(
    id = "string:buy",
    key = "buy",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 29038, 15),
    )
  )
}

/**
 * Offset 29054 is buy's 29038 + 15 plus the spacing byte.
 */
internal val Res.string.contacting_server: StringResource by lazy {
    StringResource(
    id = "string:contacting_server",
    key = "contacting_server",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 29054, 57),
    )
  )
}

/**
 * Offset 29112 is contacting_server's 29054 + 57 plus the spacing byte.
 */
internal val Res.string.verifying_transaction: StringResource by lazy {
    StringResource(
    id = "string:verifying_transaction",
    key = "verifying_transaction",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 29112, 69),
    )
  )
}

/**
 * Offset 29182 is verifying_transaction's 29112 + 69 plus the spacing byte.
 */
internal val Res.string.dev_feedback: StringResource by lazy {
    StringResource(
    id = "string:dev_feedback",
    key = "dev_feedback",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 29182, 40),
    )
  )
}

/**
 * Covers 29223 to 29263, the highest range in this file: 29223 is dev_feedback's 29182 + 40 plus
 * the spacing byte.
 */
internal val Res.string.user_feedback: StringResource by lazy {
    StringResource(
    id = "string:user_feedback",
    key = "user_feedback",
    items = setOf(
      ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 29223, 41),
    )
  )
}

/**
 * Fills the caller's map with one entry per property, keyed by the same string as that resource's
 * key field. Each argument reads its property, so one call builds every StringResource here
 * instead of each waiting for first use. MutableMap.put replaces any earlier value under the same
 * key, and the returned old value is discarded, so if the map is shared with other collectors, a
 * duplicate key keeps whichever put ran last. Callers must opt in to InternalResourceApi to call
 * it.
 */
@InternalResourceApi
internal fun _collectCommonMainString3Resources(map: MutableMap<String, StringResource>) {
  // The order of puts does not change lookups by key; it follows declaration order, not byte
  // order.
  map.put("survey_finish", Res.string.survey_finish)
  map.put("survey_next", Res.string.survey_next)
  map.put("survey_previous", Res.string.survey_previous)
  map.put("survey_resume", Res.string.survey_resume)
  map.put("survey_share", Res.string.survey_share)
  map.put("survey_start", Res.string.survey_start)
  map.put("survey_start_missions", Res.string.survey_start_missions)
  map.put("survey_submit_confirm_text", Res.string.survey_submit_confirm_text)
  map.put("terms_and_conditions", Res.string.terms_and_conditions)
  map.put("terms_url", Res.string.terms_url)
  map.put("tickets_action_label", Res.string.tickets_action_label)
  map.put("tickets_category_continue", Res.string.tickets_category_continue)
  map.put("tickets_change_category", Res.string.tickets_change_category)
  map.put("tickets_message_placeholder", Res.string.tickets_message_placeholder)
  map.put("tickets_send", Res.string.tickets_send)
  map.put("tickets_title", Res.string.tickets_title)
  map.put("time_period_finished", Res.string.time_period_finished)
  map.put("time_period_join_time", Res.string.time_period_join_time)
  map.put("time_period_join_time_finished", Res.string.time_period_join_time_finished)
  map.put("time_period_not_started", Res.string.time_period_not_started)
  map.put("time_period_publish_time", Res.string.time_period_publish_time)
  map.put("time_period_publish_time_finished", Res.string.time_period_publish_time_finished)
  map.put("time_period_unknown", Res.string.time_period_unknown)
  map.put("toman", Res.string.toman)
  map.put("transaction_detail_account_label", Res.string.transaction_detail_account_label)
  map.put("transaction_detail_amount_label", Res.string.transaction_detail_amount_label)
  map.put("transaction_detail_brand_label", Res.string.transaction_detail_brand_label)
  // Wrapped only for line length; it is still a single put of one key and one resource.
  map.put("transaction_detail_campaign_name_label",
      Res.string.transaction_detail_campaign_name_label)
  map.put("transaction_detail_conversion_rate_label",
      Res.string.transaction_detail_conversion_rate_label)
  map.put("transaction_detail_empty_message", Res.string.transaction_detail_empty_message)
  map.put("transaction_detail_event_name_label",
      Res.string.transaction_detail_event_name_label)
  map.put("transaction_detail_invited_user_label",
      Res.string.transaction_detail_invited_user_label)
  map.put("transaction_detail_level_label", Res.string.transaction_detail_level_label)
  map.put("transaction_detail_participants_label",
      Res.string.transaction_detail_participants_label)
  map.put("transaction_detail_payment_id_label",
      Res.string.transaction_detail_payment_id_label)
  map.put("transaction_detail_reason_label", Res.string.transaction_detail_reason_label)
  map.put("transaction_detail_rejection_reason_label",
      Res.string.transaction_detail_rejection_reason_label)
  map.put("transaction_detail_rial_value_label",
      Res.string.transaction_detail_rial_value_label)
  map.put("transaction_detail_status_label", Res.string.transaction_detail_status_label)
  map.put("transaction_detail_step_label", Res.string.transaction_detail_step_label)
  map.put("transaction_detail_time_label", Res.string.transaction_detail_time_label)
  map.put("transaction_detail_title", Res.string.transaction_detail_title)
  map.put("transaction_detail_type_label", Res.string.transaction_detail_type_label)
  map.put("transaction_status_failed", Res.string.transaction_status_failed)
  map.put("transaction_status_icon_failed", Res.string.transaction_status_icon_failed)
  map.put("transaction_status_icon_pending", Res.string.transaction_status_icon_pending)
  map.put("transaction_status_icon_success", Res.string.transaction_status_icon_success)
  map.put("transaction_status_pending", Res.string.transaction_status_pending)
  map.put("transaction_status_success", Res.string.transaction_status_success)
  map.put("transactions", Res.string.transactions)
  map.put("try_again", Res.string.try_again)
  map.put("upload_cancel", Res.string.upload_cancel)
  map.put("upload_video_open_wizard", Res.string.upload_video_open_wizard)
  // Put before wallet_button_text here even though its bytes come after the rest of the wallet
  // group; the map does not care about offsets.
  map.put("wallet", Res.string.wallet)
  map.put("wallet_button_text", Res.string.wallet_button_text)
  map.put("wallet_transactions_empty_description",
      Res.string.wallet_transactions_empty_description)
  map.put("wallet_transactions_empty_title", Res.string.wallet_transactions_empty_title)
  map.put("withdraw_label", Res.string.withdraw_label)
  map.put("you_didnt_join_in_join_time", Res.string.you_didnt_join_in_join_time)
  map.put("you_dont_have_level", Res.string.you_dont_have_level)
  // These last five keys break the alphabetical run but match the declaration order above.
  map.put("buy", Res.string.buy)
  map.put("contacting_server", Res.string.contacting_server)
  map.put("verifying_transaction", Res.string.verifying_transaction)
  map.put("dev_feedback", Res.string.dev_feedback)
  // After this put the map holds every property declared in this file, sixty-five keys in all,
  // each mapped to its own lazily built StringResource.
  map.put("user_feedback", Res.string.user_feedback)
}
