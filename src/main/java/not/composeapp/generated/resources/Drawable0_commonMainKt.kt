/*
 * Declares one lazily built DrawableResource for each bundled drawable file and a function that
 * registers all of them in a caller's map under their bare names, so a drawable can be reached
 * through its property or looked up by string. Each accessor pairs an id of the form
 * "drawable:<name>" with a single ResourceItem that has no qualifiers, and its path is built from
 * the shared prefix constant. The lazy holders and that constant are the only state. A resource
 * object exists only once its accessor is first read, either directly or through the collect
 * function, which reads all of them. The file annotation fixes the JVM class that holds these
 * top-level members as Drawable0_commonMainKt.
 */
@file:JvmName("Drawable0_commonMainKt")
package not.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Every path below is this prefix plus "drawable/" plus a file name, so arrow_down resolves to
 * "composeResources/not.composeapp.generated.resources/drawable/arrow_down.xml". The folder
 * segment repeats the package name declared above. Editing this one constant moves every drawable
 * in the file at once, so the files must sit under the new folder too.
 */
private const val MD: String = "composeResources/not.composeapp.generated.resources/"

/**
 * The lazy delegate belongs to a top-level extension property, so one DrawableResource exists for
 * the whole process rather than one per receiver. lazy's default synchronized mode builds it on
 * the first read and returns that same cached object afterwards, even when several threads read
 * it. The empty qualifier set means one file serves every locale, theme and density, so the set
 * holds exactly one item.
 */
internal val Res.drawable.clock_outlined: DrawableResource by lazy {
      DrawableResource("drawable:clock_outlined", setOf(
        ResourceItem(emptySet(), "${MD}drawable/clock_outlined.xml", -1, -1),
      ))
    }

/**
 * Every block below has the same shape, and only the name, the id and the file name change. Adding
 * a drawable takes both a new block like this and a matching put in the collect function at the
 * end. Without the put, the drawable is reachable through its property but not by name lookup.
 */
internal val Res.drawable.arrow_down: DrawableResource by lazy {
      DrawableResource("drawable:arrow_down", setOf(
        ResourceItem(emptySet(), "${MD}drawable/arrow_down.xml", -1, -1),
      ))
    }

internal val Res.drawable.arrow_up: DrawableResource by lazy {
      DrawableResource("drawable:arrow_up", setOf(
        ResourceItem(emptySet(), "${MD}drawable/arrow_up.xml", -1, -1),
      ))
    }

internal val Res.drawable.balance: DrawableResource by lazy {
      DrawableResource("drawable:balance", setOf(
        ResourceItem(emptySet(), "${MD}drawable/balance.xml", -1, -1),
      ))
    }

internal val Res.drawable.birthdate_arrow_down: DrawableResource by lazy {
      DrawableResource("drawable:birthdate_arrow_down", setOf(
        ResourceItem(emptySet(), "${MD}drawable/birthdate_arrow_down.xml", -1, -1),
      ))
    }

internal val Res.drawable.birthdate_arrow_up: DrawableResource by lazy {
      DrawableResource("drawable:birthdate_arrow_up", setOf(
        ResourceItem(emptySet(), "${MD}drawable/birthdate_arrow_up.xml", -1, -1),
      ))
    }

internal val Res.drawable.broken_image: DrawableResource by lazy {
      DrawableResource("drawable:broken_image", setOf(
        ResourceItem(emptySet(), "${MD}drawable/broken_image.xml", -1, -1),
      ))
    }

internal val Res.drawable.cake: DrawableResource by lazy {
      DrawableResource("drawable:cake", setOf(
        ResourceItem(emptySet(), "${MD}drawable/cake.xml", -1, -1),
      ))
    }

internal val Res.drawable.calendar: DrawableResource by lazy {
      DrawableResource("drawable:calendar", setOf(
        ResourceItem(emptySet(), "${MD}drawable/calendar.xml", -1, -1),
      ))
    }

internal val Res.drawable.calendar_outlined: DrawableResource by lazy {
      DrawableResource("drawable:calendar_outlined", setOf(
        ResourceItem(emptySet(), "${MD}drawable/calendar_outlined.xml", -1, -1),
      ))
    }

