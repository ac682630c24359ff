/*
 * Empty final class in the invite DI package, declaring no members.
 */
package com.zalvazo.notapp.features.invite.di;

public final class InviteModule {
}
