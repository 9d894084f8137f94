/*
 * Reports user click events for the news feed and its video, comment, car-model and live features.
 * Each report fills an EventParamsBuilder with fields such as ctitle, crgn, cid, cpos, dtype,
 * refid and reftype, then ends the chain with sendClick. Feed item clicks enter through
 * trackNewsClick, trackNewsClickWithExtra or trackNewsClickDetail, which skip advertisement items
 * and end in the private sendNewsEvent, where the engine code, position and rc_para JSON are
 * worked out. The other methods are independent one-shot reporters that keep no state and each
 * start a fresh builder, so they can be called in any order. Many convert a zero-based list index
 * to a one-based cpos, and many turn numeric type codes into dtype or reftype strings through
 * EventNameMapper.getTypeName or local if-chains.
 */
package com.ralvadex.news.analytics;

import android.net.Uri;
import android.text.TextUtils;

import com.ralvadex.news.model.ContinuousPlayListModel;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.NewsRecommendLive;
import com.google.gson.Gson;

import java.util.Map;

/**
 * 新闻事件统计工具类
 */
public class NewsEventTracker {

    public static final int STYLE_ONE = 1;
    public static final int STYLE_THREE = 3;
    public static final int STYLE_FIVE = 5;
    public static final int STYLE_FOUR = 4;

    /**
     * 记录新闻点击事件
     *
     * @param newsItem      新闻对象
     * @param position      列表位置
     * @param channelId     频道ID
     * @param eventLocation 来源区域参数
     * @param pfromRgn      点击区域，为空时为 xinxiliu
     * @param refId         来源id
     */
    public static void trackNewsClick(News newsItem, int position, int channelId,
                                      String eventLocation, String pfromRgn, String refId) {
        // Items with an adBean are not reported; trackNewsClickDetail repeats the same check, so
        // this return only cuts the delegation short.
        if (newsItem.adBean != null) {
            return;
        }
        // Delegates with an empty extra parameter, which reaches sendNewsEvent as the reftype.
        trackNewsClickWithExtra(newsItem, position, channelId, eventLocation, pfromRgn, refId, "");
    }

    /**
     * 记录新闻点击事件（带来源类型与 ctitle）
     *
     * @param newsItem      新闻对象
     * @param position      列表位置
     * @param channelId     频道ID
     * @param eventLocation 来源区域参数
     * @param pfromRgn      点击区域，为空时为 xinxiliu
     * @param refId         来源id
     */
    public static void trackNewsClickDetail(News newsItem, int position, int channelId,
                                            String eventLocation, String pfromRgn, String refId,
                                            String refType, String ctitle) {
        // Every feed-click entry point ends here, so this check is what keeps items with an adBean
        // out of the report on all three paths.
        if (newsItem.adBean != null) {
            return;
        }
        // The item's numeric type becomes the dtype string through EventNameMapper.getTypeName
        // before the shared sender fills in the rest.
        sendNewsEvent(EventNameMapper.getTypeName(newsItem.type), newsItem, position, channelId,
                eventLocation, pfromRgn, refId, refType, ctitle);
    }


    /**
     * 记录新闻点击事件（带来源类型）
     *
     * @param newsItem      新闻对象
     * @param position      列表位置
     * @param channelId     频道ID
     * @param eventLocation 来源区域参数
     * @param pfromRgn      点击区域，为空时为 xinxiliu
     * @param refId         来源id
     * @param extraParam    来源类型
     */
    public static void trackNewsClickWithExtra(News newsItem, int position, int channelId,
                                               String eventLocation, String pfromRgn, String refId,
                                               String extraParam) {
        // extraParam is forwarded in the refType slot and ctitle is null, so this path sends no
        // custom title.
        trackNewsClickDetail(newsItem, position, channelId, eventLocation, pfromRgn, refId, extraParam,null);
    }

