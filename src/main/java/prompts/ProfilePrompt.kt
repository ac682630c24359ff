package prompts

/** A message of the profile's bot script (files/scripts/profile_scripts_qzl.json). */
sealed interface ProfilePrompt

/** The error messages under common.errors: network, rate_limit, server. */
enum class ErrorKind : ProfilePrompt { Network, RateLimit, Server, Auth }

/** The bot's questions, one script key each. */
sealed interface PromptStep : ProfilePrompt {
    data object EditFlowStep : PromptStep
    data object AfterEditStep : PromptStep
    data object NameStep : PromptStep
    data object GenderStep : PromptStep
    data object BirthdateStep : PromptStep
    data object AvatarStep : PromptStep
    data object InstagramStep : PromptStep
    data object PendingInstagramStep : PromptStep
}
