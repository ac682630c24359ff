// Stand-in for the app's backend (which can't be had here): the endpoints the app calls and the
// rules behind their answers. Answers use the app's DTO classes where they compile; the others are
// built as JSON with these keys: page lists {"_links": {self, first, last, next, prev} (URLs or
// null), "_meta": {currentPage, pageCount, perPage, totalCount}, "items": [...]}; wallet
// {coin_balance, rate, toman_value}; questionnaire session {session_id, questionnaire_id,
// questionnaire_slug, status, created_at, finished_at}; questionnaire result {session_id, status,
// finished_at, dominant_type, scores, percentages, personality_asset}; sent ticket entries
// {message, time}; user payment {status}. Times are epoch seconds (questionnaire session times are
// ISO-8601 strings); campaign_time and detail_time are the seconds left in the current step.
package backend

import com.zalvazo.notapp.core.device.data.dto.DeviceRegistrationRequestDto
import com.zalvazo.notapp.features.campaign.data.dto.CampaignDetailDto
import com.zalvazo.notapp.features.campaign.data.dto.CampaignLevelDto
import com.zalvazo.notapp.features.campaign.data.dto.CampaignSlotDto
import com.zalvazo.notapp.features.campaign.data.dto.CancelJoinResponseDto
import com.zalvazo.notapp.features.campaign.data.dto.ExploreItemSlotDto
import com.zalvazo.notapp.features.campaign.data.dto.JoinCampaignResponseDto
import com.zalvazo.notapp.features.campaign.data.dto.JoinedCampaignDetailDto
import com.zalvazo.notapp.features.campaign.data.dto.JoinedCampaignItemDto
import com.zalvazo.notapp.features.campaign.data.dto.JoinedCampaignReelDto
import com.zalvazo.notapp.features.campaign.data.dto.JoinedCampaignVideoDto
import com.zalvazo.notapp.features.campaign.data.dto.SubmitReelLinkResponseDto
import com.zalvazo.notapp.features.campaign.data.dto.UploadCompleteResponseDto
import com.zalvazo.notapp.features.campaign.data.dto.UploadInitDataDto
import com.zalvazo.notapp.features.campaign.data.dto.UploadInitRequestDto
import com.zalvazo.notapp.features.campaign.data.dto.UploadInitResponseDto
import com.zalvazo.notapp.features.event.data.dto.EventDetailDto
import com.zalvazo.notapp.features.event.data.dto.ExploreEventItemDto
import com.zalvazo.notapp.features.event.data.dto.JoinEventRequestDto
import com.zalvazo.notapp.features.event.data.dto.JoinEventResponseDto
import com.zalvazo.notapp.features.event.data.dto.JoinedEventItemDto
import com.zalvazo.notapp.features.home.data.dto.HomeNotingDto
import com.zalvazo.notapp.features.home.data.dto.HomeResponseDto
import com.zalvazo.notapp.features.home.data.dto.HomeUserDto
import com.zalvazo.notapp.features.home.data.dto.HomeWalletDto
import com.zalvazo.notapp.features.invite.data.dto.InviteValidateRequestDto
import com.zalvazo.notapp.features.invite.data.dto.InviteValidateResponseDto
import com.zalvazo.notapp.features.login.data.dto.ConfirmOtpDataDto
import com.zalvazo.notapp.features.login.data.dto.ConfirmOtpRequestDto
import com.zalvazo.notapp.features.login.data.dto.ConfirmOtpResponseDto
import com.zalvazo.notapp.features.login.data.dto.ConfirmOtpTokenDto
import com.zalvazo.notapp.features.login.data.dto.ConfirmOtpUserDto
import com.zalvazo.notapp.features.login.data.dto.ProfileDto
import com.zalvazo.notapp.features.login.data.dto.RequestOtpDataDto
import com.zalvazo.notapp.features.login.data.dto.RequestOtpRequestDto
import com.zalvazo.notapp.features.login.data.dto.RequestOtpResponseDto
import com.zalvazo.notapp.features.login.data.dto.UpdateProfileDataDto
import com.zalvazo.notapp.features.login.data.dto.UpdateProfileResponseDto
import com.zalvazo.notapp.features.login.data.dto.UploadAvatarDataDto
import com.zalvazo.notapp.features.login.data.dto.UploadAvatarResponseDto
import com.zalvazo.notapp.features.noting.data.dto.NotingHomeResponseDto
import com.zalvazo.notapp.features.noting.data.dto.NotingPurchaseResponseDto
import com.zalvazo.notapp.features.noting.data.dto.QuestionnaireAnswersRequestDto
import com.zalvazo.notapp.features.noting.data.dto.QuestionnaireAnswersResponseDto
import com.zalvazo.notapp.features.noting.data.dto.QuestionnairePersonalityAssetDto
import com.zalvazo.notapp.features.noting.data.dto.QuestionnairePersonalityAssetsDto
import com.zalvazo.notapp.features.noting.data.dto.QuestionnaireSessionRequestDto
import com.zalvazo.notapp.features.patogh.data.dto.PatoghResponseDto
import com.zalvazo.notapp.features.profile.data.dto.InstagramProfileResponseDto
import com.zalvazo.notapp.features.profile.data.dto.UpdateProfilePartialRequestDto
import com.zalvazo.notapp.features.tickets.data.dto.SendTicketRequestDto
import com.zalvazo.notapp.features.tickets.data.dto.SendTicketResponseDto
import com.zalvazo.notapp.features.wallet.data.dto.CashoutDataDto
import com.zalvazo.notapp.features.wallet.data.dto.CashoutRequestDto
import com.zalvazo.notapp.features.wallet.data.dto.CashoutResponseDto
import com.zalvazo.notapp.features.wallet.data.dto.CreatePaymentRequestDto
import com.zalvazo.notapp.features.wallet.data.dto.CreatePaymentResponseDto
import com.zalvazo.notapp.features.wallet.data.dto.WalletTransactionDetailDto
import com.zalvazo.notapp.features.wallet.data.dto.WalletTransactionItemDto
import java.io.ByteArrayOutputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class Api(private val s: State, private val sms: (mobile: String, text: String) -> Unit) {
    private val out = Json { encodeDefaults = true }
    private val input = Json { ignoreUnknownKeys = true }
    private val rate get() = s.settings.rate

    private class Route(val method: String, val path: Regex, val auth: Boolean, val run: (Call) -> Reply)

    private val routes = mutableListOf<Route>()

    private fun on(method: String, path: String, auth: Boolean = true, run: (Call) -> Reply) {
        routes += Route(method, Regex(path), auth, run)
    }

    fun route(c: Call): Reply {
        // Clients without PATCH (HttpURLConnection) send POST with this header, as tus allows.
        val method = c.headers["x-http-method-override"]?.uppercase()?.takeIf { c.method == "POST" } ?: c.method
        for (r in routes) {
            if (r.method != method) continue
            val m = r.path.matchEntire(c.path) ?: continue
            c.params = m.groupValues.drop(1)
            if (r.auth) {
                val token = c.headers["authorization"]?.takeIf { it.startsWith("Bearer ") }?.substring(7)?.trim()
                val id = token?.let { s.tokens[it] } ?: return Reply(401)
                c.user = s.users.first { it.id == id }
            }
            return r.run(c)
        }
        return Reply(404)
    }

    private inline fun <reified T> Call.read(): T =
        try { input.decodeFromString<T>(body.decodeToString()) } catch (e: IllegalArgumentException) { throw BadRequest() }

    private fun Call.field(name: String): String =
        read<JsonObject>()[name]?.jsonPrimitive?.contentOrNull?.trim() ?: throw BadRequest()

    private inline fun <reified T> Call.ok(value: T) = jsonReply(out.encodeToJsonElement(value), base)

    private fun Call.json(build: JsonObjectBuilder.() -> Unit) = jsonReply(buildJsonObject(build), base)

    private fun msg(reason: String) = if (reason.isEmpty() || reason == "OK") "done" else reason.lowercase().replace('_', ' ')

    /** A page of a list from the page and per_page query parameters (defaults 1 and 10). */
    private fun <T> Call.page(all: List<T>, extra: JsonObjectBuilder.() -> Unit = {}, item: (T) -> JsonElement): Reply {
        val per = (query["per_page"]?.toIntOrNull() ?: 10).coerceIn(1, 100)
        val count = maxOf(1, (all.size + per - 1) / per)
        val page = (query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        fun link(p: Int) = "$base$path?page=$p&per_page=$per"
        return json {
            putJsonObject("_links") {
                put("self", link(page)); put("first", link(1)); put("last", link(count))
                put("next", if (page < count) link(page + 1) else null)
                put("prev", if (page > 1) link(minOf(page - 1, count)) else null)
            }
            putJsonObject("_meta") {
                put("currentPage", page); put("pageCount", count); put("perPage", per); put("totalCount", all.size)
            }
            extra()
            putJsonArray("items") { all.drop((page - 1) * per).take(per).forEach { add(item(it)) } }
        }
    }

    /** Credits (or, with a negative coin, debits) the wallet and records the transaction. */
    private fun record(u: User, type: String, coin: Int, title: String, status: String, detail: WalletTransactionDetailDto) {
        u.coinBalance += coin
        s.transactions += Tx(s.newId().toInt(), u.id, type, coin, now(), title, null, status, detail)
    }

    init {
        auth(); profile(); feeds(); campaigns(); video(); events(); noting(); wallet(); market(); support()
        on("GET", "/files/(.+)", auth = false) { c ->
            val name = c.params[0]
            s.files[name]?.let { Reply(200, it.bytes, it.type) }
                ?: if (name.startsWith("art/")) Reply(200, placeholderPng(name), "image/png") else Reply(404)
        }
    }

    // ---- login ----

    private fun auth() {
        on("POST", "/api/v1/auth/otp/request", auth = false) { c ->
            val mobile = c.read<RequestOtpRequestDto>().mobile.trim()
            if (!Regex("\\+?\\d{10,14}").matches(mobile)) return@on c.ok(RequestOtpResponseDto(null, msg("WRONG"), "WRONG", false))
            val token = randomHex(16)
            val code = randomDigits(5)
            s.otps[token] = Otp(mobile, code)
            sms(mobile, "Your login code: $code")
            c.ok(RequestOtpResponseDto(RequestOtpDataDto(mobile, token), "code sent", "", true))
        }
        on("POST", "/api/v1/auth/otp/confirm", auth = false) { c ->
            val r = c.read<ConfirmOtpRequestDto>()
            val otp = s.otps[r.token]
            if (otp == null || otp.mobile != r.mobile.trim() || otp.code != r.otp.trim())
                return@on c.ok(ConfirmOtpResponseDto(null, msg("WRONG"), "WRONG", false))
            s.otps.remove(r.token)
            val u = s.users.find { it.mobile == otp.mobile } ?: User(s.newId(), otp.mobile).also { s.users += it }
            val access = randomHex(24)
            s.tokens[access] = u.id
            val user = ConfirmOtpUserDto(u.id, u.name, u.image, u.gender, u.birthdate, u.status)
            c.ok(ConfirmOtpResponseDto(ConfirmOtpDataDto(ConfirmOtpTokenDto(access), user), "", "", true))
        }
        // Public: the app reads it before login (version check, onboarding).
        on("GET", "/api/v1/settings", auth = false) { c ->
            val st = s.settings
            c.json {
                put("cities", out.encodeToJsonElement(st.cities))
                put("home_components", out.encodeToJsonElement(st.homeComponents))
                put("payment_gateway", st.paymentGateway)
                put("default_city_slug", st.defaultCitySlug)
                put("minimum_valid_version", st.minimumValidVersion)
                put("update_url", st.updateUrl)
                put("onboarding", out.encodeToJsonElement(st.onboarding))
            }
        }
        on("POST", "/api/v1/device") { c ->
            val device = c.read<DeviceRegistrationRequestDto>()
            c.me.devices.removeAll { it.deviceId == device.deviceId }
            c.me.devices += device
            c.json { put("ok", true) }
        }
    }

    // ---- profile ----

    private fun levelOf(u: User) = u.instagram?.takeIf { it.status == "active" }?.account?.followerCount
        ?.let { f -> s.levels.find { f in it.minFollowers..it.maxFollowers } }

    private fun profile() {
        on("GET", "/api/v1/profile") { c -> with(c.me) { c.ok(ProfileDto(id, birthdate, gender, image, name, status)) } }
        on("PATCH", "/api/v1/profile") { c ->
            val r = c.read<UpdateProfilePartialRequestDto>()
            val u = c.me
            val name = r.name?.trim()
            if ((name != null && name.length < 2) || (r.gender != null && r.gender !in setOf("male", "female")))
                return@on c.ok(UpdateProfileResponseDto(null, msg("WRONG"), false, "WRONG"))
            name?.let { u.name = it }
            r.gender?.let { u.gender = it }
            r.birthdate?.let { u.birthdate = it }
            c.ok(UpdateProfileResponseDto(UpdateProfileDataDto(u.id, u.birthdate, u.gender, u.image, u.name, u.status), "", true, ""))
        }
        on("PUT", "/api/v1/profile/avatar") { c ->
            val (headers, bytes) = multipart(c.headers["content-type"], c.body).firstOrNull { (h, b) ->
                b.isNotEmpty() && h["content-type"].orEmpty().startsWith("image/")
            } ?: return@on c.ok(UploadAvatarResponseDto(null, "no image", false, "WRONG"))
            dropAvatar(c.me)
            val name = "avatars/" + randomHex(8)
            s.files[name] = StoredFile(headers.getValue("content-type"), bytes)
            c.me.image = "{base}/files/$name"
            c.ok(UploadAvatarResponseDto(UploadAvatarDataDto(c.me.image), "", true, ""))
        }
        on("DELETE", "/api/v1/profile/avatar") { c ->
            dropAvatar(c.me)
            c.me.image = ""
            c.json { put("ok", true) }
        }
        on("GET", "/api/v1/profile/instagram") { c ->
            val ig = c.me.instagram
            val levels = s.levels.map { InstagramProfileResponseDto.LevelDto(it.id, it.sequence, it.title, it.minFollowers, it.maxFollowers) }
            val level = levelOf(c.me)?.let { l -> levels.first { it.id == l.id } }
            c.ok(InstagramProfileResponseDto(ig?.account, level, levels, ig?.status, ig?.reviewNotes, ig?.username))
        }
        on("POST", "/api/v1/profile/instagram/connect") { c ->
            val username = c.field("username").removePrefix("@")
            if (username.isEmpty()) throw BadRequest()
            val status = c.me.instagram?.status
            val taken = s.users.any { it !== c.me && it.instagram?.username.equals(username, true) && it.instagram?.status in setOf("active", "pending") }
            val reason = when {
                status == "active" -> "VERIFIED"
                status == "pending" -> "PENDING"
                taken -> "DUPLICATE"
                else -> ""
            }
            if (reason.isEmpty()) c.me.instagram = Instagram(username, "pending")
            c.json {
                put("data", if (reason.isEmpty()) buildJsonObject { put("username", username) } else JsonNull)
                put("msg", msg(reason)); put("ok", reason.isEmpty()); put("reason", reason)
            }
        }
    }

    private fun dropAvatar(u: User) {
        if (u.image.startsWith("{base}/files/")) s.files.remove(u.image.removePrefix("{base}/files/"))
    }

    // ---- home, settings feeds ----

    private fun feeds() {
        on("GET", "/api/v1/home") { c ->
            val u = c.me
            c.ok(HomeResponseDto(
                HomeWalletDto(u.coinBalance, rate, u.coinBalance * rate),
                HomeUserDto(u.type, u.inviteByCode),
                HomeNotingDto(u.noting.status, u.noting.category, s.noting.price, u.noting.xp, s.noting.maxXp),
            ))
        }
        on("GET", "/api/v1/patogh") { c ->
            s.patogh[c.query["city"]]?.let { c.ok(PatoghResponseDto(it)) } ?: Reply(404)
        }
    }

    // ---- campaigns ----

    private fun campaign(c: Call) = s.campaigns.find { it.id == c.params[0].toLongOrNull() }

    private fun participation(campaignId: Long, u: User) = s.participations.find { it.campaignId == campaignId && it.userId == u.id }

    private fun used(camp: Campaign, slot: CampaignSlotDto) =
        (slot.usedParticipations ?: 0) + s.participations.count { it.campaignId == camp.id && it.slotSequence == slot.sequence }

    private fun liveSlots(camp: Campaign) = camp.slots.map { it.copy(usedParticipations = used(camp, it)) }

    /** The campaign's step now and the seconds left in it. */
    private fun phase(camp: Campaign): Pair<String, Long> {
        val t = now()
        val p = camp.timePeriod
        listOf("NOT_STARTED" to p.startJoinTime, "JOIN_TIME" to p.finishJoinTime, "JOIN_TIME_FINISHED" to p.startPublishTime,
            "PUBLISH_TIME" to p.finishPublishTime, "PUBLISH_TIME_FINISHED" to p.finishCampaignTime)
            .forEach { (name, end) -> if (end != null && t < end) return name to end - t }
        return "FINISHED" to 0
    }

    private fun joinStatus(camp: Campaign, u: User): String {
        if (participation(camp.id, u) != null) return "JOINED"
        if (now() >= (camp.timePeriod.finishJoinTime ?: Long.MAX_VALUE)) return "EXPIRED"
        val level = levelOf(u) ?: return "NO_LEVEL"
        val slot = camp.slots.find { it.sequence == level.sequence } ?: return "NO_SLOT"
        return if (used(camp, slot) >= (slot.maxParticipations ?: Int.MAX_VALUE)) "FULL_SLOT" else "JOINABLE"
    }

    private fun currentLevel(u: User) = levelOf(u)?.let { CampaignLevelDto(it.image, it.maxFollowers, it.minFollowers, it.sequence, it.title) }

    /** Where the participant stands: video review, then the reel link, then payment. */
    private fun detailStatus(p: Participation): String {
        val video = p.video?.status?.uppercase()
        val reel = p.reel?.status?.uppercase()
        return when {
            p.paid != null -> "PAID"
            reel == "ACCEPTED" -> "PAYMENT_PENDING"
            reel == "REJECTED" -> "PENDING_PUBLISHMENT_REJECTED"
            reel == "PENDING" -> "PENDING_PUBLISHMENT_WAITING_FOR_ADMIN_REVIEW"
            video == "ACCEPTED" -> "PENDING_PUBLISHMENT_WAITING_FOR_LINK"
            video == "REJECTED" -> "PENDING_APPROVAL_REJECTED"
            video == "PENDING" -> "PENDING_APPROVAL_WAITING_FOR_ADMIN_REVIEW"
            else -> "PENDING_APPROVAL_WAITING_FOR_SEND_VIDEO"
        }
    }

    /** Seconds left to finish the participant's step: the video before publishing starts, the reel before it ends. */
    private fun detailTime(camp: Campaign, status: String): Long {
        val end = when {
            status.startsWith("PENDING_APPROVAL") -> camp.timePeriod.startPublishTime
            status.startsWith("PENDING_PUBLISHMENT") -> camp.timePeriod.finishPublishTime
            else -> null
        }
        return maxOf(0, (end ?: 0) - now())
    }

    private fun participateStatus(camp: Campaign) = if (phase(camp).first == "FINISHED") "FINISHED" else "ACTIVE"

    private fun campaigns() {
        on("GET", "/api/v1/campaigns") { c ->
            val u = c.me
            c.page(s.campaigns, { put("current_level", out.encodeToJsonElement(currentLevel(u))) }) { camp ->
                val (phase, left) = phase(camp)
                val slot = levelOf(u)?.let { l -> liveSlots(camp).find { it.sequence == l.sequence } }
                buildJsonObject {
                    put("brand_name", camp.brandName); put("campaign_status", phase); put("campaign_time", left)
                    put("id", camp.id); put("image", camp.image); put("join_status", joinStatus(camp, u)); put("title", camp.title)
                    put("slot", out.encodeToJsonElement(slot?.let { ExploreItemSlotDto(it.maxParticipations, it.rewardNotcoin, it.usedParticipations) }))
                }
            }
        }
        on("GET", "/api/v1/campaigns/mine") { c ->
            val u = c.me
            val mine = s.participations.filter { it.userId == u.id }.asReversed().sortedByDescending { it.joinedAt }
            c.page(mine, { put("current_level", out.encodeToJsonElement(currentLevel(u))) }) { p ->
                val camp = s.campaigns.first { it.id == p.campaignId }
                val status = detailStatus(p)
                out.encodeToJsonElement(JoinedCampaignItemDto(camp.brandName, status, detailTime(camp, status), camp.id, camp.image,
                    participateStatus(camp), camp.slots.find { it.sequence == p.slotSequence }?.rewardNotcoin, camp.title))
            }
        }
        on("GET", "/api/v1/campaigns/mine/(\\d+)") { c ->
            val camp = campaign(c) ?: return@on Reply(404)
            val p = participation(camp.id, c.me) ?: return@on Reply(404)
            val status = detailStatus(p)
            c.ok(JoinedCampaignDetailDto(camp.brandName, camp.cover, camp.description, status, detailTime(camp, status), phase(camp).first,
                camp.id, p.paid, participateStatus(camp), p.reel, camp.rules, liveSlots(camp), camp.timePeriod, camp.title, p.video))
        }
        on("GET", "/api/v1/campaigns/(\\d+)") { c ->
            val camp = campaign(c) ?: return@on Reply(404)
            val (phase, left) = phase(camp)
            c.ok(CampaignDetailDto(camp.brandName, phase, left, camp.cover, camp.description, camp.id, joinStatus(camp, c.me),
                camp.rules, liveSlots(camp), camp.timePeriod, camp.title))
        }
        on("GET", "/api/v1/campaigns/(\\d+)/contract") { c -> campaign(c)?.let { c.ok(it.contract) } ?: Reply(404) }
        on("POST", "/api/v1/campaigns/(\\d+)/join") { c ->
            val camp = campaign(c) ?: return@on Reply(404)
            val reason = when (val js = joinStatus(camp, c.me)) {
                "JOINED" -> "DUPLICATE"
                "EXPIRED" -> "EXPIRED"
                "FULL_SLOT" -> "USED"
                "JOINABLE" -> if (phase(camp).first == "NOT_STARTED") "NOT_STARTED" else ""
                else -> js
            }
            if (reason.isEmpty()) s.participations += Participation(c.me.id, camp.id, levelOf(c.me)!!.sequence, now())
            c.ok(JoinCampaignResponseDto(msg(reason), reason.isEmpty(), reason))
        }
        on("DELETE", "/api/v1/campaigns/(\\d+)/join") { c ->
            val camp = campaign(c) ?: return@on Reply(404)
            val p = participation(camp.id, c.me)
            val reason = when {
                p == null -> "WRONG"
                now() >= (camp.timePeriod.finishJoinTime ?: Long.MAX_VALUE) -> "EXPIRED"
                else -> ""
            }
            if (reason.isEmpty()) s.participations.remove(p)
            c.ok(CancelJoinResponseDto(msg(reason), reason.isEmpty(), reason))
        }
        on("POST", "/api/v1/campaigns/(\\d+)/video/instagram/reel") { c ->
            val camp = campaign(c) ?: return@on Reply(404)
            val link = c.field("link")
            val p = participation(camp.id, c.me)
            val reason = when {
                p == null -> "WRONG"
                p.reel != null && !p.reel!!.status.equals("REJECTED", true) -> "DUPLICATE"
                s.participations.any { it !== p && it.reel?.link == link } -> "USED"
                now() >= (camp.timePeriod.finishPublishTime ?: Long.MAX_VALUE) -> "EXPIRED"
                else -> ""
            }
            if (reason.isEmpty()) p!!.reel = JoinedCampaignReelDto(link, null, "PENDING", null, now())
            c.ok(SubmitReelLinkResponseDto(msg(reason), reason.isEmpty(), reason))
        }
    }

    // ---- campaign video: init, tus upload, done ----

    private fun video() {
        on("POST", "/api/v1/campaigns/(\\d+)/upload/video/request") { c ->
            val camp = campaign(c) ?: return@on Reply(404)
            c.read<UploadInitRequestDto>()
            val p = participation(camp.id, c.me)
            val reason = when {
                p == null -> "WRONG"
                p.video?.status?.uppercase() in setOf("PENDING", "ACCEPTED") -> "DUPLICATE"
                now() >= (camp.timePeriod.startPublishTime ?: Long.MAX_VALUE) -> "EXPIRED"
                else -> ""
            }
            if (reason.isNotEmpty()) return@on c.ok(UploadInitResponseDto(false, reason, msg(reason), null))
            val up = Upload(randomHex(12), c.me.id, camp.id, randomHex(16))
            s.uploads[up.id] = up
            val data = UploadInitDataDto("{base}/api/v1/campaigns/video/${up.id}/uploaded", now() + 86400, up.id, c.me.id.toString(),
                up.token, tusUploadUrl = "{base}/tus/${up.id}")
            c.ok(UploadInitResponseDto(true, "", msg(""), data))
        }
        on("POST", "/api/v1/campaigns/video/([0-9a-f]+)/uploaded") { c ->
            val up = s.uploads[c.params[0]]?.takeIf { it.userId == c.me.id } ?: return@on Reply(404)
            val p = participation(up.campaignId, c.me)
            val name = "videos/${up.id}"
            val reason = when {
                p == null -> "WRONG"
                up.length < 0 || up.data.size() < up.length -> "PENDING"
                else -> ""
            }
            if (reason.isEmpty() && p!!.video?.preview != "{base}/files/$name") {
                s.files[name] = StoredFile("video/mp4", up.data.toByteArray())
                p.video = JoinedCampaignVideoDto(null, null, "{base}/files/$name", null, "PENDING", null, now())
            }
            c.ok(UploadCompleteResponseDto(reason.isEmpty(), reason, msg(reason)))
        }
        // tus 1.0.0: creation, offset and chunks. The upload is named by the unguessable id from the init call.
        val tus = "Tus-Resumable" to "1.0.0"
        // Each POST here resets the named upload: it drops any bytes already sent and takes the
        // new Upload-Length. Under the tus creation extension, each POST to the creation URL
        // instead makes a new upload resource with its own Location. The request's Tus-Resumable
        // header is never read. Tus 1.0.0 has the server answer 412, without processing, when the
        // client's version is not supported.
        on("POST", "/tus/([0-9a-f]+)", auth = false) { c ->
            val up = s.uploads[c.params[0]] ?: return@on Reply(404)
            up.length = c.headers["upload-length"]?.toLongOrNull() ?: throw BadRequest()
            up.data = ByteArrayOutputStream()
            Reply(201, headers = mapOf("Location" to "${c.base}/tus/${up.id}/file", tus))
        }
        // The 404 for an unknown or uncreated upload carries no Tus-Resumable header. Tus 1.0.0
        // has every response except one to OPTIONS carry it. The BadRequest thrown in the
        // neighbouring handlers is answered without it too.
        on("HEAD", "/tus/([0-9a-f]+)/file", auth = false) { c ->
            val up = s.uploads[c.params[0]]?.takeIf { it.length >= 0 } ?: return@on Reply(404)
            Reply(200, headers = mapOf("Upload-Offset" to "${up.data.size()}", "Upload-Length" to "${up.length}", "Cache-Control" to "no-store", tus))
        }
        // The body is appended whatever its Content-Type. Tus 1.0.0 requires
        // application/offset+octet-stream on a PATCH and has the server answer 415 to anything
        // else. Clients without PATCH reach this route as POST with X-HTTP-Method-Override,
        // through route.
        on("PATCH", "/tus/([0-9a-f]+)/file", auth = false) { c ->
            val up = s.uploads[c.params[0]]?.takeIf { it.length >= 0 } ?: return@on Reply(404)
            val offset = c.headers["upload-offset"]?.toLongOrNull() ?: throw BadRequest()
            if (offset != up.data.size().toLong()) return@on Reply(409, headers = mapOf(tus))
            if (offset + c.body.size > up.length) return@on Reply(413, headers = mapOf(tus))
            up.data.write(c.body)
            Reply(204, headers = mapOf("Upload-Offset" to "${up.data.size()}", tus))
        }
    }

    // ---- events ----

    private fun event(c: Call) = s.events.find { it.id == c.params[0].toLongOrNull() }

    private fun ticketOf(e: Event, u: User) = s.eventTickets.find { it.eventId == e.id && it.userId == u.id }

    private fun taken(e: Event) = e.participants + s.eventTickets.filter { it.eventId == e.id }.sumOf { it.count }

    private fun eventStatus(e: Event, u: User) = when {
        ticketOf(e, u) != null -> "JOINED"
        e.cancelled -> "CANCELLED"
        now() >= e.startAt -> "IN_PROGRESS"
        taken(e) >= e.capacity -> "FULL_CAPACITY"
        else -> "JOINABLE"
    }

    private fun events() {
        on("GET", "/api/v1/events") { c ->
            c.page(s.events.sortedBy { it.startAt }) { e ->
                out.encodeToJsonElement(ExploreEventItemDto(e.fakePrice, e.id, e.image, e.location, e.price, e.startAt,
                    eventStatus(e, c.me), e.tags, e.title, ticketOf(e, c.me)?.trackingCode))
            }
        }
        on("GET", "/api/v1/events/mine") { c ->
            val mine = s.eventTickets.filter { it.userId == c.me.id }.map { t -> s.events.first { it.id == t.eventId } to t }
            c.page(mine.sortedBy { it.first.startAt }) { (e, t) ->
                out.encodeToJsonElement(JoinedEventItemDto(e.fakePrice, e.id, e.image, e.location, e.price, e.startAt,
                    eventStatus(e, c.me), e.tags, e.title, t.trackingCode))
            }
        }
        on("GET", "/api/v1/events/(\\d+)") { c ->
            val e = event(c) ?: return@on Reply(404)
            c.ok(EventDetailDto(e.address, e.description, e.fakePrice, e.id, e.image, e.location, e.locationLink, e.price,
                (e.price * rate).toLong(), e.rules, e.startAt, eventStatus(e, c.me), e.tags, c.me.coinBalance, e.title,
                ticketOf(e, c.me)?.trackingCode))
        }
        on("POST", "/api/v1/events/(\\d+)/join") { c ->
            val e = event(c) ?: return@on Reply(404)
            val count = c.read<JoinEventRequestDto>().participateCount
            if (count < 1) throw BadRequest()
            val cost = e.price * count
            val reason = when {
                ticketOf(e, c.me) != null -> "DUPLICATE"
                e.cancelled -> "WRONG"
                now() >= e.startAt -> "EXPIRED"
                taken(e) + count > e.capacity -> "USED"
                c.me.coinBalance < cost -> "NOT_ENOUGH_COIN"
                else -> "OK"
            }
            if (reason == "OK") {
                s.eventTickets += EventTicket(c.me.id, e.id, count, randomDigits(8))
                record(c.me, "event", -cost, e.title, "ACCEPTED",
                    WalletTransactionDetailDto(event = WalletTransactionDetailDto.EventDto(e.title, count, rate, cost * rate)))
            }
            c.ok(JoinEventResponseDto(msg(reason), reason == "OK", reason))
        }
    }

    // ---- noting and the questionnaire ----

    private fun session(c: Call) = s.sessions.find { it.id == c.params[0].toLongOrNull() && it.userId == c.me.id }

    private fun sessionJson(ss: QSession) = buildJsonObject {
        put("session_id", ss.id); put("questionnaire_id", ss.questionnaire.id); put("questionnaire_slug", ss.questionnaire.slug)
        put("status", if (ss.finishedAt == null) "IN_PROGRESS" else "COMPLETED"); put("created_at", iso(ss.createdAt)); put("finished_at", ss.finishedAt?.let(::iso))
    }

    /** Session times go out as ISO-8601 strings (the app keeps them as text). */
    private fun iso(seconds: Long) = java.time.Instant.ofEpochSecond(seconds).toString()

    private fun resultJson(ss: QSession) = buildJsonObject {
        val total = ss.scores.values.sum()
        val dominant = ss.scores.maxByOrNull { it.value }?.key
        fun asset(kind: String) = ss.questionnaire.assets.find { it.kind == kind && it.category == dominant }
            ?.let { QuestionnairePersonalityAssetDto(it.id, it.category, it.content, it.image) }
        put("session_id", ss.id); put("status", "COMPLETED"); put("finished_at", ss.finishedAt?.let(::iso)); put("dominant_type", dominant)
        put("scores", JsonObject(ss.scores.mapValues { JsonPrimitive(it.value) }))
        put("percentages", JsonObject(ss.scores.mapValues { JsonPrimitive(if (total == 0) 0.0 else it.value * 100.0 / total) }))
        put("personality_asset", out.encodeToJsonElement(QuestionnairePersonalityAssetsDto(asset("twin_star"), asset("your_sentence"))))
    }

    private fun noting() {
        on("GET", "/api/v1/noting/home") { c ->
            val n = c.me.noting
            c.ok(NotingHomeResponseDto(n.category, c.me.coinBalance, s.noting.maxXp, s.noting.price, n.status, n.xp))
        }
        on("POST", "/api/v1/noting/purchase") { c ->
            val price = s.noting.price
            val reason = when {
                c.me.noting.status != "LOCKED" -> "WRONG"
                c.me.coinBalance < price -> "NOT_ENOUGH_COIN"
                else -> "OK"
            }
            if (reason == "OK") {
                record(c.me, "noting_center", -price, "Noting center", "ACCEPTED",
                    WalletTransactionDetailDto(notingCenter = WalletTransactionDetailDto.NotingCenterDto()))
                c.me.noting.status = "PAID"
            }
            c.ok(NotingPurchaseResponseDto(msg(reason), reason == "OK", reason))
        }
        on("GET", "/api/v1/questionnaires") { c ->
            val q = s.questionnaires.find { it.slug == c.query["slug"] } ?: return@on Reply(404)
            c.json {
                putJsonObject("definition") {
                    put("id", q.id); put("version", q.version); put("video_url", q.videoUrl); put("title", q.title); put("intro", q.intro)
                    putJsonArray("questions") {
                        q.questions.sortedBy { it.order }.forEach { qq ->
                            addJsonObject {
                                put("id", qq.id); put("order", qq.order); put("text", qq.text)
                                putJsonArray("options") { qq.options.forEach { o -> addJsonObject { put("id", o.id); put("title", o.title) } } }
                            }
                        }
                    }
                }
            }
        }
        on("POST", "/api/v1/questionnaire-sessions") { c ->
            val slug = c.read<QuestionnaireSessionRequestDto>().questionnaireSlug
            val q = s.questionnaires.find { it.slug == slug } ?: return@on Reply(404)
            val ss = QSession(s.newId(), c.me.id, q, now()).also { s.sessions += it }
            jsonReply(sessionJson(ss), c.base)
        }
        on("POST", "/api/v1/questionnaire-sessions/(\\d+)/answers") { c ->
            val ss = session(c) ?: return@on Reply(404)
            if (ss.finishedAt != null) return@on Reply(409)
            val answers = c.read<QuestionnaireAnswersRequestDto>().answers
            val questions = ss.questionnaire.questions
            if (answers.any { a -> questions.none { q -> q.id == a.questionId && q.options.any { it.id == a.optionId } } }) throw BadRequest()
            answers.forEach { ss.answers[it.questionId] = it.optionId }
            c.ok(QuestionnaireAnswersResponseDto("IN_PROGRESS"))
        }
        on("POST", "/api/v1/questionnaire-sessions/(\\d+)/submit") { c ->
            val ss = session(c) ?: return@on Reply(404)
            val q = ss.questionnaire
            if (ss.finishedAt == null) {
                if (q.questions.any { it.id !in ss.answers }) return@on Reply(409)
                val chosen = q.questions.map { qq -> qq.options.first { it.id == ss.answers[qq.id] } }
                ss.scores = q.questions.flatMap { it.options }.map { it.category }.distinct()
                    .associateWith { cat -> chosen.filter { it.category == cat }.sumOf { it.score } }
                ss.finishedAt = now()
                val n = c.me.noting
                n.category = ss.scores.maxByOrNull { it.value }?.key
                if (n.status == "PAID") n.status = "NOTING"
            }
            jsonReply(resultJson(ss), c.base)
        }
        on("GET", "/api/v1/questionnaires/([^/]+)/result") { c ->
            val ss = s.sessions.filter { it.userId == c.me.id && it.questionnaire.slug == c.params[0] && it.finishedAt != null }
                .maxByOrNull { it.finishedAt!! } ?: return@on Reply(404)
            jsonReply(resultJson(ss), c.base)
        }
    }

    // ---- wallet ----

    private fun wallet() {
        on("GET", "/api/v1/wallet") { c ->
            c.json { put("coin_balance", c.me.coinBalance); put("rate", rate); put("toman_value", c.me.coinBalance * rate) }
        }
        on("GET", "/api/v1/wallet/transactions") { c ->
            c.page(s.transactions.filter { it.userId == c.me.id }.asReversed().sortedByDescending { it.createdAt }) { t ->
                out.encodeToJsonElement(WalletTransactionItemDto(t.coin, t.createdAt, t.id, t.description, t.status, t.title, t.type))
            }
        }
        on("GET", "/api/v1/wallet/transactions/(\\d+)") { c ->
            val type = c.query["type"]
            s.transactions.find { it.id.toString() == c.params[0] && it.userId == c.me.id && (type == null || type == it.type) }
                ?.let { c.ok(it.detail) } ?: Reply(404)
        }
        on("POST", "/api/v1/wallet/cashout") { c ->
            val r = c.read<CashoutRequestDto>()
            val u = c.me
            val reason = when {
                u.status != "active" -> "DE_ACTIVE"
                s.transactions.any { it.userId == u.id && it.type == "cashout" && it.status == "PENDING" } -> "PENDING"
                r.coin <= 0 || r.coin > u.coinBalance -> "NOT_ENOUGH_COIN"
                else -> ""
            }
            if (reason.isNotEmpty()) return@on c.ok(CashoutResponseDto(null, msg(reason), false, reason))
            record(u, "cashout", -r.coin, "Cash-out", "PENDING",
                WalletTransactionDetailDto(cashout = WalletTransactionDetailDto.CashoutDto(r.coin, r.iban.trim(), r.name.trim(), rate, null, r.coin * rate)))
            c.ok(CashoutResponseDto(CashoutDataDto(true), "request recorded", true, ""))
        }
    }

    // ---- payment market: a billing stand-in; nothing is paid over HTTP ----

    private fun market() {
        on("POST", "/v1/payment", auth = false) { c ->
            val r = c.read<CreatePaymentRequestDto>()
            val user = s.users.find { it.mobile.filter(Char::isDigit).takeLast(10) == r.user.filter(Char::isDigit).takeLast(10) }
            if (user == null || r.customAmount / rate < 1) return@on c.ok(CreatePaymentResponseDto(false, null, null, null))
            val p = Payment(s.newId(), user, r.customAmount, r.gateway, r.callback).also { s.payments += it }
            c.ok(CreatePaymentResponseDto(true, p.id, "{base}/pay/${p.id}", null))
        }
        on("GET", "/v1/user-payments/(\\d+)", auth = false) { c ->
            s.payments.find { it.id.toString() == c.params[0] }?.let { p -> c.json { put("status", p.status) } } ?: Reply(404)
        }
        on("GET", "/pay/(\\d+)", auth = false) { c ->
            val p = s.payments.find { it.id.toString() == c.params[0] } ?: return@on Reply(404)
            val page = "<html><body><p>Payment ${p.id}: ${p.toman} toman via ${p.gateway}, ${p.status}.</p>" +
                "<p>This stand-in takes no payments.</p>" +
                // The gateway's return to the app: the callback with the payment's id and status.
                "<p><a href=\"${p.callback}${if ('?' in p.callback) '&' else '?'}payment_id=${p.id}&status=${if (p.status == "active") "success" else "failed"}\">Back to the app</a></p></body></html>"
            Reply(200, page.toByteArray(), "text/html; charset=UTF-8")
        }
    }

    /** The billing side's report that a payment went through: its coins go to the user's wallet. */
    fun markPaid(id: Long): Boolean {
        val p = s.payments.find { it.id == id && it.status == "pending" } ?: return false
        p.status = "active"
        val coin = (p.toman / rate).toInt()
        record(p.user, "buy", coin, "Coins bought", "ACCEPTED",
            WalletTransactionDetailDto(buy = WalletTransactionDetailDto.BuyDto(coin, p.id.toInt(), rate, p.toman.toDouble())))
        return true
    }

    // ---- tickets and invites ----

    private fun support() {
        on("GET", "/api/v1/tickets") { c ->
            fun entry(message: String, time: Long) = buildJsonObject { put("message", message); put("time", time) }
            // The app pages its tickets 20 at a time and sends no per_page.
            val tc = Call(c.method, c.path, mapOf("per_page" to "20") + c.query, c.headers, c.body, c.base).also { it.user = c.user }
            tc.page(s.tickets.filter { it.userId == c.me.id }.asReversed().sortedByDescending { it.time }) { t ->
                buildJsonObject {
                    put("review", t.review?.let { entry(it, t.reviewTime ?: t.time) } ?: JsonNull); put("status", t.status)
                    put("type", t.type); put("ticket", entry(t.message, t.time))
                }
            }
        }
        on("POST", "/api/v1/tickets") { c ->
            val r = c.read<SendTicketRequestDto>()
            if (r.message.isBlank()) return@on c.ok(SendTicketResponseDto(false, "WRONG"))
            s.tickets += Ticket(s.newId(), c.me.id, r.type, r.message.trim(), now())
            c.ok(SendTicketResponseDto(true, ""))
        }
        on("POST", "/api/v1/invite/validate") { c ->
            val code = c.read<InviteValidateRequestDto>().code.trim()
            val u = c.me
            val ic = s.inviteCodes.find { it.code.equals(code, true) }
            val reason = when {
                ic == null || ic.ownerId == u.id -> "WRONG"
                u.inviteByCode != null -> "USED"
                ic.status != "active" -> "DE_ACTIVE"
                now() >= (ic.expiresAt ?: Long.MAX_VALUE) -> "EXPIRED"
                ic.usedBy.size >= ic.maxUses -> "USED"
                else -> ""
            }
            if (reason.isEmpty()) {
                ic!!.usedBy += u.id
                u.inviteByCode = ic.code
                u.type = "member"
                val owner = s.users.find { it.id == ic.ownerId }
                if (owner != null && ic.rewardCoin > 0) record(owner, "invite", ic.rewardCoin, "Invite", "ACCEPTED",
                    WalletTransactionDetailDto(invite = WalletTransactionDetailDto.InviteDto(u.name.ifEmpty { u.mobile })))
            }
            c.ok(InviteValidateResponseDto(msg(reason), reason, reason.isEmpty()))
        }
    }
}
