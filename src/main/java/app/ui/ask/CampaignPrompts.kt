package app.ui.ask

import prompts.JoinResult
import prompts.UploadError

/** A failed call's kind, as the campaign scripts word it (common.errors.network|rate_limit|server). */
enum class ErrorCode : Prompt { Network, RateLimit, Server }

/** Why the server refused a join (join.errors.used|duplicate|expired). */
enum class JoinRejection : JoinResult { Used, Duplicate, Expired }

/** upload_video.errors.duplicate */
data object DuplicateKey : UploadError

/** upload_video.errors.expired */
data object ExpiredKey : UploadError

/** upload_video.errors.low_space */
data object LowSpaceKey : UploadError

/** upload_video.errors.busy: another campaign's upload is running. */
data object BusyKey : UploadError
