/*
 * Declares one StringResource per string key of the commonMain set, each holding a single
 * ResourceItem that points at its own byte span inside one shared strings file. Each declaration
 * is an extension property on Res.string, built by lazy on first read. Every item path starts with
 * MD, so all spans resolve to
 * composeResources/not.composeapp.generated.resources/values/strings.commonMain.cvr.
 * _collectCommonMainString0Resources copies every property into a caller's map under the same key
 * string, and reading the properties there runs their lazy initializers. Every item has an empty
 * qualifier set, so each key has exactly one variant here.
 */
@file:JvmName("String0_commonMainKt")
@file:OptIn(InternalResourceApi::class)

package not.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix joined to every item path below. With the values/strings.commonMain.cvr suffix it
 * gives composeResources/not.composeapp.generated.resources/values/strings.commonMain.cvr.
 * Changing it moves every lookup in this chunk at once. Being private, it cannot be used to build
 * paths outside this file.
 */
private const val MD: String = "composeResources/not.composeapp.generated.resources/"

/**
 * by lazy builds the StringResource once, on first read, and caches it. The default lazy mode
 * synchronizes that first build across threads. The span covers bytes 130 to 184 (130 + 55 = 185).
 * The next span in the file starts at 186, so byte 185 lies outside every span here.
 */
internal val Res.string.active_subscription: StringResource by lazy {
    // id is always string: followed by the key, and key must equal the map key used in the
    // collector below. setOf holds one unqualified item, so no locale or other variant can be
    // chosen for this key.
    StringResource(
        id = "string:active_subscription",
        key = "active_subscription",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 130, size = 55)
        )
    )
}

/**
 * Covers bytes 10 to 128, the lowest offset in the chunk, even though the key sorts second.
 * Declaration order therefore says nothing about byte order, and bytes 0 to 9 fall outside every
 * span here.
 */
internal val Res.string.active_subscription_description: StringResource by lazy {
    StringResource(
        id = "string:active_subscription_description",
        key = "active_subscription_description",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 10, size = 119)
        )
    )
}

/**
 * Covers 186 to 224 (39 bytes). Offsets are absolute within the file, so changing the length of
 * any earlier text would shift every later offset in this chunk.
 */
internal val Res.string.after_instagram_primary: StringResource by lazy {
    StringResource(
        id = "string:after_instagram_primary",
        key = "after_instagram_primary",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 186, size = 39)
        )
    )
}

/**
 * Covers 226 to 314. Each span here begins one byte after the previous span ends: 186 + 39 = 225
 * is skipped, and this span starts at 226.
 */
internal val Res.string.after_instagram_secondary: StringResource by lazy {
    StringResource(
        id = "string:after_instagram_secondary",
        key = "after_instagram_secondary",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 226, size = 89)
        )
    )
}

/**
 * Covers 316 to 411 (96 bytes). The key is used exactly as written, both here and in the
 * collector.
 */
internal val Res.string.amount_check_min_200: StringResource by lazy {
    StringResource(
        id = "string:amount_check_min_200",
        key = "amount_check_min_200",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 316, size = 96)
        )
    )
}

/**
 * Covers 413 to 502 (90 bytes). Byte 503 is skipped before avatar_cancel_selection starts at 504.
 */
internal val Res.string.amount_placeholder: StringResource by lazy {
    StringResource(
        id = "string:amount_placeholder",
        key = "amount_placeholder",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 413, size = 90)
        )
    )
}

/**
 * Covers 504 to 562 (59 bytes). amount_placeholder comes right before it in the file.
 */
internal val Res.string.avatar_cancel_selection: StringResource by lazy {
    StringResource(
        id = "string:avatar_cancel_selection",
        key = "avatar_cancel_selection",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 504, size = 59)
        )
    )
}

/**
 * Covers 564 to 630. The next span in byte order is avatar_secondary_skip_instagram at 632, not
 * avatar_secondary_skip.
 */
internal val Res.string.avatar_pick: StringResource by lazy {
    StringResource(
        id = "string:avatar_pick",
        key = "avatar_pick",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 564, size = 67)
        )
    )
}

/**
 * Covers 748 to 804 (57 bytes). It is stored after its longer-named sibling, which occupies 632 to
 * 746.
 */
internal val Res.string.avatar_secondary_skip: StringResource by lazy {
    StringResource(
        id = "string:avatar_secondary_skip",
        key = "avatar_secondary_skip",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 748, size = 57)
        )
    )
}

/**
 * Covers 632 to 746 (115 bytes). Its key sorts after avatar_secondary_skip, yet its bytes come
 * first.
 */
internal val Res.string.avatar_secondary_skip_instagram: StringResource by lazy {
    StringResource(
        id = "string:avatar_secondary_skip_instagram",
        key = "avatar_secondary_skip_instagram",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 632, size = 115)
        )
    )
}

/**
 * Covers 806 to 850 (45 bytes). It follows avatar_secondary_skip, which ends at 804.
 */
internal val Res.string.avatar_submit: StringResource by lazy {
    StringResource(
        id = "string:avatar_submit",
        key = "avatar_submit",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 806, size = 45)
        )
    )
}

