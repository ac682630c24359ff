/*
 * Interface with no methods, used only as a type.
 */
package com.zalvazo.notapp.core.video.playback;

public abstract interface PlayerCallbacks {
}
