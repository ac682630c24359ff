/*
 * Immutable page of joined events with the same links, meta and items shape as the explore page,
 * and value semantics over those fields.
 */
package app.events;

import java.util.ArrayList;

public final class JoinedEventsPage {
    public final ArrayList<JoinedEventItem> items;
    public final EventPageLinks links;
    public final EventPageMeta meta;

    public JoinedEventsPage(EventPageLinks eventPageLinks, EventPageMeta eventPageMeta, ArrayList<JoinedEventItem> arrayList) {
        this.links = eventPageLinks;
        this.meta = eventPageMeta;
        this.items = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JoinedEventsPage)) {
            return false;
        }
        JoinedEventsPage joinedEventsPage = (JoinedEventsPage) obj;
        // Field order in the comparison matches the hash; a null field throws here rather than
        // comparing unequal.
        return this.links.equals(joinedEventsPage.links) && this.meta.equals(joinedEventsPage.meta) && this.items.equals(joinedEventsPage.items);
    }

    @Override
    public final int hashCode() {
        // The 31-multiplier chain makes the hash depend on field order as well as on field values.
        return this.items.hashCode() + ((this.meta.hashCode() + (this.links.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "JoinedEventsPage(links=" + this.links + ", meta=" + this.meta + ", items=" + this.items + ')';
    }
}
