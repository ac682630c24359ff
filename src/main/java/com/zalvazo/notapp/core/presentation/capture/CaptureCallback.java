/*
 * Declares an empty interface; it defines no methods that implementers must provide.
 */
package com.zalvazo.notapp.core.presentation.capture;

public interface CaptureCallback {
    
}
