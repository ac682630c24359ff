/*
 * Holds one captured object, a stored set of changed flags and a branch number. Each invoke with a
 * Composer calls the composable or helper that the branch number selects, passing the captured
 * object as its first argument. Most branches re-run a screen or a screen part: they hand it the
 * composer and the stored flags, with the lowest bit set and run through
 * RecomposeScopeImplKt.updateChangedFlags. Cases 6 to 11 instead pass the stored flags and the
 * flags given at invoke time to a library helper, and return that helper's result. The captured
 * object's runtime type must match what the branch casts it to, because no branch checks it first.
 */
package app.ui.compose;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.navigation.TopBarHostKt;

import coil3.compose.SingletonImageLoadersKt;

import com.zalvazo.notapp.features.campaign.presentation.cancel.component.CancelWizardComponent;
import com.zalvazo.notapp.features.campaign.presentation.cancel.ui.CancelJoinScreenKt;
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignComponent;
import com.zalvazo.notapp.features.campaign.presentation.detail.component.CampaignDetailComponent;
import com.zalvazo.notapp.features.campaign.presentation.join.component.JoinComponent;
import com.zalvazo.notapp.features.campaign.presentation.join.ui.JoinCampaignScreenKt;
import com.zalvazo.notapp.features.campaign.presentation.reel.component.ReelComponent;
import com.zalvazo.notapp.features.campaign.presentation.reel.ui.ReelWizardScreenKt;
import com.zalvazo.notapp.features.campaign.presentation.ui.CampaignScreenKt;
import com.zalvazo.notapp.features.campaign.presentation.upload.ui.UploadVideoScreenContent;
import com.zalvazo.notapp.features.event.presentation.detail.component.EventDetailComponent;
import com.zalvazo.notapp.features.event.presentation.join.component.EventJoinComponent;
import com.zalvazo.notapp.features.event.presentation.join.ui.JoinEventScreenKt;
import com.zalvazo.notapp.features.event.presentation.ticket.component.EventTicketComponent;
import com.zalvazo.notapp.features.event.presentation.ticket.ui.EventTicketScreenKt;
import com.zalvazo.notapp.features.event.presentation.ui.EventScreen;
import com.zalvazo.notapp.features.home.presentation.component.HomeComponent;
import com.zalvazo.notapp.features.home.presentation.component.HomeWalletUiState;
import com.zalvazo.notapp.features.home.presentation.ui.HomeScreenKt;
import com.zalvazo.notapp.features.home.presentation.ui.parts.HomeSnapshotCardsKt;
import com.zalvazo.notapp.features.home.presentation.ui.parts.HomeVideoSliderSectionKt;
import com.zalvazo.notapp.features.invite.presentation.enter.component.EnterComponent;
import com.zalvazo.notapp.features.invite.presentation.enter.ui.EnterInviteCodeScreenKt;
import com.zalvazo.notapp.features.mainmenu.presentation.ui.MainMenuScreenKt;
import com.zalvazo.notapp.features.noting.presentation.categoryinfosheet.ui.CategoryInfoSheetComposables;
import com.zalvazo.notapp.features.noting.presentation.component.NotingComponent;
import com.zalvazo.notapp.features.noting.presentation.home.component.NotingHomeComponentImpl;
import com.zalvazo.notapp.features.noting.presentation.home.ui.NotingHomeScreenKt;
import com.zalvazo.notapp.features.noting.presentation.home.ui.parts.NotingHomePartState;
import com.zalvazo.notapp.features.noting.presentation.home.ui.parts.NotingStatusBadgeKt;
import com.zalvazo.notapp.features.noting.presentation.survey.component.SurveyComponent;
import com.zalvazo.notapp.features.noting.presentation.survey.ui.SurveyWizardScreenKt;
import com.zalvazo.notapp.features.patogh.presentation.component.PatoghComponent;
import com.zalvazo.notapp.features.patogh.presentation.ui.PatoghScreenKt;
import com.zalvazo.notapp.features.profile.presentation.home.component.ProfileHomeComponent;

import kotlin.Unit;

import app.functions2.Invoke1;
import app.functions2.Invoke2;
import app.functions2.Invoke3;

import ralvaLix.NotingScreenKt;

import app.event.ui2.EventDetailScreenKt;

import profilehome.ProfileHomeUi;

import app.core.navigation.TopBarModel;

import app.core.scope.ComponentScopes;

import app.root.model.RootComponent;

import app.noting.infosheet.CategoryInfoSheetComponent;

import app.upload.model.CampaignUploadState;

import app.mainmenu.slotconfig.MainMenuComponent;

import app.event.config.EventComponent;

// Composable lambdas that re-invoke their content with the stored changed flags, selected by lambdaId.
public final class ComposeContentLambda2 implements Invoke2 {
    /**
     * Flags fixed at construction and reused on every invoke. The second argument to invoke never
     * replaces them, so repeated calls pass the same value.
     */
    public final int changed;
    /**
     * Receiver handed as the first argument of the selected call. Its expected type differs per
     * lambdaId, from a screen component to a state object or a BoxScope, and a mismatch throws
     * ClassCastException only when invoke runs.
     */
    public final Object content;
    /**
     * Branch selector read by the switch in invoke. Values 0 to 28 pick a named case, and every
     * other value, negative ones included, falls to the default branch.
     */
    public final int lambdaId;