/**
 * Covers 852 to 933 (82 bytes). Byte 851 is the skipped byte between this span and avatar_submit.
 */
internal val Res.string.avatar_use_default: StringResource by lazy {
    StringResource(
        id = "string:avatar_use_default",
        key = "avatar_use_default",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 852, size = 82)
        )
    )
}

/**
 * Covers 935 to 1046 (112 bytes). balance follows at 1048.
 */
internal val Res.string.back_press_exit_hint: StringResource by lazy {
    StringResource(
        id = "string:back_press_exit_hint",
        key = "back_press_exit_hint",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 935, size = 112)
        )
    )
}

/**
 * Covers 1048 to 1078 (31 bytes). The next span is birthdate_picker_day_label at 1080, not
 * birthdate.
 */
internal val Res.string.balance: StringResource by lazy {
    StringResource(
        id = "string:balance",
        key = "balance",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 1048, size = 31)
        )
    )
}

/**
 * Covers 1725 to 1769 (45 bytes). Every birthdate_* span sits before it in the file, and the last
 * of them ends at 1723.
 */
internal val Res.string.birthdate: StringResource by lazy {
    StringResource(
        id = "string:birthdate",
        key = "birthdate",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 1725, size = 45)
        )
    )
}

/**
 * Covers 1080 to 1121 (42 bytes). This span starts the contiguous run of birthdate_picker_*
 * entries.
 */
internal val Res.string.birthdate_picker_day_label: StringResource by lazy {
    StringResource(
        id = "string:birthdate_picker_day_label",
        key = "birthdate_picker_day_label",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 1080, size = 42)
        )
    )
}

/**
 * Covers 1123 to 1179 (57 bytes). It follows the day label, which ends at 1121.
 */
internal val Res.string.birthdate_picker_decrease_day: StringResource by lazy {
    StringResource(
        id = "string:birthdate_picker_decrease_day",
        key = "birthdate_picker_decrease_day",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 1123, size = 57)
        )
    )
}

/**
 * Covers 1181 to 1239 (59 bytes).
 */
internal val Res.string.birthdate_picker_decrease_month: StringResource by lazy {
    StringResource(
        id = "string:birthdate_picker_decrease_month",
        key = "birthdate_picker_decrease_month",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 1181, size = 59)
        )
    )
}

/**
 * Covers 1241 to 1298 (58 bytes). The three decrease spans sit back to back, in day, month, year
 * order.
 */
internal val Res.string.birthdate_picker_decrease_year: StringResource by lazy {
    StringResource(
        id = "string:birthdate_picker_decrease_year",
        key = "birthdate_picker_decrease_year",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 1241, size = 58)
        )
    )
}

/**
 * Covers 1300 to 1364 (65 bytes). It follows the decrease year span, which ends at 1298.
 */
internal val Res.string.birthdate_picker_increase_day: StringResource by lazy {
    StringResource(
        id = "string:birthdate_picker_increase_day",
        key = "birthdate_picker_increase_day",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 1300, size = 65)
        )
    )
}

/**
 * Covers 1366 to 1432 (67 bytes).
 */
internal val Res.string.birthdate_picker_increase_month: StringResource by lazy {
    StringResource(
        id = "string:birthdate_picker_increase_month",
        key = "birthdate_picker_increase_month",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 1366, size = 67)
        )
    )
}

/**
 * Covers 1434 to 1499 (66 bytes). The month label follows at 1501.
 */
internal val Res.string.birthdate_picker_increase_year: StringResource by lazy {
    StringResource(
        id = "string:birthdate_picker_increase_year",
        key = "birthdate_picker_increase_year",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 1434, size = 66)
        )
    )
}

/**
 * Covers 1501 to 1544 (44 bytes).
 */
internal val Res.string.birthdate_picker_month_label: StringResource by lazy {
    StringResource(
        id = "string:birthdate_picker_month_label",
        key = "birthdate_picker_month_label",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 1501, size = 44)
        )
    )
}

/**
 * Covers 1546 to 1588 (43 bytes). This span closes the birthdate_picker_* run.
 */
internal val Res.string.birthdate_picker_year_label: StringResource by lazy {
    StringResource(
        id = "string:birthdate_picker_year_label",
        key = "birthdate_picker_year_label",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 1546, size = 43)
        )
    )
}

/**
 * Covers 1590 to 1658 (69 bytes).
 */
internal val Res.string.birthdate_secondary_change_gender: StringResource by lazy {
    StringResource(
        id = "string:birthdate_secondary_change_gender",
        key = "birthdate_secondary_change_gender",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 1590, size = 69)
        )
    )
}

/**
 * Covers 1660 to 1723 (64 bytes). birthdate follows at 1725, after all its longer-named keys.
 */
internal val Res.string.birthdate_submit: StringResource by lazy {
    StringResource(
        id = "string:birthdate_submit",
        key = "birthdate_submit",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 1660, size = 64)
        )
    )
}

/**
 * Covers 1771 to 1802 (32 bytes). It comes right after birthdate, which ends at 1769.
 */