internal val Res.drawable.campaign: DrawableResource by lazy {
      DrawableResource("drawable:campaign", setOf(
        ResourceItem(emptySet(), "${MD}drawable/campaign.xml", -1, -1),
      ))
    }

internal val Res.drawable.cancelled_circle_state: DrawableResource by lazy {
      DrawableResource("drawable:cancelled_circle_state", setOf(
        ResourceItem(emptySet(), "${MD}drawable/cancelled_circle_state.xml", -1, -1),
      ))
    }

/**
 * This is the first of six accessors whose file is .webp rather than .xml; the others are
 * category_hand, category_head, not_full_logo, noting_page_mock and one more further down. The id
 * carries no extension, so code that refers to a drawable by id or by property sees no difference
 * between formats, and the format shows only in the path.
 */
internal val Res.drawable.category_face: DrawableResource by lazy {
      DrawableResource("drawable:category_face", setOf(
        ResourceItem(emptySet(), "${MD}drawable/category_face.webp", -1, -1),
      ))
    }

internal val Res.drawable.category_hand: DrawableResource by lazy {
      DrawableResource("drawable:category_hand", setOf(
        ResourceItem(emptySet(), "${MD}drawable/category_hand.webp", -1, -1),
      ))
    }

internal val Res.drawable.category_head: DrawableResource by lazy {
      DrawableResource("drawable:category_head", setOf(
        ResourceItem(emptySet(), "${MD}drawable/category_head.webp", -1, -1),
      ))
    }

internal val Res.drawable.chevron_left: DrawableResource by lazy {
      DrawableResource("drawable:chevron_left", setOf(
        ResourceItem(emptySet(), "${MD}drawable/chevron_left.xml", -1, -1),
      ))
    }

internal val Res.drawable.close_bottom_sheet: DrawableResource by lazy {
      DrawableResource("drawable:close_bottom_sheet", setOf(
        ResourceItem(emptySet(), "${MD}drawable/close_bottom_sheet.xml", -1, -1),
      ))
    }

internal val Res.drawable.close_circle: DrawableResource by lazy {
      DrawableResource("drawable:close_circle", setOf(
        ResourceItem(emptySet(), "${MD}drawable/close_circle.xml", -1, -1),
      ))
    }

/**
 * The file on disk keeps its hyphen while the id and the accessor use an underscore, because a
 * Kotlin identifier can't contain a hyphen. Renaming the file means editing only the path string
 * here. The id, the property and the map key below keep the underscore form.
 */
internal val Res.drawable.compose_multiplatform: DrawableResource by lazy {
      DrawableResource("drawable:compose_multiplatform", setOf(
        ResourceItem(emptySet(), "${MD}drawable/compose-multiplatform.xml", -1, -1),
      ))
    }

internal val Res.drawable.conditions: DrawableResource by lazy {
      DrawableResource("drawable:conditions", setOf(
        ResourceItem(emptySet(), "${MD}drawable/conditions.xml", -1, -1),
      ))
    }

internal val Res.drawable.convert_rate: DrawableResource by lazy {
      DrawableResource("drawable:convert_rate", setOf(
        ResourceItem(emptySet(), "${MD}drawable/convert_rate.xml", -1, -1),
      ))
    }

internal val Res.drawable.copy: DrawableResource by lazy {
      DrawableResource("drawable:copy", setOf(
        ResourceItem(emptySet(), "${MD}drawable/copy.xml", -1, -1),
      ))
    }

internal val Res.drawable.dollar_circle: DrawableResource by lazy {
      DrawableResource("drawable:dollar_circle", setOf(
        ResourceItem(emptySet(), "${MD}drawable/dollar_circle.xml", -1, -1),
      ))
    }

internal val Res.drawable.dot_circle: DrawableResource by lazy {
      DrawableResource("drawable:dot_circle", setOf(
        ResourceItem(emptySet(), "${MD}drawable/dot_circle.xml", -1, -1),
      ))
    }

