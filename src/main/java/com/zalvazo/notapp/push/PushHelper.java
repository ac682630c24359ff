/*
 * Declares an empty final class with no members or behavior.
 */
package com.zalvazo.notapp.push;

public final class PushHelper {
}