    /**
     * 发送新闻事件
     */
    private static void sendNewsEvent(String location, News newsItem, int cpos, int channelId,
                                      String eventLocation, String pfromRgn, String refId,
                                      String refType, String ctitle) {
        // 频道特殊处理
        if (channelId == 1102) {
            // For channel 1102 the index is shifted by one and dtype is replaced with yichehao
            // whatever the item type is; e.g. index 4 becomes cpos 5. The shifted value is used
            // only when the item has no position string of its own.
            cpos += 1;
            location = "yichehao";
        }

        Map<String, String> rcPara = newsItem.rc_para;
        // Engine code is 1 when the item has no rc_para map and 2 when it has one; the stick check
        // below overrides both with 3, so a pinned item with rc_para reports 3.
        int engineType = (null == rcPara) ? 1 : 2;

        if (newsItem.stick) {
            engineType = 3;
        }

        EventParamsBuilder builder = EventParamsBuilder.create();

        // 设置位置参数
        if (newsItem != null && !TextUtils.isEmpty(newsItem.position)) {
            // A non-empty position string on the item wins over the computed index, including the
            // channel 1102 adjustment above.
            builder.setCpos(newsItem.position);
        } else {
            builder.setCpos(cpos);
        }

        // 根据是否有推荐参数进行不同处理
        if (rcPara == null) {
            // Without rc_para no setRcPara call is made. crgn falls back to xinxiliu when pfromRgn
            // is empty, while eventLocation is the value passed to setPfromRgn.
            builder.putParam("engine", engineType)
                    .setCid(newsItem.id)
                    .setDtype(location)
                    .setCrgn(TextUtils.isEmpty(pfromRgn) ? "xinxiliu" : pfromRgn)
                    .setPfromRgn(eventLocation)
                    .setRefid(refId)
                    .setReftype(refType)
                    .setCtitle(ctitle)
                    .sendClick();
        } else {
            // The rc_para map is serialized to a JSON object string with Gson, e.g. a map with one
            // entry k to v becomes {"k":"v"}. The rest of this chain matches the branch above.
            Gson gson = new Gson();
            builder.putParam("engine", engineType)
                    .setCid(newsItem.id)
                    .setDtype(location)
                    .setCrgn(TextUtils.isEmpty(pfromRgn) ? "xinxiliu" : pfromRgn)
                    .setPfromRgn(eventLocation)
                    .setRcPara(gson.toJson(newsItem.rc_para))
                    .setRefid(refId)
                    .setReftype(refType)
                    .setCtitle(ctitle)
                    .sendClick();
        }
    }

    /**
     * 相关推荐直播
     *
     * @param recommendLive
     * @param pos           位置
     * @param id            来源id
     */
    public static void trackLiveRecommend(NewsRecommendLive recommendLive, int pos, int id) {
        // Reported under crgn xiangguantuijian with a one-based position, so pos 0 is sent as 1.
        // The live id becomes the cid and the caller's id the refid.
        EventParamsBuilder.create()
                .setCid(recommendLive.id)
                .setCrgn("xiangguantuijian")
                .setCpos(pos + 1)
                .setRefid(id)
                .setReftype("live")
                .setDtype("live")
                .sendClick();
    }

    /**
     * 运营卡片点击
     */
    public static void trackOperationCard(int pos) {
        // Sends a fixed title and area, with the zero-based index shifted to one-based.
        EventParamsBuilder.create().setCtitle("yunyingkapian")
                .setCrgn("qinghudongkapian")
                .setCpos(pos + 1).sendClick();
    }

    /**
     * 头图点击
     */
    public static void trackHeadlineImage() {
        EventParamsBuilder.create().setCtitle("toutu").sendClick();
    }

    /**
     * 浮球点击
     */
    public static void trackFloatBall() {
        EventParamsBuilder.create().setCtitle("fuqiu").setCrgn("yunyingwei").sendClick();
    }

    /**
     * 首页搜索框点击
     */
    public static void trackHomeSearchBox() {
        EventParamsBuilder.create().setCtitle("shouyesousuokuang").sendClick();
    }

    /**
     * 上报扫一扫点击
     */
    public static void trackScanCode() {
        EventParamsBuilder.create().setCtitle("saoyisao").sendClick();
    }

