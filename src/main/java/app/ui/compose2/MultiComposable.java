/*
 * Holds two untyped payloads, a boolean and a changed mask. On invoke it dispatches by kind to one
 * of eight composable calls, casting first and second to the types that branch needs. Two
 * constructors fix kind at 2 or 1. The other two take kind explicitly and differ only in argument
 * order, so callers must put each payload in the slot its branch reads. Kinds 2, 3 and 4 read p1
 * as an Integer and return the callee's result. The rest ignore p1 and return Unit.
 */
package app.ui.compose2;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import app.campaign.model2.CampaignSlot;
import app.functions2.Invoke0;
import app.functions2.Invoke1;
import app.functions2.Invoke2;
import app.home2.HomeVideoSliderItem;
import com.zalvazo.notapp.core.presentation.ui.GenderSelectorKt;
import com.zalvazo.notapp.core.presentation.ui.checkboxvalidator.NotCheckBoxKt;
import com.zalvazo.notapp.features.home.presentation.ui.parts.HomeVideoSliderSectionKt;

import kotlin.Unit;

import org.jetbrains.compose.resources.StringResource;

public final class MultiComposable implements Invoke2 {
    /**
     * Kinds 0 to 6 select their own branch. Any other value reaches HomeVideoSliderCard.
     */
    public final int kind;
    public final Object second;
    /**
     * Its role depends on kind. It holds the CampaignSlot in 0, the first Integer in 1, the action
     * in 2, the text direction in 3, the tooltip state in 4, the label in 5, the check callback in
     * 6 and the slider item otherwise.
     */
    public final Object first;
    public final boolean flag;
    /**
     * In kinds 2 to 4 it is passed on unchanged alongside p1. Elsewhere it gets bit 0 and goes
     * through updateChangedFlags.
     */
    public final int changed;

    /**
     * Fixes kind 2 and stores the action in first and the modifier in second, matching how that
     * branch reads them back.
     */
    public MultiComposable(Modifier modifier, Invoke0 action, boolean flag, int changed) {
        this.kind = 2;
        this.second = modifier;
        this.first = action;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                CampaignSlot slot = (CampaignSlot) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) p0;
                // The modifier comes from second, so a kind-0 instance needs a CampaignSlot first
                // and a Modifier second.
                PaymentSlotComponents.PaymentSlotCard(slot, this.flag, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                // Both payloads are boxed Integers and reach the counter as such.
                Integer firstNumber = (Integer) this.first;
                Integer secondNumber = (Integer) this.second;
                Composer composer = (Composer) p0;
                PaymentSlotComponents.PaymentSlotCounter(firstNumber, secondNumber, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier modifier = (Modifier) this.second;
                Invoke0 action = (Invoke0) this.first;
                Composer composer = (Composer) p0;
                // p1 must be a boxed Integer; null would throw NullPointerException when unboxed.
                int changedFlags = (Integer) p1;
                return AndroidSelectionHandles_androidKt.d(modifier, action, this.flag, this.changed, composer, changedFlags);
            }
            case 3: {
                ResolvedTextDirection direction = (ResolvedTextDirection) this.first;
                TextFieldSelectionManager manager = (TextFieldSelectionManager) this.second;
                Composer composer = (Composer) p0;
                int changedFlags = (Integer) p1;
                return TextFieldSelectionManagerKt.c(this.flag, direction, manager, this.changed, composer, changedFlags);
            }
            case 4: {
                TooltipState tooltipState = (TooltipState) this.first;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.second;
                Composer composer = (Composer) p0;
                int changedFlags = (Integer) p1;
                return LabelKt.c(this.flag, tooltipState, interactionSource, this.changed, composer, changedFlags);
            }
            case 5: {
                StringResource label = (StringResource) this.first;
                // In this branch, second must be an Invoke0 used as the click handler.
                Invoke0 onClick = (Invoke0) this.second;
                Composer composer = (Composer) p0;
                GenderSelectorKt.GenderOption(label, this.flag, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                Invoke1 onCheckedChange = (Invoke1) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) p0;
                NotCheckBoxKt.NotCheckBox(this.flag, onCheckedChange, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                HomeVideoSliderItem item = (HomeVideoSliderItem) this.first;
                Invoke0 onClick = (Invoke0) this.second;
                Composer composer = (Composer) p0;
                HomeVideoSliderSectionKt.HomeVideoSliderCard(item, this.flag, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind 1 for the counter branch. first and second are the two numbers in that order.
     */
    public MultiComposable(Integer first, Integer second, boolean flag, int changed) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * General form with the flag placed between the payloads. The stored state depends only on the
     * values, so the given kind must match their types.
     */
    public MultiComposable(Object first, boolean flag, Object second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Stores the same fields as the previous constructor. The only difference is that the flag
     * comes first in the argument list.
     */
    public MultiComposable(boolean flag, Object first, Object second, int changed, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }
}
