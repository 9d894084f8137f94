/*
 * Builds analytics parameter maps for short-video screens and hands them to Eventor under the
 * CLICK, CONTENT, VIEW, PLAY or TLSC event types. Most methods put a fixed title string or ids
 * into a fresh HashMap on each call, so calls normally share nothing. The exceptions are the
 * static adPositions array, which reportActivityExposure fills, and ShortVideoKeys.enabled, which
 * reportVideoDetailView clears. getVideoTypeBySource turns a numeric sourceType into the dtype or
 * reftype string: 50 gives "car_video", 40 gives "video_manual", and any other value gives
 * "small_video". The exposure methods walk an inclusive index range and send one event per item
 * with a 1-based position, and many methods swallow exceptions so a reporting failure does not
 * reach the caller.
 */
package presenter2;

import android.util.SparseBooleanArray;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.interaction.InteractionNavigator;
import com.ralvadex.shortvideo.finals.ShortVideoKeys;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.model.TopicVideo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no instance fields. reportVideoView is the only method that needs an instance; every other
 * method is static and is called on the class.
 */
public class VideoTracker {

    /**
     * Keyed by list index. reportActivityExposure sets an index to true whenever the item there
     * reports isAd(). This class only adds entries and never clears them, so an index marked once
     * stays true across later calls.
     */
    public static SparseBooleanArray adPositions = new SparseBooleanArray();

