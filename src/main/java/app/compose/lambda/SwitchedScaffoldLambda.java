/*
 * Stores seven captured argument slots, a changed mask and an id, and on each invoke dispatches to
 * one of five calls chosen by that id. The three typed constructors fix ids 3, 4 and 1, and ids 0
 * and 2 can only come from the general constructor. The two invoke parameters are usually a
 * Composer and an Integer flags value. For id 1, however, they are a SubcomposeMeasureScope and
 * Constraints, so the same class also serves as a measuring lambda.
 */
package app.compose.lambda;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.unit.Constraints;

import app.functions2.Invoke0;
import app.functions2.Invoke1;
import app.functions2.Invoke2;
import app.functions2.Invoke3;

import com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock.ResultBlockKt;
import com.zalvazo.notapp.features.wallet.presentation.buy.ui.BuyCoinSheetKt;

import wallet.BuyCoinState;

import kotlin.Unit;

/**
 * Two-argument lambda whose body is selected by {@link #id}; the captured arguments are kept in the
 * argument fields.
 */
public final class SwitchedScaffoldLambda implements Invoke2 {
    /**
     * Selects the branch in invoke. Values 0 to 3 have their own case, and 4 or any other value
     * runs BuyCoinContent.
     */
    public final int id;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * Mask captured at construction. It is ORed with 1 for app composables and forwarded unchanged
     * to ScaffoldKt.e and ComposableLambdaImpl.c.
     */
    public final int changed;
    public final Object fifthArg;
    public final Object sixthArg;
    public final Object seventhArg;

    /**
     * The caller chooses the id and the slot layout, which must match the casts of the chosen
     * branch. Any mismatch throws a ClassCastException at invoke time.
     */
    public SwitchedScaffoldLambda(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, Object sixthArg, Object seventhArg, int changed, int id) {
        this.id = id;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.seventhArg = seventhArg;
        this.changed = changed;
    }

    /**
     * Fixes id 3. The click callback is stored in fifthArg and the second brush in sixthArg, which
     * case 3 passes third and seventh.
     */
    public SwitchedScaffoldLambda(String string, String otherString, Invoke1 onClick, Modifier modifier, RoundedCornerShape roundedCornerShape, Brush brush, Brush otherBrush, int changed) {
        this.id = 3;
        this.firstArg = string;
        this.secondArg = otherString;
        this.fifthArg = onClick;
        this.seventhArg = modifier;
        this.thirdArg = roundedCornerShape;
        this.fourthArg = brush;
        this.sixthArg = otherBrush;
        this.changed = changed;
    }

    /**
     * Fixes id 4, which falls through to the default branch. The state is stored in secondArg and
     * the text in firstArg, matching the default call's order.
     */
    public SwitchedScaffoldLambda(BuyCoinState buyCoinState, String string, AnnotatedString annotatedString, Invoke1 onChange, Invoke1 otherOnChange, Invoke0 action, Modifier modifier, int changed) {
        this.id = 4;
        this.secondArg = buyCoinState;
        this.firstArg = string;
        this.fourthArg = annotatedString;
        this.fifthArg = onChange;
        this.sixthArg = otherOnChange;
        this.thirdArg = action;
        this.seventhArg = modifier;
        this.changed = changed;
    }

    /**
     * Fixes id 1. Here changed sits between the floating button and the content, the same position
     * case 1 passes it to ScaffoldKt.e.
     */
    public SwitchedScaffoldLambda(WindowInsets windowInsets, Invoke2 topBar, Invoke2 snackbarHost, Invoke2 floatingActionButton, int changed, Invoke2 content, ContentPaddingLambda contentPaddingLambda, Invoke2 bottomBar) {
        this.id = 1;
        this.firstArg = windowInsets;
        this.secondArg = topBar;
        this.thirdArg = snackbarHost;
        this.fourthArg = floatingActionButton;
        this.changed = changed;
        this.fifthArg = content;
        this.sixthArg = contentPaddingLambda;
        this.seventhArg = bottomBar;
    }

    /**
     * receiver and argument are cast per branch. For case 1 they must be a SubcomposeMeasureScope
     * and Constraints, and for every other case the first must be a Composer.
     */
    @Override
    public final Object invoke(Object receiver, Object argument) {
        switch (this.id) {
            case 0: {
                // The Unit cases ignore argument. changed | 1 sets the low bit, so 0x10 becomes
                // 0x11.
                AvatarBlockKt.avatarBlock((String)this.firstArg, (String)this.secondArg, (Invoke0)this.thirdArg, (Invoke3)this.fourthArg, (Invoke1)this.fifthArg, (Invoke1)this.sixthArg, (Modifier)this.seventhArg, (Composer)receiver, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                // Returns ScaffoldKt.e's result directly, passing the contentPaddingLambda slot
                // with its concrete type rather than as Invoke2.
                return ScaffoldKt.e((WindowInsets)this.firstArg, (Invoke2)this.secondArg, (Invoke2)this.thirdArg, (Invoke2)this.fourthArg, this.changed, (Invoke2)this.fifthArg, (ContentPaddingLambda)this.sixthArg, (Invoke2)this.seventhArg, (SubcomposeMeasureScope)receiver, (Constraints)argument);
            }
            case 2: {
                // Only firstArg is cast. The other six slots reach c as plain Objects, and the
                // flags value is cast to Integer.
                return ComposableLambdaImpl.c((ComposableLambdaImpl)this.firstArg, this.secondArg, this.thirdArg, this.fourthArg, this.fifthArg, this.sixthArg, this.seventhArg, this.changed, (Composer)receiver, (Integer)argument);
            }
            case 3: {
                ResultBlockKt.SurveyOptionCard((String)this.firstArg, (String)this.secondArg, (Invoke1)this.fifthArg, (Modifier)this.seventhArg, (RoundedCornerShape)this.thirdArg, (Brush)this.fourthArg, (Brush)this.sixthArg, (Composer)receiver, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                BuyCoinSheetKt.BuyCoinContent((BuyCoinState)this.secondArg, (String)this.firstArg, (AnnotatedString)this.fourthArg, (Invoke1)this.fifthArg, (Invoke1)this.sixthArg, (Invoke0)this.thirdArg, (Modifier)this.seventhArg, (Composer)receiver, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