internal val Res.drawable.elon_twin: DrawableResource by lazy {
      DrawableResource("drawable:elon_twin", setOf(
        ResourceItem(emptySet(), "${MD}drawable/elon_twin.webp", -1, -1),
      ))
    }

/**
 * The filled and outlined forms are two separate resources with their own ids and files, not two
 * qualified variants of one resource. Picking one of them is left to the code that reads these
 * properties. The same holds for the gallery, instagram, location_pin and exit pairs further down.
 */
internal val Res.drawable.empty_wallet_tick_filled: DrawableResource by lazy {
      DrawableResource("drawable:empty_wallet_tick_filled", setOf(
        ResourceItem(emptySet(), "${MD}drawable/empty_wallet_tick_filled.xml", -1, -1),
      ))
    }

internal val Res.drawable.empty_wallet_tick_outlined: DrawableResource by lazy {
      DrawableResource("drawable:empty_wallet_tick_outlined", setOf(
        ResourceItem(emptySet(), "${MD}drawable/empty_wallet_tick_outlined.xml", -1, -1),
      ))
    }

internal val Res.drawable.exit: DrawableResource by lazy {
      DrawableResource("drawable:exit", setOf(
        ResourceItem(emptySet(), "${MD}drawable/exit.xml", -1, -1),
      ))
    }

internal val Res.drawable.exit_filled: DrawableResource by lazy {
      DrawableResource("drawable:exit_filled", setOf(
        ResourceItem(emptySet(), "${MD}drawable/exit_filled.xml", -1, -1),
      ))
    }

internal val Res.drawable.flash: DrawableResource by lazy {
      DrawableResource("drawable:flash", setOf(
        ResourceItem(emptySet(), "${MD}drawable/flash.xml", -1, -1),
      ))
    }

/**
 * full_circle_state is one of four separate *_circle_state drawables, along with cancelled,
 * memorized and seen. Each has its own id and file, and nothing here links them as a set.
 */
internal val Res.drawable.full_circle_state: DrawableResource by lazy {
      DrawableResource("drawable:full_circle_state", setOf(
        ResourceItem(emptySet(), "${MD}drawable/full_circle_state.xml", -1, -1),
      ))
    }

internal val Res.drawable.gallery_tick_filled: DrawableResource by lazy {
      DrawableResource("drawable:gallery_tick_filled", setOf(
        ResourceItem(emptySet(), "${MD}drawable/gallery_tick_filled.xml", -1, -1),
      ))
    }

internal val Res.drawable.gallery_tick_outlined: DrawableResource by lazy {
      DrawableResource("drawable:gallery_tick_outlined", setOf(
        ResourceItem(emptySet(), "${MD}drawable/gallery_tick_outlined.xml", -1, -1),
      ))
    }

internal val Res.drawable.home: DrawableResource by lazy {
      DrawableResource("drawable:home", setOf(
        ResourceItem(emptySet(), "${MD}drawable/home.xml", -1, -1),
      ))
    }

internal val Res.drawable.ic_noting_done: DrawableResource by lazy {
      DrawableResource("drawable:ic_noting_done", setOf(
        ResourceItem(emptySet(), "${MD}drawable/ic_noting_done.xml", -1, -1),
      ))
    }

internal val Res.drawable.ic_noting_flash: DrawableResource by lazy {
      DrawableResource("drawable:ic_noting_flash", setOf(
        ResourceItem(emptySet(), "${MD}drawable/ic_noting_flash.xml", -1, -1),
      ))
    }

internal val Res.drawable.ic_noting_locked: DrawableResource by lazy {
      DrawableResource("drawable:ic_noting_locked", setOf(
        ResourceItem(emptySet(), "${MD}drawable/ic_noting_locked.xml", -1, -1),
      ))
    }

internal val Res.drawable.ic_noting_scan: DrawableResource by lazy {
      DrawableResource("drawable:ic_noting_scan", setOf(
        ResourceItem(emptySet(), "${MD}drawable/ic_noting_scan.xml", -1, -1),
      ))
    }

/**
 * The active form of the scan icon is a distinct resource rather than a state of ic_noting_scan.
 * Switching between the two icons means reading a different property.
 */