    /**
     * 上报头像点击
     */
    public static void trackAvatarClick() {
        EventParamsBuilder.create().setCtitle("touxiang").sendClick();
    }

    /**
     * 上报首页加号选框点击
     */
    public static void trackHomeAddBox() {
        EventParamsBuilder.create().setCtitle("shouyejiahaoxuankuang").sendClick();
    }

    /**
     * 上报口碑语音开始
     *
     * @param id
     * @param cpos
     */
    public static void trackKoubeiVoiceStart(String id, int cpos) {
        // Koubei events send the caller's cpos unchanged, unlike the feed methods that add one.
        EventParamsBuilder.create().setCpos(cpos).setCtitle("koubeiyuyinkaishi")
                .setDtype("koubei").setCrgn("xinxiliu").setCid(id).sendClick();
    }

    /**
     * 上报口碑详情点击
     *
     * @param id
     * @param cpos
     */
    public static void trackKoubeiDetail(String id, int cpos) {
        EventParamsBuilder.create().setCpos(cpos).setCtitle("koubeixiangqing")
                .setDtype("koubei").setCrgn("xinxiliu").setCid(id).sendClick();
    }

    /**
     * 上报直播区域点击
     */
    public static void trackLiveArea() {
        EventParamsBuilder.create().setCtitle("zhiboquyu").sendClick();
    }

    /**
     * 上报焦点图点击
     */
    public static void trackFocusImage() {
        EventParamsBuilder.create().setCtitle("jiaodiantu").sendClick();
    }

    /**
     * 上报焦点图点击
     */
    public static void trackFocusImageBanner() {
        // Sends exactly the same fields as trackFocusImage.
        EventParamsBuilder.create().setCtitle("jiaodiantu").sendClick();
    }

    /**
     * 上报头像点击
     */
    public static void trackAvatarShow() {
        // Sends exactly the same fields as trackAvatarClick.
        EventParamsBuilder.create().setCtitle("touxiang").sendClick();
    }

    /**
     * 上报用户点击关注
     */
    public static void trackFollow() {
        EventParamsBuilder.create().setCtitle("guanzhu").sendClick();
    }

    /**
     * Uri 解析后记录点击事件
     */
    public static void trackButtonFromUri(String url) {
        Uri uri = Uri.parse(url);
        // Uri.getQueryParameter returns null when the button parameter is absent, and that null is
        // then what setCtitle receives.
        String button = uri.getQueryParameter("button");
        EventParamsBuilder.create().setCtitle(button).sendClick();
    }

    /**
     * Uri 解析后记录点击事件
     */
    public static void trackTitleFromUri(String url) {
        Uri uri = Uri.parse(url);
        // Same as trackButtonFromUri, except that the title query parameter supplies the ctitle.
        String button = uri.getQueryParameter("title");
        EventParamsBuilder.create().setCtitle(button).sendClick();
    }

    /**
     * 自定义文案
     */
    public static void trackEventByName(String ctitle) {
        EventParamsBuilder.create().setCtitle(ctitle).sendClick();
    }

    /***
     * 多车浮球事件统计
     */
    public static void trackMultiCarBall() {
        EventParamsBuilder.create().setCtitle("duochefuqiu").sendClick();
    }

    /***
     * 评论事件统计
     */
    public static void trackCommentInput() {
        EventParamsBuilder.create().setCtitle("shurukuang").setCrgn("pinglun").sendClick();
    }

    public static void trackCommentReply() {
        EventParamsBuilder.create().setCtitle("huifu").setCrgn("pinglun").sendClick();
    }

    public static void trackCommentReport() {
        EventParamsBuilder.create().setCtitle("jubao").setCrgn("pinglun").sendClick();
    }

    public static void trackCommentCancel() {
        EventParamsBuilder.create().setCtitle("quxiao").setCrgn("pinglun").sendClick();
    }

