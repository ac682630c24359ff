/*
 * Stores up to six captured arguments and an integer id, and on each invoke dispatches to one of
 * ten composable calls chosen by that id. The three typed constructors each fix the id (7, 3 or
 * 2). Each typed constructor puts every value into the argument slot its branch later casts back,
 * so slot order does not follow parameter order. The general constructor leaves both the id and
 * the slot layout to the caller. Branches that call an app composable return Unit.INSTANCE.
 * Branches that call a library function return that function's result and also pass it the
 * incoming flags.
 */
package app.compose.lambda;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.ModalWideNavigationRailProperties;
import androidx.compose.material3.RailPredictiveBackState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.material3.WideNavigationRail_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.window.DialogProperties;

import app.functions2.Invoke0;
import app.functions2.Invoke1;
import app.functions2.Invoke2;

import app.noting.model.NotingCategory;
import app.noting.model.SurveySubmitResult;

import com.zalvazo.notapp.features.noting.presentation.categoryinfosheet.ui.CategoryInfoSheetComposables;
import com.zalvazo.notapp.features.noting.presentation.survey.ui.parts.SurveyResultCard;
import com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock.ResultBlockKt;

import dialog.InfoDialogKt;
import infocards.InfoCardKt;

import java.util.Map;

import kotlin.Unit;

import org.jetbrains.compose.resources.DrawableResource;

/**
 * Composable lambda whose body is selected by {@link #id}; the captured arguments are kept in the
 * argument fields.
 */
public final class SwitchedComposableLambda implements Invoke2 {
    /**
     * Chooses the branch in invoke. Values 0 to 8 each have their own case, and any other value,
     * including a negative one, reaches the default branch.
     */
    public final int id;
    /**
     * The argument slots are untyped, and what each one holds depends on id. For example, id 7
     * keeps the modifier in sixthArg, but its branch passes that modifier as the third argument.
     */
    public final Object sixthArg;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    /**
     * Changed-flags mask captured at construction. Unit-returning branches pass it as changed | 1
     * through updateChangedFlags, while library branches receive it unmodified.
     */
    public final int changed;

    /**
     * The caller must store each argument in the slot whose cast the chosen branch applies. A
     * mismatch is not detected here and only surfaces as a ClassCastException when invoke runs.
     */
    public SwitchedComposableLambda(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, Object sixthArg, int changed, int id) {
        this.id = id;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.changed = changed;
    }

    /**
     * Fixes id 7. The modifier is stored in sixthArg and the shape in thirdArg, matching the slots
     * case 7 reads back.
     */
    public SwitchedComposableLambda(Map values, String text, Modifier modifier, RoundedCornerShape shape, Brush brush, Brush otherBrush, int changed) {
        this.id = 7;
        this.firstArg = values;
        this.secondArg = text;
        this.sixthArg = modifier;
        this.thirdArg = shape;
        this.fourthArg = brush;
        this.fifthArg = otherBrush;
        this.changed = changed;
    }

    /**
     * Fixes id 3. The transform goes to firstArg and the action to secondArg, the reverse of the
     * parameter order, because case 3 reads secondArg first.
     */
    public SwitchedComposableLambda(Invoke0 action, ModalWideNavigationRailProperties properties, Invoke1 transform, Invoke0 otherAction, RailPredictiveBackState predictiveBackState, Invoke2 content, int changed) {
        this.id = 3;
        this.secondArg = action;
        this.thirdArg = properties;
        this.firstArg = transform;
        this.fourthArg = otherAction;
        this.fifthArg = predictiveBackState;
        this.sixthArg = content;
        this.changed = changed;
    }

    /**
     * Fixes id 2. The modifier is stored in sixthArg because case 2 passes sixthArg as its first
     * argument.
     */
    public SwitchedComposableLambda(Modifier modifier, TimePickerState timePickerState, TimePickerColors timePickerColors, MeasurePolicy measurePolicy, Shape shape, Shape otherShape, int changed) {
        this.id = 2;
        this.sixthArg = modifier;
        this.firstArg = timePickerState;
        this.secondArg = timePickerColors;
        this.thirdArg = measurePolicy;
        this.fourthArg = shape;
        this.fifthArg = otherShape;
        this.changed = changed;
    }

