// Stand-in for the RongCloud IMKit (not served): the conversation screen: the messages that this
// machine keeps for the conversation named by the uri (rong://pkg/conversation/TYPE?targetId=ID),
// and a box to send a text. It refreshes whenever the conversation's messages change.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the whole stored history of one conversation and reloads all of it on every change to that
 * conversation. There is only a text box, with no emoji, voice or plugin input.
 */
public class ConversationFragment extends Fragment implements RongIMClient.MessageStoreListener {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Conversation.ConversationType conversationType;
    private String targetId;
    private MessageListAdapter adapter;
    private ListView listView;
    private EditText input;

    public void setUri(Uri uri) {
        List<String> segments = uri.getPathSegments();
        conversationType = segments.isEmpty() ? null : Conversation.ConversationType.fromName(segments.get(segments.size() - 1));
        targetId = uri.getQueryParameter("targetId");
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * The adapter of the rows; subclasses give their own.
     */
    public MessageListAdapter onResolveAdapter(android.content.Context context) {
        return new MessageListAdapter(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_fragment_conversation, container, false);
        listView = view.findViewById(R.id.rc_list);
        input = view.findViewById(R.id.rc_edit_text);
        adapter = onResolveAdapter(getActivity());
        listView.setAdapter(adapter);
        view.findViewById(R.id.rc_send_toggle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText(input.getText().toString());
            }
        });
        RongIMClient.getInstance().addStoreListener(this);
        refresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeStoreListener(this);
        super.onDestroyView();
    }

    /**
     * An empty or blank text is not sent; otherwise the box is cleared.
     */
    public void sendText(String text) {
        if (TextUtils.isEmpty(text == null ? null : text.trim()) || targetId == null || conversationType == null) {
            return;
        }
        input.setText("");
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null);
    }

    @Override
    public void onConversationChanged(Conversation.ConversationType type, String targetId) {
        // The store may call from any thread, so the reload is posted to the main looper unless
        // this is already the main thread.
        if (type == conversationType && TextUtils.equals(targetId, this.targetId)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                refresh();
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
        }
    }

    private void refresh() {
        if (adapter == null) {
            return;
        }
        List<UIMessage> rows = new ArrayList<>();
        for (Message message : RongIMClient.getInstance().getHistoryMessages(conversationType, targetId)) {
            rows.add(UIMessage.obtain(message));
        }
        // Every reload marks the conversation read, including reloads caused by incoming messages
        // while the screen is open.
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
        adapter.removeAll();
        adapter.addCollection(rows);
        adapter.notifyDataSetChanged();
        listView.setSelection(adapter.getCount() - 1);
    }
}
