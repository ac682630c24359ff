/*
 * Returns the kotlinx.serialization serializer for WalletPageMetaDto, obtained from its companion.
 */
package com.zalvazo.notapp.features.wallet.data.dto;

import kotlinx.serialization.KSerializer;

public final class WalletPageMetaSerializers {

    public final KSerializer<WalletPageMetaDto> serializer() {
        return WalletPageMetaDto.Companion.serializer();
    }
}
