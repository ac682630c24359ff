/*
 * Wraps one of two drawing actions as a one-argument function, chosen by kind. Kinds 0 and 1 take
 * a DrawScope and draw a line in color, with payload as its PathEffect, then return Unit. Any
 * other kind takes a ContentDrawScope and passes color, payload as PaddingValues and that scope to
 * OutlinedTextFieldKt.c, returning its result.
 */
package app.ui.compose2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.PathEffect;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import app.functions2.Invoke1;

public final class DrawLambda implements Invoke1<Object, Object> {
    public final int kind;
    public final long color;
    public final Object payload;

    public DrawLambda(Object objPayload, int i, long j) {
        this.kind = i;
        this.color = j;
        this.payload = objPayload;
    }

    @Override
    public final Object invoke(Object p1) {
        Object result;
        int i = this.kind;
        // Both branches cast payload and the argument without checks, so a kind that does not
        // match the payload's type fails with a ClassCastException.
        if (i == 0 || i == 1) {
            PathEffect pathEffect = (PathEffect) this.payload;
            DrawScope scope = (DrawScope) p1;
            // Horizontal line across the full width at half the height
            float startY = Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() & 0xffffffffL)) / 2.0F;
            // Offset packs x into the high 32 bits and y into the low 32 bits as raw float bits,
            // so start is (0, height/2); for a 200x40 size this gives start (0, 20) and end (200,
            // 20).
            long start = Offset.constructor_impl((long) Float.floatToRawIntBits(0.0F) << 32
                    | Float.floatToRawIntBits(startY) & 0xffffffffL);
            float width = Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() >> 32));
            float endY = Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() & 0xffffffffL)) / 2.0F;
            long end = Offset.constructor_impl((long) Float.floatToRawIntBits(width)
                    << 32 | 0xffffffffL & Float.floatToRawIntBits(endY));
            // The stroke is 2 pixels wide, and the PathEffect from payload sets its pattern.
            DrawScope.drawLine_NGM6Ib0$default(scope, this.color, start, end, 2.0F, 0, pathEffect, 0.0F,
                    null, 0, 464, null);
            result = kotlin.Unit.INSTANCE;
        } else {
            PaddingValues paddingValues = (PaddingValues) this.payload;
            ContentDrawScope contentScope = (ContentDrawScope) p1;
            result = OutlinedTextFieldKt.c(this.color, paddingValues, contentScope);
        }
        return result;
    }
}
