/*
 * Renders a shared car-model card in a RongCloud chat, and supplies its one-line summary and its
 * click handling. The chat widget calls newView for each new row, which inflates the layout and
 * caches its five child views in a CarModelHolder stored as the view tag; bindView then reuses
 * those cached views for each message. Every public entry point reads the same nested map from the
 * message content, taking the inner map under "KEY_Share_ShareModelDict". Each one does nothing,
 * or yields an empty summary, when either map level is absent.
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

import com.ralvadex.libcommon.services.ModuleServiceProvider;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.model.ShareKey;
import com.drarono.root.image.ImageLoaderFacade;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.List;
import java.util.Map;

/**
 * The tag ties this provider to ShareCarModelMessageContent and turns off both the sender portrait
 * and the sender name in the summary.
 */
@ProviderTag(messageContent = ShareCarModelMessageContent.class, showPortrait = false, showSummaryWithName = false)
public class ShareCarModelProvider extends IContainerItemProvider.MessageProvider<ShareCarModelMessageContent> {

    /**
     * Caches the looked-up child views, so binding a recycled row skips repeated findViewById
     * calls.
     */
    class CarModelHolder {
        ImageView avatarIv;
        TextView nameTv;
        TextView carNameTv;
        ImageView imageIv;
        TextView carPriceTv;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflating with attachToRoot false lets the chat list add the row itself while still
        // using the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.rong_rc_item_share_carmodel_message,group, false);
        CarModelHolder holder = new CarModelHolder();
        holder.avatarIv=(ImageView)view.findViewById(R.id.carModelMessageAvatarIv);
        holder.nameTv=(TextView)view.findViewById(R.id.carModelMessageNameTv);
        holder.carNameTv=(TextView)view.findViewById(R.id.carModelMessageCarNameTv);
        holder.imageIv=(ImageView)view.findViewById(R.id.newsMessageImageIv);
        holder.carPriceTv=(TextView)view.findViewById(R.id.carModelMessageCarPriceTv);
        // bindShareData casts this tag back to CarModelHolder, so any view passed to bindView must
        // have come from newView.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, ShareCarModelMessageContent shareCarMessageContent, UIMessage uiMessage) {
        bindShareData(view, i, shareCarMessageContent, uiMessage);
    }

    @Override
    public Spannable getContentSummary(ShareCarModelMessageContent shareCarMessageContent) {
        return buildSummary(shareCarMessageContent);
    }

    @Override
    public void onItemClick(View view, int i, ShareCarModelMessageContent shareCarMessageContent, UIMessage uiMessage) {
        handleClick(view, i, shareCarMessageContent, uiMessage);
    }

    public void bindShareData(View view, int i, ShareCarModelMessageContent shareCarMessageContent, UIMessage uiMessage) {
        CarModelHolder viewHolder = (CarModelHolder) view.getTag();
        Map<String, Map<String, Object>> maps = shareCarMessageContent.getMap();
        if (maps != null) {
            Map<String, Object> map = maps.get("KEY_Share_ShareModelDict");
            if (map != null) {
                String avatar = (String) map.get("userAvatarUrl");
                // The avatar is drawn circular, while the content image below uses circle(false)
                // so it keeps its rectangular shape.
                ImageLoaderFacade.load(avatar)
                        .circle(true)
                        .into(viewHolder.avatarIv);
                // the image field holds either a single URL or a list, of which the first entry is shown
                String image = "";
                // For example, ["a.jpg", "b.jpg"] gives "a.jpg", while an empty list, a missing
                // key or a value of any other type leaves image as the empty string.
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
                // Every text is set on each bind, so a recycled row never keeps the previous
                // message's name, title or price. Each value must be a String, or the cast throws.
                viewHolder.nameTv.setText((String) map.get("userName"));
                viewHolder.carNameTv.setText((String) map.get("contentTitle"));
                viewHolder.carPriceTv.setText((String) map.get(ShareKey.carPrice));
            }
        }
    }

    /**
     * Builds the conversation-list summary from contentTitle alone; when either the outer or the
     * inner map is missing, the summary is empty.
     */
    public Spannable buildSummary(ShareCarModelMessageContent shareCarMessageContent) {
        String summary = "";
        Map<String, Map<String, Object>> maps = shareCarMessageContent.getMap();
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
     * Parses contentType and contentId as integers and returns early if either is missing or not
     * numeric, since Integer.valueOf throws NumberFormatException on null as well. Only when both
     * parse does it ask ModuleServiceProvider for the auto model service.
     */
    public void handleClick(View view, int i, ShareCarModelMessageContent shareCarMessageContent, UIMessage uiMessage) {
        Map<String, Map<String, Object>> maps = shareCarMessageContent.getMap();
        if (maps != null) {
            Map<String, Object> map = maps.get("KEY_Share_ShareModelDict");
            if (map != null) {
                try {
                    Integer.valueOf((String) map.get("contentType"));
                    Integer.valueOf((String) map.get("contentId"));
                } catch (NumberFormatException e) {
                    return;
                }
                ModuleServiceProvider.getAutoModelService();
            }
        }
    }
}
