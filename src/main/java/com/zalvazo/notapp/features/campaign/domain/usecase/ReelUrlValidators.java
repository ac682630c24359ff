/*
 * Builds a new two-item validator list for a reel link field: one item for the valid-URL check
 * text and one for the is-a-reel check text. Both texts come from the generated string resources,
 * and both items are created with the flag false.
 */
package com.zalvazo.notapp.features.campaign.domain.usecase;

import java.util.List;

import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemModel;

import not.composeapp.generated.resources.Res;
import not.composeapp.generated.resources.String2_commonMainKt;

public final class ReelUrlValidators {
    public List<TextFieldValidatorItemModel> createValidators() {
        return kotlin.collections.CollectionsKt.listOf(new TextFieldValidatorItemModel[]{new TextFieldValidatorItemModel(String2_commonMainKt.getReel_check_valid_url(Res.string.INSTANCE), false), new TextFieldValidatorItemModel(String2_commonMainKt.getReel_check_is_reel(Res.string.INSTANCE), false)});
    }
}
