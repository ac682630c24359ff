/*
 * Declares an empty final class with no fields or methods.
 */
package com.zalvazo.notapp.features.login.domain.usecase;

public final class LoginUseCaseStub {
}