internal val Res.string.bonus_is: StringResource by lazy {
    StringResource(
        id = "string:bonus_is",
        key = "bonus_is",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 1771, size = 32)
        )
    )
}

/**
 * Covers 1804 to 1869 (66 bytes).
 */
internal val Res.string.bot_action_history: StringResource by lazy {
    StringResource(
        id = "string:bot_action_history",
        key = "bot_action_history",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 1804, size = 66)
        )
    )
}

/**
 * Covers 1871 to 1928 (58 bytes).
 */
internal val Res.string.bot_action_send_ticket: StringResource by lazy {
    StringResource(
        id = "string:bot_action_send_ticket",
        key = "bot_action_send_ticket",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 1871, size = 58)
        )
    )
}

/**
 * Covers 1930 to 2010 (81 bytes).
 */
internal val Res.string.bot_collapsed_content_description: StringResource by lazy {
    StringResource(
        id = "string:bot_collapsed_content_description",
        key = "bot_collapsed_content_description",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 1930, size = 81)
        )
    )
}

/**
 * Covers 2012 to 2048 (37 bytes). boy follows at 2050.
 */
internal val Res.string.bot_title: StringResource by lazy {
    StringResource(
        id = "string:bot_title",
        key = "bot_title",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 2012, size = 37)
        )
    )
}

/**
 * Covers 2050 to 2068. At 19 bytes, it is the smallest span in this chunk.
 */
internal val Res.string.boy: StringResource by lazy {
    StringResource(
        id = "string:boy",
        key = "boy",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 2050, size = 19)
        )
    )
}

/**
 * Covers 2070 to 2121 (52 bytes).
 */
internal val Res.string.buy_amount_label: StringResource by lazy {
    StringResource(
        id = "string:buy_amount_label",
        key = "buy_amount_label",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 2070, size = 52)
        )
    )
}

/**
 * Covers 2123 to 2246 (124 bytes). The key is used as it stands in both places.
 */
internal val Res.string.buy_amount_max_toman: StringResource by lazy {
    StringResource(
        id = "string:buy_amount_max_toman",
        key = "buy_amount_max_toman",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 2123, size = 124)
        )
    )
}

/**
 * Covers 2248 to 2299. The next span is campaign_detail_activity_payment at 2301, because campaign
 * and campaign_detail sit much later in the file.
 */
internal val Res.string.buy_soon: StringResource by lazy {
    StringResource(
        id = "string:buy_soon",
        key = "buy_soon",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 2248, size = 52)
        )
    )
}

/**
 * Covers 11570 to 11601 (32 bytes), the highest offset in the chunk. Apart from campaign_detail,
 * no declaration here points between 9514 and 11569.
 */
internal val Res.string.campaign: StringResource by lazy {
    StringResource(
        id = "string:campaign",
        key = "campaign",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 11570, size = 32)
        )
    )
}

/**
 * Covers 10125 to 10179 (55 bytes). Together with campaign, it is one of only two spans that lie
 * past 9513, where the contiguous run of this chunk ends.
 */
internal val Res.string.campaign_detail: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail",
        key = "campaign_detail",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 10125, size = 55)
        )
    )
}

/**
 * Covers 2301 to 2356 (56 bytes). This span opens the long contiguous run of campaign_detail_*
 * entries.
 */
internal val Res.string.campaign_detail_activity_payment: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_activity_payment",
        key = "campaign_detail_activity_payment",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 2301, size = 56)
        )
    )
}

/**
 * Covers 2358 to 2449 (92 bytes).
 */
internal val Res.string.campaign_detail_activity_publish: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_activity_publish",
        key = "campaign_detail_activity_publish",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 2358, size = 92)
        )
    )
}

/**
 * Covers 2451 to 2571 (121 bytes).
 */
internal val Res.string.campaign_detail_activity_step_placeholder: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_activity_step_placeholder",
        key = "campaign_detail_activity_step_placeholder",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 2451, size = 121)
        )
    )
}

/**
 * Covers 2573 to 2650 (78 bytes). The video timer follows at 2652.
 */
internal val Res.string.campaign_detail_activity_timer_publish: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_activity_timer_publish",
        key = "campaign_detail_activity_timer_publish",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 2573, size = 78)
        )
    )
}

/**
 * Covers 2652 to 2723 (72 bytes).
 */
internal val Res.string.campaign_detail_activity_timer_video: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_activity_timer_video",
        key = "campaign_detail_activity_timer_video",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 2652, size = 72)
        )
    )
}

/**
 * Covers 2725 to 2790 (66 bytes).
 */
internal val Res.string.campaign_detail_activity_video: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_activity_video",
        key = "campaign_detail_activity_video",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 2725, size = 66)
        )
    )
}

/**
 * Covers 2792 to 2850 (59 bytes). campaign_detail_card_failed_finished follows at 2852.
 */
internal val Res.string.campaign_detail_cancel_join: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_cancel_join",
        key = "campaign_detail_cancel_join",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 2792, size = 59)
        )
    )
}

/**
 * Covers 2981 to 3127 (147 bytes). It sits after campaign_detail_card_failed_finished, which
 * occupies 2852 to 2979.
 */
