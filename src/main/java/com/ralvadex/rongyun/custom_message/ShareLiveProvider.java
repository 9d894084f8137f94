/*
 * Renders a shared live-stream card in a RongCloud chat, together with its summary text and its
 * click handling. newView inflates the live layout and caches the title, cover image, user name,
 * avatar and watch-count views in a LiveHolder set as the view tag. bindView then fills the title,
 * cover and watch count from the inner map under "KEY_Share_ShareModelDict". Here the image, title
 * and count are read through ShareKey constants, while the summary and click paths use literal key
 * strings.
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
import com.ralvadex.rongyun.model.ShareKey;
import com.ralvadex.rongyun.view.RatioImageView;
import com.drarono.root.image.ImageLoaderFacade;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.List;
import java.util.Map;

/**
 * Binds this provider to ShareLiveMessageContent, with no sender portrait and no sender name in
 * the summary.
 */
@ProviderTag(messageContent = ShareLiveMessageContent.class, showPortrait = false, showSummaryWithName = false)
public class ShareLiveProvider extends IContainerItemProvider.MessageProvider<ShareLiveMessageContent> {

    /**
     * The views are found once in newView and reused on every bind of the same recycled row.
     */
    class LiveHolder {
        TextView titleTv;
        RatioImageView imageIv;
        TextView userNameTv;
        ImageView avatarIv;
        TextView watchCountTv;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rong_rc_item_share_live_message, group, false);
        LiveHolder holder = new LiveHolder();
        holder.titleTv = (TextView) view.findViewById(R.id.videoMessageTitleTv);
        holder.imageIv = (RatioImageView) view.findViewById(R.id.videoMessageImageIv);
        holder.avatarIv = (ImageView) view.findViewById(R.id.liveUserAvatar);
        holder.userNameTv = (TextView) view.findViewById(R.id.liveUserName);
        holder.watchCountTv = (TextView) view.findViewById(R.id.liveWatchCount);
        // bindShareData casts the tag back to LiveHolder, so views given to bindView must come
        // from this newView.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, ShareLiveMessageContent shareLiveMessageContent, UIMessage uiMessage) {
        bindShareData(view, i, shareLiveMessageContent, uiMessage);
    }

    @Override
    public Spannable getContentSummary(ShareLiveMessageContent shareLiveMessageContent) {
        return buildSummary(shareLiveMessageContent);
    }

    @Override
    public void onItemClick(View view, int i, ShareLiveMessageContent shareLiveMessageContent, UIMessage uiMessage) {
        handleClick(view, i, shareLiveMessageContent, uiMessage);
    }

    public void bindShareData(View view, int i, ShareLiveMessageContent shareLiveMessageContent, UIMessage uiMessage) {
        LiveHolder viewHolder = (LiveHolder) view.getTag();
        Map<String, Map<String, Object>> maps = shareLiveMessageContent.getMap();
        if (maps != null) {
            Map<String, Object> map = maps.get("KEY_Share_ShareModelDict");
            if (map != null) {
                // the image field holds either a single URL or a list, of which the first entry is shown
                String image = "";
                // A String value is used as is, and a list such as ["c1.png"] gives "c1.png". An
                // empty list or any other value leaves the empty string for the loader.
                Object imageUrlObj = map.get(ShareKey.contentImageURLs);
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
                viewHolder.titleTv.setText((String) map.get(ShareKey.contentTitle));
                // visitCount is cast to String, so a count stored as a number would throw
                // ClassCastException here.
                viewHolder.watchCountTv.setText((String) map.get(ShareKey.visitCount));
            }
        }
    }

    /**
     * Returns contentTitle as the summary, or an empty span when either map level is missing.
     */
    public Spannable buildSummary(ShareLiveMessageContent shareLiveMessageContent) {
        String summary = "";
        Map<String, Map<String, Object>> maps = shareLiveMessageContent.getMap();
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
     * Returns early when contentType or contentId is absent or not a whole number, since
     * Integer.valueOf throws NumberFormatException in both cases. Otherwise it looks up the news
     * service through ServiceLocator.
     */
    public void handleClick(View view, int i, ShareLiveMessageContent shareLiveMessageContent, UIMessage uiMessage) {
        Map<String, Map<String, Object>> maps = shareLiveMessageContent.getMap();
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
