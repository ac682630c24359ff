/*
 * Supplies the stored float as a boxed Float on each call, either as stored or after SwitchKt.c,
 * depending on the id.
 */
package app.ui.compose2;

import androidx.compose.material.SwitchKt;

import app.functions2.Invoke0;

public final class FloatSupplier implements Invoke0 {
    public final int classId;
    public final float $value;

    public FloatSupplier(float f, int i) {
        this.classId = i;
        this.$value = f;
    }

    @Override // app.functions2.Invoke0
    public final Object invoke() {
        float f;
        // Only id 0 returns the value directly; every other id goes through SwitchKt.c.
        switch (this.classId) {
            case 0:
                f = this.$value;
                break;
            default:
                f = SwitchKt.c(this.$value);
                break;
        }
        return Float.valueOf(f);
    }
}
