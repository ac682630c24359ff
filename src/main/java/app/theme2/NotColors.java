/*
 * Groups 21 packed Compose colour values into one immutable object with value semantics. The
 * constructor stores each argument in the field of the same name. equals, hashCode and toString
 * each read every field in declaration order, so two instances built from identical longs are
 * equal and hash alike. hashCode runs the usual multiply-by-31 chain through combineHash, and
 * toString renders each colour with AppColors.colorString before joining labels and values through
 * appendFields.
 */
package app.theme2;



/**
 * Final with only final fields, so a built instance never changes, and a different set of colours
 * needs a new instance.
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
     * All 21 parameters are long, so swapping two arguments still compiles and silently puts a
     * colour in the wrong slot. Callers must pass them in the field order above.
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
        // The instanceof test also makes null and unrelated types unequal without risking a failed
        // cast.
        if (!(obj instanceof NotColors)) {
            return false;
        }
        NotColors notColors = (NotColors) obj;
        // Plain == on the packed longs means two instances are equal only when all 21 values match
        // bit for bit. These are the same fields hashCode reads, which keeps equal objects hashing
        // alike.
        return this.purple == notColors.purple && this.black == notColors.black && this.white == notColors.white && this.surface == notColors.surface && this.lightSurface == notColors.lightSurface && this.cyan == notColors.cyan && this.pink == notColors.pink && this.orange == notColors.orange && this.pinkVariant == notColors.pinkVariant && this.disabled == notColors.disabled && this.notFilledActiveShadow == notColors.notFilledActiveShadow && this.notDisableTextColor == notColors.notDisableTextColor && this.notBlackVariant == notColors.notBlackVariant && this.levelProgressPurpleColor == notColors.levelProgressPurpleColor && this.levelProgressPinkColor == notColors.levelProgressPinkColor && this.notSuccess == notColors.notSuccess && this.notError == notColors.notError && this.notGrayStroke == notColors.notGrayStroke && this.yellow == notColors.yellow && this.notGray == notColors.notGray && this.notDarkPurple == notColors.notDarkPurple;
    }

    public final int hashCode() {
        // Seeds the chain with purple's hash already multiplied by 31. Long.hashCode XORs the high
        // and low 32 bits, so purple = 1 hashes to 1 and the seed is 31.
        int hashCode = Long.hashCode(this.purple) * 31;
        // Each combineHash adds one field and multiplies by 31, running from black through
        // notGray. notDarkPurple is added last without the multiply, giving the standard 31-based
        // polynomial over all 21 fields. Example: purple = 1 and black = 2 give 31, then (31 + 2)
        // * 31 = 1023 after the black step; int overflow wraps.
        return Long.hashCode(this.notDarkPurple)
                + combineHash(combineHash(combineHash(combineHash(combineHash(
                combineHash(combineHash(combineHash(combineHash(combineHash(
                combineHash(combineHash(combineHash(combineHash(combineHash(
                combineHash(combineHash(combineHash(combineHash(
                hashCode, 31, this.black), 31, this.white), 31, this.surface), 31, this.lightSurface), 31, this.cyan), 31, this.pink), 31, this.orange), 31, this.pinkVariant), 31, this.disabled), 31, this.notFilledActiveShadow), 31, this.notDisableTextColor), 31, this.notBlackVariant), 31, this.levelProgressPurpleColor), 31, this.levelProgressPinkColor), 31, this.notSuccess), 31, this.notError), 31, this.notGrayStroke), 31, this.yellow), 31, this.notGray);
    }

    public final String toString() {
        // AppColors.colorString turns each packed colour into text, and the 21 calls run in the
        // same field order the output uses.
        String purpleString = AppColors.colorString(this.purple);
        String blackString = AppColors.colorString(this.black);
        String whiteString = AppColors.colorString(this.white);
        String surfaceString = AppColors.colorString(this.surface);
        String lightSurfaceString = AppColors.colorString(this.lightSurface);
        String cyanString = AppColors.colorString(this.cyan);
        String pinkString = AppColors.colorString(this.pink);
        String orangeString = AppColors.colorString(this.orange);
        String pinkVariantString = AppColors.colorString(this.pinkVariant);
        String disabledString = AppColors.colorString(this.disabled);
        String notFilledActiveShadowString = AppColors.colorString(this.notFilledActiveShadow);
        String notDisableTextColorString = AppColors.colorString(this.notDisableTextColor);
        String notBlackVariantString = AppColors.colorString(this.notBlackVariant);
        String levelProgressPurpleColorString = AppColors.colorString(this.levelProgressPurpleColor);
        String levelProgressPinkColorString = AppColors.colorString(this.levelProgressPinkColor);
        String notSuccessString = AppColors.colorString(this.notSuccess);
        String notErrorString = AppColors.colorString(this.notError);
        String notGrayStrokeString = AppColors.colorString(this.notGrayStroke);
        String yellowString = AppColors.colorString(this.yellow);
        String notGrayString = AppColors.colorString(this.notGray);
        String notDarkPurpleString = AppColors.colorString(this.notDarkPurple);
        // Labels and values alternate. This opening part ends with the white label, and each
        // appendFields call adds a value, the next label, its value and the following label. The
        // calls must therefore stay in this order, and the final step appends only notDarkPurple's
        // value and the closing bracket.
        StringBuilder builder = new StringBuilder("NotColors(purple=").append(purpleString).append(", black=").append(blackString).append(", white=");
        appendFields(builder, whiteString, ", surface=", surfaceString, ", lightSurface=");
        appendFields(builder, lightSurfaceString, ", cyan=", cyanString, ", pink=");
        appendFields(builder, pinkString, ", orange=", orangeString, ", pinkVariant=");
        appendFields(builder, pinkVariantString, ", disabled=", disabledString, ", notFilledActiveShadow=");
        appendFields(builder, notFilledActiveShadowString, ", notDisableTextColor=", notDisableTextColorString, ", notBlackVariant=");
        appendFields(builder, notBlackVariantString, ", levelProgressPurpleColor=", levelProgressPurpleColorString, ", levelProgressPinkColor=");
        appendFields(builder, levelProgressPinkColorString, ", notSuccess=", notSuccessString, ", notError=");
        appendFields(builder, notErrorString, ", notGrayStroke=", notGrayStrokeString, ", yellow=");
        appendFields(builder, yellowString, ", notGray=", notGrayString, ", notDarkPurple=");
        return builder.append(notDarkPurpleString).append(")").toString();
    }

    // The field-by-field steps of the hash and the text above: add the next colour's hash, then
    // multiply; append the next four parts.
    private static int combineHash(int hash, int multiplier, long color) {
        // Uses int arithmetic, so an overflow wraps around rather than throwing.
        return (hash + Long.hashCode(color)) * multiplier;
    }

    private static void appendFields(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }
}
