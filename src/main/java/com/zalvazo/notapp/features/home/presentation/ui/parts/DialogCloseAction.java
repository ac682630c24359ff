/*
 * Closes the home video dialog. It logs the section's items at debug level, copies the current
 * playback position into selectedDate, and clears the dialog, date-picker, sheet and
 * pending-selection states. Finally it pauses the player if one is held.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.zalvazo.notapp.core.video.playback.AndroidVideoPlayer;
import com.zalvazo.notapp.core.video.playback.PlayerListener;
import com.zalvazo.notapp.core.video.playback.VideoPlayerState;
import app.functions2.Invoke0;
import kotlin.Unit;
import app.logging.LogConfig;
import app.logging.LogLevel;
import app.logging.TaggedLogConfig;
import app.home2.VideoSliderSection;

public final class DialogCloseAction implements Invoke0 {
    public final TaggedLogConfig logger;
    public final VideoSliderSection section;
    public final State playbackState;
    public final MutableState selectedDate;
    public final MutableState dialogOpen;
    public final MutableState showDatePicker;
    public final MutableState showSheet;
    public final MutableState pendingSelection;
    public final MutableState player;

    public DialogCloseAction(TaggedLogConfig logger, VideoSliderSection section, State playbackState, MutableState selectedDate, MutableState dialogOpen, MutableState showDatePicker, MutableState showSheet, MutableState pendingSelection, MutableState player) {
        this.logger = logger;
        this.section = section;
        this.playbackState = playbackState;
        this.selectedDate = selectedDate;
        this.dialogOpen = dialogOpen;
        this.showDatePicker = showDatePicker;
        this.showSheet = showSheet;
        this.pendingSelection = pendingSelection;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        TaggedLogConfig logger = this.logger;
        String tag = logger.getTag();
        LogLevel level = LogLevel.Debug;
        // Logs only when the configured level is Debug or more verbose (compareTo at or below 0).
        // The message is not built for higher levels.
        if (((LogConfig)logger.config).getLevel().compareTo(level) <= 0) {
            logger.log(level, tag, androidx.compose.material3.d_2.z("Home dialog close section=", this.section.items), null);
        }

        // The position is read from playbackState before any state is cleared, so the value saved
        // is the one at the moment of closing.
        this.selectedDate.setValue(((VideoPlayerState)this.playbackState.getValue()).positionMs);
        this.dialogOpen.setValue(false);
        this.showDatePicker.setValue(false);
        this.showSheet.setValue(false);
        // A null pending selection means nothing stays queued after the dialog closes.
        this.pendingSelection.setValue((Object)null);
        // The player state may hold null when no player exists. In that case pausing is skipped.
        PlayerListener currentPlayer = (PlayerListener)this.player.getValue();
        if (currentPlayer != null) {
            ((AndroidVideoPlayer)currentPlayer).pause();
        }

        return Unit.INSTANCE;
    }
}
