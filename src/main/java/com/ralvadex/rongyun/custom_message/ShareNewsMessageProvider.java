/*
 * Shows a shared article as a card with a cover image and a title. A tap opens the article detail
 * screen through the router. All data comes from the nested map under "KEY_Share_ShareModelDict".
 * The provider tag shows the sender's portrait, leaves the item uncentered and puts the sender
 * name in the summary. bindView, getContentSummary and onItemClick cast the content and delegate
 * to bindContent, buildSummary and openNews, and the holder must already be in the view's tag from
 * newView.
 */
package com.ralvadex.rongyun.custom_message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.view.RatioImageView;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.router.Router;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.Map;

/**
 * 分享文章消息模板
 */
@ProviderTag(
        messageContent = ShareNewsMessageContent.class,
        showPortrait = true,
        centerInHorizontal = false,
        showSummaryWithName = true)
public class ShareNewsMessageProvider extends IContainerItemProvider.MessageProvider {

    @Override
    public void bindView(View view, int i, MessageContent messageContent, UIMessage uiMessage) {
        bindContent(view, i, (ShareNewsMessageContent) messageContent, uiMessage);
    }

    @Override
    public Spannable getContentSummary(MessageContent messageContent) {
        return buildSummary((ShareNewsMessageContent) messageContent);
    }

    @Override
    public void onItemClick(View view, int i, MessageContent messageContent, UIMessage uiMessage) {
        openNews(view, i, (ShareNewsMessageContent) messageContent, uiMessage);
    }

    public void bindContent(View view, int i, ShareNewsMessageContent messageContent, UIMessage uiMessage) {
        ShareNewsHolder holder = (ShareNewsHolder) view.getTag();
        // When the map or the share model is absent, nothing in the holder changes for this bind.
        Map<String, Map<String, Object>> map = messageContent.getMap();
        if (map != null) {
            Map<String, Object> shareModel = map.get("KEY_Share_ShareModelDict");
            if (shareModel != null) {
                // The cover is either one URL string or a list whose first entry is used. An empty
                // list, an absent value or another type leaves "" for the loader.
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
                // The cover image is loaded without a circular crop.
                ImageLoaderFacade.load(imageUrl)
                        .circle(false)
                        .into(holder.imageView);
                holder.titleText.setText((String) shareModel.get("contentTitle"));
            }
        }
    }

    /**
     * The summary is the share model's content title. With no map or no share model it is an empty
     * string.
     */
    public Spannable buildSummary(ShareNewsMessageContent messageContent) {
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
     * Both contentType and contentId must parse as ints before anything opens. For example, "2"
     * and "0150" give type 2 and newsId "150". Any exception in the lookup, parsing or routing is
     * caught and printed, and the tap then does nothing.
     */
    public void openNews(View view, int i, ShareNewsMessageContent messageContent, UIMessage uiMessage) {
        try {
            Map<String, Map<String, Object>> map = messageContent.getMap();
            if (map != null) {
                Map<String, Object> shareModel = map.get("KEY_Share_ShareModelDict");
                if (shareModel != null) {
                    int type = Integer.valueOf((String) shareModel.get("contentType"));
                    int contentId = Integer.valueOf((String) shareModel.get("contentId"));
                    // The detail screen is requested only while ServiceLocator reports a news
                    // service.
                    if (ServiceLocator.getNewsService() != null) {
                        // Calls the detail-opening method by service path and method name with the
                        // row's context, the parsed type, the id as text, and fixed from and
                        // clickType values of 0.
                        Router.callMethod()
                                .setServicePath("ralvadex://draronoApp/news.core")
                                .setMethodValue("openNewsDetailActivity")
                                .addMethodParams("context", view.getContext())
                                .addMethodParams("type", type)
                                .addMethodParams("from", 0)
                                .addMethodParams("newsId", contentId + "")
                                .addMethodParams("clickType", 0)
                                .execute();
                    }
                }
            }
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated against the list parent without attaching, so the list adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.rong_rc_item_share_news_message, viewGroup, false);
        ShareNewsHolder holder = new ShareNewsHolder();
        holder.titleText = (TextView) view.findViewById(R.id.newsMessageTitleTv);
        holder.imageView = (RatioImageView) view.findViewById(R.id.newsMessageImageIv);
        view.setTag(holder);
        View parent = (View) view.getParent();
        return view;
    }

    /**
     * Cached child views for one article card, stored in the row view's tag.
     */
    class ShareNewsHolder {
        TextView titleText;
        RatioImageView imageView;
    }
}
