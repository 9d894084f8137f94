package com.ralvadex.msgcenter.view.msg;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.msgcenter.R;
import com.ralvadex.msgcenter.model.UserMessagesModel;
import com.ralvadex.msgcenter.utils.DateFormatter;

/**
 * One message of a message group: who sent it, when, and what it says.
 */
public class SystemMessageView extends LinearLayout implements MessageItemView<UserMessagesModel> {
    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView contentView;
    private final TextView timeView;

    public SystemMessageView(Context context) {
        super(context);
        inflate(context, R.layout.msg_view_item_stsmsg, this);
        avatarView = findViewById(R.id.iv_avatar);
        nameView = findViewById(R.id.msgcenter_tv_name);
        contentView = findViewById(R.id.msgcenter_tv_content);
        timeView = findViewById(R.id.msg_time);
    }

    @Override
    public void bindData(int position, UserMessagesModel item) {
        nameView.setText(item.userName);
        contentView.setText(TextUtils.isEmpty(item.content) ? item.urlText : item.content);
        timeView.setText(item.createTime > 0 ? DateFormatter.formatTimestamp(item.createTime) : "");
        ImageLoaderFacade.load(item.userAvatar).asCircle(true).into(avatarView);
    }

    @Override
    public View getView() {
        return this;
    }
}
