/*
 * Stores five captured object arguments, one boolean flag and an integer id, and on each invoke
 * dispatches to one of eight composable calls chosen by that id. The five typed constructors fix
 * the ids 5, 3, 4, 7, 6 and 2. Each typed constructor places its values into the slots that its
 * branch casts back, which often differ from parameter order. The general constructor is used for
 * ids 0 and 1, whose first value is a Long or a Boolean. App composables receive the changed mask
 * with its low bit set, while library functions receive the raw mask together with the incoming
 * flags.
 */
package app.compose.lambda;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.window.PopupPositionProvider;

import app.functions2.Invoke0;
import app.functions2.Invoke1;
import app.functions2.Invoke2;
import app.functions2.Invoke3;

import login.NameBlockKt;
import app.tickets.SendTicketBlock;

import com.zalvazo.notapp.core.video.playback.VideoPlayerState;
import com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined.VideoApprovalStepKt;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

/**
 * Composable lambda whose body is selected by {@link #id}; the captured arguments are kept in the
 * argument fields and {@link #flag}.
 */
public final class SwitchedInputLambda implements Invoke2 {
    /**
     * Selects the branch in invoke. Values 0 to 6 have their own case, and 7 or any other value
     * reaches the NameBlock default.
     */
    public final int id;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * A primitive boolean, so it is never null, and every branch passes it through without a cast.
     */
    public final boolean flag;
    public final Object thirdArg;
    public final Object fifthArg;
    public final Object fourthArg;
    /**
     * Mask captured at construction. It is ORed with 1 for app composables and passed as is to the
     * library branches 2, 3 and 4.
     */
    public final int changed;

    /**
     * Fixes id 5. The second action is stored in fifthArg and the callback in fourthArg, matching
     * the order case 5 reads them.
     */
    public SwitchedInputLambda(BoxScope boxScope, VideoPlayerState videoPlayerState, boolean flag, Invoke0 action, Invoke0 otherAction, Invoke1 onChange, int changed) {
        this.id = 5;
        this.firstArg = boxScope;
        this.secondArg = videoPlayerState;
        this.flag = flag;
        this.thirdArg = action;
        this.fifthArg = otherAction;
        this.fourthArg = onChange;
        this.changed = changed;
    }

    /**
     * Fixes id 3. The modifier goes to fifthArg because case 3 passes fifthArg first to
     * SliderKt.q.
     */
    public SwitchedInputLambda(Modifier modifier, SliderState sliderState, boolean flag, MutableInteractionSource mutableInteractionSource, Invoke3 thumb, Invoke3 track, int changed) {
        this.id = 3;
        this.fifthArg = modifier;
        this.firstArg = sliderState;
        this.flag = flag;
        this.secondArg = mutableInteractionSource;
        this.thirdArg = thumb;
        this.fourthArg = track;
        this.changed = changed;
    }

    /**
     * Fixes id 4. The tooltip state is kept in fourthArg and the content in secondArg, the slots
     * case 4 casts back.
     */
    public SwitchedInputLambda(PopupPositionProvider popupPositionProvider, TooltipState tooltipState, Invoke0 action, CoroutineScope coroutineScope, boolean flag, Invoke2 content, int changed) {
        this.id = 4;
        this.firstArg = popupPositionProvider;
        this.fourthArg = tooltipState;
        this.thirdArg = action;
        this.fifthArg = coroutineScope;
        this.flag = flag;
        this.secondArg = content;
        this.changed = changed;
    }

    /**
     * Generic constructor for ids 0 and 1. value is cast to Long for id 0 and to Boolean for id 1,
     * so a value of the other type fails only when invoke runs.
     */
    public SwitchedInputLambda(Object value, boolean flag, Invoke2 content, Invoke0 action, Invoke1 onChange, Modifier modifier, int changed, int id) {
        this.id = id;
        this.firstArg = value;
        this.flag = flag;
        this.secondArg = content;
        this.thirdArg = action;
        this.fourthArg = onChange;
        this.fifthArg = modifier;
        this.changed = changed;
    }

