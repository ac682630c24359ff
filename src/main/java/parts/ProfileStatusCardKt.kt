/*
 * Draws a profile card from the profile's optional Instagram account. The card shows an avatar
 * beside the name and username, then the following, followers and posts counts separated by
 * gradient dividers, then an optional bio. Every value is read once at the top with a fallback, so
 * a profile with no account still draws the card, with zero counts and no name, username or bio.
 * The layout is nested Compose columns and rows, and the stats column is sized to its widest
 * content so the outer column can center it.
 */
package parts

import profilemodel.Profile
import formatting.formatCompact
import app.theme2.appColors
import modifiers.cardBorder
import com.zalvazo.notapp.core.presentation.ui.NotIconWithText
import com.zalvazo.notapp.core.presentation.ui.ProfileAvatar
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.instagram_outlined
import not.composeapp.generated.resources.profile_status_followers_label
import not.composeapp.generated.resources.profile_status_following_label
import not.composeapp.generated.resources.profile_status_posts_label
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource

/**
 * The caller's modifier comes first in the outer column's chain, ahead of the card's own border,
 * background and padding. Size or placement set by the caller therefore applies to the whole card,
 * outline included.
 */
@Composable
fun ProfileStatusCardActive(
    profile: Profile,
    modifier: Modifier
) {
    val instagramAccount = profile.instagram
    // When the account is null, the username falls back to an empty string, which later hides the
    // username line. The counts fall back to 0, while the avatar URL and the bio stay null.
    val username = instagramAccount?.username ?: ""
    val postsCount = instagramAccount?.postCount ?: 0
    val followersCount = instagramAccount?.followerCount ?: 0
    val followingCount = instagramAccount?.followingCount ?: 0
    val avatarUrl = instagramAccount?.profileImage
    val biography = instagramAccount?.bio
    // The background and the border use the same 16 dp rounded shape so the fill and the outline
    // line up. Padding comes last in the chain, so it insets only the content, not the outline.
    androidx.compose.foundation.layout.Column(modifier = modifier
        .cardBorder(16.dp)
        .background(MaterialTheme.colorScheme.background, RoundedCornerShape(16.dp))
        .border(0.5.dp, MaterialTheme.appColors.borderColor, RoundedCornerShape(16.dp))
        .padding(horizontal = 24.dp, vertical = 16.dp), Arrangement.Top, Alignment.CenterHorizontally) {
        androidx.compose.foundation.layout.Row(modifier = Modifier.fillMaxWidth(), Arrangement.Center, Alignment.CenterVertically) {
            ProfileAvatar(
                profileUrl = avatarUrl,
                modifier = Modifier.size(64.dp),
                width = 40.dp,
                background = Color.Transparent
            )
            Spacer(Modifier.width(8.dp))
            androidx.compose.foundation.layout.Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                val fullName = instagramAccount?.name
                // The name is drawn only when it is non-null and has at least one non-whitespace
                // character, so a name of "   " is skipped.
                if (fullName != null && fullName.isNotBlank()) {
                    Text(
                        text = fullName,
                        modifier = Modifier.align(Alignment.Start),
                        style = androidx.compose.material3.MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.appColors.secondaryText,
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.Start
                    )
                }
                // This 8 dp gap is drawn even when the name, the username or both are absent.
                Spacer(Modifier.height(8.dp))
                // The empty-string fallback from a null account makes this check false, so no icon
                // row is drawn.
                if (!username.isBlank()) {
                    NotIconWithText(
                        icon = Res.drawable.instagram_outlined,
                        text = username + "@",
                        textStyle = androidx.compose.material3.MaterialTheme.typography.labelMedium
                    )
                }
            }
        }
        // IntrinsicSize.Max makes this column exactly as wide as the stats row's natural width.
        // The outer column's centered alignment can then center the whole row instead of
        // stretching it.
        androidx.compose.foundation.layout.Column(modifier = Modifier.width(androidx.compose.foundation.layout.IntrinsicSize.Max), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The items run following, followers, posts. Each neighbouring pair is separated by a
            // 32 dp gap, a divider and another 32 dp gap.
            androidx.compose.foundation.layout.Row(modifier = Modifier.padding(top = 12.dp), Arrangement.Center, Alignment.CenterVertically) {
                androidx.compose.foundation.layout.Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = followingCount.formatCompact(),
                        style = androidx.compose.material3.MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.appColors.secondaryText
                    )
                    Text(
                        text = stringResource(Res.string.profile_status_following_label),
                        style = androidx.compose.material3.MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.appColors.tertiaryText
                    )
                }
                Spacer(Modifier.width(32.dp))
                // The divider is a 1 by 24 dp box filled with a three-stop linear gradient whose
                // first and last stops are the same colour. The 999 dp corner radius is more than
                // half of either side, so the ends are fully rounded.
                androidx.compose.foundation.layout.Box(modifier = Modifier.width(1.dp).height(24.dp).background(
                    androidx.compose.ui.graphics.Brush.linearGradient(listOf(androidx.compose.ui.graphics.Color(0xFF3E2E59L), androidx.compose.ui.graphics.Color(0xFFB084FFL), androidx.compose.ui.graphics.Color(0xFF3E2E59L))),
                    RoundedCornerShape(999.dp)
                ))
                Spacer(Modifier.width(32.dp))
                androidx.compose.foundation.layout.Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = followersCount.formatCompact(),
                        style = androidx.compose.material3.MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.appColors.secondaryText
                    )
                    Text(
                        text = stringResource(Res.string.profile_status_followers_label),
                        style = androidx.compose.material3.MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.appColors.tertiaryText
                    )
                }
                Spacer(Modifier.width(32.dp))
                // This repeats the first divider exactly, so a change to one divider's look must
                // be made to both.
                androidx.compose.foundation.layout.Box(modifier = Modifier.width(1.dp).height(24.dp).background(
                    androidx.compose.ui.graphics.Brush.linearGradient(listOf(androidx.compose.ui.graphics.Color(0xFF3E2E59L), androidx.compose.ui.graphics.Color(0xFFB084FFL), androidx.compose.ui.graphics.Color(0xFF3E2E59L))),
                    RoundedCornerShape(999.dp)
                ))
                Spacer(Modifier.width(32.dp))
                androidx.compose.foundation.layout.Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The posts count is shown as the plain number, while the other two counts go
                    // through formatCompact.
                    Text(
                        text = postsCount.toString(),
                        style = androidx.compose.material3.MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.appColors.secondaryText
                    )
                    Text(
                        text = stringResource(Res.string.profile_status_posts_label),
                        style = androidx.compose.material3.MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.appColors.tertiaryText
                    )
                }
            }
        }

        // This shadows the outer biography with a trimmed, non-null copy. A null, empty or
        // whitespace-only bio such as "  \n" becomes "", and then neither the spacer nor the text
        // is added.
        val biography = biography?.trim() ?: ""
        if (biography.isNotEmpty()) {
            // Bios with Arabic script are start-aligned, all others end-aligned
            val containsArabic = java.util.regex.Pattern.compile("[\\u0600-\\u06FF\\u0750-\\u077F\\u08A0-\\u08FF\\u0660-\\u0669\\u06F0-\\u06F9]").matcher(biography).find()
            // Modifier.align positions the text box within the outer column, while textAlign below
            // aligns the lines inside that box. Both are driven by the same flag, so they always
            // agree.
            val alignmentModifier = if (!containsArabic) Modifier.align(Alignment.End) else Modifier.align(Alignment.Start)
            Spacer(Modifier.height(8.dp))
            // The bio is limited to two lines, and any longer text is cut with an ellipsis.
            Text(
                text = biography,
                modifier = alignmentModifier,
                style = androidx.compose.material3.MaterialTheme.typography.bodySmall,
                color = MaterialTheme.appColors.secondaryText,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                textAlign = if (!containsArabic) TextAlign.End else TextAlign.Start
            )
        }
    }
}
