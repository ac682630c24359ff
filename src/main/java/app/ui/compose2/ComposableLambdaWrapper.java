/*
 * Re-runs a composable on recomposition through one shared Function2. Each instance stores a case
 * number, up to three arguments and the caller's changed bitmask. invoke receives a Composer and
 * an Integer, casts the stored arguments to the types the selected case expects, and calls that
 * composable again. Four constructors fill the same three slots in different orders, so which slot
 * holds which argument depends on both the constructor and the case. Cases 0, 1 and 12 onward
 * re-enter app composables with the lowest changed bit set and return Unit. Cases 2 to 11 hand the
 * stored flags and the incoming Integer to library functions and return their result.
 */
package app.ui.compose2;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material.AlertDialogKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.window.DialogProperties;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import app.campaign.model2.CampaignDetail;
import app.campaign.model2.CampaignSlot;
import app.common.ClickableLabelKt;
import app.dialog.NotQrDialogKt;
import app.home2.HomeCardItem;
import app.home2.HomeVideoSliderItem;
import app.noting.model.NotingCategory;
import com.zalvazo.notapp.core.presentation.ui.GenderSelectorKt;
import com.zalvazo.notapp.core.video.playback.PlayerSource;
import com.zalvazo.notapp.core.video.playback.ui.VideoPlayerControlsKt;
import com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined.PublishUiConfig;
import com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined.PublishmentStepKt;
import com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined.SlotStatusKt;
import com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined.UploadUiConfig;
import com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined.VideoApprovalStepKt;
import com.zalvazo.notapp.features.campaign.presentation.explore.component.ExploreComponent;
import com.zalvazo.notapp.features.campaign.presentation.explore.ui.ExploreCampaignsScreenKt;
import com.zalvazo.notapp.features.event.presentation.explore.component.EventExploreComponent;
import com.zalvazo.notapp.features.event.presentation.explore.ui.ExploreEventsScreenKt;
import com.zalvazo.notapp.features.home.presentation.ui.parts.HomeCardKt;
import com.zalvazo.notapp.features.home.presentation.ui.parts.HomeVideoSliderSectionKt;
import com.zalvazo.notapp.features.noting.presentation.categoryinfosheet.ui.CategoryInfoSheetComposables;
import com.zalvazo.notapp.features.noting.presentation.home.ui.parts.NotingProgressBarKt;
import com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock.StepBlockFooterKt;
import wallet.model.TransactionItem;
import wallet.ui.TransactionItemKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.compose.resources.DrawableResource;

/** Restart lambda shared by several composables; {@link #caseId} selects the composable to re-invoke. */
public final class ComposableLambdaWrapper implements Function2 {
    /**
     * Values 0 to 27 each have their own branch in invoke. Any other value, including a negative
     * one, falls to the default branch and is treated as a transaction item.
     */
    public final int caseId;
    /**
     * The type each argument slot must hold depends on caseId. A mismatch is not caught at
     * construction; it surfaces as a ClassCastException only when invoke runs.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * This is the bitmask the original call received, before any recomputation inside that call.
     * The app-composable cases set bit 0 on it before passing it through updateChangedFlags.
     */
    public final int changedFlags;