internal val Res.string.campaign_detail_card_failed: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_card_failed",
        key = "campaign_detail_card_failed",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 2981, size = 147)
        )
    )
}

/**
 * Covers 2852 to 2979 (128 bytes). Its key sorts after campaign_detail_card_failed, but its bytes
 * come first.
 */
internal val Res.string.campaign_detail_card_failed_finished: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_card_failed_finished",
        key = "campaign_detail_card_failed_finished",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 2852, size = 128)
        )
    )
}

/**
 * Covers 3129 to 3258 (130 bytes).
 */
internal val Res.string.campaign_detail_card_link_accepted: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_card_link_accepted",
        key = "campaign_detail_card_link_accepted",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 3129, size = 130)
        )
    )
}

/**
 * Covers 3260 to 3401 (142 bytes).
 */
internal val Res.string.campaign_detail_card_link_rejected: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_card_link_rejected",
        key = "campaign_detail_card_link_rejected",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 3260, size = 142)
        )
    )
}

/**
 * Covers 3546 to 3634 (89 bytes). It sits after campaign_detail_card_paid_finished, which occupies
 * 3403 to 3544.
 */
internal val Res.string.campaign_detail_card_paid: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_card_paid",
        key = "campaign_detail_card_paid",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 3546, size = 89)
        )
    )
}

/**
 * Covers 3403 to 3544 (142 bytes). The same pattern appears here as with card_failed: the longer
 * key comes first in the file.
 */
internal val Res.string.campaign_detail_card_paid_finished: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_card_paid_finished",
        key = "campaign_detail_card_paid_finished",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 3403, size = 142)
        )
    )
}

/**
 * Covers 3636 to 3763 (128 bytes).
 */
internal val Res.string.campaign_detail_card_payment_pending: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_card_payment_pending",
        key = "campaign_detail_card_payment_pending",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 3636, size = 128)
        )
    )
}

/**
 * Covers 3765 to 3924 (160 bytes).
 */
internal val Res.string.campaign_detail_card_review_accepted: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_card_review_accepted",
        key = "campaign_detail_card_review_accepted",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 3765, size = 160)
        )
    )
}

/**
 * Covers 3926 to 4073 (148 bytes).
 */
internal val Res.string.campaign_detail_card_review_rejected: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_card_review_rejected",
        key = "campaign_detail_card_review_rejected",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 3926, size = 148)
        )
    )
}

/**
 * Covers 4075 to 4218 (144 bytes).
 */
internal val Res.string.campaign_detail_card_unknown: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_card_unknown",
        key = "campaign_detail_card_unknown",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 4075, size = 144)
        )
    )
}

/**
 * Covers 4220 to 4363 (144 bytes). It is the same size as the unknown card span but does not
 * overlap it.
 */
internal val Res.string.campaign_detail_card_unpublished: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_card_unpublished",
        key = "campaign_detail_card_unpublished",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 4220, size = 144)
        )
    )
}

/**
 * Covers 4365 to 4502 (138 bytes).
 */
internal val Res.string.campaign_detail_card_video_missing: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_card_video_missing",
        key = "campaign_detail_card_video_missing",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 4365, size = 138)
        )
    )
}

/**
 * Covers 4625 to 4745 (121 bytes). It comes after campaign_detail_card_waiting_link_review, which
 * occupies 4504 to 4623.
 */
internal val Res.string.campaign_detail_card_waiting_link: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_card_waiting_link",
        key = "campaign_detail_card_waiting_link",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 4625, size = 121)
        )
    )
}

/**
 * Covers 4504 to 4623 (120 bytes).
 */
internal val Res.string.campaign_detail_card_waiting_link_review: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_card_waiting_link_review",
        key = "campaign_detail_card_waiting_link_review",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 4504, size = 120)
        )
    )
}

/**
 * Covers 4747 to 4881 (135 bytes).
 */
internal val Res.string.campaign_detail_card_waiting_review: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_card_waiting_review",
        key = "campaign_detail_card_waiting_review",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 4747, size = 135)
        )
    )
}

/**
 * Covers 4883 to 5008 (126 bytes). This span ends the card_* run.
 */
internal val Res.string.campaign_detail_card_waiting_video: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_card_waiting_video",
        key = "campaign_detail_card_waiting_video",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 4883, size = 126)
        )
    )
}

/**
 * Covers 5010 to 5192 (183 bytes).
 */
internal val Res.string.campaign_detail_payment_info_collecting: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_payment_info_collecting",
        key = "campaign_detail_payment_info_collecting",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 5010, size = 183)
        )
    )
}

/**
 * Covers 5194 to 5364 (171 bytes).
 */
internal val Res.string.campaign_detail_payment_info_failed: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_payment_info_failed",
        key = "campaign_detail_payment_info_failed",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 5194, size = 171)
        )
    )
}

/**
 * Covers 5366 to 5597 (232 bytes), one of the larger spans in this chunk.
 */
internal val Res.string.campaign_detail_payment_info_in_progress: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_payment_info_in_progress",
        key = "campaign_detail_payment_info_in_progress",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 5366, size = 232)
        )
    )
}

