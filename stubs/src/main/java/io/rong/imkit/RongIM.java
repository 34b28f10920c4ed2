/* Stand-in for the RongCloud IM kit (not served here): the kit's entry point. init/connect and the
 * listeners go to io.rong.imlib.RongIMClient (the in-process chat service); start*Chat open the
 * app's conversation screen with an implicit ACTION_VIEW Intent on
 * rong://<package>/conversation/<type>?targetId=..&title=.. (with no title given, the cached name);
 * the conversation calls act on the client's in-memory store. The user-info and group-info caches
 * hold names by id: the kit's screens ask getName, which on a miss asks the app's provider once;
 * refresh*InfoCache fills the cache and posts the UserInfo or Group on the kit's EventBus so those
 * screens show the name. */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.eventbus.EventBus;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static UserInfoProvider userInfoProvider;
    private static GroupInfoProvider groupInfoProvider;
    // Names keyed by "<PRIVATE or GROUP>\n<id>", and the keys whose provider was asked and has not answered.
    private final Map<String, String> names = new HashMap<>();
    private final Set<String> asked = new HashSet<>();

    /** Answers with the user's info, or null and later calls refreshUserInfoCache. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    /** Answers with the group's info, or null and later calls refreshGroupInfoCache. */
    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        RongIMClient.init(context);
        INSTANCE.names.clear();
        INSTANCE.asked.clear();
        userInfoProvider = null;
        groupInfoProvider = null;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        groupInfoProvider = provider;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        cache(Conversation.ConversationType.PRIVATE, userInfo.getUserId(), userInfo.getName());
        EventBus.getDefault().post(userInfo);
    }

    public void refreshGroupInfoCache(Group group) {
        cache(Conversation.ConversationType.GROUP, group.getId(), group.getName());
        EventBus.getDefault().post(group);
    }

    /**
     * The cached name of a user (PRIVATE) or a group (GROUP). On a miss the provider is asked once:
     * its answer is cached and returned, or null is returned until it refreshes the cache.
     */
    public String getName(Conversation.ConversationType type, String id) {
        String key = type + "\n" + id;
        if (!names.containsKey(key) && !asked.contains(key)) {
            if (type == Conversation.ConversationType.PRIVATE && userInfoProvider != null) {
                asked.add(key);
                UserInfo userInfo = userInfoProvider.getUserInfo(id);
                if (userInfo != null) cache(type, userInfo.getUserId(), userInfo.getName());
            } else if (type == Conversation.ConversationType.GROUP && groupInfoProvider != null) {
                asked.add(key);
                Group group = groupInfoProvider.getGroupInfo(id);
                if (group != null) cache(type, group.getId(), group.getName());
            }
        }
        return names.get(key);
    }

    private void cache(Conversation.ConversationType type, String id, String name) {
        names.put(type + "\n" + id, name);
        asked.remove(type + "\n" + id);
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public void startGroupChat(Context context, String targetGroupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetGroupId, title);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri.Builder builder = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(type.getName());
        if (targetId != null) builder.appendQueryParameter("targetId", targetId);
        if (title == null && targetId != null) title = getName(type, targetId);
        if (title != null) builder.appendQueryParameter("title", title);
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void getConversation(Conversation.ConversationType type, String targetId,
                                RongIMClient.ResultCallback<Conversation> callback) {
        RongIMClient.getInstance().getConversation(type, targetId, callback);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status, callback);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }
}
