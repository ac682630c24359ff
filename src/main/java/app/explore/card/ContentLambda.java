/*
 * Packs the arguments of one of many composable calls into a single Function2, so the call can be
 * run again later with a Composer and an int. A constructor stores up to four arguments in generic
 * Object slots, along with two int flag words and a kind tag. invoke switches on kind, casts each
 * slot back to the type that kind expects and calls the matching composable. Kinds 2 to 8 and 14
 * forward both stored words and the incoming int, and return whatever the callee returns. The
 * other kinds rewrite one flag word through updateChangedFlags, drop the incoming int and return
 * Unit.
 */
package app.explore.card;

import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material.Colors;
import androidx.compose.material.MaterialThemeKt;
import androidx.compose.material.Shapes;
import androidx.compose.material.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.PopupPositionProvider;

import app.functions2.s_2;

import com.arkivanov.decompose.extensions.compose.stack.ChildrenKt;
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimation;
import com.arkivanov.decompose.router.stack.ChildStack;
import com.arkivanov.decompose.value.Value;
import com.zalvazo.notapp.core.presentation.chat.ChatUiState;
import com.zalvazo.notapp.core.presentation.chat.ui.ChatAreaKt;
import com.zalvazo.notapp.core.presentation.ui.UserTopBarActionKt;
import com.zalvazo.notapp.core.presentation.ui.birthdayinput.PickerKt;
import com.zalvazo.notapp.core.presentation.ui.birthdayinput.PickerState;
import com.zalvazo.notapp.core.video.playback.PlayerSource;
import com.zalvazo.notapp.core.video.playback.VideoPlayerConfig;
import com.zalvazo.notapp.core.video.playback.ui.VideoPlayerHostKt;
import com.zalvazo.notapp.features.event.presentation.joined.ui.parts.JoinedEventCardTimerKt;

import dev.chrisbanes.haze.HazeDialogKt;
import dev.chrisbanes.haze.HazeState;

import app.events.ExploreEventItem;

import infocards.InfoCardKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.jetbrains.compose.resources.DrawableResource;

import profile.AccountInfo;

import parts.ProfileActiveExtrasCardKt;

/**
 * All fields are final and set once in a constructor, so every invocation hands the target the
 * same stored arguments and flags, and only the Composer changes between calls.
 */
public final class ContentLambda implements Function2 {
    /**
     * Picks the branch in invoke. Values 0 to 15 each have a case, and any other value falls into
     * the same branch as 15, the InfoNoActionCard call.
     */
    public final int kind;

    // Arguments whose types depend on kind
    public final Object firstArg;
    /**
     * firstArg, declared above, holds the Modifier in every kind except 6, where it holds
     * Typography, and 14, where it holds the dismiss callback.
     */
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * Usually the Compose changed-flag word for the target call. In kinds 1, 10 and 11, however,
     * it is passed as an ordinary int parameter of the target, and the flag word lives in
     * changedFlagsExtra.
     */
    public final int changedFlags;
    /**
     * In kinds 0, 9, 12, 13 and 15 this word is passed on unchanged after the rewritten flags. In
     * kinds 1, 10 and 11 it is the word that goes through updateChangedFlags. In the remaining
     * kinds it is passed raw beside changedFlags.
     */
    public final int changedFlagsExtra;

    /**
     * Generic form, needed for kinds that have no typed constructor here: 0, 3, 4, 6, 7, 8, 12, 13
     * and 14. Its parameters take secondArg before firstArg, so callers must supply the slots in
     * that order for the casts in invoke to line up. kind is not checked.
     */
    public ContentLambda(Object secondArg, Object firstArg, Object thirdArg, Object fourthArg, int changedFlags, int changedFlagsExtra, int kind) {
        this.kind = kind;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
    }

    /**
     * Each typed constructor fixes kind and maps its parameters onto the slots its case reads
     * back. Here the slots follow the parameter order: modifier, selection, callback, content.
     */
    public ContentLambda(Modifier modifier, Selection selection, Function1 onSelectionChange, Function2 content, int changedFlags, int changedFlagsExtra) {
        this.kind = 5;
        this.firstArg = modifier;
        this.secondArg = selection;
        this.thirdArg = onSelectionChange;
        this.fourthArg = content;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
    }

