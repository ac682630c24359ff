package profilemodel

import com.zalvazo.notapp.features.profile.domain.model.ProfileConnectInstagramData

/** The answer to an Instagram connect: [reason] is DUPLICATE, PENDING or VERIFIED when not [ok]. */
data class InstagramConnectResponse(
    val ok: Boolean,
    val data: ProfileConnectInstagramData?,
    val msg: String,
    val reason: String
)
