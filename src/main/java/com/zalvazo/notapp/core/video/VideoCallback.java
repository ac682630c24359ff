/*
 * Empty interface with no methods, used only as a type.
 */
package com.zalvazo.notapp.core.video;

public abstract interface VideoCallback {
}
