/*
 * Zero-argument action that adds a chat item's id to a shared observable selection set. It runs
 * onAdded only when the id was new, so repeated calls for the same item fire the callback once.
 * kind chooses how item is read: 0 casts it to BotItem, any other value to BotMediaItem.
 */
package com.zalvazo.notapp.core.presentation.chat.ui;

import androidx.compose.runtime.snapshots.SnapshotStateSet;

import com.zalvazo.notapp.core.presentation.chat.BotItem;
import com.zalvazo.notapp.core.presentation.chat.BotMediaItem;
import com.zalvazo.notapp.core.presentation.chat.ChatIdentifiable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatItemSelectionAction implements Function0 {
    /**
     * Compose snapshot state, so readers of the set observe each id that is added.
     */
    public final SnapshotStateSet<String> selectedIds;
    public final ChatIdentifiable item;
    public final Function0<Unit> onAdded;
    public final int kind;
    public ChatItemSelectionAction(SnapshotStateSet<String> selectedIds, ChatIdentifiable item, Function0<Unit> onAdded, int kind) {
        super();
        this.kind = kind;
        this.selectedIds = selectedIds;
        this.item = item;
        this.onAdded = onAdded;
    }
    
    // Records the item's id and notifies only when it was not recorded before.
    @java.lang.Override
    public final java.lang.Object invoke() {
        // item must be a BotItem when kind is 0 and a BotMediaItem otherwise, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                java.lang.String id = ((BotItem) item).getId();
                // add returns false for an id already in the set, which skips onAdded.
                if (selectedIds.add(id)) {
                    this.onAdded.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                java.lang.String id = ((BotMediaItem) item).getId();
                if (selectedIds.add(id)) {
                    this.onAdded.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
