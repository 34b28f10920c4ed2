/* Stand-in for the RongCloud IM kit (not served here): a group's id and display name, as the app hands
 * them to the kit's info cache (portraits are not shown here). */
package io.rong.imlib.model;

import android.net.Uri;

public class Group {
    private final String id;
    private final String name;

    public Group(String id, String name, Uri portraitUri) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
