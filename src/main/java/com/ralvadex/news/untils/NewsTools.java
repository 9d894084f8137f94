package com.ralvadex.news.untils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import com.ralvadex.news.model.NewsCarModel;
import com.ralvadex.news.model.TabColumnBannerBean;
import com.ralvadex.news.model.TabLiveBean;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralvadex.lib.player.bean.VideoQuality;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.ShareData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Small helpers of the news lists: null lists, cover pictures, share links, the network name that
 * requests send, and the player model of a video.
 */
public class NewsTools {

    /**
     * The list itself, or a new empty list for null.
     */
    public static <T> List<T> checkEmpty(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }

    /**
     * The first cover picture of a news item, "" when it has none.
     */
    public static String getCoverImage(News news) {
        if (news == null || news.coverImgs == null || news.coverImgs.isEmpty()) {
            return "";
        }
        return news.coverImgs.get(0);
    }

    /**
     * The cover of a video guide clip: its first frame picture, else its picture, "" when it has
     * none.
     */
    public static String getCoverImage(com.ralvadex.news.model.VideoGuide.VideoGuideBean bean) {
        return bean == null ? "" : firstNonEmpty(bean.firstPicture, bean.picture);
    }

    public static String getCoverImage(com.ralvadex.news.model.itemmodel.VideoDetailInstruct.VideoDetailInstructModel.InstructVideo video) {
        return video == null ? "" : firstNonEmpty(video.firstPicture, video.picture);
    }

    private static String firstNonEmpty(String first, String second) {
        if (first != null && !first.isEmpty()) {
            return first;
        }
        return second == null ? "" : second;
    }

    /**
     * Removes the live shows (type 57) from a feed page.
     */
    public static void filterNewsLive(List<News> newsList) {
        if (newsList == null) {
            return;
        }
        Iterator<News> iterator = newsList.iterator();
        while (iterator.hasNext()) {
            News news = iterator.next();
            if (news != null && news.type == News.type_57) {
                iterator.remove();
            }
        }
    }

    /**
     * Marks the link of a share with where it is shared to (the WeChat chat or the moments), so
     * that the page can count its visits by channel. The share data is changed in place.
     */
    public static void getShareUrl(ShareData shareData, boolean toWeChat) {
        if (shareData == null || TextUtils.isEmpty(shareData.link)) {
            return;
        }
        shareData.link = Uri.parse(shareData.link).buildUpon()
                .appendQueryParameter("shareto", toWeChat ? "weixin" : "pyq")
                .build().toString();
    }

    /**
     * The network name that the feed requests send: "2g", "3g", "4g", "5g" or "wifi".
     */
    public static String netStatus2String() {
        switch (DeviceInfo.getNetworkType()) {
            case 1:
                return "2g";
            case 2:
                return "3g";
            case 3:
                return "wifi";
            case 5:
                return "5g";
            default:
                return "4g";
        }
    }

    /**
     * The player model of a news video: its address is filePath, or else the quality that
     * legibility picks from resource (the first when legibility is out of range). source and uid
     * travel in the model's extra params.
     */
    public static YCPlayerModel transToYCPlayerModel(String videoId, int videoType, String filePath, List<VideoQuality> resource,
                                                     String imageUrl, String title, int source, int legibility, int uid) {
        YCPlayerModel model = new YCPlayerModel();
        model.videoId = videoId;
        model.videoType = videoType;
        model.title = title;
        model.placeholderImage = imageUrl;
        model.videoURL = filePath;
        if (TextUtils.isEmpty(model.videoURL) && resource != null && !resource.isEmpty()) {
            VideoQuality quality = legibility >= 0 && legibility < resource.size() ? resource.get(legibility) : resource.get(0);
            model.videoURL = quality == null ? null : quality.url;
        }
        Bundle ext = model.getExtParams();
        ext.putInt("source", source);
        ext.putInt("uid", uid);
        return model;
    }
    /**
     * The player model of a live show in the news list: the show's stream, marked as live.
     */
    public static YCPlayerModel transToYCPlayerModelByLiveNews(News news) {
        String cover = news.coverImgs == null || news.coverImgs.isEmpty() ? null : news.coverImgs.get(0);
        YCPlayerModel model = transToYCPlayerModel(news.id, news.type, news.mp4Link, news.resource, cover, news.title,
                news.source, news.legibility, news.user == null ? 0 : news.user.uid);
        model.isLiving = true;
        return model;
    }