internal val Res.drawable.ic_noting_scan_active: DrawableResource by lazy {
      DrawableResource("drawable:ic_noting_scan_active", setOf(
        ResourceItem(emptySet(), "${MD}drawable/ic_noting_scan_active.xml", -1, -1),
      ))
    }

internal val Res.drawable.indicator_bg: DrawableResource by lazy {
      DrawableResource("drawable:indicator_bg", setOf(
        ResourceItem(emptySet(), "${MD}drawable/indicator_bg.xml", -1, -1),
      ))
    }

internal val Res.drawable.info_circle: DrawableResource by lazy {
      DrawableResource("drawable:info_circle", setOf(
        ResourceItem(emptySet(), "${MD}drawable/info_circle.xml", -1, -1),
      ))
    }

internal val Res.drawable.instagram_filled: DrawableResource by lazy {
      DrawableResource("drawable:instagram_filled", setOf(
        ResourceItem(emptySet(), "${MD}drawable/instagram_filled.xml", -1, -1),
      ))
    }

internal val Res.drawable.instagram_icon_filled: DrawableResource by lazy {
      DrawableResource("drawable:instagram_icon_filled", setOf(
        ResourceItem(emptySet(), "${MD}drawable/instagram_icon_filled.xml", -1, -1),
      ))
    }

internal val Res.drawable.instagram_outlined: DrawableResource by lazy {
      DrawableResource("drawable:instagram_outlined", setOf(
        ResourceItem(emptySet(), "${MD}drawable/instagram_outlined.xml", -1, -1),
      ))
    }

internal val Res.drawable.iran: DrawableResource by lazy {
      DrawableResource("drawable:iran", setOf(
        ResourceItem(emptySet(), "${MD}drawable/iran.xml", -1, -1),
      ))
    }

internal val Res.drawable.level_medal: DrawableResource by lazy {
      DrawableResource("drawable:level_medal", setOf(
        ResourceItem(emptySet(), "${MD}drawable/level_medal.xml", -1, -1),
      ))
    }

internal val Res.drawable.location_pin: DrawableResource by lazy {
      DrawableResource("drawable:location_pin", setOf(
        ResourceItem(emptySet(), "${MD}drawable/location_pin.xml", -1, -1),
      ))
    }

internal val Res.drawable.location_pin_filled: DrawableResource by lazy {
      DrawableResource("drawable:location_pin_filled", setOf(
        ResourceItem(emptySet(), "${MD}drawable/location_pin_filled.xml", -1, -1),
      ))
    }

internal val Res.drawable.memorized_circle_state: DrawableResource by lazy {
      DrawableResource("drawable:memorized_circle_state", setOf(
        ResourceItem(emptySet(), "${MD}drawable/memorized_circle_state.xml", -1, -1),
      ))
    }

internal val Res.drawable.message_question: DrawableResource by lazy {
      DrawableResource("drawable:message_question", setOf(
        ResourceItem(emptySet(), "${MD}drawable/message_question.xml", -1, -1),
      ))
    }

internal val Res.drawable.navigation_home: DrawableResource by lazy {
      DrawableResource("drawable:navigation_home", setOf(
        ResourceItem(emptySet(), "${MD}drawable/navigation_home.xml", -1, -1),
      ))
    }

internal val Res.drawable.navigation_profile: DrawableResource by lazy {
      DrawableResource("drawable:navigation_profile", setOf(
        ResourceItem(emptySet(), "${MD}drawable/navigation_profile.xml", -1, -1),
      ))
    }

internal val Res.drawable.not_full_logo: DrawableResource by lazy {
      DrawableResource("drawable:not_full_logo", setOf(
        ResourceItem(emptySet(), "${MD}drawable/not_full_logo.webp", -1, -1),
      ))
    }

internal val Res.drawable.noting_card_corner: DrawableResource by lazy {
      DrawableResource("drawable:noting_card_corner", setOf(
        ResourceItem(emptySet(), "${MD}drawable/noting_card_corner.xml", -1, -1),
      ))
    }

/**
 * noting_locked and ic_noting_locked, declared above, differ only in the ic_ prefix, yet they are
 * separate ids pointing to separate files. Renaming either one needs care, because the two names
 * are easy to confuse.
 */
