/*
 * Builds analytics events for news feed items, videos, programs and fixed operation slots, handing
 * each one to EventParamsBuilder. Every method creates a fresh builder, chains its fields and
 * finishes with sendContent; sendView is also chained in some methods. For feed items,
 * trackNewsEvent is the main path and the trackNews wrappers feed into it. It sends the item
 * event, then an optional hot-topic event, then type-specific follow-ups: types 2 and 4 add a
 * car-recommend event, and type 41 sends one event for each child item. Several methods derive an
 * engine value from whether the item has rc_para and whether it is stick.
 */
package com.ralvadex.news.analytics;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.model.ContinuousPlayListModel;
import com.ralvadex.news.model.HisVideoBean;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.ProgramBean;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.itemmodel.RecommNews;
import com.ralvadex.news.model.itemmodel.RelevantCar;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

/**
 * 描述： 资讯打点
 */
public class NewsTracker {
    private static EventParamsBuilder tracker;
    /**
     * Engine values put on news events: 1 when rc_para is null, 2 when it is present. Stick items
     * override either one with 3, which has no constant here.
     */
    public static final int ENGINE_NORMAL = 1;
    public static final int ENGINE_RECOMMEND = 2;
    /**
     * Key looked up in otherParams by buildNewsEvent; a non-empty value replaces the default
     * "xinxiliu" region.
     */
    public static final String KEY_CTRGN = "key_ctrgn";

    /**
     * Sends an empty source and no extra params, so the item keeps its default region and has no
     * reftype or refid.
     */
    public static void trackNews(News news, int position) {
        trackNewsWithSource(news, position, "");
    }

    public static void trackNewsWithParams(News news, int position, Map<String, String> params) {
        trackNewsEvent(news, position, "", params);
    }

    public static void trackNewsWithSource(News news, int position, String source) {
        trackNewsEvent(news, position, source, null);
    }

    /**
     * news must be non-null because adBean is read before anything else. Ad items stop here and
     * produce no events at all, including no child or hot-topic events.
     */
    public static void trackNewsEvent(News news, int position, String source, Map<String, String> otherParams) {
        if (news.adBean != null) { //广告数据不在此打点
            return;
        }
        // eventName comes from the same mapper call that buildNewsEvent makes again for dtype.
        String eventName = EventNameMapper.getTypeName(news.type);
        buildNewsEvent(eventName, news, position, source, otherParams);
        trackHotTopic(news, position);
        // Types not listed here get only the main event and the optional hot-topic event.
        switch (news.type) {
            case 2:
            case 4:
                trackCarRecommend(news);
                break;
            case 41:
                trackRelatedList(news, position, source);
                break;
        }

    }

    /**
     * Sends nothing unless the item carries a hotTopic. The topic's id is sent as the content id,
     * not the news id.
     */
    private static void trackHotTopic(News news, int position) {
        if (news == null || news.hotTopic == null) {
            return;
        }
        EventParamsBuilder builder = EventParamsBuilder.create();
        // A non-empty string position on the item wins over the list index. An item with position
        // "5" at index 2 reports "5".
        if (news != null && !StringUtils.isEmpty(news.position)) {
            builder.setPfromRgn(news.position);
        } else {
            builder.setPfromRgn(position);
        }
        builder.setCid(news.hotTopic.topicId)
                .setDtype("hotspot")
                .setCtrgn("huatibiaoqian")
                .sendContent();
    }

