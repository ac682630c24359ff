package app.event.config;

import com.arkivanov.decompose.value.Value;
import com.zalvazo.notapp.features.event.presentation.explore.component.EventExploreComponent;
import com.zalvazo.notapp.features.event.presentation.joined.component.EventJoinedComponent;

/**
 * Contract for the events tab screen: the selected index as an observable Value, the explore and
 * joined child components, tab selection, and opening an event's detail by id.
 */
public interface EventTabsComponent {
    Value<Integer> getSelectedIndex();

    EventExploreComponent getExplore();

    EventJoinedComponent getJoined();

    void onSelectTab(int index);

    void requestSelectTab(int index);

    void openDetail(long eventId);
}
