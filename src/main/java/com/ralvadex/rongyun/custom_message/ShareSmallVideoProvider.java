/*
 * Renders a shared short-video card in a RongCloud chat, with its summary and its click handling.
 * newView inflates the layout and caches the avatar, user name, title and cover views in a
 * SmallVideoHolder kept on the view tag. bindShareData then loads the circular avatar and the
 * first cover image, and sets the name and title from the inner map under
 * "KEY_Share_ShareModelDict". The summary and click paths read the same inner map and do nothing
 * when it or the outer map is absent.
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
import com.ralvadex.rongyun.view.RatioImageView;
import com.drarono.root.image.ImageLoaderFacade;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.List;
import java.util.Map;

/**
 * Binds this provider to ShareSmallVideoMessageContent, hiding the sender portrait and leaving the
 * sender name out of the summary.
 */
@ProviderTag(messageContent = ShareSmallVideoMessageContent.class, showPortrait = false, showSummaryWithName = false)
public class ShareSmallVideoProvider extends IContainerItemProvider.MessageProvider<ShareSmallVideoMessageContent> {

    /**
     * The views are found once per inflated row and reused whenever that row is rebound to another
     * message.
     */
    class SmallVideoHolder {
        ImageView avatarIv;
        TextView userNameTv;
        RatioImageView imageIv;
        TextView titleTv;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rong_rc_item_share_small_video_message, group, false);
        SmallVideoHolder holder = new SmallVideoHolder();
        holder.avatarIv = (ImageView) view.findViewById(R.id.smallVideoMessageAvatarIv);
        holder.userNameTv = (TextView) view.findViewById(R.id.smallVideoMessageNameTv);
        holder.titleTv = (TextView) view.findViewById(R.id.smallVideoMessageTitleTv);
        holder.imageIv = (RatioImageView) view.findViewById(R.id.smallVideoMessageImageIv);
        // bindShareData casts this tag to SmallVideoHolder, so bindView must only receive views
        // made here.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, ShareSmallVideoMessageContent shareCarMessageContent, UIMessage uiMessage) {
        bindShareData(view, i, shareCarMessageContent, uiMessage);
    }

    @Override
    public Spannable getContentSummary(ShareSmallVideoMessageContent shareCarMessageContent) {
        return buildSummary(shareCarMessageContent);
    }

    @Override
    public void onItemClick(View view, int i, ShareSmallVideoMessageContent shareCarMessageContent, UIMessage uiMessage) {
        handleClick(view, i, shareCarMessageContent, uiMessage);
    }

    public void bindShareData(View view, int i, ShareSmallVideoMessageContent shareSmallVideoMessageContent, UIMessage uiMessage) {
        SmallVideoHolder viewHolder = (SmallVideoHolder) view.getTag();
        Map<String, Map<String, Object>> maps = shareSmallVideoMessageContent.getMap();
        if (maps != null) {
            Map<String, Object> map = maps.get("KEY_Share_ShareModelDict");
            if (map != null) {
                String avatar = (String) map.get("userAvatarUrl");
                // The avatar URL goes to the loader as read from the map. The avatar is cropped to
                // a circle, but the cover is not.
                ImageLoaderFacade.load(avatar)
                        .circle(true)
                        .into(viewHolder.avatarIv);
                // the image field holds either a single URL or a list, of which the first entry is shown
                String image = "";
                // For example, the String "v.jpg" is used directly, ["v1.jpg", "v2.jpg"] gives
                // "v1.jpg", and [] or a missing key leaves "".
                Object imageUrlObj = map.get("contentImageURLs");
                if (imageUrlObj instanceof String) {
                    image = (String) imageUrlObj;
                } else if (imageUrlObj instanceof List) {
                    List imageList = (List) imageUrlObj;
                    if (imageList.size() > 0) {
                        image = (String) imageList.get(0);
                    }
                }
                ImageLoaderFacade.load(image)
                        .circle(false)
                        .into(viewHolder.imageIv);
                // The name and title are reset on every bind, so a reused row shows only the
                // current message's values.
                viewHolder.userNameTv.setText((String) map.get("userName"));
                viewHolder.titleTv.setText((String) map.get("contentTitle"));
            }
        }
    }

    /**
     * contentTitle becomes the summary; a missing outer or inner map gives an empty span.
     */
    public Spannable buildSummary(ShareSmallVideoMessageContent shareSmallVideoMessageContent) {
        String summary = "";
        Map<String, Map<String, Object>> maps = shareSmallVideoMessageContent.getMap();
        if (maps != null) {
            Map<String, Object> map = maps.get("KEY_Share_ShareModelDict");
            if (map != null) {
                summary = (String) map.get("contentTitle");
                return new SpannableString(summary);
            }
        }
        return new SpannableString("");
    }

    /**
     * Returns early if contentType or contentId is missing or not a whole number, as
     * Integer.valueOf throws NumberFormatException both for null and for text like "12a". When
     * both parse, it fetches the news service through ServiceLocator.
     */
    public void handleClick(View view, int i, ShareSmallVideoMessageContent shareSmallVideoMessageContent, UIMessage uiMessage) {
        Map<String, Map<String, Object>> maps = shareSmallVideoMessageContent.getMap();
        if (maps != null) {
            Map<String, Object> map = maps.get("KEY_Share_ShareModelDict");
            if (map != null) {
                try {
                    Integer.valueOf((String) map.get("contentType"));
                    Integer.valueOf((String) map.get("contentId"));
                } catch (NumberFormatException e) {
                    return;
                }
                ServiceLocator.getNewsService();
            }
        }
    }
}
