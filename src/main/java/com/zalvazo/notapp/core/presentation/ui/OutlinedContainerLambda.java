/*
 * Draws the outlined container of a Material text field for one of four callers chosen by variant:
 * 0 for the multi-line field, 1 for the number field, 2 for the plain outlined field and any other
 * value for the phone field. Each branch decides from the Integer mask whether to run or skip,
 * opens a trace section when tracing is active, draws the container with the stored interaction
 * source, colours and shape, then closes the trace. The branches differ only in trace key and
 * label.
 */
package com.zalvazo.notapp.core.presentation.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutlinedContainerLambda implements Function2 {
    public final int variant;
    /**
     * The container takes its focus and hover state from this source, so it matches whichever
     * field shares the same source.
     */
    public final MutableInteractionSource interactionSource;
    public final TextFieldColors colors;
    public final RoundedCornerShape shape;

    public OutlinedContainerLambda(MutableInteractionSource source, TextFieldColors colors, RoundedCornerShape shape, int variant) {
        this.variant = variant;
        this.interactionSource = source;
        this.colors = colors;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
        case 0: {
            Composer composer = (Composer) o;
            // Unboxing throws if the mask argument is null.
            int intValue = (Integer) o1;
            // Low bits equal to 2 mean the inputs are unchanged and the body may be skipped unless
            // bit 0 forces it: a mask of 2 lets the composer skip, while 3 or 0 runs the body.
            if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                // Tracing calls happen only while a trace is active, keeping the normal path free
                // of that cost; the end call below closes this section.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-178826270, intValue, -1, "com.zalvazo.notapp.core.presentation.ui.NotMultiLineTextField.<anonymous>.<anonymous>.<anonymous> (NotMultiLineTextField.kt:195)");
                }
                // The leading true and false mark the container as enabled and not in error; the
                // two trailing integers are the changed and default masks for this call and are
                // tied to the callee's parameter order, so changing the arguments means matching
                // them.
                OutlinedTextFieldDefaults.INSTANCE.Container_4EFweAY(true, false, interactionSource, null, colors, shape, 0.0F, 0.0F, composer, 100663728, 200);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                // Skipping jumps past the whole group and keeps the previously composed container.
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 1: {
            Composer composer = (Composer) o;
            int intValue = (Integer) o1;
            if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(141830067, intValue, -1, "com.zalvazo.notapp.core.presentation.ui.NotNumberOutlinedTextField.<anonymous>.<anonymous>.<anonymous> (NotNumberOutlinedTextField.kt:205)");
                }
                OutlinedTextFieldDefaults.INSTANCE.Container_4EFweAY(true, false, interactionSource, null, colors, shape, 0.0F, 0.0F, composer, 100663728, 200);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 2: {
            Composer composer = (Composer) o;
            int intValue = (Integer) o1;
            if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2069396582, intValue, -1, "com.zalvazo.notapp.core.presentation.ui.NotOutlinedTextField.<anonymous>.<anonymous>.<anonymous> (NotOutlinedTextField.kt:196)");
                }
                OutlinedTextFieldDefaults.INSTANCE.Container_4EFweAY(true, false, interactionSource, null, colors, shape, 0.0F, 0.0F, composer, 100663728, 200);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        // Any variant above 2 lands here and draws the phone field's container.
        default: {
            Composer composer = (Composer) o;
            int intValue = (Integer) o1;
            if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1056850104, intValue, -1, "com.zalvazo.notapp.core.presentation.ui.NotPhoneOutlinedTextField.<anonymous>.<anonymous>.<anonymous> (NotPhoneOutlinedTextField.kt:229)");
                }
                OutlinedTextFieldDefaults.INSTANCE.Container_4EFweAY(true, false, interactionSource, null, colors, shape, 0.0F, 0.0F, composer, 100663728, 200);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        }
    }
}