    public static void trackCommentShare(String reftitle) {
        // The only comment event that adds a reftitle, taken from the caller's text.
        EventParamsBuilder.create()
                .setCtitle("fenxiang")
                .setCrgn("pinglun")
                .setReftitle(reftitle)
                .sendClick();
    }

    /**
     * 视频模块统计
     */
    public static void trackRelatedVideo(String clickId, int clickType, String refId, int refType, int cpos) {
        // Both numeric codes go through EventNameMapper.getTypeName: refType names the source
        // content in reftype and clickType names the clicked item in dtype. cpos is sent
        // one-based.
        EventParamsBuilder.create()
                .setCid(clickId)
                .setReftype(EventNameMapper.getTypeName(refType))
                .setRefid(refId).setCpos(cpos + 1)
                .setCrgn("xianguanshipin")
                .setDtype(EventNameMapper.getTypeName(clickType)).sendClick();
    }

    public static void trackRelatedMore() {
        EventParamsBuilder.create()
                .setCtitle("xiangguanchakangengduo").sendClick();
    }

    public static void trackLatestVideo(String clickId, int dataType) {
        // Data type 2 maps to video and 4 to yichehao_video; any other code leaves dtype as the
        // empty string.
        String dtype = "";
        if (dataType == 2) {
            dtype = "video";
        } else if (dataType == 4) {
            dtype = "yichehao_video";
        }
        EventParamsBuilder.create()
                .setCid(clickId)
                .setDtype(dtype)
                .setCrgn("zuixinshipin").sendClick();
    }

    public static void trackLatestVideoScroll() {
        EventParamsBuilder.create()
                .setCtitle("zuixinshipinhuadong").sendClick();
    }

    public static void trackVideoFeed(String clickId, int dataType) {
        // Same data type mapping as trackLatestVideo, reported under crgn xinxiliu.
        String dtype = "";
        if (dataType == 2) {
            dtype = "video";
        } else if (dataType == 4) {
            dtype = "yichehao_video";
        }
        EventParamsBuilder.create().setCid(clickId).setDtype(dtype)
                .setCrgn("xinxiliu").sendClick();
    }

    public static void trackNextVideo(String refId, int refType) {
        EventParamsBuilder.create().setCtitle("xiayige")
                .setRefid(refId)
                .setReftype(EventNameMapper.getTypeName(refType))
                .sendClick();
    }

    public static void trackSegmentSwitch() {
        EventParamsBuilder.create().setCtitle("pianyuanqiehuan").sendClick();
    }


    public static void trackLightSwitch(Object refId, int refType) {
        // refId is accepted as any Object here, and crgn is fixed to list.
        EventParamsBuilder.create().setCtitle("qingxiduqiehuan")
                .setCrgn("list")
                .setRefid(refId)
                .setReftype(EventNameMapper.getTypeName(refType))
                .sendClick();
    }

    public static void trackVideoCover(int dataType, String id, int cpos, Map<String, String> rcPara) {
        String dtype = "";
        if (dataType == 2) {
            dtype = "video";
        } else if (dataType == 4) {
            dtype = "yichehao_video";
        }

        // Engine is 1 without rc_para and 2 with it, with no pinned case. Gson turns a null map
        // into the text null, so that string is what setRcPara gets when rcPara is null.
        int engineType = (null == rcPara) ? 1 : 2;
        Gson gson = new Gson();
        EventParamsBuilder.create().setCid(id)
                .putParam("engine", engineType).setDtype(dtype).setCpos(cpos).setCtitle("cover")
                .setCrgn("xinxiliu")
                .setRcPara(gson.toJson(rcPara))
                .sendClick();
    }

    /**
     * 车型视频事件
     */
    public static void trackCarModelVideo(int dataType, String id, int cpos, String carModelId, Map<String, String> rcPara) {
        String dtype = "";
        if (dataType == 2) {
            dtype = "video";
        } else if (dataType == 4) {
            dtype = "yichehao_video";
        }

        // Same dtype, engine and JSON rules as trackVideoCover. The car model id is sent as refid
        // with reftype car_model.
        int engineType = (null == rcPara) ? 1 : 2;
        Gson gson = new Gson();
        EventParamsBuilder.create().setCid(id).setDtype(dtype).setCpos(cpos)
                .setCtitle("cover")
                .putParam("engine", engineType)
                .setCrgn("chexingshipin")
                .setReftype("car_model")
                .setRcPara(gson.toJson(rcPara))
                .setRefid(carModelId).sendClick();
    }