internal val Res.drawable.noting_locked: DrawableResource by lazy {
      DrawableResource("drawable:noting_locked", setOf(
        ResourceItem(emptySet(), "${MD}drawable/noting_locked.xml", -1, -1),
      ))
    }

internal val Res.drawable.noting_page_mock: DrawableResource by lazy {
      DrawableResource("drawable:noting_page_mock", setOf(
        ResourceItem(emptySet(), "${MD}drawable/noting_page_mock.webp", -1, -1),
      ))
    }

internal val Res.drawable.noting_thunder: DrawableResource by lazy {
      DrawableResource("drawable:noting_thunder", setOf(
        ResourceItem(emptySet(), "${MD}drawable/noting_thunder.xml", -1, -1),
      ))
    }

internal val Res.drawable.pause: DrawableResource by lazy {
      DrawableResource("drawable:pause", setOf(
        ResourceItem(emptySet(), "${MD}drawable/pause.xml", -1, -1),
      ))
    }

internal val Res.drawable.pay_card: DrawableResource by lazy {
      DrawableResource("drawable:pay_card", setOf(
        ResourceItem(emptySet(), "${MD}drawable/pay_card.xml", -1, -1),
      ))
    }

internal val Res.drawable.payment: DrawableResource by lazy {
      DrawableResource("drawable:payment", setOf(
        ResourceItem(emptySet(), "${MD}drawable/payment.xml", -1, -1),
      ))
    }

internal val Res.drawable.payment_failed: DrawableResource by lazy {
      DrawableResource("drawable:payment_failed", setOf(
        ResourceItem(emptySet(), "${MD}drawable/payment_failed.xml", -1, -1),
      ))
    }

internal val Res.drawable.payment_success: DrawableResource by lazy {
      DrawableResource("drawable:payment_success", setOf(
        ResourceItem(emptySet(), "${MD}drawable/payment_success.xml", -1, -1),
      ))
    }

internal val Res.drawable.pending: DrawableResource by lazy {
      DrawableResource("drawable:pending", setOf(
        ResourceItem(emptySet(), "${MD}drawable/pending.xml", -1, -1),
      ))
    }

internal val Res.drawable.phone: DrawableResource by lazy {
      DrawableResource("drawable:phone", setOf(
        ResourceItem(emptySet(), "${MD}drawable/phone.xml", -1, -1),
      ))
    }

internal val Res.drawable.play: DrawableResource by lazy {
      DrawableResource("drawable:play", setOf(
        ResourceItem(emptySet(), "${MD}drawable/play.xml", -1, -1),
      ))
    }

/**
 * The fullscreen and fullscreen-exit icons are two independent accessors. Neither is built unless
 * it is read, so a screen that shows only one of them never creates the other.
 */
internal val Res.drawable.player_fullscreen: DrawableResource by lazy {
      DrawableResource("drawable:player_fullscreen", setOf(
        ResourceItem(emptySet(), "${MD}drawable/player_fullscreen.xml", -1, -1),
      ))
    }

internal val Res.drawable.player_fullscreen_exit: DrawableResource by lazy {
      DrawableResource("drawable:player_fullscreen_exit", setOf(
        ResourceItem(emptySet(), "${MD}drawable/player_fullscreen_exit.xml", -1, -1),
      ))
    }

internal val Res.drawable.profile_place_holder: DrawableResource by lazy {
      DrawableResource("drawable:profile_place_holder", setOf(
        ResourceItem(emptySet(), "${MD}drawable/profile_place_holder.xml", -1, -1),
      ))
    }

internal val Res.drawable.profile_tick: DrawableResource by lazy {
      DrawableResource("drawable:profile_tick", setOf(
        ResourceItem(emptySet(), "${MD}drawable/profile_tick.xml", -1, -1),
      ))
    }

/**
 * refresh_2 is declared before refresh, but declaration order has no effect. Each accessor is an
 * independent lazy holder, and lookup goes through the map keys, not through the order of these
 * blocks.
 */
