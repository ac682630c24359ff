/*
 * Declares an empty final class with no fields, constructors or methods of its own.
 */
package com.zalvazo.notapp.features.event.di;

public final class EventDiModule {}
