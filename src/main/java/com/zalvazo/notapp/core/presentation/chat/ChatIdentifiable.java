package com.zalvazo.notapp.core.presentation.chat;

/**
 * Implemented by chat items that expose a String id.
 */
public interface ChatIdentifiable {
    public java.lang.String getId();
}