    public static void trackDislikeReason(int newsType, String newsId, int dislikeReason) {
        String reftype = EventNameMapper.getTypeName(newsType);
        String title = "";
        // Reason 1001 sends yonghuxihaoguanbi and 1006 sends buxihuan; any other reason sends an
        // empty ctitle, but the item's type and id are still attached.
        if (dislikeReason == 1001) {
            title = "yonghuxihaoguanbi";
        } else if (dislikeReason == 1006) {
            title = "buxihuan";
        }
        EventParamsBuilder.create()
                .setCtitle(title)
                .setReftype(reftype)
                .setRefid(newsId)
                .sendClick();
    }

    /**
     * 社区卡片上报
     *
     * @param eventLocation  来源id
     * @param recommendEvent 内容id
     * @param cpos           位置
     */
    public static void trackCommunityCard(String eventLocation, int recommendEvent, int cpos) {
        // The numeric content id is the cid and eventLocation is the refid. The position goes
        // through setCtpos instead of setCpos and is not shifted.
        EventParamsBuilder.create().setCid(recommendEvent)
                .setCrgn("shequkapian")
                .setCtpos(cpos)
                .setRefid(eventLocation)
                .setReftype("post")
                .setDtype("community").sendClick();
    }


    /**
     * 通用点击上报
     *
     * @param ctitle
     * @param clickId
     * @param cpos
     */
    public static void trackGenericEvent(String ctitle, String eventLocation, int reportId, Object clickId, int cpos) {
        // reportId is a type code turned into dtype by EventNameMapper.getTypeName; eventLocation
        // becomes crgn and cpos is sent as given.
        EventParamsBuilder.create().setCtitle(ctitle)
                .setCid(clickId)
                .setCrgn(eventLocation)
                .setCpos(cpos)
                .setDtype(EventNameMapper.getTypeName(reportId)).sendClick();
    }

    /**
     * 广告 上报
     *
     * @param ctitle
     * @param refId
     * @param cpos
     */
    public static void trackAdEvent(String ctitle, Object refId, int cpos) {
        // Ads in this method report dtype ad_default, with refId used as the cid.
        EventParamsBuilder.create().setCid(refId)
                .setCtitle(ctitle)
                .setCpos(cpos).setDtype("ad_default").sendClick();
    }

    /**
     * 连播单点击上报
     *
     * @param item
     * @param cpos
     * @param refId
     */
    public static void trackContinuousPlay(ContinuousPlayListModel item, int cpos, int refId) {
        // A null item sends nothing.
        if (item == null) {
            return;
        }
        String dtype = EventNameMapper.getTypeName(item.type);
        // The item type decides dtype, its videoId is the cid, and the index is sent one-based,
        // e.g. 0 as 1.
        EventParamsBuilder.create().setCid(item.videoId)
                .setCrgn("content")
                .setDtype(dtype)
                .setCpos(cpos + 1).sendClick();
    }

    public static void trackContinuousPlayAction(ContinuousPlayListModel item, int cpos, int refId, String ctitle) {
        if (item == null) {
            return;
        }
        String reftype = EventNameMapper.getTypeName(item.type);
        // Here the video id goes to refid instead of cid, and the caller supplies the title.
        EventParamsBuilder.create().setRefid(item.videoId)
                .setCtitle(ctitle)
                .setReftype(reftype)
                .setCpos(cpos + 1).sendClick();
    }

    public static void trackCarModelEvent(long clickId, String reportId, String eventLocaton, int cpos, String id) {
        // reportId is already a string and is used as dtype directly; the position is sent
        // one-based.
        EventParamsBuilder.create().setCid(clickId)
                .setDtype(reportId)
                .setCrgn(eventLocaton)
                .setCpos(cpos + 1)
                .setRefid(id)
                .setReftype("car_model").sendClick();
    }

