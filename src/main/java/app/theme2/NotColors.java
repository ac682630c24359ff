package app.theme2;

import androidx.compose.ui.graphics.Color;

import app.compose.helpers.ComposeHelpers;

import com.zalvazo.notapp.features.campaign.presentation.cancel.ui.GeneralUtilsKt;

/**
 * Immutable set of 21 theme colors, compared by value. Adding, removing or reordering a field
 * means updating the constructor, equals, hashCode and toString together, because each lists the
 * fields by hand.
 */
public final class NotColors {
    public final long purple;
    public final long black;
    public final long white;
    public final long surface;
    public final long lightSurface;
    public final long cyan;
    public final long pink;
    public final long orange;
    public final long pinkVariant;
    public final long disabled;
    public final long notFilledActiveShadow;
    public final long notDisableTextColor;
    public final long notBlackVariant;
    public final long levelProgressPurpleColor;
    public final long levelProgressPinkColor;
    public final long notSuccess;
    public final long notError;
    public final long notGrayStroke;
    public final long yellow;
    public final long notGray;
    public final long notDarkPurple;

    /**
     * Parameters map one-to-one onto fields in declaration order. All 21 are longs, so a swapped
     * argument still compiles and shows up only as a wrong color on screen.
     */
    public NotColors(long purple, long black, long white, long surface, long lightSurface, long cyan, long pink,
            long orange, long pinkVariant, long disabled, long notFilledActiveShadow, long notDisableTextColor,
            long notBlackVariant, long levelProgressPurpleColor, long levelProgressPinkColor, long notSuccess,
            long notError, long notGrayStroke, long yellow, long notGray, long notDarkPurple) {
        this.purple = purple;
        this.black = black;
        this.white = white;
        this.surface = surface;
        this.lightSurface = lightSurface;
        this.cyan = cyan;
        this.pink = pink;
        this.orange = orange;
        this.pinkVariant = pinkVariant;
        this.disabled = disabled;
        this.notFilledActiveShadow = notFilledActiveShadow;
        this.notDisableTextColor = notDisableTextColor;
        this.notBlackVariant = notBlackVariant;
        this.levelProgressPurpleColor = levelProgressPurpleColor;
        this.levelProgressPinkColor = levelProgressPinkColor;
        this.notSuccess = notSuccess;
        this.notError = notError;
        this.notGrayStroke = notGrayStroke;
        this.yellow = yellow;
        this.notGray = notGray;
        this.notDarkPurple = notDarkPurple;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotColors)) {
            return false;
        }
        NotColors notColors = (NotColors) obj;
        // Every field is compared through Color.equals_impl0, and two instances are equal only
        // when all 21 colors match.
        return Color.equals_impl0(this.purple, notColors.purple) && Color.equals_impl0(this.black, notColors.black) && Color.equals_impl0(this.white, notColors.white) && Color.equals_impl0(this.surface, notColors.surface) && Color.equals_impl0(this.lightSurface, notColors.lightSurface) && Color.equals_impl0(this.cyan, notColors.cyan) && Color.equals_impl0(this.pink, notColors.pink) && Color.equals_impl0(this.orange, notColors.orange) && Color.equals_impl0(this.pinkVariant, notColors.pinkVariant) && Color.equals_impl0(this.disabled, notColors.disabled) && Color.equals_impl0(this.notFilledActiveShadow, notColors.notFilledActiveShadow) && Color.equals_impl0(this.notDisableTextColor, notColors.notDisableTextColor) && Color.equals_impl0(this.notBlackVariant, notColors.notBlackVariant) && Color.equals_impl0(this.levelProgressPurpleColor, notColors.levelProgressPurpleColor) && Color.equals_impl0(this.levelProgressPinkColor, notColors.levelProgressPinkColor) && Color.equals_impl0(this.notSuccess, notColors.notSuccess) && Color.equals_impl0(this.notError, notColors.notError) && Color.equals_impl0(this.notGrayStroke, notColors.notGrayStroke) && Color.equals_impl0(this.yellow, notColors.yellow) && Color.equals_impl0(this.notGray, notColors.notGray) && Color.equals_impl0(this.notDarkPurple, notColors.notDarkPurple);
    }

    public final int hashCode() {
        // purple seeds the hash. black through notGray are then folded in one at a time with 31,
        // innermost call first. notDarkPurple is added outside the chain. Any field used here must
        // also be compared in equals, or equal instances could hash differently.
        int hashCode = Color.hashCode_impl(this.purple) * 31;
        return Color.hashCode_impl(this.notDarkPurple)
                + ComposeHelpers.combineHash(ComposeHelpers.combineHash(ComposeHelpers.combineHash(ComposeHelpers.combineHash(ComposeHelpers.combineHash(
                ComposeHelpers.combineHash(ComposeHelpers.combineHash(ComposeHelpers.combineHash(ComposeHelpers.combineHash(ComposeHelpers.combineHash(
                ComposeHelpers.combineHash(ComposeHelpers.combineHash(ComposeHelpers.combineHash(ComposeHelpers.combineHash(ComposeHelpers.combineHash(
                ComposeHelpers.combineHash(ComposeHelpers.combineHash(ComposeHelpers.combineHash(ComposeHelpers.combineHash(
                hashCode, 31, this.black), 31, this.white), 31, this.surface), 31, this.lightSurface), 31, this.cyan), 31, this.pink), 31, this.orange), 31, this.pinkVariant), 31, this.disabled), 31, this.notFilledActiveShadow), 31, this.notDisableTextColor), 31, this.notBlackVariant), 31, this.levelProgressPurpleColor), 31, this.levelProgressPinkColor), 31, this.notSuccess), 31, this.notError), 31, this.notGrayStroke), 31, this.yellow), 31, this.notGray);
    }

    public final String toString() {
        // All 21 strings are built before any appending, so only the order of the builder calls
        // decides the output order.
        String purpleString = Color.toString_impl(this.purple);
        String blackString = Color.toString_impl(this.black);
        String whiteString = Color.toString_impl(this.white);
        String surfaceString = Color.toString_impl(this.surface);
        String lightSurfaceString = Color.toString_impl(this.lightSurface);
        String cyanString = Color.toString_impl(this.cyan);
        String pinkString = Color.toString_impl(this.pink);
        String orangeString = Color.toString_impl(this.orange);
        String pinkVariantString = Color.toString_impl(this.pinkVariant);
        String disabledString = Color.toString_impl(this.disabled);
        String notFilledActiveShadowString = Color.toString_impl(this.notFilledActiveShadow);
        String notDisableTextColorString = Color.toString_impl(this.notDisableTextColor);
        String notBlackVariantString = Color.toString_impl(this.notBlackVariant);
        String levelProgressPurpleColorString = Color.toString_impl(this.levelProgressPurpleColor);
        String levelProgressPinkColorString = Color.toString_impl(this.levelProgressPinkColor);
        String notSuccessString = Color.toString_impl(this.notSuccess);
        String notErrorString = Color.toString_impl(this.notError);
        String notGrayStrokeString = Color.toString_impl(this.notGrayStroke);
        String yellowString = Color.toString_impl(this.yellow);
        String notGrayString = Color.toString_impl(this.notGray);
        String notDarkPurpleString = Color.toString_impl(this.notDarkPurple);
        // Each builder call ends with the label for the first value of the next call.
        // finishBuilder appends the last value and the closing parenthesis. Inserting a field
        // means splitting the label chain at the right place.
        StringBuilder builder = GeneralUtilsKt.startBuilder("NotColors(purple=", purpleString, ", black=", blackString, ", white=");
        ComposeHelpers.appendFields(builder, whiteString, ", surface=", surfaceString, ", lightSurface=");
        ComposeHelpers.appendFields(builder, lightSurfaceString, ", cyan=", cyanString, ", pink=");
        ComposeHelpers.appendFields(builder, pinkString, ", orange=", orangeString, ", pinkVariant=");
        ComposeHelpers.appendFields(builder, pinkVariantString, ", disabled=", disabledString, ", notFilledActiveShadow=");
        ComposeHelpers.appendFields(builder, notFilledActiveShadowString, ", notDisableTextColor=", notDisableTextColorString, ", NotBlackVariant=");
        ComposeHelpers.appendFields(builder, notBlackVariantString, ", levelProgressPurpleColor=", levelProgressPurpleColorString, ", levelProgressPinkColor=");
        ComposeHelpers.appendFields(builder, levelProgressPinkColorString, ", notSuccess=", notSuccessString, ", notError=");
        ComposeHelpers.appendFields(builder, notErrorString, ", notGrayStroke=", notGrayStrokeString, ", yellow=");
        ComposeHelpers.appendFields(builder, yellowString, ", notGray=", notGrayString, ", notDarkPurple=");
        return GeneralUtilsKt.finishBuilder(builder, notDarkPurpleString, ")");
    }
}
