/*
 * Onboarding page with title and description, where image and videoUrl are both nullable.
 */
package app.model

data class LoginOnboardingItem(
    val id: Int,
    val title: String,
    val description: String,
    val image: String?,
    val videoUrl: String?
)