    /**
     * The 1-based place of an info-flow row that analytics report: the list position less the
     * rows put before the flow (leftOffset), plus the rows of the earlier pages (listPosition).
     */
    public static int getEventPosition(int position, int leftOffset, int listPosition) {
        return position - leftOffset + listPosition + 1;
    }

    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * True when both lists hold the same news in the same order (compared by id). Callers keep
     * their state on true and refresh on false.
     */
    public static boolean isDifferentNewsList(List<News> old, List<News> now) {
        return sameKeys(old, now, new Key<News>() {
            public Object of(News n) {
                return n.id;
            }
        });
    }

    /** As isDifferentNewsList, for car series (compared by serial id). */
    public static boolean isDifferentCarModel(List<NewsCarModel> old, List<NewsCarModel> now) {
        return sameKeys(old, now, new Key<NewsCarModel>() {
            public Object of(NewsCarModel m) {
                return m.getSerialId();
            }
        });
    }

    /** As isDifferentNewsList, for column banners (compared by id). */
    public static boolean isDifferentColumnBannerList(List<TabColumnBannerBean> old, List<TabColumnBannerBean> now) {
        return sameKeys(old, now, new Key<TabColumnBannerBean>() {
            public Object of(TabColumnBannerBean b) {
                return b.id;
            }
        });
    }

    /** As isDifferentNewsList, for live shows (compared by live id). */
    public static boolean isDifferentLiveList(List<TabLiveBean> old, List<TabLiveBean> now) {
        return sameKeys(old, now, new Key<TabLiveBean>() {
            public Object of(TabLiveBean b) {
                return b.liveid;
            }
        });
    }

    private interface Key<T> {
        Object of(T item);
    }

    private static <T> boolean sameKeys(List<T> old, List<T> now, Key<T> key) {
        if (old == null || now == null || old.size() != now.size()) {
            return false;
        }
        for (int i = 0; i < old.size(); i++) {
            T a = old.get(i);
            T b = now.get(i);
            if (a == null || b == null ? a != b : !String.valueOf(key.of(a)).equals(String.valueOf(key.of(b)))) {
                return false;
            }
        }
        return true;
    }

    /** The "sticky" label drawn as a picture, to stand before a title. */
    public static Bitmap getStickTextViewToBitmap(Context context) {
        return getStickTextViewToBitmap(context, "Top", 0);
    }

    /**
     * A label drawn as a picture: 10sp white text on the given background (blue without one),
     * with 4dp of padding.
     */
    public static Bitmap getStickTextViewToBitmap(Context context, String text, int backgroundRes) {
        TextView view = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (4 * density);
        view.setText(text == null ? "" : text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        view.setTextColor(Color.WHITE);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        if (backgroundRes != 0) {
            view.setBackgroundResource(backgroundRes);
        } else {
            view.setBackgroundColor(Color.parseColor("#3377FF"));
        }
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        int w = Math.max(1, view.getMeasuredWidth());
        int h = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The ask-price page of a car series, opened from the given page. */
    public static String askPricePageSchemaWithInfo(int serialId, String from) {
        return "ralvadex.yicheapp://drarono.app/xuanche.askprice?serialId=" + serialId + "&ptitle=" + Uri.encode(from == null ? "" : from);
    }


    /**
     * The picture at the given width: the "{0}" in the picture service's URL is the size; null is
     * an empty URL.
     */
    public static String compressImageUrl(String url, int width) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url.replace("{0}", String.valueOf(width));
    }

    /**
     * As compressImageUrl(url, width), and "{1}" is the height.
     */
    public static String compressImageUrl(String url, int width, int height) {
        return compressImageUrl(url, width).replace("{1}", String.valueOf(height));
    }

    /**
     * The index of the first article of an info-flow list: the items before it (banners, cards)
     * don't count in the positions that are reported. 0 for a list without articles.
     */
    public static int processInfoFlowEventPosition(List<? extends Object> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof News) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * The screen's full height in pixels, the system bars included.
     */
    public static int getScreenHeightWithVirtual(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }
}
