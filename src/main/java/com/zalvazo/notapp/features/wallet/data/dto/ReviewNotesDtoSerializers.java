/*
 * Returns the kotlinx.serialization serializer for the nested type
 * WalletTransactionDetailDto.ReviewNotesDto, obtained from its companion.
 */
package com.zalvazo.notapp.features.wallet.data.dto;

import kotlinx.serialization.KSerializer;

public final class ReviewNotesDtoSerializers {

    public final KSerializer<WalletTransactionDetailDto.ReviewNotesDto> serializer() {
        return WalletTransactionDetailDto.ReviewNotesDto.Companion.serializer();
    }
}