    /**
     * This general form stores arguments in slot order, first to third, and takes changedFlags
     * before caseId. The other constructors put caseId last.
     */
    public ComposableLambdaWrapper(int changedFlags, int caseId, Object firstArg, Object secondArg, Object thirdArg) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first invoke argument is always cast to Composer. The second is read as an Integer
        // only in cases 2 to 11; the other cases ignore it.
        switch (caseId) {
            case 0: {
                // The detail, slot and modifier are read from slots one to three in the same order
                // CampaignSlotContent declares them.
                CampaignDetail detail = (CampaignDetail) this.firstArg;
                CampaignSlot slot = (CampaignSlot) this.secondArg;
                Modifier modifier = (Modifier) this.thirdArg;
                Composer composer = (Composer) o;
                // The lowest changed bit is set before the call. A function written like
                // CampaignBonusRow passes that bit to shouldExecute, so the re-run composes its
                // body instead of skipping it.
                CampaignSlotContentKt.CampaignSlotContent(detail, slot, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                String text = (String) this.firstArg;
                Function0 onClick = (Function0) this.secondArg;
                Modifier modifier = (Modifier) this.thirdArg;
                Composer composer = (Composer) o;
                ClickableLabelKt.ClickableLabel(text, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                // The modifier sits in the third slot but is passed first, matching the
                // constructor that takes a Modifier as its first parameter.
                Modifier modifier = (Modifier) this.thirdArg;
                String contentDescription = (String) this.firstArg;
                Function1 onDraw = (Function1) this.secondArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // Cases 2 to 11 pass the raw stored flags together with the incoming Integer
                // unchanged. Any flag adjustment is left to the called function, and its return
                // value is returned as is.
                return CanvasKt.a(modifier, contentDescription, onDraw, changedFlags, composer, intValue);
            }
            case 3: {
                TextContextMenuSession session = (TextContextMenuSession) this.firstArg;
                TextContextMenuDataProvider dataProvider = (TextContextMenuDataProvider) this.secondArg;
                Function0 anchor = (Function0) this.thirdArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return DefaultTextContextMenuDropdownProvider_androidKt.d(session, dataProvider, anchor, changedFlags, composer, intValue);
            }
            case 4: {
                ProvidableCompositionLocal compositionLocal = (ProvidableCompositionLocal) this.firstArg;
                c7.s_2 menu = (c7.s_2) this.secondArg;
                Function2 content = (Function2) this.thirdArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return BasicTextContextMenuProviderKt.f(compositionLocal, menu, content, changedFlags, composer, intValue);
            }
            case 5: {
                OffsetProvider offsetProvider = (OffsetProvider) this.firstArg;
                Alignment alignment = (Alignment) this.secondArg;
                Function2 content = (Function2) this.thirdArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return AndroidSelectionHandles_androidKt.c(offsetProvider, alignment, content, changedFlags, composer, intValue);
            }
            case 6: {
                ColumnScope columnScope = (ColumnScope) this.firstArg;
                Function2 title = (Function2) this.secondArg;
                Function2 text = (Function2) this.thirdArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return AlertDialogKt.c(columnScope, title, text, changedFlags, composer, intValue);
            }
            case 7: {
                BackdropValue backdropValue = (BackdropValue) this.firstArg;
                Function2 revealed = (Function2) this.secondArg;
                Function2 concealed = (Function2) this.thirdArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return BackdropScaffoldKt.a(backdropValue, revealed, concealed, changedFlags, composer, intValue);
            }
            case 8: {
                // Here the second and third slots are passed through as plain Objects without a
                // cast. Any type may be stored in them for this case.
                ComposableLambdaImpl lambdaImpl = (ComposableLambdaImpl) this.firstArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return ComposableLambdaImpl.l(lambdaImpl, this.secondArg, this.thirdArg, changedFlags, composer, intValue);
            }
            case 9: {
                RetainedValuesStoreRegistry registry = (RetainedValuesStoreRegistry) this.firstArg;
                // The second slot is passed through uncast, while the third must be a Function2.
                Function2 content = (Function2) this.thirdArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return RetainedValuesStoreRegistry.b(registry, this.secondArg, content, changedFlags, composer, intValue);
            }
            case 10: {
                LifecycleOwner owner = (LifecycleOwner) this.firstArg;
                // Cases 10 and 11 store the same owner-and-effects layout and differ only in the
                // scope type and the function they call.
                LifecycleStartStopEffectScope scope = (LifecycleStartStopEffectScope) this.secondArg;
                Function1 effects = (Function1) this.thirdArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return LifecycleEffectKt.m(owner, scope, effects, changedFlags, composer, intValue);
            }
            case 11: {
                LifecycleOwner owner = (LifecycleOwner) this.firstArg;
                LifecycleResumePauseEffectScope scope = (LifecycleResumePauseEffectScope) this.secondArg;
                Function1 effects = (Function1) this.thirdArg;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return LifecycleEffectKt.f(owner, scope, effects, changedFlags, composer, intValue);
            }
            case 12: {
                // The first slot must be a Boolean object, possibly null, because it is cast to
                // Boolean rather than unboxed.
                Boolean selected = (Boolean) this.firstArg;
                Function2 onGenderSelected = (Function2) this.secondArg;
                Modifier modifier = (Modifier) this.thirdArg;
                Composer composer = (Composer) o;
                GenderSelectorKt.genderSelector(selected, onGenderSelected, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                // The modifier comes from the third slot but is passed first, matching the
                // controlIconButton parameter order.
                Modifier modifier = (Modifier) this.thirdArg;
                DrawableResource icon = (DrawableResource) this.firstArg;
                Function0 onClick = (Function0) this.secondArg;
                Composer composer = (Composer) o;
                VideoPlayerControlsKt.controlIconButton(modifier, icon, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                // The slot layout matches the dedicated constructor for case 14, which stores the
                // slot in the second slot and the count in the first.
                CampaignSlot slot = (CampaignSlot) this.secondArg;
                Integer count = (Integer) this.firstArg;
                Modifier modifier = (Modifier) this.thirdArg;
                Composer composer = (Composer) o;
                SlotStatusKt.SlotStatus(slot, count, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                // DetailRow takes the modifier before the trailing content, so the third slot is
                // passed second and the second slot last.
                String value = (String) this.firstArg;
                Modifier modifier = (Modifier) this.thirdArg;
                Function2 trailing = (Function2) this.secondArg;
                Composer composer = (Composer) o;
                PublishmentStepKt.DetailRow(value, modifier, trailing, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                // Cases 16 and 19 share the layout of config, click handler and modifier but call
                // different step buttons.
                PublishUiConfig config = (PublishUiConfig) this.firstArg;
                Function0 onClick = (Function0) this.secondArg;
                Modifier modifier = (Modifier) this.thirdArg;
                Composer composer = (Composer) o;
                PublishmentStepKt.PublishActionButton(config, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                // All three slots hold arguments for the preview card, so no modifier is stored
                // for this case.
                String frameTag = (String) this.firstArg;
                String text = (String) this.secondArg;
                PlayerSource playerSource = (PlayerSource) this.thirdArg;
                Composer composer = (Composer) o;
                VideoApprovalStepKt.VideoPreviewCard(frameTag, text, playerSource, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                // All three slots must hold Strings, and they are passed in stored order.
                String first = (String) this.firstArg;
                String second = (String) this.secondArg;
                String third = (String) this.thirdArg;
                Composer composer = (Composer) o;
                VideoApprovalStepKt.VideoTimelineInfo(first, second, third, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                UploadUiConfig config = (UploadUiConfig) this.firstArg;
                Function0 onClick = (Function0) this.secondArg;
                Modifier modifier = (Modifier) this.thirdArg;
                Composer composer = (Composer) o;
                VideoApprovalStepKt.UploadActionButton(config, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                // The header slot and the back slot both hold Function2 values, so swapping them
                // at construction would still pass the casts but wire the wrong content.
                ExploreComponent component = (ExploreComponent) this.firstArg;
                Function2 onBack = (Function2) this.secondArg;
                Function2 header = (Function2) this.thirdArg;
                Composer composer = (Composer) o;
                ExploreCampaignsScreenKt.ExploreCampaignsScreen(component, onBack, header, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 21: {
                // Both callbacks are Function1, so swapping them at construction would not fail
                // the cast; order must match the screen's parameters.
                EventExploreComponent component = (EventExploreComponent) this.firstArg;
                Function1 onBack = (Function1) this.secondArg;
                Function1 onEventClick = (Function1) this.thirdArg;
                Composer composer = (Composer) o;
                ExploreEventsScreenKt.ExploreEventsScreen(component, onBack, onEventClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                // HomeCard takes the modifier before the click callback, so the third slot is
                // passed second.
                HomeCardItem item = (HomeCardItem) this.firstArg;
                Modifier modifier = (Modifier) this.thirdArg;
                Function1 onCardClick = (Function1) this.secondArg;
                Composer composer = (Composer) o;
                HomeCardKt.HomeCard(item, modifier, onCardClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 23: {
                // The box scope is stored in the first slot, so the overlay is recomposed inside
                // the same scope it was first called with.
                BoxScope boxScope = (BoxScope) this.firstArg;
                HomeVideoSliderItem item = (HomeVideoSliderItem) this.secondArg;
                Function0 onClick = (Function0) this.thirdArg;
                Composer composer = (Composer) o;
                HomeVideoSliderSectionKt.VideoSliderItemOverlay(boxScope, item, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 24: {
                String campaignTitle = (String) this.firstArg;
                String categoryTitle = (String) this.secondArg;
                // The second slot is passed second and cast to String, and the third slot is cast
                // to NotingCategory.
                NotingCategory category = (NotingCategory) this.thirdArg;
                Composer composer = (Composer) o;
                CategoryInfoSheetComposables.notingCategoryHeaderRow(campaignTitle, categoryTitle, category, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 25: {
                // The modifier comes from the third slot but goes first, and the colour is read
                // from a boxed Color object.
                Modifier modifier = (Modifier) this.thirdArg;
                DrawableResource icon = (DrawableResource) this.firstArg;
                Color color = (Color) this.secondArg;
                Composer composer = (Composer) o;
                NotingProgressBarKt.NotingProgressBar(modifier, icon, color, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 26: {
                // StepBlockFooter takes the Function0 before the Function1, so the second slot is
                // passed first and the first slot second.
                Function1 onChange = (Function1) this.firstArg;
                Function0 onClick = (Function0) this.secondArg;
                Modifier modifier = (Modifier) this.thirdArg;
                Composer composer = (Composer) o;
                StepBlockFooterKt.StepBlockFooter(onClick, onChange, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 27: {
                // The dismiss callback, text and dialog properties are read from slots one to
                // three and passed in stored order.
                Function0 onDismiss = (Function0) this.firstArg;
                String text = (String) this.secondArg;
                DialogProperties properties = (DialogProperties) this.thirdArg;
                Composer composer = (Composer) o;
                NotQrDialogKt.NotQrDialog(onDismiss, text, properties, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                // Every unlisted caseId reaches this branch. A new case must therefore get its own
                // number, or its arguments will be cast as a transaction row.
                TransactionItem transaction = (TransactionItem) this.firstArg;
                Modifier modifier = (Modifier) this.thirdArg;
                Function1 onClick = (Function1) this.secondArg;
                Composer composer = (Composer) o;
                TransactionItemKt.TransactionItem(transaction, modifier, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This form fixes the modifier in the third slot and leaves the first two slots untyped. It
     * fits cases such as 13 and 25, where the modifier is stored last but passed first.
     */
    public ComposableLambdaWrapper(Modifier modifier, Object firstArg, Object secondArg, int changedFlags, int caseId) {
        this.caseId = caseId;
        this.thirdArg = modifier;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
    }

    /**
     * This form stores a function value in the second slot and the modifier in the third. It fits
     * layouts like cases 22 and the default, where a callback sits between item and modifier.
     */
    public ComposableLambdaWrapper(Object firstArg, Modifier modifier, Function<?> function, int changedFlags, int caseId) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.thirdArg = modifier;
        this.secondArg = function;
        this.changedFlags = changedFlags;
    }

    /**
     * caseId is fixed at 14 here. The slot goes into the second slot and the count into the first,
     * which is the layout case 14 reads back.
     */
    public ComposableLambdaWrapper(CampaignSlot slot, Integer count, Modifier modifier, int changedFlags) {
        this.caseId = 14;
        this.secondArg = slot;
        this.firstArg = count;
        this.thirdArg = modifier;
        this.changedFlags = changedFlags;
    }
}