    /**
     * For kind 2 the dismiss callback goes into fourthArg and the content lambda into thirdArg,
     * the reverse of their parameter order. This matches the casts in case 2.
     */
    public ContentLambda(PopupPositionProvider positionProvider, Function0 onDismissRequest, Modifier modifier, Function1 content, int changedFlags, int changedFlagsExtra) {
        this.kind = 2;
        this.secondArg = positionProvider;
        this.fourthArg = onDismissRequest;
        this.firstArg = modifier;
        this.thirdArg = content;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
    }

    /**
     * For kind 9 the slot mapping is state into secondArg, callback into thirdArg, modifier into
     * firstArg and text style into fourthArg.
     */
    public ContentLambda(ChatUiState chatUiState, Function0 onSendMessageReaction, Modifier modifier, TextStyle textStyle, int changedFlags, int changedFlagsExtra) {
        this.kind = 9;
        this.secondArg = chatUiState;
        this.thirdArg = onSendMessageReaction;
        this.firstArg = modifier;
        this.fourthArg = textStyle;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
    }

    /**
     * For kind 10, changedFlags carries an int argument of UserTopBarAction rather than flags. The
     * flag word is changedFlagsExtra.
     */
    public ContentLambda(String topText, String bottomText, Function0 action, int changedFlags, Modifier modifier, int changedFlagsExtra) {
        this.kind = 10;
        this.secondArg = topText;
        this.thirdArg = bottomText;
        this.fourthArg = action;
        this.changedFlags = changedFlags;
        this.firstArg = modifier;
        this.changedFlagsExtra = changedFlagsExtra;
    }

    /**
     * Kind 15 shares its branch with the default case, so this constructor's slot layout is also
     * the one that any unknown kind is read with.
     */
    public ContentLambda(String title, String desc, DrawableResource icon, Modifier modifier, int changedFlags, int changedFlagsExtra) {
        this.kind = 15;
        this.secondArg = title;
        this.thirdArg = desc;
        this.fourthArg = icon;
        this.firstArg = modifier;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
    }

    /**
     * For kind 1, changedFlags becomes the third argument of ProfileActiveExtrasCard, between
     * account and planCount. planCount is a boxed Long, so it can be null.
     */
    public ContentLambda(List interests, AccountInfo account, int changedFlags, Long planCount, Modifier modifier, int changedFlagsExtra) {
        this.kind = 1;
        this.secondArg = interests;
        this.thirdArg = account;
        this.changedFlags = changedFlags;
        this.fourthArg = planCount;
        this.firstArg = modifier;
        this.changedFlagsExtra = changedFlagsExtra;
    }

    /**
     * For kind 11, two Modifiers are stored, in firstArg and fourthArg, and changedFlags becomes
     * Picker's fourth argument.
     */
    public ContentLambda(List yearRange, PickerState pickerState, Modifier modifier, int changedFlags, Modifier textStyleModifier, int changedFlagsExtra) {
        this.kind = 11;
        this.secondArg = yearRange;
        this.thirdArg = pickerState;
        this.firstArg = modifier;
        this.changedFlags = changedFlags;
        this.fourthArg = textStyleModifier;
        this.changedFlagsExtra = changedFlagsExtra;
    }

