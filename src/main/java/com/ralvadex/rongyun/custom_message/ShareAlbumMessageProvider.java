/*
 * Shows a shared photo album as a card with a title, an album preview and an image count. A tap
 * opens the album viewer through the router. All data comes from the nested map under
 * "KEY_Share_ShareModelDict". The provider tag shows the sender's portrait and puts the sender
 * name in the summary. bindView, getContentSummary and onItemClick cast the content and delegate
 * to bindContent, buildSummary and openAlbum, so all three read the same share model. newView must
 * have stored the holder in the view's tag before binding.
 */
package com.ralvadex.rongyun.custom_message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.view.ItemSubViewAlbum3;
import com.drarono.router.Router;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.Map;

/**
 * 分享图集消息模板
 */
@ProviderTag(
        messageContent = ShareAlbumMessageContent.class,
        showPortrait = true,
        showSummaryWithName = true)
public class ShareAlbumMessageProvider extends IContainerItemProvider.MessageProvider {

    @SuppressLint("SetTextI18n")
    @Override
    public void bindView(View view, int i, MessageContent messageContent, UIMessage uiMessage) {
        bindContent(view, i, (ShareAlbumMessageContent) messageContent, uiMessage);
    }

    @Override
    public Spannable getContentSummary(MessageContent messageContent) {
        return buildSummary((ShareAlbumMessageContent) messageContent);
    }

    @Override
    public void onItemClick(View view, int i, MessageContent messageContent, UIMessage uiMessage) {
        openAlbum(view, i, (ShareAlbumMessageContent) messageContent, uiMessage);
    }

    @SuppressLint("SetTextI18n")
    public void bindContent(View view, int i, ShareAlbumMessageContent messageContent, UIMessage uiMessage) {
        // The holder comes from the tag set in newView. When the map or the share model is
        // missing, no view is touched.
        ShareAlbumHolder holder = (ShareAlbumHolder) view.getTag();
        Map<String, Map<String, Object>> map = messageContent.getMap();
        if (map != null) {
            Map<String, Object> shareModel = map.get("KEY_Share_ShareModelDict");
            if (shareModel != null) {
                holder.titleText.setText((String) shareModel.get("contentTitle"));
                Object o = shareModel.get("contentImageURLs");
                // The title is already set at this point. With no images, the count is cleared and
                // the album is hidden so a recycled row shows nothing from another message.
                if (o == null) {
                    holder.imageCountText.setText("");
                    holder.albumView.setVisibility(View.GONE);
                    return;
                }
                // Visibility is set again here because an earlier bind of this recycled row may
                // have hidden the album.
                holder.albumView.setVisibility(View.VISIBLE);
                // A single URL string becomes a one-element array, and the count reads "1图".
                if (o instanceof String) {
                    String imageUrl = (String) o;
                    holder.imageCountText.setText("1图");
                    holder.albumView.setData(new String[]{imageUrl});
                } else if (o instanceof List) {
                    List<String> imageList = (List<String>) o;
                    Object[] objectList = imageList.toArray();
                    String[] arrayList = new String[objectList.length];
                    for (int j = 0; j < arrayList.length; j++) {
                        arrayList[j] = objectList[j].toString();
                    }
                    holder.albumView.setData(arrayList);
                    holder.imageCountText.setText(imageList.size() + "图");
                }
            }
        }
    }

    /**
     * The summary is the share model's content title. With no map or no share model it is an empty
     * string.
     */
    public Spannable buildSummary(ShareAlbumMessageContent messageContent) {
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
     * The whole lookup sits in one try block. A missing or non-numeric contentId, a value of the
     * wrong type or a router failure is caught and printed, and nothing opens. The album id is
     * sent as the parsed number turned back into text, so "007" is passed on as "7".
     */
    public void openAlbum(View view, int i, ShareAlbumMessageContent messageContent, UIMessage uiMessage) {
        try {
            Map<String, Map<String, Object>> map = messageContent.getMap();
            if (map != null) {
                Map<String, Object> shareModel = map.get("KEY_Share_ShareModelDict");
                if (shareModel != null) {
                    int contentId = Integer.valueOf((String) shareModel.get("contentId"));
                    //打开图集
                    if (ServiceLocator.getNewsService() != null) {
                        // Calls the album-opening method by service path and method name, passing
                        // the row's context, a from value of 0 and the album id.
                        Router.callMethod()
                                .setServicePath("ralvadex://draronoApp/news.core")
                                .setMethodValue("openMediaAlbumActivity")
                                .addMethodParams("context", view.getContext())
                                .addMethodParams("from", 0)
                                .addMethodParams("albumId", contentId + "")
                                .execute();
                    }
                }
            }
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated against the list parent without attaching, so the list adds the view itself and
        // the root keeps its XML layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.rong_rc_item_share_album_message, viewGroup, false);
        ShareAlbumHolder holder = new ShareAlbumHolder();
        holder.albumView = (ItemSubViewAlbum3) view.findViewById(R.id.albumMessageView);
        holder.titleText = (TextView) view.findViewById(R.id.albumMessageTitleTv);
        holder.imageCountText = (TextView) view.findViewById(R.id.albumMessageImageCountTv);
        view.setTag(holder);
        return view;
    }

    /**
     * Cached child views for one album card, stored in the row view's tag.
     */
    class ShareAlbumHolder {
        TextView titleText;
        ItemSubViewAlbum3 albumView;
        TextView imageCountText;
    }
}
