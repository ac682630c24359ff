package ticket;

import com.arkivanov.decompose.value.Value;

/**
 * Callbacks from the ticket UI; the current state is read through getUiState.
 */
public interface TicketComponent {

    Value getUiState();

    void onToggle();

    void onSendTicket();

    void onShowSentTickets();

    void onCollapse();
}
