/*
 * Contract for an event detail screen: an observable Value of EventDetailUiState and its actions.
 * openBuyNotCoin accepts a null amount.
 */
package com.zalvazo.notapp.features.event.presentation.detail.component;

import com.arkivanov.decompose.value.Value;
import eventdetail.EventDetailUiState;

public interface EventDetailComponent {
    Value<EventDetailUiState> getUiState();
    void openBuyNotCoin(Integer amount);
    void openExplore();
    void openLocationLink(String link);
    void openTicket();
    void reserveEvent();
    void retry();
}