    /**
     * composer must be a Composer in every branch. changedFlags is read only by cases 1 to 4,
     * which cast it to Integer, and the remaining branches ignore it.
     */
    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.id) {
            case 0: {
                // ORing in 1 sets the lowest bit before updateChangedFlags adjusts the mask. For
                // example, changed 0x30 becomes 0x31, and a mask that already has the bit set is
                // unchanged.
                AskWhatToEditBlockKt.AskWhatToEditBlock((Invoke1)this.firstArg, (Invoke1)this.secondArg, (Invoke1)this.thirdArg, (Invoke1)this.fourthArg, (Invoke1)this.fifthArg, (Modifier)this.sixthArg, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                // Forwards the raw changed value, the composer and the flags, and returns whatever
                // f returns instead of Unit.
                return BottomSheetScaffoldKt.f((Invoke2)this.firstArg, (Invoke2)this.secondArg, (Invoke2)this.thirdArg, (Invoke2)this.fourthArg, (Invoke0)this.fifthArg, (SheetState)this.sixthArg, this.changed, (Composer)composer, (Integer)changedFlags);
            }
            case 2: {
                return TimePickerKt.h((Modifier)this.sixthArg, (TimePickerState)this.firstArg, (TimePickerColors)this.secondArg, (MeasurePolicy)this.thirdArg, (Shape)this.fourthArg, (Shape)this.fifthArg, this.changed, (Composer)composer, (Integer)changedFlags);
            }
            case 3: {
                return WideNavigationRail_androidKt.a((Invoke0)this.secondArg, (ModalWideNavigationRailProperties)this.thirdArg, (Invoke1)this.firstArg, (Invoke0)this.fourthArg, (RailPredictiveBackState)this.fifthArg, (Invoke2)this.sixthArg, this.changed, (Composer)composer, (Integer)changedFlags);
            }
            case 4: {
                // Only firstArg is cast here. The other five slots are passed as plain Objects, so
                // any values, including null, reach g unchecked.
                return ComposableLambdaImpl.g((ComposableLambdaImpl)this.firstArg, this.secondArg, this.thirdArg, this.fourthArg, this.fifthArg, this.sixthArg, this.changed, (Composer)composer, (Integer)changedFlags);
            }
            case 5: {
                // All four text slots are cast to String, and fifthArg must hold a NotingCategory.
                CategoryInfoSheetComposables.categoryCard((String)this.firstArg, (String)this.secondArg, (String)this.thirdArg, (String)this.fourthArg, (NotingCategory)this.fifthArg, (Modifier)this.sixthArg, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                SurveyResultCard.ResultCard((SurveySubmitResult)this.firstArg, (DrawableResource)this.secondArg, (String)this.thirdArg, (String)this.fourthArg, (Invoke0)this.fifthArg, (Modifier)this.sixthArg, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                // The Map cast is raw, so the key and value types are not checked at this point.
                ResultBlockKt.SurveyPercentagesCard((Map)this.firstArg, (String)this.secondArg, (Modifier)this.sixthArg, (RoundedCornerShape)this.thirdArg, (Brush)this.fourthArg, (Brush)this.fifthArg, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                InfoDialogKt.InfoDialog((Invoke0)this.firstArg, (String)this.secondArg, (String)this.thirdArg, (DrawableResource)this.fourthArg, (Color)this.fifthArg, (DialogProperties)this.sixthArg, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                // Reached for id 9 or any other unlisted id, which only the general constructor
                // can produce, because the typed constructors fix 7, 3 and 2.
                InfoCardKt.InfoActionCard((String)this.firstArg, (String)this.secondArg, (DrawableResource)this.thirdArg, (String)this.fourthArg, (Invoke0)this.fifthArg, (Modifier)this.sixthArg, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
