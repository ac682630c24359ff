/*
 * Abstract base whose subclasses must return a source URL string.
 */
package com.zalvazo.notapp.core.video.playback;

public abstract class PlayerSource {
    
    public abstract java.lang.String getSourceUrl();
    
    public PlayerSource() {
        super();
    }
}