    /**
     * Takes the Composer and a boxed int. The casts throw ClassCastException if the slots were
     * filled in a layout meant for another kind.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // All branches cast the Composer first, so a wrong first argument fails before any slot is
        // read.
        Composer composer = (Composer) composerObj;

        switch (kind) {
            case 0: {
                ExploreEventItem eventItem = (ExploreEventItem) secondArg;
                Modifier modifier = (Modifier) firstArg;
                Function1 onEventClick = (Function1) thirdArg;
                Function1 onUserClick = (Function1) fourthArg;
                ((Number) changedObj).intValue();
                // The incoming int is unboxed only as a cast check and then dropped. OR-ing in 1
                // sets the lowest bit, which Compose uses to force the call, so stored flags of 6
                // become 7 before updateChangedFlags rewrites them for this re-invocation.
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // changedFlagsExtra goes through unchanged, after the composer and the rewritten
                // flags.
                ExploreEventsCardKt.exploreEventsCard(eventItem, modifier, onEventClick, onUserClick, composer, i2, changedFlagsExtra);
                return Unit.INSTANCE;
            }
            case 1: {
                List interests = (List) secondArg;
                AccountInfo account = (AccountInfo) thirdArg;
                Long planCount = (Long) fourthArg;
                Modifier modifier = (Modifier) firstArg;
                ((Number) changedObj).intValue();
                // Here the rewritten word is changedFlagsExtra, while changedFlags reaches the
                // card as a plain argument.
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlagsExtra | 1);
                ProfileActiveExtrasCardKt.ProfileActiveExtrasCard(interests, account, changedFlags, planCount, modifier, composer, i2);
                return Unit.INSTANCE;
            }
            case 2: {
                PopupPositionProvider positionProvider = (PopupPositionProvider) secondArg;
                Function0 onDismissRequest = (Function0) fourthArg;
                Modifier modifier = (Modifier) firstArg;
                Function1 content = (Function1) thirdArg;
                int changed = changedFlags;
                int changed1 = changedFlagsExtra;
                // In this group of cases the incoming int is kept and passed last, together with
                // both raw stored words, and the callee's own return value is returned instead of
                // Unit.
                int i = ((Number) changedObj).intValue();
                return ContextMenuUiKt.b(positionProvider, onDismissRequest, modifier, content, changed, changed1, composer, i);
            }
            case 3: {
                Function0 factory = (Function0) secondArg;
                Modifier modifier = (Modifier) firstArg;
                LazyLayoutPrefetchState prefetchState = (LazyLayoutPrefetchState) thirdArg;
                // Kind 3 reads fourthArg as a Function2 content lambda, while kind 4 below reads
                // the same slot as a LazyLayoutMeasurePolicy, so the type of a slot depends
                // entirely on kind.
                Function2 content = (Function2) fourthArg;
                int changed = changedFlags;
                int changed1 = changedFlagsExtra;
                int i = ((Number) changedObj).intValue();
                return LazyLayoutKt.c(factory, modifier, prefetchState, content, changed, changed1, composer, i);
            }
            case 4: {
                Function0 itemProviderLambda = (Function0) secondArg;
                Modifier modifier = (Modifier) firstArg;
                LazyLayoutPrefetchState prefetchState = (LazyLayoutPrefetchState) thirdArg;
                LazyLayoutMeasurePolicy measurePolicy = (LazyLayoutMeasurePolicy) fourthArg;
                int changed = changedFlags;
                int changed1 = changedFlagsExtra;
                int i = ((Number) changedObj).intValue();
                return LazyLayoutKt.d(itemProviderLambda, modifier, prefetchState, measurePolicy, changed, changed1, composer, i);
            }
            case 5: {
                Modifier modifier = (Modifier) firstArg;
                Selection selection = (Selection) secondArg;
                Function1 style = (Function1) thirdArg;
                Function2 content = (Function2) fourthArg;
                int changed = changedFlags;
                int changed1 = changedFlagsExtra;
                int i = ((Number) changedObj).intValue();
                return SelectionContainerKt.i(modifier, selection, style, content, changed, changed1, composer, i);
            }
            case 6: {
                // Colors sits in secondArg and Typography in firstArg. This is one of only two
                // kinds whose firstArg is not a Modifier.
                Colors colors = (Colors) secondArg;
                Typography typography = (Typography) firstArg;
                Shapes shapes = (Shapes) thirdArg;
                Function2 content = (Function2) fourthArg;
                int changed = changedFlags;
                int changed1 = changedFlagsExtra;
                int i = ((Number) changedObj).intValue();
                return MaterialThemeKt.a(colors, typography, shapes, content, changed, changed1, composer, i);
            }
            case 7: {
                Value stackStream = (Value) secondArg;
                Modifier modifier = (Modifier) firstArg;
                StackAnimation animation = (StackAnimation) thirdArg;
                Function3 backHandler = (Function3) fourthArg;
                int changed = changedFlags;
                int changed1 = changedFlagsExtra;
                int i = ((Number) changedObj).intValue();
                return ChildrenKt.d(stackStream, modifier, animation, backHandler, changed, changed1, composer, i);
            }
            case 8: {
                // Kinds 7 and 8 differ only in the first slot and the callee: kind 7 holds a Value
                // and kind 8 holds a ChildStack, and both read thirdArg as a StackAnimation and
                // fourthArg as a Function3.
                ChildStack childStack = (ChildStack) secondArg;
                Modifier modifier = (Modifier) firstArg;
                StackAnimation animation = (StackAnimation) thirdArg;
                Function3 backHandler = (Function3) fourthArg;
                int changed = changedFlags;
                int changed1 = changedFlagsExtra;
                int i = ((Number) changedObj).intValue();
                return ChildrenKt.a(childStack, modifier, animation, backHandler, changed, changed1, composer, i);
            }
            case 9: {
                ChatUiState chatUiState = (ChatUiState) secondArg;
                Function0 onSendMessageReaction = (Function0) thirdArg;
                Modifier modifier = (Modifier) firstArg;
                TextStyle textStyle = (TextStyle) fourthArg;
                ((Number) changedObj).intValue();
                // Same rewrite as kind 0: changedFlags with the lowest bit set, followed by
                // changedFlagsExtra unchanged.
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ChatAreaKt.chatArea(chatUiState, onSendMessageReaction, modifier, textStyle, composer, i2, changedFlagsExtra);
                return Unit.INSTANCE;
            }
            case 10: {
                String topText = (String) secondArg;
                String bottomText = (String) thirdArg;
                Function0 action = (Function0) fourthArg;
                Modifier modifier = (Modifier) firstArg;
                ((Number) changedObj).intValue();
                // Follows the pattern of kind 1: changedFlagsExtra is the word that gets
                // rewritten, and changedFlags is passed as UserTopBarAction's fourth argument.
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlagsExtra | 1);
                UserTopBarActionKt.UserTopBarAction(topText, bottomText, action, changedFlags, modifier, composer, i2);
                return Unit.INSTANCE;
            }
            case 11: {
                List yearRange = (List) secondArg;
                PickerState pickerState = (PickerState) thirdArg;
                Modifier modifier = (Modifier) firstArg;
                Modifier textStyleModifier = (Modifier) fourthArg;
                ((Number) changedObj).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlagsExtra | 1);
                // changedFlags reaches Picker as its fourth argument, between the two Modifiers,
                // while changedFlagsExtra, with the lowest bit set, becomes the flag word.
                PickerKt.Picker(yearRange, pickerState, modifier, changedFlags, textStyleModifier, composer, i2);
                return Unit.INSTANCE;
            }
            case 12: {
                PlayerSource source = (PlayerSource) secondArg;
                Modifier modifier = (Modifier) firstArg;
                VideoPlayerConfig config = (VideoPlayerConfig) thirdArg;
                s_2 controls = (s_2) fourthArg;
                ((Number) changedObj).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                VideoPlayerHostKt.VideoPlayerHost(source, modifier, config, controls, composer, i2, changedFlagsExtra);
                return Unit.INSTANCE;
            }
            case 13: {
                // Like kind 1, this kind stores a boxed Long. A null reference passes the cast and
                // is handed to the timer as is.
                Long planCount = (Long) secondArg;
                Modifier modifier = (Modifier) firstArg;
                String modeName = (String) thirdArg;
                Function0 onClick = (Function0) fourthArg;
                ((Number) changedObj).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                JoinedEventCardTimerKt.JoinedEventCardTimer(planCount, modifier, modeName, onClick, composer, i2, changedFlagsExtra);
                return Unit.INSTANCE;
            }
            case 14: {
                // Here firstArg holds the dismiss callback rather than a Modifier, and the
                // incoming int is passed as the last argument.
                Object obj = changedObj;
                HazeState state = (HazeState) secondArg;
                Function0 onDismissRequest = (Function0) firstArg;
                DialogProperties properties = (DialogProperties) thirdArg;
                Function2 content = (Function2) fourthArg;
                int changed = changedFlags;
                int changed1 = changedFlagsExtra;
                int i = ((Number) obj).intValue();
                return HazeDialogKt.a(state, onDismissRequest, properties, content, changed, changed1, composer, i);
            }
            // Kind 15 and any unrecognised kind end here. For kind 15 the slots hold title, desc,
            // icon and modifier, in the layout set by its constructor.
            case 15:
            default: {
                String title = (String) secondArg;
                String desc = (String) thirdArg;
                DrawableResource icon = (DrawableResource) fourthArg;
                Modifier modifier = (Modifier) firstArg;
                ((Number) changedObj).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                InfoCardKt.InfoNoActionCard(title, desc, icon, modifier, composer, i2, changedFlagsExtra);
                return Unit.INSTANCE;
            }
        }
    }
}
