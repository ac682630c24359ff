/*
 * Immutable page of explore events that pairs paging links and metadata with the item list, and
 * defines value equality over all three.
 */
package app.events;

import java.util.ArrayList;

public final class ExploreEventsPage {
    public final ArrayList<ExploreEventItem> items;
    public final EventPageLinks links;
    public final EventPageMeta meta;

    public ExploreEventsPage(EventPageLinks eventPageLinks, EventPageMeta eventPageMeta, ArrayList<ExploreEventItem> arrayList) {
        this.links = eventPageLinks;
        this.meta = eventPageMeta;
        this.items = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExploreEventsPage)) {
            return false;
        }
        ExploreEventsPage exploreEventsPage = (ExploreEventsPage) obj;
        // The items are compared element by element through ArrayList.equals. All three fields
        // must be non-null, because each one is dereferenced.
        return this.links.equals(exploreEventsPage.links) && this.meta.equals(exploreEventsPage.meta) && this.items.equals(exploreEventsPage.items);
    }

    @Override
    public final int hashCode() {
        // The fields combine as ((links*31)+meta)*31+items. For example, hashes 1, 2 and 3 give
        // (31+2)*31+3 = 1026.
        return this.items.hashCode() + ((this.meta.hashCode() + (this.links.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ExploreEventsPage(links=" + this.links + ", meta=" + this.meta + ", items=" + this.items + ')';
    }
}
