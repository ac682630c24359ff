/*
 * Builds the theme's two font families from generated font resources during composition. The
 * Kalameh getter joins four resource fonts, one each at light, medium, bold and normal weight, and
 * the Orbitron getter wraps a single medium font. Both pass the caller's Composer on to every
 * ResourceFonts.font call. Each body is bracketed by Compose trace start and end calls, which run
 * only while tracing is on.
 */
package app.theme2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;

import not.composeapp.generated.resources.Font0_commonMainKt;
import not.composeapp.generated.resources.Res;


public abstract class Typography2 {
    public static final FontFamily getKalamehFontFamily(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(337484667, 0, -1, "com.zalvazo.notapp.core.presentation.theme.<get-Kalameh> (Typography.kt:22)");
        }
        Res.font font = Res.font.INSTANCE;
        // The weight paired with each resource is how the family tells its faces apart, and the
        // regular file is registered as normal weight.
        FontFamily FontFamily = FontFamilyKt.FontFamily(ResourceFonts.font(Font0_commonMainKt.getKalameh_light(font), FontWeight.Companion.getLight(), composer, 0), ResourceFonts.font(Font0_commonMainKt.getKalameh_medium(font), FontWeight.Companion.getMedium(), composer, 0), ResourceFonts.font(Font0_commonMainKt.getKalameh_bold(font), FontWeight.Companion.getBold(), composer, 0), ResourceFonts.font(Font0_commonMainKt.getKalameh_regular(font), FontWeight.Companion.getNormal(), composer, 0));
        // Tracing is checked again here, mirroring the start check above, so start and end calls
        // stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return FontFamily;
    }

    public static final FontFamily getOrbitronFontFamily(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1955614879, 0, -1, "com.zalvazo.notapp.core.presentation.theme.<get-Orbitron> (Typography.kt:43)");
        }
        // Only one face is registered here, at medium weight.
        FontFamily FontFamily = FontFamilyKt.FontFamily(ResourceFonts.font(Font0_commonMainKt.getOrbitron(Res.font.INSTANCE), FontWeight.Companion.getMedium(), composer, 0));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return FontFamily;
    }
}
