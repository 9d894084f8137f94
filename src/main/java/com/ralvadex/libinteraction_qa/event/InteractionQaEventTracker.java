/*
 * Static helpers that turn user actions in the Q&A screens into analytics events for Eventor. Each
 * method builds a fresh parameter map and sends it as a CLICK or a CONTENT (exposure) event. Any
 * Exception is caught inside the method, so a failed send does not reach the caller. Click helpers
 * report one item each. The exposure helpers walk an inclusive range of list positions and send
 * one event per qualifying item. trackPageTitle caches a page-level parameter with Eventor instead
 * of sending an event.
 */
package com.ralvadex.libinteraction_qa.event;

import presenter2.ModuleBridge;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.commentsystem.util.UrlParams;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libinteraction_qa.model.IQaSummaryItem;
import com.ralvadex.libinteraction_qa.model.InteractionRepleyDetailBean;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.model.SummaryQA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InteractionQaEventTracker {

    /**
     * 埋点点赞加1
     *
     * @param id 被赞的id
     */
    public static void trackLike(long id) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("cid", id);
            params.put("ctitle", "dianzan");
            params.put("dtype", "small_video");
            // The liked id goes out as cid, with a fixed ctitle and dtype, as a CLICK event.
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
        }
    }

    /**
     * 埋点点赞被展示加1
     *
     * @param id 被赞的id
     */
    public static void trackLikeContent(long id) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("cid", id);
            params.put("cttitle", "dianzandognxiao");
            params.put("dtype", "small_video");
            // Sent as CONTENT, so it counts as an exposure rather than a click. Its title is
            // stored under the key cttitle, while trackLike uses ctitle.
            Eventor.sendEvent(Eventor.Type.CONTENT, params);
        } catch (Exception e) {
        }
    }

    /**
     * 问答页签点击埋点
     *
     * @param position 在列表中的位置
     * @param refTitle 引用标题
     * @param refId    引用id
     */
    public static void trackAskClick(int position, String refTitle, int refId) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            // Positions arrive zero-based and are reported one-based, so the first tab (position
            // 0) is sent as cpos 1.
            params.put("cpos", position + 1);
            params.put("ctitle", "wendayeqian");
            params.put("reftitle", refTitle);
            params.put("refid", refId);
            params.put("reftype", "car_model");
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
        }
    }

    /**
     * 我的问答点击
     *
     * @param id       问答id
     * @param position 在列表中的位置
     * @param uid      用户的id
     */
    public static void trackPersonalAnswerClick(String id, int position, int uid) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("cid", id);
            params.put("crgn", "gerenwenda");
            params.put("cpos", position + 1);
            // The user id goes out as refid with reftype yichehao, which ties the click to that
            // user rather than to a car model.
            params.put("refid", uid);
            params.put("reftype", "yichehao");
            params.put("dtype", "answer");
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
        }
    }

    /**
     * 点击埋点，cid 为 -1 或其余参数为 null 时不上报该项
     *
     * @param cid      内容Id
     * @param ctitle   内容Title
     * @param crgn     内容Region
     * @param refid    引用id
     * @param reftype  引用类型
     * @param reftitle 引用标题
     * @param dtype    内容类型
     */
    public static void trackClick(int cid, String ctitle, String crgn, String refid, String reftype, String reftitle,
                                  String dtype) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            // -1 is the "no content id" marker. Any other value, including 0, is sent.
            if (cid != -1) {
                params.put("cid", cid);
            }
            if (ctitle != null) {
                params.put(UrlParams.ctitle, ctitle);
            }
            if (crgn != null) {
                params.put(UrlParams.crgn, crgn);
            }
            // Unlike the other optional fields, refid is put even when it is null, so the map
            // always has a refid key.
            params.put("refid", refid);
            if (reftype != null) {
                params.put("reftype", reftype);
            }
            if (reftitle != null) {
                params.put("reftitle", reftitle);
            }
            if (dtype != null) {
                params.put("dtype", dtype);
            }
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
        }
    }

    /**
     * 缓存页面标题参数
     */
    public static void trackPageTitle(String pageTitle) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ptitle", pageTitle);
            // Cached with Eventor rather than sent as an event.
            Eventor.cachePageParams(params);
        } catch (Exception e) {
        }

    }


    /**
     * 埋点 ---提交成功
     */
    public static void trackSubmitSuccess() {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", "tijiaochenggong");
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
        }
    }

    public static void trackAskPublish() {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", "wendafabu");
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
        }
    }

    public static void trackCarAnswerClick(String id, int position, String refId) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("cid", id);
            params.put("crgn", "chexingwenda");
            params.put("cpos", position + 1);
            params.put("dtype", "answer");
            params.put("refid", refId);
            params.put("reftype", "car_model");
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
        }

    }

    /**
     * 汇总区问答的曝光，type 为 1 时按个人足迹上报
     */
    public static void trackSummaryExpose(List<IQaSummaryItem> summarys, int startPosition,
                                          int endPosition, String summaryModelId, int type) {
        try {
            // A null or empty list, a negative start, or an end at or past the list size drops the
            // whole report; the range is not clamped. For example, 4 items with end 4 send
            // nothing.
            if (CollectionUtils.isEmpty(summarys)) return;
            if (startPosition < 0 || summarys.size() <= endPosition) return;

            for (int i = startPosition; i <= endPosition; i++) {
                IQaSummaryItem qa = summarys.get(i);
                // Only items whose typeInQaItem is 1 and that are SummaryQA instances are
                // reported. Skipped rows still take a slot, because ctpos is i + 1.
                if (qa.typeInQaItem() == 1 && qa instanceof SummaryQA) {
                    SummaryQA qaInfo = (SummaryQA) qa;

                    HashMap<String, Object> params = new HashMap<>();
                    params.put("ctid", qaInfo.question.info.questionId);
                    // type 1 switches region, refid and reftype together. With type 1 the event
                    // references the signed-in user from ModuleBridge; any other type references
                    // summaryModelId as a car model.
                    params.put("ctrgn", type == 1 ? "zuji" : "chexingwenda");
                    params.put("dtype", "answer");
                    params.put("ctpos", i + 1);
                    params.put("refid", type == 1 ? ModuleBridge.getUserId() : summaryModelId);
                    params.put("reftype", type == 1 ? "yichehao" : "car_model");
                    Eventor.sendEvent(Eventor.Type.CONTENT, params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 我的提问列表问答曝光
     */
    public static void trackQuestionExpose(List<Question> questions, int start, int end, String userId) {
        try {
            if (CollectionUtils.isEmpty(questions)) return;
            if (start < 0 || questions.size() <= end) return;

            // Both ends are inclusive, so end must be below the list size. Start 0 and end 3 on
            // 5 questions report ctpos 1, 2, 3 and 4.
            for (int i = start; i <= end; i++) {
                Question question = questions.get(i);
                // Rows with no question or no info are skipped, and so are rows with an empty
                // question id. Each skipped row still uses up its ctpos number.
                if (question == null || question.info == null) continue;
                if (!StringUtils.isEmpty(question.info.questionId)) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("ctid", question.info.questionId);
                    params.put("ctrgn", "gerenwenda");
                    params.put("dtype", "answer");
                    params.put("ctpos", i + 1);
                    params.put("refid", userId);
                    params.put("reftype", "yichehao");
                    Eventor.sendEvent(Eventor.Type.CONTENT, params);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same inclusive range rules as trackQuestionExpose, applied to reply rows. A row is
     * reported when its answer's questionId is non-empty, and the ctid sent is the answer's
     * answerId.
     */
    public static void trackAnswerExpose(List<InteractionRepleyDetailBean> questions, int start, int end, String userId) {
        try {
            if (CollectionUtils.isEmpty(questions)) return;
            if (start < 0 || questions.size() <= end) return;

            for (int i = start; i <= end; i++) {
                InteractionRepleyDetailBean question = questions.get(i);
                if (question == null || question.answer == null || question.answer.info == null)
                    continue;
                if (!StringUtils.isEmpty(question.answer.info.questionId)) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("ctid", question.answer.info.answerId);
                    params.put("ctrgn", "gerenwenda");
                    params.put("dtype", "answer");
                    params.put("ctpos", i + 1);
                    params.put("refid", userId);
                    params.put("reftype", "yichehao");
                    Eventor.sendEvent(Eventor.Type.CONTENT, params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 标题点击埋点
     */
    public static void trackTitleClick(String ctitle, String reftype, String refid) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            // All three values are put as given, nulls included.
            params.put("ctitle", ctitle);
            params.put("reftype", reftype);
            params.put("refid", refid);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
        }
    }

    public static void trackTitleRefClick(String ctitle, String reftitle, String refid) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ctitle", ctitle);
            params.put("refid", refid);
            params.put("reftitle", reftitle);
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
        }
    }

    /**
     * cpos is sent as passed, with no + 1, so callers must supply the numbering they want
     * reported.
     */
    public static void trackRelatedClick(String cid, int cpos) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("cid", cid);
            params.put("crgn", "xiangguanwenda");
            params.put("cpos", cpos);
            params.put("dtype", "answer");

            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
        }
    }

    public static void trackSimilarClick(String cid, int cpos, String refId) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("cid", cid);
            params.put("crgn", "xiangsiwentituijian");
            // Also sends cpos unchanged, and ties the click to refId as a car model.
            params.put("cpos", cpos);
            params.put("refid", refId);
            params.put("reftype", "car_model");
            params.put("dtype", "answer");
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
        }
    }

    public static void trackPieChartClick(int refId) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            // Fixed title, with the id sent as a car model reference.
            params.put("ctitle", "bingtufenlei");
            params.put("refid", refId);
            params.put("reftype", "car_model");
            Eventor.sendEvent(Eventor.Type.CLICK, params);
        } catch (Exception e) {
        }
    }
}
