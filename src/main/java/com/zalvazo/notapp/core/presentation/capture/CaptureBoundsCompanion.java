package com.zalvazo.notapp.core.presentation.capture;

/**
 * The companion of CaptureBounds; no caller asks it for anything.
 */
public final class CaptureBoundsCompanion {
}