/**
 * Covers 5599 to 5751 (153 bytes).
 */
internal val Res.string.campaign_detail_payment_info_paid: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_payment_info_paid",
        key = "campaign_detail_payment_info_paid",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 5599, size = 153)
        )
    )
}

/**
 * Covers 5753 to 5830 (78 bytes). This span opens the primary_* run.
 */
internal val Res.string.campaign_detail_primary_resubmit_video: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_primary_resubmit_video",
        key = "campaign_detail_primary_resubmit_video",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 5753, size = 78)
        )
    )
}

/**
 * Covers 5832 to 5917 (86 bytes).
 */
internal val Res.string.campaign_detail_primary_view_guide: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_primary_view_guide",
        key = "campaign_detail_primary_view_guide",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 5832, size = 86)
        )
    )
}

/**
 * Covers 5919 to 6015 (97 bytes).
 */
internal val Res.string.campaign_detail_primary_view_link: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_primary_view_link",
        key = "campaign_detail_primary_view_link",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 5919, size = 97)
        )
    )
}

/**
 * Covers 6017 to 6108 (92 bytes).
 */
internal val Res.string.campaign_detail_primary_view_payment: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_primary_view_payment",
        key = "campaign_detail_primary_view_payment",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 6017, size = 92)
        )
    )
}

/**
 * Covers 6110 to 6197 (88 bytes).
 */
internal val Res.string.campaign_detail_primary_view_receipt: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_primary_view_receipt",
        key = "campaign_detail_primary_view_receipt",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 6110, size = 88)
        )
    )
}

/**
 * Covers 6199 to 6305 (107 bytes). This span closes the primary_* run.
 */
internal val Res.string.campaign_detail_primary_view_submission: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_primary_view_submission",
        key = "campaign_detail_primary_view_submission",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 6199, size = 107)
        )
    )
}

/**
 * Covers 6307 to 6418 (112 bytes).
 */
internal val Res.string.campaign_detail_publish_info_unpublished: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_publish_info_unpublished",
        key = "campaign_detail_publish_info_unpublished",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 6307, size = 112)
        )
    )
}

/**
 * Covers 6420 to 6626 (207 bytes).
 */
internal val Res.string.campaign_detail_publish_info_video_accepted: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_publish_info_video_accepted",
        key = "campaign_detail_publish_info_video_accepted",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 6420, size = 207)
        )
    )
}

/**
 * Covers 6628 to 6920. At 293 bytes, it is the largest span in this chunk.
 */
internal val Res.string.campaign_detail_publish_info_waiting_for_link: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_publish_info_waiting_for_link",
        key = "campaign_detail_publish_info_waiting_for_link",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 6628, size = 293)
        )
    )
}

/**
 * Covers 6922 to 7048 (127 bytes).
 */
internal val Res.string.campaign_detail_publish_info_waiting_for_review: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_publish_info_waiting_for_review",
        key = "campaign_detail_publish_info_waiting_for_review",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 6922, size = 127)
        )
    )
}

/**
 * Covers 7050 to 7182 (133 bytes).
 */
internal val Res.string.campaign_detail_publish_rejected_info: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_publish_rejected_info",
        key = "campaign_detail_publish_rejected_info",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 7050, size = 133)
        )
    )
}

/**
 * Covers 7184 to 7236 (53 bytes). This span starts the reel_* run.
 */
internal val Res.string.campaign_detail_reel_copy: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_reel_copy",
        key = "campaign_detail_reel_copy",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 7184, size = 53)
        )
    )
}

/**
 * Covers 7238 to 7303 (66 bytes).
 */
internal val Res.string.campaign_detail_reel_edit_link: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_reel_edit_link",
        key = "campaign_detail_reel_edit_link",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 7238, size = 66)
        )
    )
}

/**
 * Covers 7305 to 7371 (67 bytes).
 */
internal val Res.string.campaign_detail_reel_link_label: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_reel_link_label",
        key = "campaign_detail_reel_link_label",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 7305, size = 67)
        )
    )
}

/**
 * Covers 7373 to 7468 (96 bytes).
 */
internal val Res.string.campaign_detail_reel_review_notes_button: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_reel_review_notes_button",
        key = "campaign_detail_reel_review_notes_button",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 7373, size = 96)
        )
    )
}

/**
 * Covers 7470 to 7548 (79 bytes).
 */
internal val Res.string.campaign_detail_reel_review_notes_title: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_reel_review_notes_title",
        key = "campaign_detail_reel_review_notes_title",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 7470, size = 79)
        )
    )
}

/**
 * Covers 7550 to 7635 (86 bytes).
 */
internal val Res.string.campaign_detail_reel_reviewed_at_label: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_reel_reviewed_at_label",
        key = "campaign_detail_reel_reviewed_at_label",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 7550, size = 86)
        )
    )
}

/**
 * Covers 7637 to 7718 (82 bytes).
 */
internal val Res.string.campaign_detail_reel_sent_at_label: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_reel_sent_at_label",
        key = "campaign_detail_reel_sent_at_label",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 7637, size = 82)
        )
    )
}

