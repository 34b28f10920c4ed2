/* Stand-in for the RongCloud IM kit (not served here): the conversation list screen. Built in code:
 * the views from onAddHeaderView() on top, then a ListView of conversations, or the empty layout
 * (R.id.rc_conversation_list_empty_layout holding TextView R.id.rc_empty_tv) when there are none.
 * When its view is created it calls the overridable getConversationList(types, callback) with the
 * types named by the Uri's query parameters (all types when none); each callback.onResult replaces
 * the rows. A row is named by its conversation title, else the kit's cached user or group name
 * (rows are drawn again when that cache gains a name), else its target id. A tap opens that
 * conversation. Registered on the kit's EventBus while created. */
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.eventbus.EventBus;
import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private Uri uri;
    private final List<Conversation> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;
    private View emptyLayout;

    /** e.g. rong://<package>/conversationlist?group=false lists GROUP conversations. */
    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        for (View header : onAddHeaderView()) {
            root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Conversation conversation = rows.get(position);
            RongIM.getInstance().startConversation(getContext(), conversation.getConversationType(),
                    conversation.getTargetId(), title(conversation));
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout empty = new LinearLayout(context);
        empty.setId(R.id.rc_conversation_list_empty_layout);
        empty.setGravity(Gravity.CENTER);
        TextView emptyText = new TextView(context);
        emptyText.setId(R.id.rc_empty_tv);
        empty.addView(emptyText);
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        emptyLayout = empty;
        showRows(rows);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<Conversation.ConversationType> types = new ArrayList<>();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (uri != null && uri.getQueryParameter(type.getName()) != null) types.add(type);
        }
        Conversation.ConversationType[] array = types.isEmpty() ? Conversation.ConversationType.values()
                : types.toArray(new Conversation.ConversationType[0]);
        getConversationList(array, new IHistoryDataResultCallback<List<Conversation>>() {
            @Override
            public void onResult(List<Conversation> data) {
                showRows(data);
            }

            @Override
            public void onError() {
                // keeps the rows shown
            }
        });
    }

    /** The kit's cache gained a user's or a group's name. */
    public void onEventMainThread(UserInfo userInfo) {
        showRows(rows);
    }

    public void onEventMainThread(Group group) {
        showRows(rows);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Views shown above the list; subclasses add theirs to the returned (mutable) list. */
    protected List<View> onAddHeaderView() {
        return new ArrayList<>();
    }

    /** Loads the current user's conversations of the given types from the client's store. */
    public void getConversationList(Conversation.ConversationType[] types, final IHistoryDataResultCallback<List<Conversation>> callback) {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                callback.onResult(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                callback.onError();
            }
        }, types);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(View view, int id) {
        return (T) view.findViewById(id);
    }

    private void showRows(List<Conversation> data) {
        List<Conversation> copy = data == null ? new ArrayList<Conversation>() : new ArrayList<>(data);
        rows.clear();
        rows.addAll(copy);
        if (adapter == null) return;
        adapter.clear();
        for (Conversation conversation : rows) {
            String text = title(conversation);
            if (conversation.getLatestMessage() != null && conversation.getLatestMessage().getContent() instanceof TextMessage) {
                text += "\n" + ((TextMessage) conversation.getLatestMessage().getContent()).getContent();
            }
            adapter.add(text);
        }
        listView.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        emptyLayout.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static String title(Conversation conversation) {
        String title = conversation.getConversationTitle() != null ? conversation.getConversationTitle()
                : RongIM.getInstance().getName(conversation.getConversationType(), conversation.getTargetId());
        return title != null ? title : conversation.getTargetId();
    }
}