    /**
     * Assembles and sends the main feed event, which carries the item id, engine, region,
     * position, dtype and source.
     */
    private static void buildNewsEvent(String eventName, News news, int position, String source, Map<String, String> otherParams) {
        Map<String, String> recParams = news.rc_para;
        // Trace: rc_para null and stick false gives 1; rc_para present and stick false gives 2;
        // stick true gives 3 whatever rc_para holds.
        int engine = (recParams == null ? ENGINE_NORMAL : ENGINE_RECOMMEND);
        if (news.stick) { //如果是置顶数据
            engine = 3;
        }
        EventParamsBuilder builder = EventParamsBuilder.create();
        if (recParams != null) {
            // The recommendation parameters are sent as one JSON string built by Gson, not as
            // separate fields.
            builder.setRcPara(new Gson().toJson(news.rc_para));
        }
        // The default region must be set before the otherParams block so that a caller-supplied
        // KEY_CTRGN can overwrite it.
        builder.setCid(news.id)
                .putParam("engine", engine)
                .setCtrgn("xinxiliu");
        //如果这条数据自身不为空的话取自身的 否则取 position
        if (news != null && !StringUtils.isEmpty(news.position)) {
            builder.setPfromRgn(news.position);
        } else {
            builder.setPfromRgn(position);
        }

        // Missing or empty values for KEY_CTRGN, "reftype" or "refid" leave the defaults
        // unchanged. A null map skips this step entirely.
        if (otherParams != null) {
            String ctrgn = otherParams.get(KEY_CTRGN);
            if (!StringUtils.isEmpty(ctrgn)) {
                builder.setCtrgn(ctrgn);
            }
            String reftype = otherParams.get("reftype");
            if (!StringUtils.isEmpty(reftype)) {
                builder.setReftype(reftype);
            }
            String refId = otherParams.get("refid");
            if (!StringUtils.isEmpty(refId)) {
                builder.setRefid(refId);
            }
        }
        // cttitle is set only when the mapper returns a non-empty name for this type.
        String categude = EventNameMapper.getNewsName(news.type);
        if (!StringUtils.isEmpty(categude)) {
            builder.setCttitle(categude);
        }
        // source is passed on unchanged, so trackNews callers send an empty string.
        builder.setDtype(EventNameMapper.getTypeName(news.type)).setSource(source).sendContent();
    }

    /**
     * Region is built from ctid: ctid 7 gives "chexing7". The ctrgn argument is sent as refid, not
     * as the region. The int position is always used here, and news.position is ignored.
     */
    public static void trackCarModelClick(News news, int position, int ctid, String ctrgn) {
        if (news.adBean != null) { //广告数据不在此打点
            return;
        }
        Map<String, String> recParams = news.rc_para;
        int engine = (recParams == null ? ENGINE_NORMAL : ENGINE_RECOMMEND);
        if (news.stick) { //如果是置顶数据
            engine = 3;
        }
        EventParamsBuilder builder = EventParamsBuilder.create();
        if (recParams != null) {
            builder.setRcPara(new Gson().toJson(news.rc_para));
        }
        builder.setCid(news.id)
                .putParam("engine", engine)
                .setCtrgn("chexing" + ctid)
                .setPfromRgn(position)
                .setDtype(EventNameMapper.getTypeName(news.type))
                .setRefid(ctrgn)
                .setReftype("car_model")
                .sendContent();
        // Runs the same type-specific follow-ups as trackNewsEvent, with an empty source for
        // children, but sends no hot-topic event.
        switch (news.type) {
            case 2:
            case 4:
                trackCarRecommend(news);
                break;
            case 41:
                trackRelatedList(news, position, "");
                break;
        }
    }

    /**
     * 车系视频打点
     */
    public static void trackCarSeriesVideo(News news, int position, String carId) {
        // Returns quietly on null. No adBean check is made, so ad items still produce an event
        // here.
        if (news == null) {
            return;
        }
        Map<String, String> recParams = news.rc_para;
        int engine = (recParams == null ? ENGINE_NORMAL : ENGINE_RECOMMEND);
        if (news.stick) {
            engine = 3;
        }
        EventParamsBuilder builder = EventParamsBuilder.create();
        builder.putParam("engine", engine);
        if (recParams != null) {
            builder.setRcPara(new Gson().toJson(news.rc_para));
        }
        // engine is put once before this chain and again inside it, with the same value both
        // times.
        builder.setCid(news.id)
                .setCtrgn("chexingshipin")
                .setPfromRgn(position)
                .putParam("engine", engine)
                .setDtype(EventNameMapper.getTypeName(news.type))
                .setRefid(carId)
                .setReftype("car_model")
                .sendContent();
    }

