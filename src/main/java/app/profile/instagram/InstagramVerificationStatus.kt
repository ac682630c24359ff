package app.profile.instagram

/** Why the backend refused an Instagram connect (its `reason`). */
enum class InstagramVerificationStatus { VERIFIED, DUPLICATE, PENDING, UNKNOWN }
