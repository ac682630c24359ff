/*
 * Opens the video dialog for one slider item when the item carries a usable video URL. It logs the
 * click at debug level and writes a fresh playback state into the MutableState holders supplied by
 * the calling composable. When a player is already stored in playerRef, it then unmutes that
 * player and loads the new source. The holders are shared with the caller, so the dialog and
 * player UI read these writes on their next recomposition. An item whose URL fails the blank check
 * leaves all state untouched.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.functions2.Invoke0;
import app.home2.HomeVideoSliderItem;
import app.home2.VideoSliderSection;
import app.logging.LogConfig;
import app.logging.LogLevel;
import app.logging.TaggedLogConfig;
import app.util.TypefaceFactory;
import com.zalvazo.notapp.core.video.playback.AndroidVideoPlayer;
import com.zalvazo.notapp.core.video.playback.PlaybackStatus;
import com.zalvazo.notapp.core.video.playback.PlayerListener;
import com.zalvazo.notapp.core.video.playback.PlayerSource;
import com.zalvazo.notapp.core.video.playback.VideoPlayerState;
import com.zalvazo.notapp.features.campaign.presentation.cancel.ui.GeneralUtilsKt;
import kotlin.Unit;
import text.StringUtils;

public final class HomeSectionOpenAction implements Invoke0 {
    /**
     * Only read here; its playback status decides whether the freshly loaded player is restarted
     * at once.
     */
    public final State playerState;
    public final MutableState ended;
    public final MutableState playerRef;
    public final MutableState playing;
    public final MutableState position;
    public final MutableState retryCount;
    public final VideoSliderSection section;
    public final TaggedLogConfig logger;
    public final MutableState loading;
    public final HomeVideoSliderItem state;
    public final MutableState sourceUrl;
    public final MutableState dialogVisible;

    public HomeSectionOpenAction(HomeVideoSliderItem homeVideoSliderItem, TaggedLogConfig taggedLogConfig, VideoSliderSection videoSliderSection, MutableState sourceUrl, MutableState dialogVisible, MutableState loading, MutableState playing, MutableState position, MutableState ended, MutableState retryCount, MutableState playerRef, State state) {
        this.state = homeVideoSliderItem;
        this.logger = taggedLogConfig;
        this.section = videoSliderSection;
        this.sourceUrl = sourceUrl;
        this.dialogVisible = dialogVisible;
        this.loading = loading;
        this.playing = playing;
        this.position = position;
        this.ended = ended;
        this.retryCount = retryCount;
        this.playerRef = playerRef;
        this.playerState = state;
    }

    @Override
    public final Object invoke() {
        String videoUrl = this.state.videoUrl;
        // A URL rejected by the blank check is dropped, so the whole action below is skipped.
        if (StringUtils.isBlank(videoUrl)) {
            videoUrl = null;
        }
        if (videoUrl != null) {
            TaggedLogConfig logger = this.logger;
            String tag = logger.getTag();
            LogLevel level = LogLevel.Debug;
            // The message is built only when the configured minimum level is Debug or lower, so
            // the concatenation is skipped otherwise.
            if (((LogConfig) logger.config).getMinLevel().compareTo(level) <= 0) {
                logger.log(level, tag, GeneralUtilsKt.concat("Home dialog open clicked section=", this.section.getItems, " source=", videoUrl), null);
            }
            // The source is built before any state changes and is used only if a player exists.
            PlayerSource playbackSource = TypefaceFactory.createPlaybackSource(videoUrl);
            this.sourceUrl.setValue(videoUrl);
            this.dialogVisible.setValue(Boolean.TRUE);
            this.loading.setValue(Boolean.FALSE);
            this.playing.setValue(Boolean.TRUE);
            // Playback is reset to the start: position zero and ended cleared.
            this.position.setValue(0L);
            this.ended.setValue(Boolean.FALSE);
            // Grows by one on every open, for example 2 becomes 3, so its value changes even when
            // the same URL is opened again.
            this.retryCount.setValue(Integer.valueOf(((Number) this.retryCount.getValue()).intValue() + 1));
            // Null when no player is stored; then only the state writes above take effect.
            PlayerListener playerListener = (PlayerListener) this.playerRef.getValue();
            if (playerListener != null) {
                // The stored listener must be an AndroidVideoPlayer, otherwise this cast throws
                // ClassCastException.
                AndroidVideoPlayer androidVideoPlayer = (AndroidVideoPlayer) playerListener;
                androidVideoPlayer.setMuted(false);
                androidVideoPlayer.load(playbackSource);
                // An already prepared player is restarted right away.
                if (((VideoPlayerState) this.playerState.getValue()).playbackState == PlaybackStatus.Ready) {
                    androidVideoPlayer.seekTo(0L);
                    androidVideoPlayer.play();
                    this.playing.setValue(Boolean.TRUE);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
