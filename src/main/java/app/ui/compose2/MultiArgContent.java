/*
 * Holds up to three untyped arguments, a boolean, change flags and an id. On invoke it casts the
 * arguments to the types the chosen composable expects and calls that composable with the
 * composer. Ids 0 and 4 to 16 each map to one screen or component, ids 1 to 3 forward to library
 * functions and return their results, and any other id reaches the onboarding block. Each
 * constructor stores its parameters in the slots the matching branch reads, so pairing an id with
 * the wrong argument types fails with a ClassCastException at the first cast.
 */
package app.ui.compose2;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material.CheckboxColors;
import androidx.compose.material.CheckboxKt;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.state.ToggleableState;

import java.util.List;

import app.campaign.cancel.CancelCampaignState;
import app.campaign.chat.CampaignChatStep;
import app.functions2.Invoke0;
import app.functions2.Invoke1;
import app.functions2.Invoke2;
import app.functions2.Invoke3;
import app.invite.InviteEnterStep;
import app.join.events.WizardStep;
import app.login.FlowStep;
import app.login.stepblock.OnboardingBlock;
import app.profile.connect.InputFieldState;
import app.profile.edit.EditProfileFlowStep;
import app.reel.ReelUiState;
import app.tickets.TicketInputState;
import com.zalvazo.notapp.core.presentation.ui.checkboxvalidator.NotCheckBoxWithValidatorsKt;
import com.zalvazo.notapp.features.campaign.presentation.cancel.ui.StepInputBlockKt;
import com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined.VideoApprovalStepKt;
import com.zalvazo.notapp.features.campaign.presentation.join.ui.JoinCampaignContentKt;
import com.zalvazo.notapp.features.campaign.presentation.reel.ui.ReelContentKt;
import com.zalvazo.notapp.features.event.presentation.join.ui.JoinEventContentKt;
import com.zalvazo.notapp.features.invite.presentation.enter.ui.InviteEnterContentKt;
import com.zalvazo.notapp.features.login.presentation.ui.LoginContentKt;
import com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock.StartBlockKt;
import com.zalvazo.notapp.features.patogh.presentation.ui.parts.CityHeaderComponentsKt;
import com.zalvazo.notapp.features.profile.presentation.connect.ui.ConnectProfileContentKt;
import com.zalvazo.notapp.features.profile.presentation.edit.ui.StepInputBlock;
import com.zalvazo.notapp.features.tickets.presentation.ui.TicketsContentKt;

import kotlin.Unit;

public final class MultiArgContent implements Invoke2 {
    /**
     * Selects the branch in invoke; every value outside 0 to 16, including negatives, takes the
     * default branch.
     */
    public final int classId;
    /**
     * Argument slots whose runtime type depends on the id. For example, id 0 holds an Integer
     * count, an Integer capacity and a Modifier, while most ids from 4 to 16 hold a state object,
     * an Invoke1 callback and a Modifier.
     */
    public final Object $first;
    public final Object $second;
    public final Object $third;
    /**
     * Boolean passed to every target whatever the field name says; it feeds the local named
     * checked for id 1 and expanded for id 2.
     */
    public final boolean $gradientEnd;
    /**
     * Stored change flags. Most branches set the low bit and pass them through updateChangedFlags,
     * but ids 1 to 3 hand them over unaltered.
     */
    public final int $$changed;

    /**
     * General constructor with the boolean in third place; it suits ids such as 0 and 13, whose
     * slots hold two values followed by a modifier or an action.
     */
    public MultiArgContent(Object obj, Object obj2, boolean z, Object obj3, int i, int i2) {
        this.classId = i2;
        this.$first = obj;
        this.$second = obj2;
        this.$gradientEnd = z;
        this.$third = obj3;
        this.$$changed = i;
    }

