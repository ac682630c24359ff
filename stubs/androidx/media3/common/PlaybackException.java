// Stand-in for media3's PlaybackException (served only as an Android AAR on Google's Maven): a
// playback failure with its error code.
package androidx.media3.common;

import androidx.annotation.Nullable;

public class PlaybackException extends Exception {
    public static final int ERROR_CODE_AUDIO_TRACK_INIT_FAILED = 5001;
    public static final int ERROR_CODE_AUDIO_TRACK_WRITE_FAILED = 5002;

    public final int errorCode;

    public PlaybackException(@Nullable String message, @Nullable Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public String getErrorCodeName() {
        switch (errorCode) {
            case ERROR_CODE_AUDIO_TRACK_INIT_FAILED:
                return "ERROR_CODE_AUDIO_TRACK_INIT_FAILED";
            case ERROR_CODE_AUDIO_TRACK_WRITE_FAILED:
                return "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED";
            default:
                return "ERROR_CODE_" + errorCode;
        }
    }
}