    /**
     * Click reports like this one all follow one pattern: a constant under "ctitle" sent as a
     * CLICK event. Changing the string changes the key the event is counted under.
     */
    public static void reportPublishBtnClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "fabuanniu");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportTitleClick(String title) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", title);
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportBackButtonClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "fanhuianniu");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportCloseTipClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "guanbitishianniu");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportShareButtonClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "fenxiang");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportPublishClick() {
        HashMap<String, Object> params = new HashMap<>();
        // The title is picked from the login state at the moment of the call. A logged-in user
        // produces "fabu", and anyone else produces the other constant.
        if (InteractionNavigator.isLoggedIn()) {
            params.put("ctitle", "fabu");
        } else {
            params.put("ctitle", "fabuanniuchufa");
        }
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportRepublishClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "chongxinfabuanniu");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    /**
     * refid carries the raw id, and reftype comes from getVideoTypeBySource. For example,
     * sourceType 40 sends "video_manual", and 7 sends "small_video".
     */
    public static void reportSaveClick(long id, int sourceType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("refid", id);
        params.put("ctitle", "baocun");
        params.put("reftype", getVideoTypeBySource(sourceType));
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportPublishButtonClick() {
        HashMap<String, Object> params = new HashMap<>();
        if (InteractionNavigator.isLoggedIn()) {
            params.put("ctitle", "fabu");
        } else {
            params.put("ctitle", "fabuanniuchufa");
        }
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportNextButtonClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "xiayibuanniu");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportLikeButtonClick(long videoId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "dianzan");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportPreviewClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "yulan");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportRelatedTopicClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "guanlianhuati");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportRelatedCarTagClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "guanlianchexing");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportDownloadLocalClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "xiazaidaobendi");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    /**
     * Wraps building and sending in a catch-all, so an exception thrown inside Eventor.sendEvent
     * never reaches the caller. A null title is still put, because HashMap accepts null values.
     */
    public static void reportCustomClick(String title) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", title);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
        }
    }

    /**
     * Uses the key "cttitle" rather than "ctitle" and sends a CONTENT event instead of a CLICK.
     * Those are the two differences from reportTitleClick.
     */
    public static void reportContentTitle(String title) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cttitle", title);
        Eventor.sendEvent(Eventor.Type.CONTENT, params);
    }

    public static void reportTopicVideoClick(TopicVideo video) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "xiaoshipin");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportSmallVideoClick(int index) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "xiaoshipin");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    /**
     * Adds the activity id under "cid" next to the fixed title, so the event can be told apart per
     * activity.
     */
    public static void reportActivityNameClick(int activityId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "huodongmingcheng");
        params.put("cid", activityId);
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportLoadMoreClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "jiazaigengduo");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    /**
     * 小视频活动点击
     */
    public static void reportActivityClick(VideoData data) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "xiaoshipinhuodong");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    /**
     * 推荐话题点击
     */
    public static void reportTopicClick(int position, int topicId) {
        // Sends the position exactly as passed. reportFeedItemClick adds one to its position, so
        // callers must pass an already-adjusted index here if they want the two to match.
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "zhutuihuati");
        params.put("crgn", "xinxiliu");
        params.put("cpos", position);
        params.put("cid", topicId);
        params.put("dtype", "activity");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportHotActivityClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "remenhuodong");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    /**
     * The title is built by concatenation, so id 7 sends "ip_7" and a negative id sends "ip_-3".
     */
    public static void reportIpClick(int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "ip_" + id);
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    /**
     * Puts the value under "page" instead of "ctitle", although it still goes out as a CLICK
     * event.
     */
    public static void reportEnterProfile() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", "jinrugerenzhuye");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }


    public static void reportNewsEvent(long id, long tlsc) {
        Map<String, Object> params = new HashMap<>();
        params.put("newsid", id);
        params.put("tlsc", tlsc);
        params.put("newstype", 33);
        params.put("source", 1);

    }

    public static void reportTabPageVisit() {
        Map<String, Object> params = new HashMap<>();
        params.put("unid", 166);
        params.put("page", "smallvideo_tab");
    }

    /**
     * The id is appended to a fixed prefix, so id 3 sends "pindaoyunyingwei_3".
     */
    public static void reportChannelOperation(int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "pindaoyunyingwei_" + id);
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportActivityPageVisit() {
        Map<String, Object> params = new HashMap<>();
        params.put("unid", 150);
        params.put("page", "smallvideo_activity");
    }

    public static void reportActivityPage(long id) {
        Map<String, Object> params = new HashMap<>();
        params.put("unid", 237);
        params.put("id", id);
        params.put("page", "smallvideo_activity");
        params.put("objecttype", "smallvideo");

    }

    /**
     * Reports a tap on a feed item. It chooses "engine" by whether recommendation parameters exist
     * and records the item's 1-based position in both the content and the click position keys.
     */
    public static void reportFeedItemClick(int position, VideoData data) {
        HashMap<String, Object> params = new HashMap<>();
        // A null item sends nothing. The map built above is simply discarded.
        if (data == null) {
            return;
        }
        // Both the recommendation object and its rc_para must be non-null before serializing. When
        // rc_para exists it is sent as a JSON string with engine 2; otherwise only engine 1 is
        // sent and "rc_para" is absent.
        if (data.getRecommendData() != null && data.getRecommendData().getRc_para() != null) {
            params.put("rc_para", new Gson().toJson(data.getRecommendData().getRc_para()));
            params.put("engine", 2);
        } else {
            params.put("engine", 1);
        }
        // dtype follows the item's sourceType through getVideoType, so a sourceType of 50 sends
        // "car_video".
        params.put("dtype", getVideoType(data));
        params.put("ctrgn", "xinxiliu");
        params.put("crgn", "xinxiliu");
        // Positions are 0-based from the caller and 1-based in the event. Position 0 is sent as 1
        // under both "ctpos" and "cpos".
        params.put("ctpos", position + 1);
        params.put("cpos", position + 1);
        params.put("cid", data.getId());
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportRecommendData(VideoData data) {
        Map<String, Object> params = new HashMap<>();
        params.put("unid", 236);
        params.put("id", data.getId());
        params.put("page", "smallvideo_tab");
        params.put("objecttype", "smallvideo");
        if (data.getRecommendData() != null) {
            Gson gson = new Gson();
            // Serializes the recommendation object to JSON and parses it back as a generic map,
            // which flattens its fields into key/value pairs.
            String json = gson.toJson(data.getRecommendData());
            // The anonymous TypeToken subclass carries the Map<String, Object> generic type to
            // Gson. Under Gson's default handling, JSON numbers parsed into Object slots come back
            // as Double, so an int field 5 becomes 5.0.
            Map<String, Object> map = gson.fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
            // putAll overwrites any key set above with a same-named field from the recommendation
            // object, for example "id" or "page".
            params.putAll(map);
        }
    }

    public static void reportTabPage() {
        Map<String, Object> params = new HashMap<>();
        params.put("unid", 134);
        params.put("ctrgn", "xinxiliu");
        params.put("ctpos", "smallvideo_tab");
        params.put("page", "smallvideo_tab");
    }

    /**
     * Unlike its neighbours this is an instance method, so a VideoTracker object is needed to call
     * it. Any exception while building or sending is swallowed.
     */
    public void reportVideoView(String id, int index, String sourceType) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctid", id);
            params.put("dtype", "small_video");
            params.put("ctrgn", "gerenxiaoshipin");
            // The index is sent as given, not shifted to 1-based. The sourceType string goes into
            // "refid", not "reftype".
            params.put("ctpos", index);
            params.put("refid", sourceType);
            params.put("reftype", "yichehao");
            Eventor.sendEvent(Eventor.Type.VIEW, params);
        } catch (Exception e) {

        }
    }


    /**
     * The page title is chosen from sourceType: 50 and 40 each get their own title, and every
     * other value, including 0, gets the default. The car serial id is sent as refid with reftype
     * "car_model".
     */
    public static void reportContentDetail(String title, int sourceType, String carSerialId) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("cttitle", title);
            if (sourceType == 50) {
                params.put("ptitle", "shipinshuomingshubiaozhunshipinye");
            } else if (sourceType == 40) {
                params.put("ptitle", "shipinshuomingshuxiaoshipinye");
            } else {
                params.put("ptitle", "xiaoshipinxiangqingye");
            }
            params.put("refid", carSerialId);
            params.put("reftype", "car_model");
            Eventor.sendEvent(Eventor.Type.CONTENT, params);
        } catch (Exception e) {

        }
    }

    /**
     * Sends one CONTENT exposure per item in the inclusive range positionStart..positionEnd, with
     * a 1-based "ctpos". For example, a list of size 5 with start 1 and end 3 sends three events
     * with ctpos 2, 3 and 4.
     */
    public static void reportListExposure(List<VideoData> videoDatas, int positionStart, int positionEnd, String sourceType) {
        try {
            // Returns at once when CollectionUtils.isEmpty reports the list as empty, so nothing
            // is sent.
            if (CollectionUtils.isEmpty(videoDatas)) {
                return;
            }
            // The whole call is rejected rather than clipped. A negative start, or an end at or
            // past the list size, sends nothing: with size 5 and end 5, no event goes out.
            if (positionStart < 0 || videoDatas.size() <= positionEnd) {
                return;
            }
            // positionStart doubles as the loop cursor. If start is greater than end the loop
            // never runs and nothing is sent.
            while (positionStart <= positionEnd) {
                VideoData data = videoDatas.get(positionStart);
                HashMap<String, Object> params = new HashMap<>();
                params.put("ctid", data.getId());
                params.put("ctrgn", "gerenxiaoshipin");
                params.put("dtype", "small_video");
                params.put("ctpos", positionStart + 1);
                params.put("refid", sourceType);
                params.put("reftype", "yichehao");
                Eventor.sendEvent(Eventor.Type.CONTENT, params);
                positionStart++;
            }
        } catch (Exception e) {
            // A null item makes getId throw. The exception lands here and stops the loop, so
            // events already sent for earlier indices stay sent and later indices are skipped.
            e.printStackTrace();
        }
    }

    /**
     * Follows the same range rules and 1-based positions as reportListExposure, but with region
     * "chexing" and the car serial id as refid with reftype "car_model".
     */
    public static void reportCarListExposure(List<VideoData> videoDatas, int positionStart, int positionEnd, String carSerialId) {
        try {
            if (CollectionUtils.isEmpty(videoDatas)) {
                return;
            }
            if (positionStart < 0 || videoDatas.size() <= positionEnd) {
                return;
            }
            while (positionStart <= positionEnd) {
                VideoData data = videoDatas.get(positionStart);
                HashMap<String, Object> params = new HashMap<>();
                params.put("ctid", data.getId());
                params.put("ctrgn", "chexing");
                params.put("dtype", "small_video");
                params.put("ctpos", positionStart + 1);
                params.put("refid", carSerialId);
                params.put("reftype", "car_model");
                Eventor.sendEvent(Eventor.Type.CONTENT, params);
                positionStart++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The index is sent unchanged as "ctpos", so the caller decides whether it is 0- or 1-based.
     */
    public static void reportAdExposure(long id, int index) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cttitle", "ad_xinxiliu");
        params.put("ctid", id);
        params.put("dtype", "ad_default");
        params.put("ctpos", index);
        Eventor.sendEvent(Eventor.Type.CONTENT, params);
    }

    /**
     * Chooses dtype, ptitle and, when fromRecommend is set, pfrom from data.sourceType. A null
     * data falls through to the small-video branch in all three. The id goes into "pid".
     */
    public static void reportVideoDetailView(VideoData data, long id, int index, String sourceType, boolean fromRecommend) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("pid", id);
            // 50 maps to "car_video", 40 to "video_manual", and anything else or null data to
            // "small_video". This matches getVideoTypeBySource, but the mapping is written out
            // inline here.
            if (data != null && data.sourceType == 50) {
                params.put("dtype", "car_video");
            } else if (data != null && data.sourceType == 40) {
                params.put("dtype", "video_manual");
            } else {
                params.put("dtype", "small_video");
            }
            if (data != null && data.sourceType == 50) {
                params.put("ptitle", "shipinshuomingshubiaozhunshipinye");
            } else if (data != null && data.sourceType == 40) {
                params.put("ptitle", "shipinshuomingshuxiaoshipinye");
            } else {
                params.put("ptitle", "xiaoshipinxiangqingye");
            }
            // pfrom receives the same page title as ptitle. It is only added when the view came
            // from a recommendation; otherwise the key is absent.
            if (fromRecommend) {
                if (data != null && data.sourceType == 50) {
                    params.put("pfrom", "shipinshuomingshubiaozhunshipinye");
                } else if (data != null && data.sourceType == 40) {
                    params.put("pfrom", "shipinshuomingshuxiaoshipinye");
                } else {
                    params.put("pfrom", "xiaoshipinxiangqingye");
                }
            }
            // The string sourceType is treated as a car serial id. It is sent with reftype
            // "car_model" only when non-empty, so an empty string omits both keys.
            if (!StringUtils.isEmpty(sourceType)) {
                params.put("refid", sourceType);
                params.put("reftype", "car_model");
            }
            Eventor.sendEvent(Eventor.Type.VIEW, params);
            // The flag is cleared only after sendEvent returns. If building or sending throws, the
            // catch leaves ShortVideoKeys.enabled unchanged.
            ShortVideoKeys.enabled = false;
        } catch (Exception e) {

        }
    }

    public static void reportFollowClick(long videoId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "guanzhuanniu");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportRelatedCarClick(long videoId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "guanlianchexing");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    /**
     * The car model id is sent as a String under "cid" with region and data type set; no "ctitle"
     * is included.
     */
    public static void reportRelatedCarModelClick(String carModelId) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("cid", carModelId);
            params.put("crgn", "guanlianchexing");
            params.put("dtype", "car_model");
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
        }
    }

    public static void reportAvatarNicknameClick(long videoId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "touxiangnicheng");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    /**
     * Uses the EventParams fluent builder on its singleton instead of a HashMap. It sets the model
     * id as cid, the video id as refid and the video type as reftype, then sends a click. A null
     * video sends nothing.
     */
    public static void reportCarModelEvent(VideoData videoData) {
        if (videoData != null) {
            String type = getVideoType(videoData);
            EventParams.getInstance()
                    .setCid(videoData.getModelId())
                    .setRefId(videoData.getId())
                    .setRefType(type)
                    .setDataType("car_model").sendClick();
        }
    }

    /**
     * Optional keys are left out when contentId is -1 or when a string argument is empty. "refid"
     * and "reftype" are always present; for example sourceType 40 gives reftype "video_manual",
     * and -1 gives "small_video".
     */
    public static void reportRelatedClick(int contentId, String clickTitle, String clickRegion, long refId, int sourceType, String refTitle, String dataType) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            // Only -1 means absent. Any other value, including 0, is sent as "cid".
            if (contentId != -1) {
                params.put("cid", contentId);
            }
            if (!StringUtils.isEmpty(clickTitle)) {
                params.put("ctitle", clickTitle);
            }
            if (!StringUtils.isEmpty(clickRegion)) {
                params.put("crgn", clickRegion);
            }
            // refid is always put, even when it is 0.
            params.put("refid", refId);
            if (sourceType == 50) {
                params.put("reftype", "car_video");
            } else if (sourceType == 40) {
                params.put("reftype", "video_manual");
            } else {
                params.put("reftype", "small_video");
            }
            if (!StringUtils.isEmpty(refTitle)) {
                params.put("reftitle", refTitle);
            }
            if (!StringUtils.isEmpty(dataType)) {
                params.put("dtype", dataType);
            }
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
        }
    }

    // -1 for contentId, sourceType or refKind leaves the matching key out
    public static void reportRelatedClickByRefKind(int contentId, String clickTitle, String clickRegion, long refId, int sourceType, int refKind, String dataType) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            if (contentId != -1) {
                params.put("cid", contentId);
            }
            if (!StringUtils.isEmpty(clickTitle)) {
                params.put("ctitle", clickTitle);
            }
            if (!StringUtils.isEmpty(clickRegion)) {
                params.put("crgn", clickRegion);
            }
            params.put("refid", refId);
            // Unlike reportRelatedClick, a sourceType of -1 here omits "reftype" entirely instead
            // of falling back to "small_video".
            if (sourceType != -1) {
                if (sourceType == 50) {
                    params.put("reftype", "car_video");
                } else if (sourceType == 40) {
                    params.put("reftype", "video_manual");
                } else {
                    params.put("reftype", "small_video");
                }
            }
            // reftitle is derived from an int rather than taken as a string. refKind 1 sends
            // "video_manual", and any other value besides -1, such as 0 or 2, sends "small_video".
            if (refKind != -1) {
                if (refKind == 1) {
                    params.put("reftitle", "video_manual");
                } else {
                    params.put("reftitle", "small_video");
                }
            }
            if (!StringUtils.isEmpty(dataType)) {
                params.put("dtype", dataType);
            }
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
        }
    }

    /**
     * Sends a PLAY event with a fixed dtype "car_video". It uses the same id for "pid" and "vid",
     * and exceptions are swallowed. A negative total duration sends nothing, while zero passes and
     * yields lengths of 0.0.
     */
    @Deprecated
    public static void reportPlayProgress(long videoId, int progress, int totalDuration) {
        if (totalDuration < 0) {
            return;
        }
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("pid", videoId);
            params.put("vid", videoId);
            params.put("progress", progress);
            // The float cast happens before dividing, so 30500 gives 30.5 rather than an
            // integer-truncated 30.
            params.put("view_length", (float) totalDuration / 1000);
            params.put("auto_play", 2);
            params.put("dtype", "car_video");
            // progress is scaled by 1/100, so it is treated as a percentage of the total. For
            // progress 50 and totalDuration 30000: 50/100 = 0.5, times 30000 is 15000, divided by
            // 1000 is 15.0. Without the float cast, 50/100 would be 0.
            params.put("play_length", (float) progress / 100 * totalDuration / 1000);
            Eventor.sendEvent(Eventor.Type.PLAY, params);
        } catch (Exception e) {

        }
    }

    /**
     * Uses the same arithmetic as reportPlayProgress, but dtype comes from a separate mapping, and
     * any exception from sending propagates because there is no try block.
     */
    @Deprecated
    public static void reportPlayProgressWithType(long videoId, int progress, int totalDuration, int sourceType) {
        if (totalDuration < 0) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("pid", videoId);
        params.put("vid", videoId);
        params.put("progress", progress);
        params.put("view_length", (float) totalDuration / 1000);
        params.put("auto_play", 2);
        // This mapping keys on 1, not on the 50/40 values used by getVideoTypeBySource. Passing 40
        // here therefore sends "small_video".
        if (sourceType == 1) {
            params.put("dtype", "video_manual");
        } else {
            params.put("dtype", "small_video");
        }
        params.put("play_length", (float) progress / 100 * totalDuration / 1000);
        Eventor.sendEvent(Eventor.Type.PLAY, params);
    }

    /**
     * The VideoData-based form of the play report. It returns without sending on null data or a
     * negative total, and takes both ids from data.getId().
     */
    public static void reportPlayProgressForVideo(VideoData data, int progress, int totalDuration) {
        if (totalDuration < 0 || data == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("pid", data.getId());
        params.put("vid", data.getId());
        params.put("progress", progress);
        params.put("view_length", (float) totalDuration / 1000);
        params.put("auto_play", 2);
        // dtype follows getVideoType, so a video whose sourceType is 50 reports "car_video" here
        // instead of a fixed value.
        params.put("dtype", getVideoType(data));
        params.put("play_length", (float) progress / 100 * totalDuration / 1000);
        Eventor.sendEvent(Eventor.Type.PLAY, params);
    }

    /**
     * A null video yields "small_video", the same as an unrecognized sourceType. Callers therefore
     * always get a non-null string.
     */
    public static String getVideoType(VideoData videoData) {
        if (videoData == null) {
            return "small_video";
        }
        return getVideoTypeBySource(videoData.sourceType);
    }

    /**
     * This is the single shared mapping from sourceType to a type string. Only 50 and 40 are
     * special, and every other int, including negatives, returns "small_video".
     */
    public static String getVideoTypeBySource(int sourceType) {
        if (sourceType == 50) {
            return "car_video";
        } else if (sourceType == 40) {
            return "video_manual";
        } else {
            return "small_video";
        }
    }

    /**
     * Walks the range while marking ad items in adPositions, and sends CONTENT exposures only for
     * non-ad VIDEO items when activityId is 1. Any other activityId still records ad positions but
     * sends nothing. A null list throws at size(), since nothing here catches it.
     */
    public static void reportActivityExposure(int activityId, List<VideoData> videodatas, int positionStart, int positionEnd) {
        int listsize = videodatas.size();
        // A negative start is clamped to 0 rather than rejected, and the loop below also stops at
        // the list end. For example, size 4 with start -2 and end 10 visits indices 0 through 3.
        if (positionStart < 0) positionStart = 0;
        if (positionStart >= listsize) {
            return;
        }
        // Both bounds are checked on every step, so an end index past the list is harmless here,
        // unlike in reportListExposure.
        while (positionStart <= positionEnd && positionStart < listsize) {
            HashMap<String, Object> params = new HashMap<>();
            VideoData data = videodatas.get(positionStart);
            // Ad items are recorded before the reporting filter. Their indices are marked even
            // when activityId is not 1, and they are never reported as content.
            if (data != null && data.isAd()) {
                adPositions.put(positionStart, true);
            }
            // The type check compares against the ordinal of VideoData.Type.VIDEO, so reordering
            // that enum changes which items pass this filter.
            if (data != null && data.getType() == VideoData.Type.VIDEO.ordinal() && activityId == 1 && !data.isAd()) {
                // Uses the same engine choice as reportFeedItemClick: engine 2 with the serialized
                // rc_para when present, otherwise engine 1.
                if (data.getRecommendData() != null && data.getRecommendData().getRc_para() != null) {
                    params.put("rc_para", new Gson().toJson(data.getRecommendData().getRc_para()));
                    params.put("engine", 2);
                } else {
                    params.put("engine", 1);
                }
                params.put("ctid", data.getId());
                params.put("ctrgn", "xinxiliu");
                // The 0-based list index is shifted to 1-based, so index 0 is sent as ctpos 1.
                params.put("ctpos", positionStart + 1);
                params.put("page", "smallvideo_activity");
                params.put("dtype", getVideoType(data));
                Eventor.sendEvent(Eventor.Type.CONTENT, params);
            }
            positionStart++;
        }
    }


    public static void reportTextClick(String title) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", title);
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    /**
     * The serial id is sent as "cid" and the car id as "crgn", and the constant goes under
     * "cttitle" even though this is a CLICK event.
     */
    public static void reportAdClick(String carSerialId, int carId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cid", carSerialId);
        params.put("cttitle", "ad_xinxiliu");
        params.put("crgn", carId);
        params.put("dtype", "ad_default");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    /**
     * Maps values 0 to 4 to fixed share-channel titles. Any other value, including negatives,
     * falls out of the switch and returns an empty string.
     */
    public static String getShareChannelName(int sourceType) {
        switch (sourceType) {
            case 0:
                return "fenxiang_pengyouquan";
            case 1:
                return "fenxiang_weixin";
            case 2:
                return "fenxiang_weibo";
            case 3:
                return "fenxiang_qq";
            case 4:
                return "fenxiang_qzone";
        }
        return "";
    }


    public static void reportCloseClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "guanbianniu");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportSplitVideoClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "fenduanshanchuanniu");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportFilterConfirmClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "lvjingquerenshiyonganniu");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    /**
     * Identifies the video through "pfrom_id" and "pfrom_type" rather than the refid/reftype pair
     * used by most other clicks here.
     */
    public static void reportLikeClick(long id) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("pfrom_id", id);
            params.put("ctitle", "dianzan");
            params.put("pfrom_type", "small_video");
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
        }
    }

    /**
     * Sends a CONTENT event, not a CLICK, with the id under "cid" and the fixed "small_video" data
     * type.
     */
    public static void reportLikeContent(long id) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("cid", id);
            params.put("cttitle", "dianzandognxiao");
            params.put("dtype", "small_video");
            Eventor.sendEvent(Eventor.Type.CONTENT, params);
        } catch (Exception e) {
        }
    }

    /**
     * refid is added only for a non-empty id, while reftype "small_video" is always sent. An empty
     * id therefore produces an event with a type but no reference.
     */
    public static void reportContactClick(String id) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", "lianxita");
            if (!StringUtils.isEmpty(id)) {
                params.put("refid", id);
            }
            params.put("reftype", "small_video");
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
        }
    }

    /**
     * Follows the same pattern as reportContactClick: the serial id goes in only when non-empty,
     * and reftype is always "car_model".
     */
    public static void reportInquiryClick(String serialId) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", "xundijia");
            if (!StringUtils.isEmpty(serialId)) {
                params.put("refid", serialId);
            }
            params.put("reftype", "car_model");
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
        }
    }

    public static void reportAlbumClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "xiangceanniu");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportTakePhotoClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "dianjipaishe");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportCoverCloseClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "fengmianguanbianniu");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportCameraClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "shexiangtou");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportFilterButtonClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "lvjinganniu");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportFlashClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "shanguangdeng");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportNextClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "xiayibuanniu");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportCoverClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "fengmian");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportCropConfirmClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "jiancaiquerenanniu");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportCoverSaveClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "fengmianbaocunanniu");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportEnterTextPage() {
        Map<String, Object> params = new HashMap<>();
        params.put("unid", 153);
        params.put("page", "release_smallvideo_text");
    }

    public static void reportMusicConfirmClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "yingyuequerenanniu");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportMusicClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "yinyuexianzhongdianji");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportBackClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "fanhuianniu");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportSelectMusicClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "xuanyinyue");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportEditClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "jianji");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportFilterClick() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "lvjing");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportShareClick(long videoId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "fenxiang");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportCommentInputClick(long videoId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "pinglunzongshurukou");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportDoubleTapClick(long videoId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "shuangji");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    /**
     * Reports a tap in a personal video list. The position is shifted to 1-based under "cpos", and
     * the source id string is sent with reftype "yichehao".
     */
    public static void reportPersonalVideoClick(long videoId, int position, String sourceId) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("cid", videoId);
            params.put("crgn", "gerenxiaoshipin");
            params.put("cpos", position + 1);
            params.put("refid", sourceId);
            params.put("reftype", "yichehao");
            params.put("dtype", "small_video");
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
        }
    }

    public static void logReleasePage(long tlsc) {
        Map<String, Object> params = new HashMap<>();
        params.put("unid", 138);
        params.put("page", "release_smallvideo");
        params.put("tlsc", tlsc);
    }

    public static void logSmallVideoObject(long objId) {
        Map<String, Object> params = new HashMap<>();
        params.put("unid", 163);
        params.put("id", objId);
        params.put("objecttype", "smallvideo");
        params.put("page", "smallvideo_video");
    }

    public static void logVideoPageEnter(long pageId) {
        Map<String, Object> params = new HashMap<>();
        params.put("unid", 148);
        params.put("page", "release_smallvideo_video");
        params.put("tlsc", pageId);
    }

    public static void logTextPageEnter(long pageId) {
        Map<String, Object> params = new HashMap<>();
        params.put("unid", 149);
        params.put("page", "release_smallvideo_text");
        params.put("tlsc", pageId);
    }

    public static void logPagerFrequency(long pageId, int frequency) {
        Map<String, Object> params = new HashMap<>();
        params.put("unid", 152);
        params.put("page", "smallvideo_video");
        params.put("objecttype", "smallvideo");
        params.put("frequency", frequency);
        params.put("tlsc", pageId);
    }

    public static void reportRelatedActivityClick(long videoId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ctitle", "guanlianhuodong");
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public static void reportReleaseVideoPage() {
        Map<String, Object> params = new HashMap<>();
        params.put("unid", 143);
        params.put("page", "release_smallvideo");
    }

    /**
     * Passes the map to Eventor.cachePageParams instead of sendEvent, storing dtype "small_video"
     * as page parameters. Any exception is swallowed.
     */
    public static void reportSmallVideoType() {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("dtype", "small_video");
            Eventor.cachePageParams(params);
        } catch (Exception e) {
        }
    }

    /**
     * Sends a TLSC event carrying only the data type and the video id under "pid", with no
     * exception handling.
     */
    public static void reportTlscEvent(long videoId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("dtype", "small_video");
        params.put("pid", videoId);
        Eventor.sendEvent(Eventor.Type.TLSC, params);
    }
}
