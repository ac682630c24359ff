/*
 * A Function0 that, when invoked, wraps the captured ComponentContext as the single value of a
 * Koin parameters holder through parametersOf. The constructor records factoryIndex, yet all four
 * switch arms, default included, return the same one-element holder, so the index does not change
 * the result.
 */
package com.zalvazo.notapp.features.campaign.di;

import com.arkivanov.decompose.ComponentContext;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class ComponentParamsFactory implements Function0 {

    public final int factoryIndex;
    public final ComponentContext $componentContext;

    public ComponentParamsFactory(ComponentContext componentContext, int index) {
        this.factoryIndex = index;
        this.$componentContext = componentContext;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.factoryIndex) {
            case 0:
                return ParametersHolderKt.parametersOf(this.$componentContext);
            case 1:
                return ParametersHolderKt.parametersOf(this.$componentContext);
            case 2:
                return ParametersHolderKt.parametersOf(this.$componentContext);
            default:
                return ParametersHolderKt.parametersOf(this.$componentContext);
        }
    }
}
