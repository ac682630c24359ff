/*
 * Final class with no members, so it holds no state and does nothing.
 */
package com.zalvazo.notapp.core.video;

public final class VideoUtils {
}