    /**
     * Arguments arrive as content, changed, lambdaId, while the fields are assigned in another
     * order. Keep this parameter order: changed and lambdaId are both int, so swapping them at a
     * call site still compiles.
     */
    public ComposeContentLambda2(Object content, int changed, int lambdaId) {
        this.lambdaId = lambdaId;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Takes a Composer and an Integer of flags. Screen branches return Unit, and helper branches
     * return the callee's own result.
     */
    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Object content = this.content;
        // Unboxed only in cases 6 to 11, where a null here throws NullPointerException. Every
        // other branch ignores this argument.
        Integer flags = (Integer) changedFlags;
        int changed = this.changed;
        // The callee is chosen by lambdaId alone, never by the runtime type of content; the cast
        // in each case then has to succeed.
        switch (lambdaId) {
            case 0:
                // Stored flags of 6 become 6 | 1 = 7 before updateChangedFlags; a stored value
                // that already has the low bit set, such as 5, stays 5. Every screen branch below
                // repeats this same flag handling.
                CampaignDetailScreenKt.CampaignDetailScreen((CampaignDetailComponent)content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                NotingScreenKt.NotingScreen((NotingComponent)content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                EventDetailScreenKt.EventDetailScreen((EventDetailComponent)content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 3:
                ProfileHomeUi.ProfileHomeScreen((ProfileHomeComponent)content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 4:
                TopBarHostKt.TopBarHost((TopBarModel)content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 5:
                com.zalvazo.notapp.features.root.RootContentKt.RootContent((RootComponent)content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 6:
                // Cases 6 to 11 differ from the rest: the stored flags go in unmodified, the
                // invoke-time flags are unboxed and passed too, and the helper's value is returned
                // instead of Unit.
                return InfiniteTransition.a((InfiniteTransition)content,changed,(Composer)composer,flags.intValue());
            case 7:
                // Here content must be an Invoke3, a three-argument function, rather than a
                // component.
                return LazySaveableStateHolderKt.c((Invoke3)content,changed,(Composer)composer,flags.intValue());
            case 8:
                return PagerLazyLayoutItemProvider.a((PagerLazyLayoutItemProvider)content,changed,(Composer)composer,flags.intValue());
            case 9:
                return CoreTextFieldKt.j((TextFieldSelectionManager)content,changed,(Composer)composer,flags.intValue());
            case 10:
                return TextLinkScope.m((TextLinkScope)content,changed,(Composer)composer,flags.intValue());
            case 11:
                // Here content must be an Invoke1, a one-argument function.
                return SingletonImageLoadersKt.a((Invoke1)content,changed,(Composer)composer,flags.intValue());
            case 12:
                CancelJoinScreenKt.CancelJoinScreen((CancelWizardComponent)content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 13:
                JoinCampaignScreenKt.JoinCampaignScreen((JoinComponent)content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 14:
                ReelWizardScreenKt.ReelWizardScreen((ReelComponent)content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 15:
                CampaignScreenKt.campaignScreen((CampaignComponent)content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 16:
                // The receiver is an upload state rather than a component, so this lambda must be
                // built with a CampaignUploadState.
                UploadVideoScreenContent.UploadVideoScreen((CampaignUploadState)content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 17:
                JoinEventScreenKt.JoinEventScreen((EventJoinComponent)content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 18:
                EventTicketScreenKt.EventTicketScreen((EventTicketComponent)content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 19:
                EventScreen.EventScreen((EventComponent)content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 20:
                HomeScreenKt.HomeScreen((HomeComponent)content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 21:
                // Receives only the wallet UI state, not the whole home component, so the lambda
                // must be built with a HomeWalletUiState.
                HomeSnapshotCardsKt.WalletSummaryContent((HomeWalletUiState)content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 22:
                // The receiver is a BoxScope, so this lambda must be created with the scope of an
                // enclosing box.
                HomeVideoSliderSectionKt.SlideGradientOverlay((BoxScope)content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 23:
                EnterInviteCodeScreenKt.EnterInviteCodeScreen((EnterComponent)content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 24:
                MainMenuScreenKt.MainMenuScreen((MainMenuComponent)content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 25:
                CategoryInfoSheetComposables.categoryInfoSheet((CategoryInfoSheetComponent)content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 26:
                // Casts to the concrete NotingHomeComponentImpl rather than an interface, so any
                // other implementation fails the cast.
                NotingHomeScreenKt.homeScreen((NotingHomeComponentImpl)content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 27:
                // Receives a NotingHomePartState rather than a component.
                NotingStatusBadgeKt.NotingStatusBadge((NotingHomePartState)content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 28:
                SurveyWizardScreenKt.SurveyWizardScreen((SurveyComponent) content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // Catches every id outside 0 to 28, so an unknown id does not fail here. It renders
            // PatoghScreen instead, and fails with ClassCastException only if content is not a
            // PatoghComponent.
            default:
                PatoghScreenKt.PatoghScreen((PatoghComponent) content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
