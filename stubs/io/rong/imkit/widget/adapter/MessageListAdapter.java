// Stand-in for the RongCloud IMKit (not served): the rows of a conversation. Each row has the
// time (when three minutes or more passed since the row above), the sender's portrait and name,
// and the content drawn by the provider registered for its kind.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Content without a registered provider hides its row; text content instead falls back to a
 * built-in TextMessageItemProvider. The ProviderTag flags showWarning, showProgress and
 * showReadState are never read, so failed sends, upload progress and read states are not drawn.
 */
public class MessageListAdapter extends BaseAdapter {
    private static final long TIME_GAP = 3 * 60 * 1000;
    private static final IContainerItemProvider.MessageProvider TEXT_PROVIDER = new TextMessageItemProvider();

    private final Context context;
    private final List<UIMessage> messages = new ArrayList<>();

    public static class ViewHolder {
        public View layoutItem;
        public TextView time;
        public ImageView leftPortrait;
        public ImageView rightPortrait;
        public TextView nameView;
        public FrameLayout contentView;
    }

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    public void addCollection(Collection<UIMessage> collection) {
        messages.addAll(collection);
    }

    public void removeAll() {
        messages.clear();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return messages.get(position).getMessageId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(context, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_message, group, false);
        ViewHolder holder = new ViewHolder();
        holder.layoutItem = view;
        holder.time = view.findViewById(R.id.rc_time);
        holder.leftPortrait = view.findViewById(R.id.rc_left);
        holder.rightPortrait = view.findViewById(R.id.rc_right);
        holder.nameView = view.findViewById(R.id.rc_title);
        holder.contentView = view.findViewById(R.id.rc_content);
        view.setTag(holder);
        return view;
    }

    protected void bindView(View v, final int position, final UIMessage data) {
        ViewHolder holder = (ViewHolder) v.getTag();
        final IContainerItemProvider.MessageProvider provider = providerOf(data);
        ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
        if (provider == null || tag.hide()) {
            holder.layoutItem.setVisibility(View.GONE);
            return;
        }
        holder.layoutItem.setVisibility(View.VISIBLE);

        long previous = position > 0 ? getItem(position - 1).getSentTime() : 0;
        // For example, rows sent at 10:00, 10:02 and 10:05 show the time on the first and third: 2
        // minutes is under TIME_GAP, while 3 minutes reaches it.
        if (position == 0 || data.getSentTime() - previous >= TIME_GAP) {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(DateFormat.format("MM-dd HH:mm", data.getSentTime()));
        } else {
            holder.time.setVisibility(View.GONE);
        }

        boolean sent = data.getMessageDirection() == Message.MessageDirection.SEND;
        UserInfo user = data.getUserInfo();
        if (user == null && RongContext.getInstance() != null) {
            user = RongContext.getInstance().getUserInfoFromCache(data.getSenderUserId());
        }
        bindPortrait(holder.leftPortrait, tag.showPortrait() && !tag.centerInHorizontal() && !sent, user);
        bindPortrait(holder.rightPortrait, tag.showPortrait() && !tag.centerInHorizontal() && sent, user);
        boolean showName = !sent && data.getConversationType() == Conversation.ConversationType.GROUP && !tag.centerInHorizontal();
        holder.nameView.setVisibility(showName ? View.VISIBLE : View.GONE);
        holder.nameView.setText(user != null ? user.getName() : data.getSenderUserId());

        View content = holder.contentView.getChildCount() > 0 ? holder.contentView.getChildAt(0) : null;
        // A recycled row keeps its content view only when the same provider instance made it;
        // otherwise the view is built again.
        if (content == null || content.getTag(R.id.rc_content) != provider) {
            holder.contentView.removeAllViews();
            content = provider.newView(context, holder.contentView);
            content.setTag(R.id.rc_content, provider);
            holder.contentView.addView(content);
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        lp.gravity = tag.centerInHorizontal() ? Gravity.CENTER_HORIZONTAL : sent ? Gravity.END : Gravity.START;
        content.setLayoutParams(lp);
        provider.bindView(content, position, data.getContent(), data);
        final View row = content;
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                provider.onItemClick(row, position, data.getContent(), data);
            }
        });
        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                provider.onItemLongClick(row, position, data.getContent(), data);
                return true;
            }
        });
    }

    private void bindPortrait(ImageView portrait, boolean show, UserInfo user) {
        portrait.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show && user != null && user.getPortraitUri() != null) {
            Glide.with(context).load(user.getPortraitUri()).into(portrait);
        }
    }

    private IContainerItemProvider.MessageProvider providerOf(UIMessage data) {
        if (data.getContent() == null) {
            return null;
        }
        IContainerItemProvider.MessageProvider provider = RongContext.getInstance() == null ? null
                : RongContext.getInstance().getMessageTemplate(data.getContent().getClass());
        if (provider == null && data.getContent() instanceof TextMessage) {
            provider = TEXT_PROVIDER;
        }
        return provider;
    }
}