internal val Res.drawable.refresh_2: DrawableResource by lazy {
      DrawableResource("drawable:refresh_2", setOf(
        ResourceItem(emptySet(), "${MD}drawable/refresh_2.xml", -1, -1),
      ))
    }

internal val Res.drawable.refresh: DrawableResource by lazy {
      DrawableResource("drawable:refresh", setOf(
        ResourceItem(emptySet(), "${MD}drawable/refresh.xml", -1, -1),
      ))
    }

internal val Res.drawable.seen_circle_state: DrawableResource by lazy {
      DrawableResource("drawable:seen_circle_state", setOf(
        ResourceItem(emptySet(), "${MD}drawable/seen_circle_state.xml", -1, -1),
      ))
    }

internal val Res.drawable.tick_circle: DrawableResource by lazy {
      DrawableResource("drawable:tick_circle", setOf(
        ResourceItem(emptySet(), "${MD}drawable/tick_circle.xml", -1, -1),
      ))
    }

internal val Res.drawable.transactions: DrawableResource by lazy {
      DrawableResource("drawable:transactions", setOf(
        ResourceItem(emptySet(), "${MD}drawable/transactions.xml", -1, -1),
      ))
    }

internal val Res.drawable.twin_place_holder: DrawableResource by lazy {
      DrawableResource("drawable:twin_place_holder", setOf(
        ResourceItem(emptySet(), "${MD}drawable/twin_place_holder.xml", -1, -1),
      ))
    }

internal val Res.drawable.user: DrawableResource by lazy {
      DrawableResource("drawable:user", setOf(
        ResourceItem(emptySet(), "${MD}drawable/user.xml", -1, -1),
      ))
    }

/**
 * wallet is the last of the 77 accessors. Each accessor here must have exactly one matching put in
 * the function below.
 */
internal val Res.drawable.wallet: DrawableResource by lazy {
      DrawableResource("drawable:wallet", setOf(
        ResourceItem(emptySet(), "${MD}drawable/wallet.xml", -1, -1),
      ))
    }

