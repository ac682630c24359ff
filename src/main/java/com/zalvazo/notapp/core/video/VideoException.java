/*
 * Unchecked exception that only passes its message to RuntimeException.
 */
package com.zalvazo.notapp.core.video;

public final class VideoException extends RuntimeException {
    public VideoException(String msg) {
        super(msg);
    }
}
