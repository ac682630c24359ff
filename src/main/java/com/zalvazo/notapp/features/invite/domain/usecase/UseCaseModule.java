/*
 * Empty final class in the invite use-case package, with no members.
 */
package com.zalvazo.notapp.features.invite.domain.usecase;

public final class UseCaseModule {
}