    /**
     * 足迹打点
     */
    public static void trackFootprint(News news, int position, String carId) {
        // news must be non-null. No follow-up events are sent for any type.
        Map<String, String> recParams = news.rc_para;
        int engine = (recParams == null ? ENGINE_NORMAL : ENGINE_RECOMMEND);
        if (news.stick) {
            engine = 3;
        }
        EventParamsBuilder builder = EventParamsBuilder.create();
        builder.putParam("engine", engine);
        if (recParams != null) {
            builder.setRcPara(new Gson().toJson(news.rc_para));
        }
        builder.setCid(news.id)
                .setCtrgn("zuji")
                .setPfromRgn(position)
                .setDtype(EventNameMapper.getTypeName(news.type))
                .setRefid(carId)
                .setReftype("yichehao")
                .sendContent();
    }

    /**
     * Sends the article id as refid under reftype "yichehao", then runs the same follow-ups as
     * trackCarModelClick.
     */
    public static void trackWorkClick(News news, int position, String article_id) {
        if (news.adBean != null) { //广告数据不在此打点
            return;
        }
        Map<String, String> recParams = news.rc_para;
        int engine = (recParams == null ? ENGINE_NORMAL : ENGINE_RECOMMEND);
        if (news.stick) { //如果是置顶数据
            engine = 3;
        }
        EventParamsBuilder builder = EventParamsBuilder.create();
        if (recParams != null) {
            builder.setRcPara(new Gson().toJson(news.rc_para));
        }
        builder.setCid(news.id)
                .putParam("engine", engine)
                .setCtrgn("zuopin")
                .setPfromRgn(position)
                .setDtype(EventNameMapper.getTypeName(news.type))
                .setRefid(article_id)
                .setReftype("yichehao")
                .sendContent();
        switch (news.type) {
            case 2:
            case 4:
                trackCarRecommend(news);
                break;
            case 41:
                trackRelatedList(news, position, "");
                break;
        }
    }

