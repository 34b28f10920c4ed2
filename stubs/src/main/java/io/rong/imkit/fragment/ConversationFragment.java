/* Stand-in for the RongCloud IM kit (not served here): the chat screen of one conversation. Its Uri
 * (setUri, else the host activity's Intent data) is rong://<package>/conversation/<type>?targetId=..
 * Built in code: a ListView of the conversation's text messages (own ones right-aligned) above an
 * EditText and a send button; others' messages are headed by the sender's name from the kit's
 * user-info cache once it has one. Sending stores a TextMessage through RongIMClient, and the list
 * refreshes on every message of this conversation and every user name posted on the kit's EventBus. */
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {
    private Uri uri;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private ArrayAdapter<Message> adapter;
    private ListView listView;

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
        Uri data = uri != null ? uri : requireActivity().getIntent().getData();
        conversationType = Conversation.ConversationType.valueOf(data.getLastPathSegment().toUpperCase(Locale.ROOT));
        targetId = data.getQueryParameter("targetId");

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(context);
        adapter = new ArrayAdapter<Message>(context, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                Message message = getItem(position);
                String text = message.getContent() instanceof TextMessage ? ((TextMessage) message.getContent()).getContent() : "";
                boolean own = TextUtils.equals(message.getSenderUserId(), RongIMClient.getInstance().getCurrentUserId());
                String sender = own ? null : RongIM.getInstance().getName(Conversation.ConversationType.PRIVATE, message.getSenderUserId());
                row.setText(sender == null ? text : sender + "\n" + text);
                row.setGravity(own ? Gravity.END : Gravity.START);
                row.setPadding(32, 16, 32, 16);
                return row;
            }
        };
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(context);
        final EditText input = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) return;
            input.setText("");
            RongIMClient.getInstance().sendMessage(conversationType, targetId, TextMessage.obtain(text));
        });
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showMessages();
        return root;
    }

    /** A message was sent or received: refresh when it belongs to this conversation. */
    public void onEventMainThread(Message message) {
        if (adapter != null && message.getConversationType() == conversationType && TextUtils.equals(message.getTargetId(), targetId)) {
            showMessages();
        }
    }

    /** The kit's cache gained a user's name. */
    public void onEventMainThread(UserInfo userInfo) {
        if (adapter != null) showMessages();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void showMessages() {
        RongIMClient.getInstance().getLatestMessages(conversationType, targetId, Integer.MAX_VALUE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        adapter.clear();
                        adapter.addAll(messages);
                        if (!messages.isEmpty()) listView.setSelection(messages.size() - 1);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
    }
}
