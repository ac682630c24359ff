/*
 * Declares an empty final class with no members.
 */
package com.zalvazo.notapp.features.login.di;

public final class LoginModule {}
