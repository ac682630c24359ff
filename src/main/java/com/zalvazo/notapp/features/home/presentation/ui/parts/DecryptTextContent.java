/*
 * Composable body that lays out a text one character at a time in a Row. Each position shows
 * either the real character or a placeholder, depending on how many leading characters have been
 * revealed. It reads two shared states, revealedCount and replacementText, on every run, so
 * changing either one from outside changes what is drawn. Each character is drawn by
 * DecryptTextKt.AnimatedChar, which is told whether that position is revealed.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import app.functions2.Invoke0;
import app.functions2.Invoke2;
import app.compose.helpers.ComposeHelpers;
import kotlin.Unit;
import kotlin.random.Random;
import text.StringUtils;

public final class DecryptTextContent implements Invoke2 {
    public final Modifier modifier;
    public final String text;
    public final TextStyle style;
    public final long color;
    public final float alpha;
    public final MutableIntState revealedCount;
    public final MutableState replacementText;

    public DecryptTextContent(Modifier modifier, String text, TextStyle style, long color, float alpha, MutableIntState revealedCount, MutableState replacementText) {
        this.modifier = modifier;
        this.text = text;
        this.style = style;
        this.color = color;
        this.alpha = alpha;
        this.revealedCount = revealedCount;
        this.replacementText = replacementText;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer)o;
        int changed = (Integer)o1;
        // Compose change bits: when the low two bits equal 2, no inputs changed. In that case the
        // body is skipped through skipToGroupEnd, unless the lowest bit forces a run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1894350544, changed, -1, "com.zalvazo.notapp.features.home.presentation.ui.parts.DecryptText.<anonymous> (DecryptText.kt:84)");
            }

            // Row layout with start arrangement and top alignment. Characters are placed left to
            // right and lined up along their top edge.
            MeasurePolicy policy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, this.modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Invoke0 constructor = companion.getConstructor();
            // A layout node needs an applier. Without one, invalidApplier is called before any
            // node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On the first composition a new layout node is created with the constructor. On later
            // runs the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            // The measure policy, composition locals, composite key hash and materialised modifier
            // are all written to the node before any children are emitted. The children then
            // measure under this Row policy.
            ComposeHelpers.setMeasurePolicyAndLocals(companion, nodeComposer, policy, nodeComposer, localMap);
            Updater.set_impl_2(nodeComposer, materializedModifier, ComposeHelpers.setCompositeKeyHash(companion, nodeComposer, keyHash, nodeComposer));

            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            composer.startReplaceGroup(-253050421);
            int index = 0;

            // position and index both start at 0 and advance together, once per character of text.
            // An empty text emits no children.
            for(int position = index; index < this.text.length(); ++index) {
                char c;
                boolean revealed;
                chooseChar: {
                    // A position counts as revealed when it is below revealedCount. For example,
                    // with text "abc", revealedCount 1 and replacementText "xy", position 0 shows
                    // 'a', position 1 shows 'x' and position 2 shows 'y'. If replacementText were
                    // "x", position 2 would get a random symbol.
                    revealed = position < this.revealedCount.getIntValue();
                    if (!revealed) {
                        // Unrevealed positions show the replacement text, or a random symbol once it runs out.
                        Character replacement = StringUtils.charAtOrNull((String)this.replacementText.getValue(), position - this.revealedCount.getIntValue());
                        if (replacement != null) {
                            c = replacement;
                            break chooseChar;
                        }

                        // A random index below 91 is picked from the symbol pool on each run, so
                        // an unrevealed position with no replacement can show a different symbol
                        // every time this body recomposes.
                        c = "!@#$%^&*()_+-=[]{}|;:,.<>?/~`0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".charAt(Random.Default.nextInt(91));
                    } else {
                        c = this.text.charAt(index);
                    }
                }

                TextStyle charStyle = this.style;
                long charColor = this.color;
                float charAlpha = this.alpha;
                // Flags of 0 mean no change information is passed, so AnimatedChar decides for
                // itself whether to recompose.
                DecryptTextKt.AnimatedChar(c, revealed, charStyle, charColor, charAlpha, composer, 0);
                ++position;
            }

            // Closes the Row and reports whether a trace was started, so traceEventEnd pairs with
            // the earlier traceEventStart.
            if (ComposeHelpers.endRowAndCheckTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and no forced run, so the whole group is reused as it is.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
