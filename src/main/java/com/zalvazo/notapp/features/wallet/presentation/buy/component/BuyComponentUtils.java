/*
 * Declares an empty final class with no fields or methods.
 */
package com.zalvazo.notapp.features.wallet.presentation.buy.component;

public final class BuyComponentUtils {}