    /**
     * Fixes id 7, which has no case of its own and therefore runs the default branch.
     */
    public SwitchedInputLambda(String string, List list, boolean flag, Invoke1 onChange, Invoke0 action, Modifier modifier, int changed) {
        this.id = 7;
        this.firstArg = string;
        this.secondArg = list;
        this.flag = flag;
        this.fourthArg = onChange;
        this.thirdArg = action;
        this.fifthArg = modifier;
        this.changed = changed;
    }

    /**
     * Fixes id 6. The second callback is stored in secondArg, which case 6 passes as the fifth
     * argument.
     */
    public SwitchedInputLambda(String string, boolean flag, Invoke1 onChange, Invoke0 action, Invoke1 otherOnChange, Modifier modifier, int changed) {
        this.id = 6;
        this.firstArg = string;
        this.flag = flag;
        this.fourthArg = onChange;
        this.thirdArg = action;
        this.secondArg = otherOnChange;
        this.fifthArg = modifier;
        this.changed = changed;
    }

    /**
     * Fixes id 2. The flag is passed first, ahead of the toggleable state from firstArg.
     */
    public SwitchedInputLambda(boolean flag, ToggleableState toggleableState, Modifier modifier, CheckboxColors checkboxColors, Stroke stroke, Stroke otherStroke, int changed) {
        this.id = 2;
        this.flag = flag;
        this.firstArg = toggleableState;
        this.fifthArg = modifier;
        this.secondArg = checkboxColors;
        this.thirdArg = stroke;
        this.fourthArg = otherStroke;
        this.changed = changed;
    }

    /**
     * composer must be a Composer in every branch. changedFlags is cast to Integer only in cases 2
     * to 4, and the other branches ignore it.
     */
    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.id) {
            case 0: {
                // The Long cast accepts null, but a value of another boxed type fails here.
                // changed | 1 turns a mask of 0 into 1 before updateChangedFlags runs.
                BirthdateBlockKt.BirthdateBlock((Long)this.firstArg, this.flag, (Invoke2)this.secondArg, (Invoke0)this.thirdArg, (Invoke1)this.fourthArg, (Modifier)this.fifthArg, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                // The Boolean cast accepts null, so a missing value passes through this branch.
                GenderBlockKt.GenderBlock((Boolean)this.firstArg, this.flag, (Invoke2)this.secondArg, (Invoke0)this.thirdArg, (Invoke1)this.fourthArg, (Modifier)this.fifthArg, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                // Returns CheckboxKt.h's own result rather than Unit, passing the raw mask and the
                // flags.
                return CheckboxKt.h(this.flag, (ToggleableState)this.firstArg, (Modifier)this.fifthArg, (CheckboxColors)this.secondArg, (Stroke)this.thirdArg, (Stroke)this.fourthArg, this.changed, (Composer)composer, (Integer)changedFlags);
            }
            case 3: {
                return SliderKt.q((Modifier)this.fifthArg, (SliderState)this.firstArg, this.flag, (MutableInteractionSource)this.secondArg, (Invoke3)this.thirdArg, (Invoke3)this.fourthArg, this.changed, (Composer)composer, (Integer)changedFlags);
            }
            case 4: {
                // The popup provider, action, scope and content are read from slots 1, 3, 5 and 2,
                // in the order the id 4 constructor filled them.
                return BasicTooltipKt.d((PopupPositionProvider)this.firstArg, (TooltipState)this.fourthArg, (Invoke0)this.thirdArg, (CoroutineScope)this.fifthArg, this.flag, (Invoke2)this.secondArg, this.changed, (Composer)composer, (Integer)changedFlags);
            }
            case 5: {
                VideoApprovalStepKt.VideoControls((BoxScope)this.firstArg, (VideoPlayerState)this.secondArg, this.flag, (Invoke0)this.thirdArg, (Invoke0)this.fifthArg, (Invoke1)this.fourthArg, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                SendTicketBlock.renderSendTicket((String)this.firstArg, this.flag, (Invoke1)this.fourthArg, (Invoke0)this.thirdArg, (Invoke1)this.secondArg, (Modifier)this.fifthArg, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                // The List cast is raw, so element types are not checked here.
                NameBlockKt.NameBlock((String)this.firstArg, (List)this.secondArg, this.flag, (Invoke1)this.fourthArg, (Invoke0)this.thirdArg, (Modifier)this.fifthArg, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
