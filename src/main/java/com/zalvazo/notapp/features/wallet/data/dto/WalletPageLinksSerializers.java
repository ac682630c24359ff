/*
 * Hands out the kotlinx.serialization serializer for WalletPageLinksDto, taken from its companion.
 */
package com.zalvazo.notapp.features.wallet.data.dto;

import kotlinx.serialization.KSerializer;

public final class WalletPageLinksSerializers {

    public final KSerializer<WalletPageLinksDto> serializer() {
        return WalletPageLinksDto.Companion.serializer();
    }
}
