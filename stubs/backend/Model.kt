// Stand-in for the app's backend (which can't be had here): the state it keeps. Everything is
// loaded from the data file seed.json in this folder at start and changed only by requests; times
// in the seed are seconds relative to the moment the state is loaded.
package backend

import com.zalvazo.notapp.core.device.data.dto.DeviceRegistrationRequestDto
import com.zalvazo.notapp.features.campaign.data.dto.CampaignContractDto
import com.zalvazo.notapp.features.campaign.data.dto.CampaignSlotDto
import com.zalvazo.notapp.features.campaign.data.dto.CampaignTimePeriodDto
import com.zalvazo.notapp.features.campaign.data.dto.JoinedCampaignPaidDto
import com.zalvazo.notapp.features.campaign.data.dto.JoinedCampaignReelDto
import com.zalvazo.notapp.features.campaign.data.dto.JoinedCampaignVideoDto
import com.zalvazo.notapp.features.login.data.dto.CityDto
import com.zalvazo.notapp.features.login.data.dto.OnboardingDto
import com.zalvazo.notapp.features.patogh.data.dto.PatoghHomeComponentDto
import com.zalvazo.notapp.features.profile.data.dto.InstagramProfileResponseDto.InstagramDto
import com.zalvazo.notapp.features.wallet.data.dto.WalletTransactionDetailDto
import java.io.ByteArrayOutputStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy

@Serializable
class State(
    val about: String = "",
    val settings: SettingsSeed,
    val levels: List<Level>,
    val users: MutableList<User>,
    val campaigns: List<Campaign>,
    val participations: MutableList<Participation> = mutableListOf(),
    val events: List<Event>,
    val noting: NotingSeed,
    val questionnaires: List<Questionnaire>,
    /** City slug to the sections of its feed. */
    val patogh: Map<String, List<PatoghHomeComponentDto>>,
    val transactions: MutableList<Tx> = mutableListOf(),
    val tickets: MutableList<Ticket> = mutableListOf(),
    val inviteCodes: List<InviteCode>,
) {
    @Transient val otps = mutableMapOf<String, Otp>()
    @Transient val tokens = mutableMapOf<String, Long>()
    @Transient val eventTickets = mutableListOf<EventTicket>()
    @Transient val sessions = mutableListOf<QSession>()
    @Transient val uploads = mutableMapOf<String, Upload>()
    @Transient val files = mutableMapOf<String, StoredFile>()
    @Transient val payments = mutableListOf<Payment>()
    @Transient var nextId = 1000L

    fun newId(): Long = ++nextId

    /** Turns the seed's relative times into epoch seconds. */
    private fun shift(start: Long) {
        fun t(v: Long?) = v?.plus(start)
        campaigns.forEach {
            it.timePeriod = with(it.timePeriod) {
                CampaignTimePeriodDto(t(finishCampaignTime), t(finishJoinTime), t(finishPublishTime), t(startJoinTime), t(startPublishTime))
            }
        }
        participations.forEach {
            it.joinedAt += start
            it.video = it.video?.run { copy(sentAt = t(sentAt), reviewedAt = t(reviewedAt)) }
            it.reel = it.reel?.run { copy(sentAt = t(sentAt), reviewedAt = t(reviewedAt)) }
        }
        events.forEach { it.startAt += start }
        transactions.forEach { it.createdAt += start }
        tickets.forEach { tk -> tk.time += start; tk.reviewTime = t(tk.reviewTime) }
        inviteCodes.forEach { it.expiresAt = t(it.expiresAt) }
    }

    companion object {
        private val seedJson = Json { namingStrategy = JsonNamingStrategy.SnakeCase }

        fun load(text: String = State::class.java.getResource("/backend/seed.json")!!.readText()): State =
            seedJson.decodeFromString(serializer(), text).apply { shift(now()) }
    }
}

fun now(): Long = System.currentTimeMillis() / 1000

@Serializable
class SettingsSeed(
    /** Toman per coin. */
    val rate: Double,
    val paymentGateway: String,
    val defaultCitySlug: String?,
    val minimumValidVersion: Int,
    val updateUrl: String,
    val cities: List<CityDto>,
    /** The home sections; same shape as a patogh feed's. */
    val homeComponents: List<PatoghHomeComponentDto>,
    val onboarding: List<OnboardingDto>,
)

@Serializable
class Level(val id: Long, val sequence: Int, val title: String, val minFollowers: Int, val maxFollowers: Int, val image: String? = null)

