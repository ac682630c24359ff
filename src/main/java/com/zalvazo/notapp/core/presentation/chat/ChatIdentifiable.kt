/*
 * Requires implementers to expose one read-only string id.
 */
package com.zalvazo.notapp.core.presentation.chat

interface ChatIdentifiable {
    val id: String
}
