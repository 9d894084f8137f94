/*
 * Shows a shared-activity card with the sharer's avatar and name, the content title and a cover
 * image. All of these come from the nested map under "KEY_Share_ShareModelDict". The provider tag
 * hides the portrait, does not center the item, and leaves the sender name out of the summary.
 * bindView, getContentSummary and onItemClick cast the content and hand off to bindContent,
 * buildSummary and openActive, which read the same share model. newView must have put the holder
 * in the tag before bindContent runs.
 */
package com.ralvadex.rongyun.custom_message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.rongyun.R;
import com.drarono.root.image.ImageLoaderFacade;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.Map;

/**
 * 分享消息模板
 */
@ProviderTag(
        messageContent = ShareActiveMessageContent.class,
        showPortrait = false,
        centerInHorizontal = false,
        showSummaryWithName = false
)
public class ShareActiveMessageProvider extends IContainerItemProvider.MessageProvider {

    @Override
    public void bindView(View view, int i, MessageContent messageContent, UIMessage uiMessage) {
        bindContent(view, i, (ShareActiveMessageContent) messageContent, uiMessage);
    }

    @Override
    public Spannable getContentSummary(MessageContent messageContent) {
        return buildSummary((ShareActiveMessageContent) messageContent);
    }

    @Override
    public void onItemClick(View view, int i, MessageContent messageContent, UIMessage uiMessage) {
        openActive(view, i, (ShareActiveMessageContent) messageContent, uiMessage);
    }

    /**
     * When the map or the share model is absent, no holder view is changed and the row keeps
     * whatever it showed before.
     */
    public void bindContent(View view, int i, ShareActiveMessageContent messageContent, UIMessage uiMessage) {
        ShareActiveHolder holder = (ShareActiveHolder) view.getTag();
        Map<String, Map<String, Object>> map = messageContent.getMap();
        if (map != null) {
            Map<String, Object> shareModel = map.get("KEY_Share_ShareModelDict");
            if (shareModel != null) {
                // The avatar URL is loaded with a circular crop into the avatar view.
                ImageLoaderFacade.load((String) shareModel.get("userAvatarUrl"))
                        .circle(true)
                        .into(holder.avatarView);
                // The cover may be stored as one URL string or as a list of URLs. A list uses its
                // first entry. An empty list, an absent value or any other type leaves the URL as
                // "", which is still passed to the loader.
                Object o = shareModel.get("contentImageURLs");
                String imageUrl = "";
                if (o instanceof String) {
                    imageUrl = (String) o;
                } else if (o instanceof List) {
                    List<String> imageList = (List<String>) o;
                    if (imageList.size() > 0) {
                        imageUrl = imageList.get(0);
                    }
                }
                ImageLoaderFacade.load(imageUrl)
                        .circle(false)
                        .into(holder.imageView);
                holder.nameText.setText((String) shareModel.get("userName"));
                holder.titleText.setText((String) shareModel.get("contentTitle"));
            }
        }
    }

    /**
     * The summary is the share model's content title. With no map or no share model it is an empty
     * string.
     */
    public Spannable buildSummary(ShareActiveMessageContent messageContent) {
        Map<String, Map<String, Object>> map = messageContent.getMap();
        if (map != null) {
            Map<String, Object> shareModel = map.get("KEY_Share_ShareModelDict");
            if (shareModel != null) {
                return new SpannableString((String) shareModel.get("contentTitle"));
            }
        }
        return new SpannableString("");
    }

    /**
     * Reads contentType and contentId as ints. A non-numeric or absent value throws
     * NumberFormatException, since Integer.valueOf(null) throws it too, and the click ends there.
     * Only after both values parse does it look up the news service.
     */
    public void openActive(View view, int i, ShareActiveMessageContent messageContent, UIMessage uiMessage) {
        Map<String, Map<String, Object>> map = messageContent.getMap();
        if (map != null) {
            Map<String, Object> shareModel = map.get("KEY_Share_ShareModelDict");
            if (shareModel != null) {
                int type;
                int contentId;
                try {
                    type = Integer.valueOf((String) shareModel.get("contentType"));
                    contentId = Integer.valueOf((String) shareModel.get("contentId"));
                } catch (NumberFormatException e) {
                    return;
                }
                ServiceLocator.getNewsService();
            }
        }
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated against the list parent with attachToRoot false. The root gets layout params
        // from its XML, and the list adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.rong_rc_item_share_active_message, viewGroup, false);
        ShareActiveHolder holder = new ShareActiveHolder();
        holder.avatarView = (ImageView) view.findViewById(R.id.activeMessageAvatarIv);
        holder.nameText = (TextView) view.findViewById(R.id.activeMessageNameTv);
        holder.titleText = (TextView) view.findViewById(R.id.activeMessageTitleTv);
        holder.imageView = (ImageView) view.findViewById(R.id.activeMessageImageIv);
        view.setTag(holder);
        return view;
    }

    /**
     * Cached child views for one card, stored in the row view's tag.
     */
    class ShareActiveHolder {
        ImageView avatarView;
        TextView nameText;
        TextView titleText;
        ImageView imageView;
    }
}