/**
 * Covers 7720 to 7776 (57 bytes).
 */
internal val Res.string.campaign_detail_reel_status_label: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_reel_status_label",
        key = "campaign_detail_reel_status_label",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 7720, size = 57)
        )
    )
}

/**
 * Covers 7778 to 7858 (81 bytes). This span ends the reel_* run.
 */
internal val Res.string.campaign_detail_reel_upload_again: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_reel_upload_again",
        key = "campaign_detail_reel_upload_again",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 7778, size = 81)
        )
    )
}

/**
 * Covers 7860 to 7939 (80 bytes).
 */
internal val Res.string.campaign_detail_secondary_cancel: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_secondary_cancel",
        key = "campaign_detail_secondary_cancel",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 7860, size = 80)
        )
    )
}

/**
 * Covers 7941 to 8038 (98 bytes).
 */
internal val Res.string.campaign_detail_secondary_publish_help: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_secondary_publish_help",
        key = "campaign_detail_secondary_publish_help",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 7941, size = 98)
        )
    )
}

/**
 * Covers 8040 to 8114 (75 bytes).
 */
internal val Res.string.campaign_detail_secondary_retry: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_secondary_retry",
        key = "campaign_detail_secondary_retry",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 8040, size = 75)
        )
    )
}

/**
 * Covers 8116 to 8208 (93 bytes).
 */
internal val Res.string.campaign_detail_secondary_support: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_secondary_support",
        key = "campaign_detail_secondary_support",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 8116, size = 93)
        )
    )
}

/**
 * Covers 8210 to 8297 (88 bytes). This span opens the section_* run.
 */
internal val Res.string.campaign_detail_section_activity: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_section_activity",
        key = "campaign_detail_section_activity",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 8210, size = 88)
        )
    )
}

/**
 * Covers 8299 to 8377 (79 bytes).
 */
internal val Res.string.campaign_detail_section_description: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_section_description",
        key = "campaign_detail_section_description",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 8299, size = 79)
        )
    )
}

/**
 * Covers 8379 to 8460 (82 bytes).
 */
internal val Res.string.campaign_detail_section_payment_conditions: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_section_payment_conditions",
        key = "campaign_detail_section_payment_conditions",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 8379, size = 82)
        )
    )
}

/**
 * Covers 8462 to 8534 (73 bytes).
 */
internal val Res.string.campaign_detail_section_rules: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_section_rules",
        key = "campaign_detail_section_rules",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 8462, size = 73)
        )
    )
}

/**
 * Covers 8536 to 8606 (71 bytes).
 */
internal val Res.string.campaign_detail_section_time_period: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_section_time_period",
        key = "campaign_detail_section_time_period",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 8536, size = 71)
        )
    )
}

/**
 * Covers 8608 to 8699 (92 bytes).
 */
internal val Res.string.campaign_detail_video_edit_submitted: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_video_edit_submitted",
        key = "campaign_detail_video_edit_submitted",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 8608, size = 92)
        )
    )
}

/**
 * Covers 8701 to 8814 (114 bytes).
 */
internal val Res.string.campaign_detail_video_info_deadline_missed: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_video_info_deadline_missed",
        key = "campaign_detail_video_info_deadline_missed",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 8701, size = 114)
        )
    )
}

/**
 * Covers 8816 to 8938 (123 bytes).
 */
internal val Res.string.campaign_detail_video_info_rejected: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_video_info_rejected",
        key = "campaign_detail_video_info_rejected",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 8816, size = 123)
        )
    )
}

/**
 * Covers 8940 to 9141 (202 bytes).
 */
internal val Res.string.campaign_detail_video_info_waiting_for_convert: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_video_info_waiting_for_convert",
        key = "campaign_detail_video_info_waiting_for_convert",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 8940, size = 202)
        )
    )
}

/**
 * Covers 9143 to 9295 (153 bytes).
 */
internal val Res.string.campaign_detail_video_info_waiting_for_review: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_video_info_waiting_for_review",
        key = "campaign_detail_video_info_waiting_for_review",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 9143, size = 153)
        )
    )
}

/**
 * Covers 9297 to 9435 (139 bytes).
 */
internal val Res.string.campaign_detail_video_info_waiting_for_send: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_video_info_waiting_for_send",
        key = "campaign_detail_video_info_waiting_for_send",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 9297, size = 139)
        )
    )
}

/**
 * Covers 9437 to 9513 (77 bytes). This span closes the contiguous run that began at 10, since 9437
 * + 77 = 9514.
 */
internal val Res.string.campaign_detail_video_rejection_reason_button: StringResource by lazy {
    StringResource(
        id = "string:campaign_detail_video_rejection_reason_button",
        key = "campaign_detail_video_rejection_reason_button",
        items = setOf(
            ResourceItem(qualifiers = setOf(), path = "${MD}values/strings.commonMain.cvr", offset = 9437, size = 77)
        )
    )
}

