/*
 * Renders a shared long-video card in a RongCloud chat, supplies its summary, and on tap opens the
 * video detail screen through Router. newView inflates the layout and caches the title, cover and
 * duration views in a VideoHolder on the view tag. bindShareData fills these views from the inner
 * map under "KEY_Share_ShareModelDict". The click path requires the news and user account services
 * to be present and the user to be logged in. It then fetches the user id and passes it, with the
 * parsed content id and type, to the news module.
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
import com.ralvadex.rongyun.util.LoginChecker;
import com.ralvadex.rongyun.view.RatioImageView;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.router.Router;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.List;
import java.util.Map;

/**
 * Binds this provider to ShareVideoMessageContent, with the sender portrait shown and the sender
 * name in the summary.
 */
@ProviderTag(messageContent = ShareVideoMessageContent.class, showPortrait = true, showSummaryWithName = true)
public class ShareVideoProvider extends IContainerItemProvider.MessageProvider<ShareVideoMessageContent> {

    class VideoHolder {
        TextView titleTv;
        RatioImageView imageIv;
        TextView durationTv;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rong_rc_item_share_video_message, group, false);
        VideoHolder holder = new VideoHolder();
        holder.titleTv = (TextView) view.findViewById(R.id.videoMessageTitleTv);
        holder.imageIv = (RatioImageView) view.findViewById(R.id.videoMessageImageIv);
        holder.durationTv = (TextView) view.findViewById(R.id.videoMessageTimeTv);
        // bindShareData casts the tag back to VideoHolder, so bindView needs views created here.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, ShareVideoMessageContent shareCarMessageContent, UIMessage uiMessage) {
        bindShareData(view, i, shareCarMessageContent, uiMessage);
    }

    @Override
    public Spannable getContentSummary(ShareVideoMessageContent shareCarMessageContent) {
        return buildSummary(shareCarMessageContent);
    }

    @Override
    public void onItemClick(View view, int i, ShareVideoMessageContent shareCarMessageContent, UIMessage uiMessage) {
        handleClick(view, i, shareCarMessageContent, uiMessage);
    }

    public void bindShareData(View view, int i, ShareVideoMessageContent shareVideoMessageContent, UIMessage uiMessage) {
        VideoHolder viewHolder = (VideoHolder) view.getTag();
        Map<String, Map<String, Object>> maps = shareVideoMessageContent.getMap();
        if (maps != null) {
            Map<String, Object> map = maps.get("KEY_Share_ShareModelDict");
            if (map != null) {
                // the image field holds either a single URL or a list, of which the first entry is shown
                String image = "";
                // For example, ["cover.jpg"] yields "cover.jpg", while an empty list or a value of
                // another type leaves "" for the loader.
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
                viewHolder.titleTv.setText((String) map.get("contentTitle"));
                // videoTime is shown as stored, so it must already be a display String; the
                // duration is not formatted here.
                viewHolder.durationTv.setText((String) map.get("videoTime"));
            }
        }
    }

    /**
     * The summary is contentTitle, or an empty span when either map level is missing.
     */
    public Spannable buildSummary(ShareVideoMessageContent shareVideoMessageContent) {
        String summary = "";
        Map<String, Map<String, Object>> maps = shareVideoMessageContent.getMap();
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
     * Any failure is printed and the tap is ignored. This includes a non-numeric contentId, a
     * missing key, or a router call that returns no user id.
     */
    public void handleClick(View view, int i, ShareVideoMessageContent shareVideoMessageContent, UIMessage uiMessage) {
        try{
            Map<String, Map<String, Object>> maps = shareVideoMessageContent.getMap();
            if (maps != null) {
                Map<String, Object> map = maps.get("KEY_Share_ShareModelDict");
                if (map != null) {
                    // Both values are parsed before the service checks, so a bad id stops the
                    // click even for a logged-in user. For example, contentId "0042" becomes 42
                    // and is sent on as "42".
                    int type = Integer.valueOf((String) map.get("contentType"));
                    int id = Integer.valueOf((String) map.get("contentId"));
                    if (ServiceLocator.getNewsService() != null&&ServiceLocator.getUserAccountService()!=null&& LoginChecker.isLoggedIn()) {
                        // The router result is unboxed to int, so getUserId must return an
                        // Integer. It is fetched only after the login check passes.
                        int userId=(int)Router.callMethod()
                                .setServicePath("ralvadex://draronoApp/login.account")
                                .setMethodValue("getUserId")
                                .execute();
                        // from, type and clickType are fixed values; only videoId, videoType and
                        // userId come from this message and session.
                        Router.callMethod()
                                .setServicePath("ralvadex://draronoApp/news.core")
                                .setMethodValue("openVideoDetailActivity")
                                .addMethodParams("context",view.getContext())
                                .addMethodParams("from",2)
                                .addMethodParams("type",0)
                                .addMethodParams("videoId",""+id)
                                .addMethodParams("clickType",0)
                                .addMethodParams("videoType",type)
                                .addMethodParams("userId",userId)
                                .execute();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
