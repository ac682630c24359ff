/*
 * Builds a space-separated "name/version" string once from a set of LibraryVersion entries. On
 * request it appends the entries currently held in the registry's shared set.
 */
package app.measurement;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionList {
    public final String versionsText;
    public final MeasurementHolder registry;

    public LibraryVersionList(Set libraries, MeasurementHolder registry) {
        this.versionsText = formatVersions(libraries);
        this.registry = registry;
    }

    /**
     * Entries (x, 1) and (y, 2) give "x/1 y/2", in the set's iteration order. An empty set gives
     * an empty string. A space is added only when another element follows, so there is never a
     * trailing space.
     */
    public static String formatVersions(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion library = (LibraryVersion) it.next();
            sb.append(library.libraryName);
            sb.append('/');
            sb.append(library.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    /**
     * The registry's HashSet serves as both the lock and the data, so it is read under its own
     * monitor. If the set is empty, the text built in the constructor is returned as is. Otherwise
     * a space and the set's current entries are appended. The formatting happens while the lock is
     * still held because the unmodifiable view reads through to the live set. Every element must
     * be a LibraryVersion, or formatVersions throws ClassCastException.
     */
    public final String getFullVersionText() {
        String text = this.versionsText;
        MeasurementHolder measurementHolder = this.registry;
        Set customLibraries;
        synchronized ((HashSet) measurementHolder.lock) {
            customLibraries = Collections.unmodifiableSet((HashSet) measurementHolder.lock);
        }
        if (customLibraries.isEmpty()) {
            return text;
        }
        StringBuilder sb = new StringBuilder().append(text).append(' ');
        Set currentLibraries;
        synchronized ((HashSet) measurementHolder.lock) {
            currentLibraries = Collections.unmodifiableSet((HashSet) measurementHolder.lock);
            sb.append(formatVersions(currentLibraries));
        }
        return sb.toString();
    }
}
