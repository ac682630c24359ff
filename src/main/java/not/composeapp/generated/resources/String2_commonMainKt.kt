/*
 * Declares lazily built StringResource handles for a run of string keys and registers all of them
 * by key in a map. Each handle points at a byte range inside one shared .cvr file under the MD
 * prefix. Each property builds its StringResource only on first read, through Kotlin's lazy
 * delegate, and returns that same instance on every later read. _collectCommonMainString2Resources
 * reads every property, so one call builds all 100 handles and stores each under a key equal to
 * its property name. The file-level JvmName fixes the JVM facade class for these top-level members
 * as String2_commonMainKt.
 */
@file:JvmName("String2_commonMainKt")
package not.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Prefix joined to each relative path below. Every item in this file resolves to
 * composeResources/not.composeapp.generated.resources/values/strings.commonMain.cvr, so changing
 * this value moves all 100 lookups at once. Being private, only this file's paths depend on it.
 */
private const val MD: String = "composeResources/not.composeapp.generated.resources/"

/**
 * OptIn lets this declaration call the StringResource and ResourceItem constructors marked
 * InternalResourceApi without passing that opt-in requirement on to code that reads the property.
 * The collector at the end of the file does the opposite.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.network_error_info: StringResource by lazy {
      // The id is the key with a string: prefix, and the second argument repeats the bare key. The
      // single item has an empty qualifier set, so no locale or theme alternative is listed. It
      // points at 202 bytes from offset 16467, i.e. bytes 16467 through 16668. The next range used
      // in this file begins 47 bytes later, at 16716.
      StringResource("string:network_error_info", "network_error_info", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16467, 202),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.no_slot_for_your_level: StringResource by lazy {
      // Covers bytes 16716 through 16785 (16716 + 70 − 1). From here to the end of the file, every
      // range stops one byte before the next one starts: 16786 sits unused between this range and
      // noting_center at 16787.
      StringResource("string:no_slot_for_your_level", "no_slot_for_your_level", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16716, 70),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.not: StringResource by lazy {
      // Declaration order follows the key, not the offset. not, at 17022, is stored after noting
      // at 16991, and both are stored after the three noting_ keys at 16787, 16837 and 16931.
      StringResource("string:not", "not", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17022, 19),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.noting: StringResource by lazy {
      // Bytes 16991 through 17020. This range sits between noting_start_survey, which ends at
      // 16989, and not, which begins at 17022.
      StringResource("string:noting", "noting", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16991, 30),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.noting_center: StringResource by lazy {
      // Bytes 16787 through 16835. The byte before it is the one left after
      // no_slot_for_your_level, and noting_clear_survey_cache starts at 16837.
      StringResource("string:noting_center", "noting_center", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16787, 49),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.noting_clear_survey_cache: StringResource by lazy {
      // 93 bytes from 16837 end at 16929 (16837 + 93 − 1), one byte short of noting_start_survey
      // at 16931.
      StringResource("string:noting_clear_survey_cache", "noting_clear_survey_cache", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16837, 93),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.noting_start_survey: StringResource by lazy {
      // Bytes 16931 through 16989. The range after it belongs to noting at 16991, even though
      // noting is declared earlier in the file.
      StringResource("string:noting_start_survey", "noting_start_survey", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16931, 59),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.ntc: StringResource by lazy {
      // The smallest item in this file: 15 bytes, covering 17042 through 17056.
      StringResource("string:ntc", "ntc", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17042, 15),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.only_normal_payment: StringResource by lazy {
      // ntc stops at 17056 and leaves 17057 unused. This range therefore opens at 17058 and runs
      // 79 bytes, to 17136.
      StringResource("string:only_normal_payment", "only_normal_payment", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17058, 79),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.otp_change_phone: StringResource by lazy {
      // 84 bytes, 17138 through 17221.
      StringResource("string:otp_change_phone", "otp_change_phone", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17138, 84),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.otp_resend: StringResource by lazy {
      // 17223 through 17272. A size of 50 puts the end exactly one byte before otp_submit at
      // 17274.
      StringResource("string:otp_resend", "otp_resend", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17223, 50),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.otp_submit: StringResource by lazy {
      // 17274 + 38 − 1 = 17311. The next range is patogh_choose_city at 17313, not patogh: patogh
      // is declared first but stored after patogh_retry.
      StringResource("string:otp_submit", "otp_submit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17274, 38),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.patogh: StringResource by lazy {
      // Bytes 17477 through 17506, placed after all three patogh_ ranges.
      StringResource("string:patogh", "patogh", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17477, 30),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.patogh_choose_city: StringResource by lazy {
      // 17313 through 17366.
      StringResource("string:patogh_choose_city", "patogh_choose_city", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17313, 54),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.patogh_city_default: StringResource by lazy {
      // 17368 through 17426.
      StringResource("string:patogh_city_default", "patogh_city_default", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17368, 59),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.patogh_retry: StringResource by lazy {
      // Ends at 17475, which leaves 17476 free before patogh at 17477.
      StringResource("string:patogh_retry", "patogh_retry", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17428, 48),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.payable: StringResource by lazy {
      // 35 bytes, 17508 through 17542.
      StringResource("string:payable", "payable", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17508, 35),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.payment_result_amount_suffix: StringResource by lazy {
      // 17544 through 17599.
      StringResource("string:payment_result_amount_suffix", "payment_result_amount_suffix", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17544, 56),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.payment_result_close: StringResource by lazy {
      StringResource("string:payment_result_close", "payment_result_close", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17601, 44),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.payment_result_creating: StringResource by lazy {
      // 17646 through 17728. The next range is payment_result_failed_detail at 17730, not
      // payment_result_failed.
      StringResource("string:payment_result_creating", "payment_result_creating", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17646, 83),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.payment_result_failed: StringResource by lazy {
      // Stored after its _detail, _note and _title variants. It runs from 18282 through 18354,
      // after the title's last byte 18280 and the spare byte 18281.
      StringResource("string:payment_result_failed", "payment_result_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18282, 73),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.payment_result_failed_detail: StringResource by lazy {
      // The largest item in this file at 252 bytes, spanning 17730 through 17981.
      StringResource("string:payment_result_failed_detail", "payment_result_failed_detail", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17730, 252),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.payment_result_failed_note: StringResource by lazy {
      // 226 bytes, 17983 through 18208.
      StringResource("string:payment_result_failed_note", "payment_result_failed_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17983, 226),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.payment_result_failed_title: StringResource by lazy {
      // 18210 + 71 − 1 = 18280.
      StringResource("string:payment_result_failed_title", "payment_result_failed_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18210, 71),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.payment_result_success: StringResource by lazy {
      // Same pattern as payment_result_failed. It covers 18629 through 18722 and is stored after
      // success_note and success_title.
      StringResource("string:payment_result_success", "payment_result_success", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18629, 94),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.payment_result_success_note: StringResource by lazy {
      // 171 bytes, 18356 through 18526.
      StringResource("string:payment_result_success_note", "payment_result_success_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18356, 171),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.payment_result_success_title: StringResource by lazy {
      // 100 bytes from 18528, ending at 18627.
      StringResource("string:payment_result_success_title", "payment_result_success_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18528, 100),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.payment_result_title: StringResource by lazy {
      // 18724 through 18767, directly after payment_result_success ends at 18722, so the
      // tracking_code range follows at 18769.
      StringResource("string:payment_result_title", "payment_result_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18724, 44),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.payment_result_tracking_code: StringResource by lazy {
      // 18769 through 18836.
      StringResource("string:payment_result_tracking_code", "payment_result_tracking_code", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18769, 68),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.payment_result_waiting: StringResource by lazy {
      // 18838 through 18931.
      StringResource("string:payment_result_waiting", "payment_result_waiting", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18838, 94),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.personal_info: StringResource by lazy {
      // 18933 through 18985. The phone_ keys after it are stored from
      // phone_check_correct_phone_format at 18987 onward, with plain phone last, at 19401.
      StringResource("string:personal_info", "personal_info", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18933, 53),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.phone: StringResource by lazy {
      // 19401 through 19445, after phone_submit's 19360 through 19399.
      StringResource("string:phone", "phone", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19401, 45),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.phone_check_correct_phone_format: StringResource by lazy {
      // 84 bytes, 18987 through 19070.
      StringResource("string:phone_check_correct_phone_format", "phone_check_correct_phone_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18987, 84),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.phone_placeholder: StringResource by lazy {
      // 19072 through 19128.
      StringResource("string:phone_placeholder", "phone_placeholder", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19072, 57),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.phone_secondary_back_to_invite: StringResource by lazy {
      // 19130 through 19215.
      StringResource("string:phone_secondary_back_to_invite", "phone_secondary_back_to_invite", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19130, 86),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.phone_secondary_change_invite: StringResource by lazy {
      // 19217 through 19285.
      StringResource("string:phone_secondary_change_invite", "phone_secondary_change_invite", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19217, 69),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.phone_secondary_enter_invite: StringResource by lazy {
      // 19287 through 19358.
      StringResource("string:phone_secondary_enter_invite", "phone_secondary_enter_invite", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19287, 72),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.phone_submit: StringResource by lazy {
      StringResource("string:phone_submit", "phone_submit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19360, 40),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.profile: StringResource by lazy {
      // 22227 through 22269. This range comes after every profile_ range, including
      // profile_status_unknown_title, which ends at 22225.
      StringResource("string:profile", "profile", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22227, 43),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_exit_action_label: StringResource by lazy {
      // 19447 through 19491, starting two bytes past the end of plain phone at 19445.
      StringResource("string:profile_exit_action_label", "profile_exit_action_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19447, 45),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_exit_cancel: StringResource by lazy {
      StringResource("string:profile_exit_cancel", "profile_exit_cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19493, 43),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_exit_confirm: StringResource by lazy {
      StringResource("string:profile_exit_confirm", "profile_exit_confirm", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19537, 40),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_exit_description: StringResource by lazy {
      // 120 bytes, 19578 through 19697.
      StringResource("string:profile_exit_description", "profile_exit_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19578, 120),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_exit_message: StringResource by lazy {
      // 136 bytes, 19699 through 19834.
      StringResource("string:profile_exit_message", "profile_exit_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19699, 136),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_exit_title: StringResource by lazy {
      StringResource("string:profile_exit_title", "profile_exit_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19836, 78),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_home_error_message: StringResource by lazy {
      // 142 bytes, 19915 through 20056.
      StringResource("string:profile_home_error_message", "profile_home_error_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19915, 142),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_home_error_title: StringResource by lazy {
      StringResource("string:profile_home_error_title", "profile_home_error_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20058, 120),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_status_active_message: StringResource by lazy {
      // 145 bytes, 20179 through 20323.
      StringResource("string:profile_status_active_message", "profile_status_active_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20179, 145),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_status_active_title: StringResource by lazy {
      StringResource("string:profile_status_active_title", "profile_status_active_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20325, 71),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_status_connect_button: StringResource by lazy {
      StringResource("string:profile_status_connect_button", "profile_status_connect_button", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20397, 81),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_status_default_message: StringResource by lazy {
      StringResource("string:profile_status_default_message", "profile_status_default_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20479, 134),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_status_default_title: StringResource by lazy {
      // 132 bytes from 20614, ending at 20745.
      StringResource("string:profile_status_default_title", "profile_status_default_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20614, 132),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_status_disabled_message: StringResource by lazy {
      // 207 bytes, 20747 through 20953.
      StringResource("string:profile_status_disabled_message", "profile_status_disabled_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20747, 207),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_status_disabled_title: StringResource by lazy {
      StringResource("string:profile_status_disabled_title", "profile_status_disabled_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20955, 77),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_status_edit_instagram_account: StringResource by lazy {
      // 105 bytes, 21033 through 21137.
      StringResource("string:profile_status_edit_instagram_account", "profile_status_edit_instagram_account", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21033, 105),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_status_edit_instagram_id: StringResource by lazy {
      StringResource("string:profile_status_edit_instagram_id", "profile_status_edit_instagram_id", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21139, 100),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_status_followers_label: StringResource by lazy {
      StringResource("string:profile_status_followers_label", "profile_status_followers_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21240, 54),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_status_following_label: StringResource by lazy {
      StringResource("string:profile_status_following_label", "profile_status_following_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21295, 58),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_status_pending_message: StringResource by lazy {
      // 198 bytes, 21354 through 21551.
      StringResource("string:profile_status_pending_message", "profile_status_pending_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21354, 198),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_status_pending_title: StringResource by lazy {
      StringResource("string:profile_status_pending_title", "profile_status_pending_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21553, 76),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_status_posts_label: StringResource by lazy {
      StringResource("string:profile_status_posts_label", "profile_status_posts_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21630, 42),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_status_rejected_message: StringResource by lazy {
      // 227 bytes, 21673 through 21899, the second largest item in this file after
      // payment_result_failed_detail.
      StringResource("string:profile_status_rejected_message", "profile_status_rejected_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21673, 227),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_status_rejected_title: StringResource by lazy {
      StringResource("string:profile_status_rejected_title", "profile_status_rejected_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21901, 81),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_status_unknown_message: StringResource by lazy {
      // 170 bytes, 21983 through 22152.
      StringResource("string:profile_status_unknown_message", "profile_status_unknown_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21983, 170),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.profile_status_unknown_title: StringResource by lazy {
      // 22154 through 22225, the last profile_status range. profile itself follows at 22227.
      StringResource("string:profile_status_unknown_title", "profile_status_unknown_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22154, 72),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.publish_time_period: StringResource by lazy {
      // 22271 through 22325.
      StringResource("string:publish_time_period", "publish_time_period", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22271, 55),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.reel_check_is_reel: StringResource by lazy {
      // 22327 through 22408.
      StringResource("string:reel_check_is_reel", "reel_check_is_reel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22327, 82),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.reel_check_valid_url: StringResource by lazy {
      StringResource("string:reel_check_valid_url", "reel_check_valid_url", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22410, 84),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.reel_open_wizard: StringResource by lazy {
      StringResource("string:reel_open_wizard", "reel_open_wizard", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22495, 56),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.reel_placeholder: StringResource by lazy {
      StringResource("string:reel_placeholder", "reel_placeholder", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22552, 72),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.reel_submit: StringResource by lazy {
      // 22625 through 22675.
      StringResource("string:reel_submit", "reel_submit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22625, 51),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.retry: StringResource by lazy {
      // 22677 through 22725. patogh_retry is a separate key with its own range at 17428, so the
      // two keys can hold different text.
      StringResource("string:retry", "retry", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22677, 49),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.review_pending_note: StringResource by lazy {
      // 147 bytes, 22727 through 22873.
      StringResource("string:review_pending_note", "review_pending_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22727, 147),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.rial_label: StringResource by lazy {
      StringResource("string:rial_label", "rial_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22875, 30),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.sell: StringResource by lazy {
      // Bytes 23064 through 23087. These are stored after sell_amount_min and sell_not_coin,
      // although sell is declared before them.
      StringResource("string:sell", "sell", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23064, 24),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.sell_amount_min: StringResource by lazy {
      // 99 bytes, 22906 through 23004.
      StringResource("string:sell_amount_min", "sell_amount_min", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22906, 99),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.sell_not_coin: StringResource by lazy {
      StringResource("string:sell_not_coin", "sell_not_coin", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23006, 57),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.sent_tickets_bot_response_label: StringResource by lazy {
      StringResource("string:sent_tickets_bot_response_label", "sent_tickets_bot_response_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23089, 63),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.sent_tickets_category_unknown: StringResource by lazy {
      StringResource("string:sent_tickets_category_unknown", "sent_tickets_category_unknown", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23153, 53),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.sent_tickets_empty_description: StringResource by lazy {
      // 182 bytes, 23207 through 23388.
      StringResource("string:sent_tickets_empty_description", "sent_tickets_empty_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23207, 182),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.sent_tickets_empty_title: StringResource by lazy {
      StringResource("string:sent_tickets_empty_title", "sent_tickets_empty_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23390, 72),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.sent_tickets_status_accepted: StringResource by lazy {
      StringResource("string:sent_tickets_status_accepted", "sent_tickets_status_accepted", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23463, 60),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.sent_tickets_status_label: StringResource by lazy {
      StringResource("string:sent_tickets_status_label", "sent_tickets_status_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23524, 69),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.sent_tickets_status_pending: StringResource by lazy {
      StringResource("string:sent_tickets_status_pending", "sent_tickets_status_pending", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23594, 59),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.sent_tickets_status_rejected: StringResource by lazy {
      StringResource("string:sent_tickets_status_rejected", "sent_tickets_status_rejected", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23654, 52),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.sent_tickets_subject_label: StringResource by lazy {
      StringResource("string:sent_tickets_subject_label", "sent_tickets_subject_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23707, 70),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.sent_tickets_title: StringResource by lazy {
      // 23778 through 23851.
      StringResource("string:sent_tickets_title", "sent_tickets_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23778, 74),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.sent_tickets_user_feedback_label: StringResource by lazy {
      StringResource("string:sent_tickets_user_feedback_label", "sent_tickets_user_feedback_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23853, 72),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.sheba_check_format: StringResource by lazy {
      // 138 bytes, 23926 through 24063.
      StringResource("string:sheba_check_format", "sheba_check_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23926, 138),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.sheba_label: StringResource by lazy {
      StringResource("string:sheba_label", "sheba_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24065, 43),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.sheba_placeholder: StringResource by lazy {
      // 125 bytes, 24109 through 24233.
      StringResource("string:sheba_placeholder", "sheba_placeholder", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24109, 125),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.slot_is_full: StringResource by lazy {
      // 24235 through 24302.
      StringResource("string:slot_is_full", "slot_is_full", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24235, 68),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.submit_sell: StringResource by lazy {
      StringResource("string:submit_sell", "submit_sell", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24304, 55),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.survey_completed_text: StringResource by lazy {
      // 24360 through 24464.
      StringResource("string:survey_completed_text", "survey_completed_text", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24360, 105),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.survey_confirm_back: StringResource by lazy {
      StringResource("string:survey_confirm_back", "survey_confirm_back", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24466, 79),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.survey_confirm_submit: StringResource by lazy {
      StringResource("string:survey_confirm_submit", "survey_confirm_submit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24546, 57),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.survey_error_generic: StringResource by lazy {
      StringResource("string:survey_error_generic", "survey_error_generic", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24604, 104),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.survey_error_network: StringResource by lazy {
      // 180 bytes, 24709 through 24888.
      StringResource("string:survey_error_network", "survey_error_network", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24709, 180),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.survey_error_server: StringResource by lazy {
      StringResource("string:survey_error_server", "survey_error_server", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24890, 119),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.survey_exit: StringResource by lazy {
      // The last range in this file: 25010 + 31 − 1 = 25040. From 16716 on, the ranges here span
      // 25040 − 16716 + 1 = 8325 bytes, with one unused byte between neighbours.
      StringResource("string:survey_exit", "survey_exit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25010, 31),
      ))
    }

/**
 * This function carries the InternalResourceApi opt-in requirement itself instead of opting in, so
 * any code that calls it must opt in as well.
 */
