/*
 * Empty class whose single instance PushManager exposes as Companion.
 */
package com.zalvazo.notapp.push;

public final class PushManagerCompanion {
}
