/*
 * Confirmation dialog for sharing a chat. It shows a question title, a group name and a round
 * avatar, with cancel and send buttons. Views are looked up in onCreate, which Dialog runs on its
 * first show() or create(). setContent therefore needs that to have happened, or its view fields
 * are still null. Cancel dismisses the dialog. Send only notifies the registered OnSendListener
 * and leaves dismissal to the caller.
 */
package com.ralvadex.msgcenter.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.msgcenter.R;
import com.drarono.root.image.ImageLoaderFacade;

public class ShareChatDialog extends Dialog {
    private ImageView avatarView;
    private TextView groupNameView;
    private TextView askTitleView;
    private TextView cancelView;
    private TextView sendView;

    private OnSendListener sendListener;

    public ShareChatDialog(@NonNull Context context) {
        super(context, R.style.msg_chat_share_dialog);
    }

    /**
     * Listeners are bound here, after the views are found, because bindClickListeners dereferences
     * cancelView and sendView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_dialog_share_chat_layout);
        avatarView = (ImageView) findViewById(R.id.iv_group_chat_avatar);
        groupNameView = (TextView) findViewById(R.id.tv_group_chat_name);
        askTitleView = (TextView) findViewById(R.id.tv_ask_title);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        sendView = (TextView) findViewById(R.id.tv_send);

        bindClickListeners();
    }

    private void bindClickListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The listener is read at click time, so setSendListener works before or after the dialog
        // is created. With no listener, a tap on send does nothing.
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sendListener != null) {
                    sendListener.onSend();
                }
            }
        });
    }

    /**
     * The avatar URL is loaded through the image loader with circular cropping. The title and
     * group name are set as given.
     */
    public void setContent(String title, String groupName, String avatar) {
        askTitleView.setText(title);
        groupNameView.setText(groupName);
        ImageLoaderFacade.load(avatar)
                .asCircle(true)
                .into(avatarView);
    }

    public void setSendListener(OnSendListener sendListener) {
        this.sendListener = sendListener;
    }

    public interface OnSendListener {
        void onSend();
    }
}
