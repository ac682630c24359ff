/*
 * Contract for a map-backed store: read its map, add all entries from another map, or empty it.
 */
package app.store;

import java.util.Map;

public interface MapStore {
    Map getMap();

    void putAll(Map map);

    void clear();
}