@Serializable
class User(
    val id: Long,
    val mobile: String,
    var name: String = "",
    var image: String = "",
    var gender: String = "",
    var birthdate: Long = 0,
    /** "active", or "de_active" for a user whose cash-outs and invites are blocked. */
    var status: String = "active",
    var type: String = "user",
    var coinBalance: Int = 0,
    var inviteByCode: String? = null,
    var instagram: Instagram? = null,
    val noting: NotingState = NotingState(),
    val devices: MutableList<DeviceRegistrationRequestDto> = mutableListOf(),
)

/** A connected Instagram account; status active|pending|rejected|disabled. */
@Serializable
class Instagram(val username: String, var status: String, var reviewNotes: String? = null, val account: InstagramDto? = null)

/** status LOCKED (not bought), PAID (bought), NOTING (survey done) or PLAYER. */
@Serializable
class NotingState(var status: String = "LOCKED", var category: String? = null, var xp: Int = 0)

@Serializable
class NotingSeed(val price: Int, val maxXp: Int)

@Serializable
class Campaign(
    val id: Long,
    val title: String,
    val brandName: String,
    val image: String,
    val cover: String,
    val description: String,
    val rules: String,
    var timePeriod: CampaignTimePeriodDto,
    /** used_participations counts the places taken by users outside the seed. */
    val slots: List<CampaignSlotDto>,
    val contract: CampaignContractDto,
)

@Serializable
class Participation(
    val userId: Long,
    val campaignId: Long,
    val slotSequence: Int,
    var joinedAt: Long,
    var video: JoinedCampaignVideoDto? = null,
    var reel: JoinedCampaignReelDto? = null,
    var paid: JoinedCampaignPaidDto? = null,
)

@Serializable
class Event(
    val id: Long,
    val title: String,
    val image: String,
    val location: String,
    val address: String,
    val locationLink: String,
    val description: String,
    val rules: String,
    /** In coins, per participant. */
    val price: Int,
    val fakePrice: Int? = null,
    var startAt: Long,
    val tags: List<String> = emptyList(),
    val capacity: Int,
    /** Places taken by users outside the seed. */
    val participants: Int = 0,
    val cancelled: Boolean = false,
)

class EventTicket(val userId: Long, val eventId: Long, val count: Int, val trackingCode: String)

@Serializable
class Tx(
    val id: Int,
    val userId: Long,
    /** bonus|campaign|cashout|invite|penalty|system|buy|event|noting_center */
    val type: String,
    val coin: Int,
    var createdAt: Long,
    val title: String,
    val description: String? = null,
    var status: String,
    val detail: WalletTransactionDetailDto,
)

@Serializable
class Ticket(
    val id: Long,
    val userId: Long,
    val type: String,
    val message: String,
    var time: Long,
    var status: String = "PENDING",
    var review: String? = null,
    var reviewTime: Long? = null,
)

@Serializable
class InviteCode(
    val code: String,
    val ownerId: Long? = null,
    /** "active" or "de_active" */
    val status: String = "active",
    var expiresAt: Long? = null,
    val maxUses: Int = 1,
    /** Coins for the owner per use. */
    val rewardCoin: Int = 0,
    val usedBy: MutableList<Long> = mutableListOf(),
)

@Serializable
class Questionnaire(
    val id: Long,
    val slug: String,
    val version: Int,
    val title: String,
    val intro: String,
    val videoUrl: String? = null,
    val questions: List<Question>,
    /** Per category (HEAD, HAND, FACE) a twin_star and a your_sentence. */
    val assets: List<Asset>,
)

@Serializable
class Question(val id: Long, val order: Int, val text: String, val options: List<Option>)

/** Choosing the option adds score points to its category. */
@Serializable
class Option(val id: Long, val title: String, val category: String, val score: Int = 1)

@Serializable
class Asset(val kind: String, val id: Long, val category: String, val content: String, val image: String? = null)

class QSession(val id: Long, val userId: Long, val questionnaire: Questionnaire, val createdAt: Long) {
    val answers = linkedMapOf<Long, Long>()
    var finishedAt: Long? = null
    var scores: Map<String, Int> = emptyMap()
}

class Otp(val mobile: String, val code: String)

/** A campaign video's tus upload. */
class Upload(val id: String, val userId: Long, val campaignId: Long, val token: String) {
    var length = -1L
    var data = ByteArrayOutputStream()
}

class StoredFile(val type: String, val bytes: ByteArray)

/** status "pending" until a test marks it paid ("active"). */
class Payment(val id: Long, val user: User, val toman: Int, val gateway: String, val callback: String) {
    var status = "pending"
}