// Registers every string resource of this chunk under its key.
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
    // Each Res.string read here runs that property's lazy initializer, so one call builds every
    // StringResource in this chunk. put replaces any value already stored under the same key.
    map.put("active_subscription", Res.string.active_subscription)
    map.put("active_subscription_description", Res.string.active_subscription_description)
    map.put("after_instagram_primary", Res.string.after_instagram_primary)
    map.put("after_instagram_secondary", Res.string.after_instagram_secondary)
    map.put("amount_check_min_200", Res.string.amount_check_min_200)
    map.put("amount_placeholder", Res.string.amount_placeholder)
    map.put("avatar_cancel_selection", Res.string.avatar_cancel_selection)
    map.put("avatar_pick", Res.string.avatar_pick)
    map.put("avatar_secondary_skip", Res.string.avatar_secondary_skip)
    map.put("avatar_secondary_skip_instagram", Res.string.avatar_secondary_skip_instagram)
    map.put("avatar_submit", Res.string.avatar_submit)
    map.put("avatar_use_default", Res.string.avatar_use_default)
    map.put("back_press_exit_hint", Res.string.back_press_exit_hint)
    // The map key is written out separately from each resource's key field, so the two must be
    // kept identical by hand.
    map.put("balance", Res.string.balance)
    map.put("birthdate", Res.string.birthdate)
    map.put("birthdate_picker_day_label", Res.string.birthdate_picker_day_label)
    map.put("birthdate_picker_decrease_day", Res.string.birthdate_picker_decrease_day)
    map.put("birthdate_picker_decrease_month", Res.string.birthdate_picker_decrease_month)
    map.put("birthdate_picker_decrease_year", Res.string.birthdate_picker_decrease_year)
    map.put("birthdate_picker_increase_day", Res.string.birthdate_picker_increase_day)
    map.put("birthdate_picker_increase_month", Res.string.birthdate_picker_increase_month)
    map.put("birthdate_picker_increase_year", Res.string.birthdate_picker_increase_year)
    map.put("birthdate_picker_month_label", Res.string.birthdate_picker_month_label)
    map.put("birthdate_picker_year_label", Res.string.birthdate_picker_year_label)
    map.put("birthdate_secondary_change_gender", Res.string.birthdate_secondary_change_gender)
    map.put("birthdate_submit", Res.string.birthdate_submit)
    map.put("bonus_is", Res.string.bonus_is)
    map.put("bot_action_history", Res.string.bot_action_history)
    map.put("bot_action_send_ticket", Res.string.bot_action_send_ticket)
    // The key passed to put is the same string the property stores as key, and also the id without
    // its string: prefix.
    map.put("bot_collapsed_content_description", Res.string.bot_collapsed_content_description)
    map.put("bot_title", Res.string.bot_title)
    map.put("boy", Res.string.boy)
    map.put("buy_amount_label", Res.string.buy_amount_label)
    map.put("buy_amount_max_toman", Res.string.buy_amount_max_toman)
    map.put("buy_soon", Res.string.buy_soon)
    // Registered in key order, right after buy_soon. Its bytes, at 11570, are the last in the file
    // among these entries.
    map.put("campaign", Res.string.campaign)
    map.put("campaign_detail", Res.string.campaign_detail)
    map.put("campaign_detail_activity_payment", Res.string.campaign_detail_activity_payment)
    map.put("campaign_detail_activity_publish", Res.string.campaign_detail_activity_publish)
    map.put("campaign_detail_activity_step_placeholder", Res.string.campaign_detail_activity_step_placeholder)
    map.put("campaign_detail_activity_timer_publish", Res.string.campaign_detail_activity_timer_publish)
    map.put("campaign_detail_activity_timer_video", Res.string.campaign_detail_activity_timer_video)
    map.put("campaign_detail_activity_video", Res.string.campaign_detail_activity_video)
    map.put("campaign_detail_cancel_join", Res.string.campaign_detail_cancel_join)
    // Registration order here follows the key names, not the file layout.
    // campaign_detail_card_failed_finished, registered next, has the lower offset.
    map.put("campaign_detail_card_failed", Res.string.campaign_detail_card_failed)
    map.put("campaign_detail_card_failed_finished", Res.string.campaign_detail_card_failed_finished)
    map.put("campaign_detail_card_link_accepted", Res.string.campaign_detail_card_link_accepted)
    map.put("campaign_detail_card_link_rejected", Res.string.campaign_detail_card_link_rejected)
    map.put("campaign_detail_card_paid", Res.string.campaign_detail_card_paid)
    map.put("campaign_detail_card_paid_finished", Res.string.campaign_detail_card_paid_finished)
    map.put("campaign_detail_card_payment_pending", Res.string.campaign_detail_card_payment_pending)
    map.put("campaign_detail_card_review_accepted", Res.string.campaign_detail_card_review_accepted)
    map.put("campaign_detail_card_review_rejected", Res.string.campaign_detail_card_review_rejected)
    map.put("campaign_detail_card_unknown", Res.string.campaign_detail_card_unknown)
    map.put("campaign_detail_card_unpublished", Res.string.campaign_detail_card_unpublished)
    map.put("campaign_detail_card_video_missing", Res.string.campaign_detail_card_video_missing)
    map.put("campaign_detail_card_waiting_link", Res.string.campaign_detail_card_waiting_link)
    map.put("campaign_detail_card_waiting_link_review", Res.string.campaign_detail_card_waiting_link_review)
    map.put("campaign_detail_card_waiting_review", Res.string.campaign_detail_card_waiting_review)
    map.put("campaign_detail_card_waiting_video", Res.string.campaign_detail_card_waiting_video)
    map.put("campaign_detail_payment_info_collecting", Res.string.campaign_detail_payment_info_collecting)
    map.put("campaign_detail_payment_info_failed", Res.string.campaign_detail_payment_info_failed)
    map.put("campaign_detail_payment_info_in_progress", Res.string.campaign_detail_payment_info_in_progress)
    map.put("campaign_detail_payment_info_paid", Res.string.campaign_detail_payment_info_paid)
    map.put("campaign_detail_primary_resubmit_video", Res.string.campaign_detail_primary_resubmit_video)
    map.put("campaign_detail_primary_view_guide", Res.string.campaign_detail_primary_view_guide)
    map.put("campaign_detail_primary_view_link", Res.string.campaign_detail_primary_view_link)
    map.put("campaign_detail_primary_view_payment", Res.string.campaign_detail_primary_view_payment)
    map.put("campaign_detail_primary_view_receipt", Res.string.campaign_detail_primary_view_receipt)
    map.put("campaign_detail_primary_view_submission", Res.string.campaign_detail_primary_view_submission)
    map.put("campaign_detail_publish_info_unpublished", Res.string.campaign_detail_publish_info_unpublished)
    map.put("campaign_detail_publish_info_video_accepted", Res.string.campaign_detail_publish_info_video_accepted)
    // Wrapped over two lines only for length. It is still one put call, with the key first and the
    // resource second.
    map.put("campaign_detail_publish_info_waiting_for_link",
            Res.string.campaign_detail_publish_info_waiting_for_link)
    map.put("campaign_detail_publish_info_waiting_for_review",
            Res.string.campaign_detail_publish_info_waiting_for_review)
    map.put("campaign_detail_publish_rejected_info", Res.string.campaign_detail_publish_rejected_info)
    map.put("campaign_detail_reel_copy", Res.string.campaign_detail_reel_copy)
    map.put("campaign_detail_reel_edit_link", Res.string.campaign_detail_reel_edit_link)
    map.put("campaign_detail_reel_link_label", Res.string.campaign_detail_reel_link_label)
    map.put("campaign_detail_reel_review_notes_button", Res.string.campaign_detail_reel_review_notes_button)
    map.put("campaign_detail_reel_review_notes_title", Res.string.campaign_detail_reel_review_notes_title)
    map.put("campaign_detail_reel_reviewed_at_label", Res.string.campaign_detail_reel_reviewed_at_label)
    map.put("campaign_detail_reel_sent_at_label", Res.string.campaign_detail_reel_sent_at_label)
    // Each value placed in the map is the cached instance from the property. A later read of the
    // same property returns that same instance.
    map.put("campaign_detail_reel_status_label", Res.string.campaign_detail_reel_status_label)
    map.put("campaign_detail_reel_upload_again", Res.string.campaign_detail_reel_upload_again)
    map.put("campaign_detail_secondary_cancel", Res.string.campaign_detail_secondary_cancel)
    map.put("campaign_detail_secondary_publish_help", Res.string.campaign_detail_secondary_publish_help)
    map.put("campaign_detail_secondary_retry", Res.string.campaign_detail_secondary_retry)
    map.put("campaign_detail_secondary_support", Res.string.campaign_detail_secondary_support)
    map.put("campaign_detail_section_activity", Res.string.campaign_detail_section_activity)
    map.put("campaign_detail_section_description", Res.string.campaign_detail_section_description)
    map.put("campaign_detail_section_payment_conditions", Res.string.campaign_detail_section_payment_conditions)
    map.put("campaign_detail_section_rules", Res.string.campaign_detail_section_rules)
    map.put("campaign_detail_section_time_period", Res.string.campaign_detail_section_time_period)
    map.put("campaign_detail_video_edit_submitted", Res.string.campaign_detail_video_edit_submitted)
    map.put("campaign_detail_video_info_deadline_missed", Res.string.campaign_detail_video_info_deadline_missed)
    map.put("campaign_detail_video_info_rejected", Res.string.campaign_detail_video_info_rejected)
    // Another wrapped put. The key and the property name must still match exactly.
    map.put("campaign_detail_video_info_waiting_for_convert",
            Res.string.campaign_detail_video_info_waiting_for_convert)
    map.put("campaign_detail_video_info_waiting_for_review",
            Res.string.campaign_detail_video_info_waiting_for_review)
    map.put("campaign_detail_video_info_waiting_for_send", Res.string.campaign_detail_video_info_waiting_for_send)
    // This is the last registration. A new key needs both a property above and a put here, or the
    // map filled by this function will lack it.
    map.put("campaign_detail_video_rejection_reason_button",
            Res.string.campaign_detail_video_rejection_reason_button)
}
