/*
 * Renders the profile home screen from the state that the component publishes. ProfileHomeScreen
 * subscribes to that state, reduces its flags to one of three screen states and cross-fades
 * between them. Only the content state draws ProfileHomeLoadedContent, which shows the avatar,
 * name and edit button, then an Instagram card picked by the status type, and level details for an
 * active account. Every button hands its click back to the component through onEditProfile or
 * onConnectInstagram. Loading and error draw nothing here.
 */
package profilehome

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose2.VerticalScrollbar
import app.ui.state.Pending
import app.ui.state.Active
import app.ui.state.Rejected
import app.ui.state.ProfileUiState
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import com.zalvazo.notapp.core.presentation.ui.ProfileAvatar
import com.zalvazo.notapp.features.profile.presentation.home.component.ProfileHomeComponent
import parts.ProfileActiveExtrasCard
import parts.ProfileStatusCardDefault
import parts.ProfileStatusCardPending
import parts.ProfileStatusCardRejected
import parts.ProfileStatusCardActive
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.edit
import not.composeapp.generated.resources.instagram_info
import not.composeapp.generated.resources.level_info
import not.composeapp.generated.resources.profile_status_edit_instagram_account
import org.jetbrains.compose.resources.stringResource

@Composable
fun ProfileHomeLoadedContent(
    uiState: ProfileUiState,
    component: ProfileHomeComponent,
) {
    // The scrolling column and the scrollbar below share this one state, so the scrollbar follows
    // the column's offset and reads its maxValue.
    val contentScrollState = rememberScrollState()
    // The status chooses which card is shown, while the profile supplies the level data and the
    // follower count for the extras card.
    val profile = uiState.instagramProfile
    val status = uiState.instagramStatus
    // The follower count falls back to 0 and extras to an empty list when there is no profile or account, so
    // the extras card always gets values.
    val followerCount = profile?.instagram?.followerCount ?: 0
    val extras = profile?.levels ?: emptyList()

    // The outer Box lets the scrollbar sit on top of the scrolling column at the right edge,
    // instead of being laid out after it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The 110 dp bottom padding is part of the scrolled content, so there is empty room after
        // the last item when the column is scrolled to the end.
        Column(
            modifier =
                Modifier.verticalScroll(contentScrollState)
                    .align(Alignment.TopCenter)
                    .padding(start = 24.dp, end = 24.dp, top = 16.dp, bottom = 110.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // matchParentSize makes the avatar fill this fixed 120 dp box.
            Box(Modifier.size(120.dp), contentAlignment = Alignment.TopStart) {
                ProfileAvatar(
                    profileUrl = uiState.avatarUrl,
                    modifier = Modifier.matchParentSize(),
                    width = 64.dp,
                    background = Color.Transparent,
                )
            }
            Spacer(Modifier.height(8.dp))
            // A name that is empty or only whitespace shows a dash, so the title line never
            // collapses to nothing.
            Text(
                text = uiState.displayName.ifBlank { "—" },
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(16.dp))
            NotOutlinedButtonText(
                text = stringResource(Res.string.edit),
                onClick = component::onEditProfile,
                style = MaterialTheme.typography.labelMedium,
                modifier = Modifier.width(184.dp).height(32.dp),
                enabled = true,
            )
            // Two 24 dp spacers in a row leave a 48 dp gap before the Instagram section.
            Spacer(Modifier.height(24.dp))
            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(Res.string.instagram_info),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.titleSmall,
                modifier = Modifier.align(Alignment.Start),
            )
            Spacer(Modifier.height(16.dp))

            // The card is chosen by the runtime type of the status. Pending and Rejected show
            // status.id as the username, and Rejected also shows reviewNotes. Any other status
            // value falls to the default card. Every branch except Active hands clicks to
            // onConnectInstagram.
            when (status) {
                is Active ->
                    ProfileStatusCardActive(
                        profile = status.profile,
                        modifier = Modifier.fillMaxWidth(),
                    )
                is Pending ->
                    ProfileStatusCardPending(
                        username = status.id,
                        onClick = component::onConnectInstagram,
                        modifier = Modifier,
                    )
                is Rejected ->
                    ProfileStatusCardRejected(
                        username = status.id,
                        message = status.reviewNotes,
                        onClick = component::onConnectInstagram,
                        modifier = Modifier,
                    )
                else ->
                    ProfileStatusCardDefault(
                        onClick = component::onConnectInstagram,
                        modifier = Modifier,
                    )
            }
            // Level details are only shown for an active Instagram account
            if (status is Active) {
                Spacer(Modifier.height(24.dp))
                Text(
                    text = stringResource(Res.string.level_info),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier.align(Alignment.Start),
                )
                Spacer(Modifier.height(16.dp))
                // currentLevel and lastUpdatedAt are passed as null when there is no profile, or
                // when there is no Instagram data for lastUpdatedAt, so the card must accept
                // missing values.
                ProfileActiveExtrasCard(
                    levels = extras,
                    currentLevel = profile?.currentLevel,
                    followerCount = followerCount,
                    lastUpdatedAt = profile?.instagram?.updatedAt,
                    modifier = Modifier,
                )
                Spacer(Modifier.height(16.dp))
                // The same onConnectInstagram callback that starts a connection is used here to
                // edit an account that is already active.
                NotOutlinedButtonText(
                    text = stringResource(Res.string.profile_status_edit_instagram_account),
                    onClick = component::onConnectInstagram,
                    enabled = true,
                )
            }
        }

        // Scrollbar is shown only when the content is scrollable
        if (contentScrollState.maxValue > 0) {
            // The top and bottom insets keep the scrollbar track inside the column's 16 dp top
            // padding and a little above the bottom edge.
            VerticalScrollbar(
                contentScrollState,
                Modifier.align(Alignment.CenterEnd).padding(start = 0.dp, top = 16.dp, end = 6.dp, bottom = 24.dp),
            )
        }
    }
}

@Composable
fun ProfileHomeScreen(component: ProfileHomeComponent) {
    // subscribeAsState turns the component's Decompose Value into Compose State, so each new
    // ProfileUiState recomposes this screen.
    val uiState by component.uiState.subscribeAsState()
    // The checks run in order, so the error flag wins. For example, isError = true with isLoading
    // = true gives Error, and both flags false gives Content.
    val screenState = when {
        uiState.isError -> ProfileHomeState.Error
        uiState.isLoading -> ProfileHomeState.Loading
        else -> ProfileHomeState.Content
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // A fade runs only when screenState changes. A new uiState within the same state
        // recomposes the content in place, because the lambda reads the current uiState.
        AnimatedContent(
            modifier = Modifier.fillMaxSize(),
            targetState = screenState,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "profile_home_state",
        ) { state ->
            when (state) {
                // Loading and Error render no content, so entering either state fades the loaded
                // content out to an empty screen.
                ProfileHomeState.Loading -> Unit
                ProfileHomeState.Error -> Unit
                ProfileHomeState.Content -> ProfileHomeLoadedContent(
                    uiState = uiState,
                    component = component,
                )
            }
        }
    }
}