/**
 * Copies every drawable in this file into the caller's map, keyed by bare name, for example
 * "arrow_down" rather than "drawable:arrow_down". The opt-in marker means any caller must opt in
 * to InternalResourceApi. Reading each accessor here forces its lazy initializer, so one call
 * builds all 77 DrawableResource objects declared above.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Keys go in alphabetical order, which is why clock_outlined, declared first above, is inserted
  // between chevron_left and close_bottom_sheet. put replaces any value already under the same
  // key, so calling this twice on one map still leaves 77 entries, and a key already present is
  // overwritten rather than duplicated. Each key must equal its accessor's name for name-based
  // lookup to reach the right resource.
  map.put("arrow_down", Res.drawable.arrow_down)
  // Each put reads the property on its right, which runs that accessor's lazy initializer if it
  // hasn't run yet. The previous value that put returns is ignored, so the function reports
  // nothing about which keys were already present.
  map.put("arrow_up", Res.drawable.arrow_up)
  map.put("balance", Res.drawable.balance)
  map.put("birthdate_arrow_down", Res.drawable.birthdate_arrow_down)
  map.put("birthdate_arrow_up", Res.drawable.birthdate_arrow_up)
  map.put("broken_image", Res.drawable.broken_image)
  map.put("cake", Res.drawable.cake)
  map.put("calendar", Res.drawable.calendar)
  map.put("calendar_outlined", Res.drawable.calendar_outlined)
  map.put("campaign", Res.drawable.campaign)
  map.put("cancelled_circle_state", Res.drawable.cancelled_circle_state)
  map.put("category_face", Res.drawable.category_face)
  map.put("category_hand", Res.drawable.category_hand)
  map.put("category_head", Res.drawable.category_head)
  map.put("chevron_left", Res.drawable.chevron_left)
  map.put("clock_outlined", Res.drawable.clock_outlined)
  map.put("close_bottom_sheet", Res.drawable.close_bottom_sheet)
  map.put("close_circle", Res.drawable.close_circle)
  // The key uses the underscore form to match the accessor and the id, not the hyphenated file
  // name in the path. A lookup for "compose-multiplatform" would find nothing.
  map.put("compose_multiplatform", Res.drawable.compose_multiplatform)
  map.put("conditions", Res.drawable.conditions)
  map.put("convert_rate", Res.drawable.convert_rate)
  map.put("copy", Res.drawable.copy)
  map.put("dollar_circle", Res.drawable.dollar_circle)
  map.put("dot_circle", Res.drawable.dot_circle)
  map.put("elon_twin", Res.drawable.elon_twin)
  map.put("empty_wallet_tick_filled", Res.drawable.empty_wallet_tick_filled)
  map.put("empty_wallet_tick_outlined", Res.drawable.empty_wallet_tick_outlined)
  map.put("exit", Res.drawable.exit)
  map.put("exit_filled", Res.drawable.exit_filled)
  map.put("flash", Res.drawable.flash)
  map.put("full_circle_state", Res.drawable.full_circle_state)
  map.put("gallery_tick_filled", Res.drawable.gallery_tick_filled)
  map.put("gallery_tick_outlined", Res.drawable.gallery_tick_outlined)
  map.put("home", Res.drawable.home)
  map.put("ic_noting_done", Res.drawable.ic_noting_done)
  map.put("ic_noting_flash", Res.drawable.ic_noting_flash)
  map.put("ic_noting_locked", Res.drawable.ic_noting_locked)
  map.put("ic_noting_scan", Res.drawable.ic_noting_scan)
  map.put("ic_noting_scan_active", Res.drawable.ic_noting_scan_active)
  map.put("indicator_bg", Res.drawable.indicator_bg)
  map.put("info_circle", Res.drawable.info_circle)
  map.put("instagram_filled", Res.drawable.instagram_filled)
  map.put("instagram_icon_filled", Res.drawable.instagram_icon_filled)
  map.put("instagram_outlined", Res.drawable.instagram_outlined)
  map.put("iran", Res.drawable.iran)
  map.put("level_medal", Res.drawable.level_medal)
  map.put("location_pin", Res.drawable.location_pin)
  map.put("location_pin_filled", Res.drawable.location_pin_filled)
  map.put("memorized_circle_state", Res.drawable.memorized_circle_state)
  map.put("message_question", Res.drawable.message_question)
  map.put("navigation_home", Res.drawable.navigation_home)
  map.put("navigation_profile", Res.drawable.navigation_profile)
  map.put("not_full_logo", Res.drawable.not_full_logo)
  map.put("noting_card_corner", Res.drawable.noting_card_corner)
  map.put("noting_locked", Res.drawable.noting_locked)
  map.put("noting_page_mock", Res.drawable.noting_page_mock)
  map.put("noting_thunder", Res.drawable.noting_thunder)
  map.put("pause", Res.drawable.pause)
  map.put("pay_card", Res.drawable.pay_card)
  map.put("payment", Res.drawable.payment)
  map.put("payment_failed", Res.drawable.payment_failed)
  map.put("payment_success", Res.drawable.payment_success)
  map.put("pending", Res.drawable.pending)
  map.put("phone", Res.drawable.phone)
  map.put("play", Res.drawable.play)
  map.put("player_fullscreen", Res.drawable.player_fullscreen)
  map.put("player_fullscreen_exit", Res.drawable.player_fullscreen_exit)
  map.put("profile_place_holder", Res.drawable.profile_place_holder)
  map.put("profile_tick", Res.drawable.profile_tick)
  // "refresh" is a prefix of "refresh_2" and so sorts before it. That is why the puts list these
  // two in the opposite order to their declarations above.
  map.put("refresh", Res.drawable.refresh)
  map.put("refresh_2", Res.drawable.refresh_2)
  map.put("seen_circle_state", Res.drawable.seen_circle_state)
  map.put("tick_circle", Res.drawable.tick_circle)
  map.put("transactions", Res.drawable.transactions)
  map.put("twin_place_holder", Res.drawable.twin_place_holder)
  map.put("user", Res.drawable.user)
  // Nothing is removed from the map, so entries it held before the call stay alongside these 77.
  // After the call it holds every drawable from this file plus any other keys it already had.
  map.put("wallet", Res.drawable.wallet)
}
