package app.event.config;

import com.arkivanov.decompose.router.stack.ChildStack;
import com.arkivanov.decompose.value.Value;

import app.navigation.Navigable;

/**
 * Navigable event component whose children are observed through the getChildStack value.
 */
public interface EventComponent extends Navigable {
    Value<ChildStack<Route, ChildComponent>> getChildStack();

    void onPaymentSuccess();

    void openDetail(long eventId);

    void openTicket(long eventId);

    /** The detail's back arrow: back to the events' tabs. */
    void goToMainScreen();

    /** The ticket's back arrow: back one screen. */
    void onBackClick();
}
