/*
 * Contract for a ticket view: an observable bot UI state and its user action handlers.
 */
package ticket;

import botstate.BotUiState;
import com.arkivanov.decompose.value.Value;

public interface TicketComponent {

    Value<BotUiState> getUiState();

    void onToggle();

    void onSendTicket();

    void onShowSentTickets();

    void onCollapse();
}
