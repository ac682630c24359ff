/*
 * Defines the app's fixed colours as Compose colours packed into long values, each built once at
 * class load by ColorKt.Color from an ARGB number.
 */
package app.theme2;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Holds only static constants, so nothing here needs an instance.
 */
public abstract class NotColorPalette {
    public static final long purple = ColorKt.Color(4286923263L);
    public static final long black = ColorKt.Color(4279176718L);
    public static final long white = ColorKt.Color(4294309365L);
    public static final long surface = ColorKt.Color(4279900214L);
    public static final long lightSurface = ColorKt.Color(4282265177L);
    public static final long cyan = ColorKt.Color(4289758463L);
    /**
     * pink and levelProgressPinkColor are built from the same argument, so their values compare
     * equal.
     */
    public static final long pink = ColorKt.Color(4294921923L);
    public static final long orange = ColorKt.Color(4279571749L);
    public static final long pinkVariant = ColorKt.Color(4283387787L);
    public static final long disabled = ColorKt.Color(4278255598L);
    public static final long notFilledActiveShadow = ColorKt.Color(4292024087L);
    public static final long notDisableTextColor = ColorKt.Color(4279148051L);
    public static final long notBlackVariant = ColorKt.Color(4292461823L);
    public static final long levelProgressPurpleColor = ColorKt.Color(4294934070L);
    public static final long levelProgressPinkColor = ColorKt.Color(4294921923L);
    public static final long notSuccess = ColorKt.Color(4294953196L);
    public static final long notError = ColorKt.Color(4283716434L);
    public static final long notGrayStroke = ColorKt.Color(4285427342L);
    public static final long yellow = ColorKt.Color(4294956800L);
    public static final long notGray = ColorKt.Color(4290756283L);
    public static final long notDarkPurple = ColorKt.Color(4284362164L);
    /**
     * notWhiteVariant is the only constant here with no matching field in NotColors, which holds
     * the other 21.
     */
    public static final long notWhiteVariant = ColorKt.Color(4290164406L);
}
