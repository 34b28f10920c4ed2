/* Stand-in for the RongCloud IM kit (not served here): a user's id and display name, as the app hands
 * them to the kit's info cache (portraits are not shown here). */
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {
    private final String userId;
    private final String name;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
