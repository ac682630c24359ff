/*
 * Thin static wrappers around platform and java.time calls: looking up a notification channel,
 * building and abandoning audio focus requests, and parts of date-time formatting. Each makes one
 * call and returns its result, so callers see the platform's nulls and exceptions directly.
 */
package period;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;

public abstract class PlatformHelper {
    public static void noOp() {}

    public static final NotificationChannel getGmsAvailabilityChannel(NotificationManager notificationManager) {
        // Looks up the channel by the fixed id shown. The platform returns null when no channel
        // with that id has been created.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static final OffsetDateTime toUtcOffsetDateTime(Instant instant) {
        return instant.atOffset(ZoneOffset.UTC);
    }

    public static final AudioFocusRequest.Builder newAudioFocusBuilder(int i) {
        // The argument is the focus gain type, such as AudioManager.AUDIOFOCUS_GAIN.
        return new AudioFocusRequest.Builder(i);
    }

    public static final AudioFocusRequest.Builder copyAudioFocusBuilder(AudioFocusRequest audioFocusRequest) {
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }

    public static final void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }

    public static final String formatIsoDate(LocalDateTime localDateTime) {
        // Keeps only the date in year-month-day form and drops the time of day.
        return localDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static final DateTimeFormatterBuilder newDateTimeFormatterBuilder() {
        return new DateTimeFormatterBuilder();
    }

    public static final DateTimeFormatterBuilder appendOffsetHhmmss(DateTimeFormatterBuilder dateTimeFormatterBuilder) {
        // Minutes and seconds appear only when they are non-zero. So +05:00 prints "+05", +05:30
        // prints "+0530", and a zero offset prints "Z".
        return dateTimeFormatterBuilder.appendOffset("+HHmmss", "Z");
    }

    public static final DateTimeFormatterBuilder appendOffsetHhmm(DateTimeFormatterBuilder dateTimeFormatterBuilder) {
        // Always prints hours and minutes with no colon: +05:00 prints "+0500", and a zero offset
        // prints "+0000".
        return dateTimeFormatterBuilder.appendOffset("+HHMM", "+0000");
    }
}