    //倍速事件
    public static void trackSlowPlay(String refId, int refType) {
        EventParamsBuilder.create().setCtitle("beisu")
                .setRefid(refId)
                .setReftype(EventNameMapper.getTypeName(refType))
                .sendClick();
    }

    //重播事件
    public static void trackReplay(String refId, int reftype) {
        EventParamsBuilder.create().setCtitle("chongbo")
                .setRefid(refId)
                .setReftype(EventNameMapper.getTypeName(reftype))
                .sendClick();
    }

    //横屏事件，isFull 为真时带上 list 区域
    public static void trackOrientationSwitch(String refId, int refType, boolean isFull) {
        EventParamsBuilder params = EventParamsBuilder.create();
        // crgn list is added only for full-screen switches; otherwise the event carries no area.
        if (isFull) {
            params.setCrgn("list");
        }
        params.setCtitle("hengpingqiehuan")
                .setRefid(refId)
                .setReftype(EventNameMapper.getTypeName(refType))
                .sendClick();
    }

    //保存图片
    public static void trackImageDownload(String refId) {
        EventParamsBuilder.create().setCtitle("xiazaitupian")
                .setReftype("yichehao_image")
                .setRefid(refId)
                .sendClick();
    }

    /**
     * 推广通栏点击
     */
    public static void trackPromotionView(String ctitle, String ctpos) {
        // The position arrives as a string and is passed to setCpos as it is.
        EventParamsBuilder.create().setCtitle(ctitle).setCrgn("tuiguangtonglan").setCpos(ctpos).sendClick();
    }


    //资讯tab事件统计
    public static void trackInfoTab(int type, String refId) {
        // Type codes 1, 2, 3, 4 and 6 each select a fixed title; any other code sends an empty
        // ctitle with the car model refid.
        String ctitle = "";
        if (3 == type) {
            ctitle = "zixunpingcetab";
        } else if (2 == type) {
            ctitle = "zixunshipintab";
        } else if (6 == type) {
            ctitle = "yuanchuangtab";
        } else if (4 == type) {
            ctitle = "zixundaogoutab";
        } else if (1 == type) {
            ctitle = "zixunquanbutab";
        }
        EventParamsBuilder.create().setCtitle(ctitle)
                .setReftype("car_model")
                .setRefid(refId)
                .sendClick();
    }

    public static void trackCarModelClick(int nid, String position, Object rcPara, String engine) {
        // The caller supplies engine as a string and rcPara as an already built object, whereas
        // sendNewsEvent derives both from the item.
        EventParamsBuilder.create().setDtype("car_model")
                .setCrgn("xinxiliu")
                .setCid(nid)
                .setCpos(position)
                .setRcPara(rcPara)
                .putParam("engine", engine).sendClick();
    }

    public static void trackCarPriceCard(int seriesId, String position) {
        // The position argument is sent as the ctitle and the series id as the refid.
        EventParamsBuilder.create().setCtitle(position)
                .setCrgn("chexixunjiakapian")
                .setRefid(seriesId)
                .setReftype("car_model").sendClick();
    }

    public static void trackCarPriceCardAlt(int seriesId, String position) {
        // Sends exactly the same fields as trackCarPriceCard.
        EventParamsBuilder.create().setCtitle(position)
                .setCrgn("chexixunjiakapian")
                .setRefid(seriesId)
                .setReftype("car_model").sendClick();
    }

    public static void trackEventName(String ctitle) {
        EventParamsBuilder.create().setCtitle(ctitle).sendClick();
    }

    public static void trackSimpleEvent(String ctitle, String refId, String refType) {
        // refType here is already a name string and is passed through without EventNameMapper.
        EventParamsBuilder.create().setCtitle(ctitle)
                .setRefid(refId)
                .setReftype(refType)
                .sendClick();

    }

}
