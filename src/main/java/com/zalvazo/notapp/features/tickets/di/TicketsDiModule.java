/*
 * Empty final class with no fields or methods, so it holds no state.
 */
package com.zalvazo.notapp.features.tickets.di;

public final class TicketsDiModule {
}