    /**
     * 逐条追踪子列表中的资讯
     */
    private static void trackRelatedList(News news, int position, String source) {
        // Each child goes through trackNews, so it gets its own ad check, hot-topic event and
        // nested type handling. Every child reuses the parent's position, and the source argument
        // is not passed on to them.
        List<News> list = news.dataList;
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            News data = list.get(i);
            trackNews(data, position);
        }
    }


    /**
     * Does nothing when model is null.
     */
    public static void trackPlaylist(ContinuousPlayListModel model, int position, int engine) {
        if (model == null) {
            return;
        }
        EventParamsBuilder builder = EventParamsBuilder.create();
        String dtype = EventNameMapper.getTypeName(model.type);
        // The "list" region is set only for engine 1. Other engine values send no region.
        if (engine == 1) {
            builder.setCtrgn("list");
        }
        builder.setCid(model.videoId)
                .setDtype(dtype)
                .setPfromRgn(position + 1)
                .sendContent();
    }

    /**
     * 追踪相关车型
     */
    private static void trackCarRecommend(News news) {
        // Uses the linked car's id as the content id. Nothing is sent when linkData is null.
        if (news.linkData != null) {
            EventParamsBuilder.create()
                    .setCid(news.linkData.id)
                    .sendView("chexingtuijian")
                    .setDtype("car_model")
                    .sendContent();
        }
    }

    /**
     * These fixed events carry no content id or position, only a view name and, for some, the
     * "yunyingwei" region.
     */
    public static void trackHeadlineView() {
        EventParamsBuilder.create()
                .sendView("toutu")
                .setCtrgn("yunyingwei")
                .sendContent();
    }

    public static void trackSupportRequest() {
        EventParamsBuilder.create()
                .sendView("fuqiu")
                .setCtrgn("yunyingwei")
                .sendContent();
    }

    public static void trackLikeClick() {
        EventParamsBuilder.create()
                .sendView("dianzandognxiao")
                .sendContent();
    }

    public static void trackSingleCarCard(INewDetailData data, int cardType) {
        // Only cardType 2 with RelevantCar data is tracked. Every other combination returns
        // silently.
        if (cardType != 2 || !(data instanceof RelevantCar)) {
            return;
        }
        EventParamsBuilder.create().sendView("danchekapian")
                .sendContent();
    }

    public static void trackMultiCarRequest() {
        EventParamsBuilder.create()
                .sendView("duochefuqiu")
                .sendContent();
    }


    /**
     * 追踪最新视频
     */
    public static void trackLatestVideo(HisVideoBean bean, int position) {
        // Type 2 maps to "video" and 4 to "yichehao_video". Any other type sends an empty dtype.
        // bean must be non-null.
        String dtype = "";
        if (bean.type == 2) {
            dtype = "video";
        } else if (bean.type == 4) {
            dtype = "yichehao_video";
        }
        EventParamsBuilder.create()
                .setCid(bean.contentId)
                .setDtype(dtype)
                .setCtrgn("zuixinshipin")
                .setPfromRgn(position)
                .sendContent();
    }

    public static void trackProgramItem(ProgramBean.ItemsBean bean, int position) {
        String dtype = "";
        // The dtype string is also used as reftype. An unmatched entityType leaves both empty. The
        // content id is entityId, while videoId goes out as refid.
        if (bean.entityType == 2) {
            dtype = "video";
        } else if (bean.entityType == 4) {
            dtype = "yichehao_video";
        } else if (bean.entityType == 37) {
            dtype = "car_video";
        }
        EventParamsBuilder.create()
                .setCid(bean.entityId)
                .setDtype(dtype)
                .setReftype(dtype)
                .setCtrgn("jiemuqukuai")
                .setPfromRgn(position)
                .setRefid(bean.videoId)
                .sendContent();
    }

    public static void trackRecommNews(RecommNews recommNews) {
        String dtype = "";
        // contentType 20 maps to "news" and 21 to "yichehao_news". Otherwise dtype stays empty.
        // The stored position is shifted to 1-based, so 0 becomes 1.
        if (recommNews.contentType == 20) {
            dtype = "news";
        } else if (recommNews.contentType == 21) {
            dtype = "yichehao_news";
        }
        EventParamsBuilder.create()
                .setCid(recommNews.newsId)
                .setDtype(dtype)
                .setPfromRgn(recommNews.position + 1)
                .setCtrgn("xiangguantuijian")
                .sendContent();
    }

    /**
     * Generic event: the int dtype is turned into a name by EventNameMapper, and pfromRgn is sent
     * exactly as given.
     */
    public static void trackEvent(String cttitle, String ctrgn, int dtype, Object pfromId, int pfromRgn) {
        EventParamsBuilder.create()
                .setCttitle(cttitle)
                .setCid(pfromId)
                .setCtrgn(ctrgn)
                .setPfromRgn(pfromRgn)
                .setDtype(EventNameMapper.getTypeName(dtype))
                .sendContent();
    }


    /**
     * Sets the fixed dtype "ad_default" and no region, with pfromRgn sent unshifted.
     */
    public static void trackAdDefault(String cttitle, Object pfromId, int pfromRgn) {
        EventParamsBuilder.create()
                .setCid(pfromId)
                .setCttitle(cttitle)
                .setPfromRgn(pfromRgn)
                .setDtype("ad_default")
                .sendContent();
    }

    /**
     * The builder is created with capacity 6, matching the six fields chained below. position is
     * shifted to 1-based, so 0 becomes 1.
     */
    public static void trackCarModelEvent(long cid, String dtype, String ctrgn, int position, String refid) {
        EventParamsBuilder.createWithCapacity(6)
                .setCid(cid)
                .setDtype(dtype)
                .setCtrgn(ctrgn)
                .setPfromRgn(position + 1)
                .setRefid(refid)
                .setReftype("car_model")
                .sendContent();
    }
}
