/*
 * Supplies Koin injection parameters for an event detail component. It captures a component
 * context, an event id and a callbacks object at construction. Each invoke packs them into a newly
 * built ParametersHolder.
 */
package com.zalvazo.notapp.features.event.di;

import com.arkivanov.decompose.ComponentContext;

import com.zalvazo.notapp.features.event.presentation.detail.component.EventDetailCallbacks;

import app.functions2.Invoke0;

import org.koin.core.parameter.ParametersHolderKt;

public final class EventDetailParametersProvider implements Invoke0 {
    public final ComponentContext componentContext;
    public final long eventId;
    public final EventDetailCallbacks component;

    public EventDetailParametersProvider(ComponentContext componentContext, long eventId, EventDetailCallbacks component) {
        this.componentContext = componentContext;
        this.eventId = eventId;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        Object[] parameters = new Object[3];
        EventDetailCallbacks component = this.component;
        // The long id is boxed to a Long so it fits the Object array. The slots are context, id
        // and callbacks, in that order, and any positional read of the holder depends on that
        // order.
        Long eventIdValue = eventId;
        parameters[0] = componentContext;
        parameters[1] = eventIdValue;
        parameters[2] = component;
        return ParametersHolderKt.parametersOf(parameters);
    }
}
