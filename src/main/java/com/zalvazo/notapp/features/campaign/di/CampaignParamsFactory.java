/*
 * Wraps, as a Function0, the arguments a Koin definition needs: invoke packs the component
 * context, the campaign id boxed as a Long, the name and both providers into one parameters holder
 * through parametersOf. The factoryIndex stored by the constructor picks a switch branch, but
 * every branch, default included, builds the same five values in the same order.
 */
package com.zalvazo.notapp.features.campaign.di;

import com.arkivanov.decompose.ComponentContext;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class CampaignParamsFactory implements Function0 {
    /**
     * Any int is accepted; values outside 0 to 3 fall to the default branch with the same result.
     */
    public final int factoryIndex;
    public final ComponentContext $componentContext;
    public final long $campaignId;
    public final String $name;
    public final Function0 $provider;
    public final Function0 $fallbackProvider;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (factoryIndex) {
            case 0:
                // The holder keeps the values in this order: context, id, name, provider,
                // fallbackProvider.
                return ParametersHolderKt.parametersOf($componentContext, Long.valueOf($campaignId), $name, $provider, $fallbackProvider);
            case 1:
                return ParametersHolderKt.parametersOf($componentContext, Long.valueOf($campaignId), $name, $provider, $fallbackProvider);
            case 2:
                return ParametersHolderKt.parametersOf($componentContext, Long.valueOf($campaignId), $name, $provider, $fallbackProvider);
            case 3:
                return ParametersHolderKt.parametersOf($componentContext, Long.valueOf($campaignId), $name, $provider, $fallbackProvider);
            default:
                return ParametersHolderKt.parametersOf($componentContext, Long.valueOf($campaignId), $name, $provider, $fallbackProvider);
        }
    }

    public CampaignParamsFactory(ComponentContext componentContext, long campaignId, String name, Function0 provider, Function0 fallbackProvider, int index) {
        this.factoryIndex = index;
        this.$componentContext = componentContext;
        this.$campaignId = campaignId;
        this.$name = name;
        this.$provider = provider;
        this.$fallbackProvider = fallbackProvider;
    }
}