    @Override // app.functions2.Invoke2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                // The Integer casts keep the values boxed, so a null count or capacity reaches
                // capacityProgressBox as null instead of failing here.
                Integer count = (Integer) this.$first;
                Integer capacity = (Integer) this.$second;
                Modifier modifier = (Modifier) this.$third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                CapacityProgressBoxKt.capacityProgressBox(count, capacity, this.$gradientEnd, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            // Unlike most branches, ids 1, 2 and 3 pass the stored flags unchanged together with
            // the incoming integer, and return the target's result instead of Unit.
            case 1: {
                boolean checked = this.$gradientEnd;
                ToggleableState toggleableState = (ToggleableState) this.$first;
                Modifier modifier = (Modifier) this.$third;
                CheckboxColors checkboxColors = (CheckboxColors) this.$second;
                return CheckboxKt.b(checked, toggleableState, modifier, checkboxColors, this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            }
            case 2: {
                boolean expanded = this.$gradientEnd;
                // Here the slots hold an alignment, an Invoke0 and an Invoke3, matching the
                // constructor that takes the boolean first.
                Alignment.Horizontal horizontal = (Alignment.Horizontal) this.$first;
                Invoke0 action = (Invoke0) this.$second;
                Invoke3 content = (Invoke3) this.$third;
                return FloatingActionButtonMenuKt.e(expanded, horizontal, action, content, this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            }
            case 3: {
                // The slot order differs from the other branches: the modifier sits in the third
                // slot but comes first in the call.
                Modifier modifier = (Modifier) this.$third;
                AnalogTimePickerState analogTimePickerState = (AnalogTimePickerState) this.$first;
                TimePickerColors timePickerColors = (TimePickerColors) this.$second;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return TimePickerKt.q(modifier, analogTimePickerState, timePickerColors, this.$gradientEnd, this.$$changed, composer, intValue);
            }
            case 4: {
                // From here on, ids 4, 5, 7 to 11 and 14 to 16 share one shape: a state object,
                // the boolean, an Invoke1 callback and a modifier, with the flags prepared as for
                // id 0.
                List list = (List) this.$first;
                Invoke1 callback = (Invoke1) this.$second;
                Modifier modifier = (Modifier) this.$third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                NotCheckBoxWithValidatorsKt.NotCheckBoxWithValidators(list, this.$gradientEnd, callback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                CancelCampaignState cancelCampaignState = (CancelCampaignState) this.$first;
                Invoke1 callback = (Invoke1) this.$second;
                Modifier modifier = (Modifier) this.$third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                StepInputBlockKt.StepInputBlock(cancelCampaignState, this.$gradientEnd, callback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                // The receiver box scope is passed as the first argument and no modifier is
                // passed; the two strings follow in slot order.
                BoxScope boxScope = (BoxScope) this.$first;
                String firstText = (String) this.$second;
                String secondText = (String) this.$third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                VideoApprovalStepKt.VideoPreviewPlaceholder(boxScope, firstText, secondText, this.$gradientEnd, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                CampaignChatStep campaignChatStep = (CampaignChatStep) this.$first;
                Invoke1 callback = (Invoke1) this.$second;
                Modifier modifier = (Modifier) this.$third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                JoinCampaignContentKt.JoinCampaignContent(campaignChatStep, this.$gradientEnd, callback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                ReelUiState reelUiState = (ReelUiState) this.$first;
                Invoke1 callback = (Invoke1) this.$second;
                Modifier modifier = (Modifier) this.$third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ReelContentKt.ReelContent(reelUiState, this.$gradientEnd, callback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                WizardStep wizardStep = (WizardStep) this.$first;
                Invoke1 callback = (Invoke1) this.$second;
                Modifier modifier = (Modifier) this.$third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                JoinEventContentKt.JoinEventContent(wizardStep, this.$gradientEnd, callback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                InviteEnterStep inviteEnterStep = (InviteEnterStep) this.$first;
                Invoke1 callback = (Invoke1) this.$second;
                Modifier modifier = (Modifier) this.$third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                InviteEnterContentKt.InviteEnterContent(inviteEnterStep, this.$gradientEnd, callback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                FlowStep flowStep = (FlowStep) this.$first;
                Invoke1 callback = (Invoke1) this.$second;
                Modifier modifier = (Modifier) this.$third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LoginContentKt.LoginContent(flowStep, this.$gradientEnd, callback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                // Id 12 reverses the usual roles: the Invoke1 sits in the first slot and an
                // Invoke0 in the second, and the boolean is passed first.
                Invoke1 callback = (Invoke1) this.$first;
                Invoke0 action = (Invoke0) this.$second;
                Modifier modifier = (Modifier) this.$third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                StartBlockKt.StartBlock(this.$gradientEnd, callback, action, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                // Two strings, then the boolean, then the action; this call takes no modifier.
                String firstText = (String) this.$first;
                String secondText = (String) this.$second;
                Invoke0 action = (Invoke0) this.$third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                CityHeaderComponentsKt.PatoghCityHeader(firstText, secondText, this.$gradientEnd, action, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                InputFieldState inputFieldState = (InputFieldState) this.$first;
                Invoke1 callback = (Invoke1) this.$second;
                Modifier modifier = (Modifier) this.$third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ConnectProfileContentKt.ConnectProfileContent(inputFieldState, this.$gradientEnd, callback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                EditProfileFlowStep editProfileFlowStep = (EditProfileFlowStep) this.$first;
                Invoke1 callback = (Invoke1) this.$second;
                Modifier modifier = (Modifier) this.$third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                StepInputBlock.showStepInput(editProfileFlowStep, this.$gradientEnd, callback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                TicketInputState ticketInputState = (TicketInputState) this.$first;
                Invoke1 callback = (Invoke1) this.$second;
                Modifier modifier = (Modifier) this.$third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                TicketsContentKt.TicketsContent(ticketInputState, this.$gradientEnd, callback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                // Both actions must be Invoke0 values, and the boolean goes first as in id 12.
                Invoke0 firstAction = (Invoke0) this.$first;
                Invoke0 secondAction = (Invoke0) this.$second;
                Modifier modifier = (Modifier) this.$third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                OnboardingBlock.Content(this.$gradientEnd, firstAction, secondAction, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Constructor with the boolean first and an Invoke0 second; it fits ids 2, 12 and the default
     * branch.
     */
    public MultiArgContent(boolean z, Object obj, Invoke0 action, Object obj2, int i, int i2) {
        this.classId = i2;
        this.$gradientEnd = z;
        this.$first = obj;
        this.$second = action;
        this.$third = obj2;
        this.$$changed = i;
    }

    /**
     * Fixes id 6 and fills the slots in the order that branch reads them.
     */
    public MultiArgContent(BoxScope boxScope, String str, String str2, boolean z, int i) {
        this.classId = 6;
        this.$first = boxScope;
        this.$second = str;
        this.$third = str2;
        this.$gradientEnd = z;
        this.$$changed = i;
    }

    /**
     * Fixes id 3; the modifier is stored in the third slot even though it is the first parameter.
     */
    public MultiArgContent(Modifier modifier, AnalogTimePickerState analogTimePickerState, TimePickerColors timePickerColors, boolean z, int i) {
        this.classId = 3;
        this.$third = modifier;
        this.$first = analogTimePickerState;
        this.$second = timePickerColors;
        this.$gradientEnd = z;
        this.$$changed = i;
    }

    /**
     * Fits the common shape of ids 4, 5, 7 to 11 and 14 to 16: a state object, the boolean, an
     * Invoke1 callback and a modifier.
     */
    public MultiArgContent(Object obj, boolean z, Invoke1 callback, Modifier modifier, int i, int i2) {
        this.classId = i2;
        this.$first = obj;
        this.$gradientEnd = z;
        this.$second = callback;
        this.$third = modifier;
        this.$$changed = i;
    }

    /**
     * Fixes id 1; the checkbox colors go to the second slot and the modifier to the third.
     */
    public MultiArgContent(boolean z, ToggleableState toggleableState, Modifier modifier, CheckboxColors checkboxColors, int i) {
        this.classId = 1;
        this.$gradientEnd = z;
        this.$first = toggleableState;
        this.$third = modifier;
        this.$second = checkboxColors;
        this.$$changed = i;
    }
}