@InternalResourceApi
internal fun _collectCommonMainString2Resources(map: MutableMap<String, StringResource>) {
  // Reading each property here forces its lazy initializer, so after this call all 100
  // StringResource objects exist, even if nothing else has read them. put replaces any value
  // already stored under the same key. If another collector fills the same map with an overlapping
  // key, whichever runs later wins.
  map.put("network_error_info", Res.string.network_error_info)
  map.put("no_slot_for_your_level", Res.string.no_slot_for_your_level)
  // The key not maps to the property Res.string.not. On every line of this function, the map key
  // and the property name match character for character.
  map.put("not", Res.string.not)
  map.put("noting", Res.string.noting)
  map.put("noting_center", Res.string.noting_center)
  map.put("noting_clear_survey_cache", Res.string.noting_clear_survey_cache)
  map.put("noting_start_survey", Res.string.noting_start_survey)
  map.put("ntc", Res.string.ntc)
  map.put("only_normal_payment", Res.string.only_normal_payment)
  map.put("otp_change_phone", Res.string.otp_change_phone)
  map.put("otp_resend", Res.string.otp_resend)
  map.put("otp_submit", Res.string.otp_submit)
  map.put("patogh", Res.string.patogh)
  map.put("patogh_choose_city", Res.string.patogh_choose_city)
  map.put("patogh_city_default", Res.string.patogh_city_default)
  map.put("patogh_retry", Res.string.patogh_retry)
  map.put("payable", Res.string.payable)
  map.put("payment_result_amount_suffix", Res.string.payment_result_amount_suffix)
  map.put("payment_result_close", Res.string.payment_result_close)
  map.put("payment_result_creating", Res.string.payment_result_creating)
  map.put("payment_result_failed", Res.string.payment_result_failed)
  map.put("payment_result_failed_detail", Res.string.payment_result_failed_detail)
  map.put("payment_result_failed_note", Res.string.payment_result_failed_note)
  map.put("payment_result_failed_title", Res.string.payment_result_failed_title)
  map.put("payment_result_success", Res.string.payment_result_success)
  map.put("payment_result_success_note", Res.string.payment_result_success_note)
  map.put("payment_result_success_title", Res.string.payment_result_success_title)
  map.put("payment_result_title", Res.string.payment_result_title)
  map.put("payment_result_tracking_code", Res.string.payment_result_tracking_code)
  map.put("payment_result_waiting", Res.string.payment_result_waiting)
  map.put("personal_info", Res.string.personal_info)
  map.put("phone", Res.string.phone)
  map.put("phone_check_correct_phone_format", Res.string.phone_check_correct_phone_format)
  map.put("phone_placeholder", Res.string.phone_placeholder)
  map.put("phone_secondary_back_to_invite", Res.string.phone_secondary_back_to_invite)
  map.put("phone_secondary_change_invite", Res.string.phone_secondary_change_invite)
  map.put("phone_secondary_enter_invite", Res.string.phone_secondary_enter_invite)
  map.put("phone_submit", Res.string.phone_submit)
  // profile is put after phone_submit and before profile_exit_action_label, following key order,
  // even though its bytes at 22227 lie after every profile_status range.
  map.put("profile", Res.string.profile)
  map.put("profile_exit_action_label", Res.string.profile_exit_action_label)
  map.put("profile_exit_cancel", Res.string.profile_exit_cancel)
  map.put("profile_exit_confirm", Res.string.profile_exit_confirm)
  map.put("profile_exit_description", Res.string.profile_exit_description)
  map.put("profile_exit_message", Res.string.profile_exit_message)
  map.put("profile_exit_title", Res.string.profile_exit_title)
  map.put("profile_home_error_message", Res.string.profile_home_error_message)
  map.put("profile_home_error_title", Res.string.profile_home_error_title)
  map.put("profile_status_active_message", Res.string.profile_status_active_message)
  map.put("profile_status_active_title", Res.string.profile_status_active_title)
  map.put("profile_status_connect_button", Res.string.profile_status_connect_button)
  map.put("profile_status_default_message", Res.string.profile_status_default_message)
  map.put("profile_status_default_title", Res.string.profile_status_default_title)
  map.put("profile_status_disabled_message", Res.string.profile_status_disabled_message)
  map.put("profile_status_disabled_title", Res.string.profile_status_disabled_title)
  map.put("profile_status_edit_instagram_account", Res.string.profile_status_edit_instagram_account)
  map.put("profile_status_edit_instagram_id", Res.string.profile_status_edit_instagram_id)
  map.put("profile_status_followers_label", Res.string.profile_status_followers_label)
  map.put("profile_status_following_label", Res.string.profile_status_following_label)
  map.put("profile_status_pending_message", Res.string.profile_status_pending_message)
  map.put("profile_status_pending_title", Res.string.profile_status_pending_title)
  map.put("profile_status_posts_label", Res.string.profile_status_posts_label)
  map.put("profile_status_rejected_message", Res.string.profile_status_rejected_message)
  map.put("profile_status_rejected_title", Res.string.profile_status_rejected_title)
  map.put("profile_status_unknown_message", Res.string.profile_status_unknown_message)
  map.put("profile_status_unknown_title", Res.string.profile_status_unknown_title)
  map.put("publish_time_period", Res.string.publish_time_period)
  map.put("reel_check_is_reel", Res.string.reel_check_is_reel)
  map.put("reel_check_valid_url", Res.string.reel_check_valid_url)
  map.put("reel_open_wizard", Res.string.reel_open_wizard)
  map.put("reel_placeholder", Res.string.reel_placeholder)
  map.put("reel_submit", Res.string.reel_submit)
  map.put("retry", Res.string.retry)
  map.put("review_pending_note", Res.string.review_pending_note)
  map.put("rial_label", Res.string.rial_label)
  // The put order here is the same key order as the declarations above, so sell comes before
  // sell_amount_min even though its bytes are stored after it.
  map.put("sell", Res.string.sell)
  map.put("sell_amount_min", Res.string.sell_amount_min)
  map.put("sell_not_coin", Res.string.sell_not_coin)
  map.put("sent_tickets_bot_response_label", Res.string.sent_tickets_bot_response_label)
  map.put("sent_tickets_category_unknown", Res.string.sent_tickets_category_unknown)
  map.put("sent_tickets_empty_description", Res.string.sent_tickets_empty_description)
  map.put("sent_tickets_empty_title", Res.string.sent_tickets_empty_title)
  map.put("sent_tickets_status_accepted", Res.string.sent_tickets_status_accepted)
  map.put("sent_tickets_status_label", Res.string.sent_tickets_status_label)
  map.put("sent_tickets_status_pending", Res.string.sent_tickets_status_pending)
  map.put("sent_tickets_status_rejected", Res.string.sent_tickets_status_rejected)
  map.put("sent_tickets_subject_label", Res.string.sent_tickets_subject_label)
  map.put("sent_tickets_title", Res.string.sent_tickets_title)
  map.put("sent_tickets_user_feedback_label", Res.string.sent_tickets_user_feedback_label)
  map.put("sheba_check_format", Res.string.sheba_check_format)
  map.put("sheba_label", Res.string.sheba_label)
  map.put("sheba_placeholder", Res.string.sheba_placeholder)
  map.put("slot_is_full", Res.string.slot_is_full)
  map.put("submit_sell", Res.string.submit_sell)
  map.put("survey_completed_text", Res.string.survey_completed_text)
  map.put("survey_confirm_back", Res.string.survey_confirm_back)
  map.put("survey_confirm_submit", Res.string.survey_confirm_submit)
  map.put("survey_error_generic", Res.string.survey_error_generic)
  map.put("survey_error_network", Res.string.survey_error_network)
  map.put("survey_error_server", Res.string.survey_error_server)
  // The last of the 100 puts. A key declared above but left out of this list would still work as a
  // property but could not be found through the map.
  map.put("survey_exit", Res.string.survey_exit)
}
