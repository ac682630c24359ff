/*
 * One Function0 class with two behaviours, chosen by which constructor ran. The first constructor
 * sets factoryIndex 0, and invoke packs the context, the id as a Long and the two providers into a
 * Koin parameters holder. The second sets factoryIndex 1, and invoke reads a long from the
 * settings under key and passes it to the callback, returning the callback's result.
 */
package com.zalvazo.notapp.features.campaign.di;

import com.arkivanov.decompose.ComponentContext;
import com.russhwolf.settings.SharedPreferencesSettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.koin.core.parameter.ParametersHolderKt;

public final class SettingsParamsFactory implements Function0 {
    public final int factoryIndex;
    public final Object $context;
    public final Object $settings;
    public final Object $key;
    public final long $defaultValue;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (factoryIndex) {
            case 0:
                return ParametersHolderKt.parametersOf((ComponentContext) $context, Long.valueOf($defaultValue), (Function0) $settings, (Function0) $key);
            default:
                // getLong falls back to defaultValue when key is absent; with defaultValue 5 and
                // no stored entry, the callback gets 5.
                return ((Function1) $context).invoke(((SharedPreferencesSettings) $settings).getLong((String) $key, $defaultValue));
        }
    }

    public SettingsParamsFactory(ComponentContext componentContext, long id, Function0 settingsProvider, Function0 keyProvider) {
        this.factoryIndex = 0;
        this.$context = componentContext;
        this.$settings = settingsProvider;
        this.$key = keyProvider;
        this.$defaultValue = id;
    }

    public SettingsParamsFactory(Function1 callback, SharedPreferencesSettings settings, String key, long defaultValue) {
        this.factoryIndex = 1;
        this.$context = callback;
        this.$settings = settings;
        this.$key = key;
        this.$defaultValue = defaultValue;
    }
}
