/*
 * Builds and maintains the row list for a detail screen's multi-type adapter: a detail header,
 * paired feature and style rows, a comment count title, then comment rows. Requests go through the
 * list, comment and summarize models, with the fragment view passed along to receive results.
 * showAllInfo, appendComments, onCommentResult and onReportSuccess take response objects back in.
 * showAllInfo must run first, since it stores the beans that prependComment, incrementCommentCount
 * and updateVote later read and change in place. pageIndex is shared between the first render and
 * appendComments so each comment page is accepted once.
 */
package presenter2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.ralvadex.carmodel.bean.CarDescriptionDetailResponseBean;
import com.ralvadex.carmodel.bean.CarModelCommentDataResponseBean;
import com.ralvadex.carmodel.bean.CarModelDescriptionAllInfoBean;
import com.ralvadex.carmodel.bean.common.CarModelCommentSubmitResponseBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonCommentBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonStyleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarAppraiseCommentDetailBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarAppraiseCommentTitleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarDescriptionDetailStyleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarListDetailCarFeatureItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarListDetailItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarModelCommentEmptyBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCommonTitleTextBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarCommentModel;
import com.ralvadex.carmodel.model.CarDescriptionListModel;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.utils.DateUtils2;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.UserInfoProvider;
import com.ralvadex.carmodel.view.fragment.CarDescriptionListDetailFragment;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;

import java.util.ArrayList;
import java.util.List;

public class DescriptionDetailPresenter extends BasePresenter<CarDescriptionListDetailFragment> {

    /**
     * Request tag that sendReport hands to the comment model in the uuid position.
     */
    public final String reportTag = "S_TAG_REPORT_COMMENT";
    /**
     * Starts empty; onCommentResult searches it for a submitted comment's local id.
     */
    private List<CarModelCommonCommentBean> commentList;
    private final CarDescriptionListModel listModel;
    private final CarCommentModel commentModel;
    private final SummarizeModel summarizeModel;
    private CarDescriptionDetailResponseBean descriptionDetail;
    private CarModelCommentDataResponseBean commentData;
    private CarModelDescriptionAllInfoBean allInfo;
    /**
     * Rows handed out by getItems. resetDetailItems clears and refills this same instance and
     * appendComments adds to its end, so a holder of the reference sees every change.
     */
    private Items items;
    /**
     * Next comment page appendComments will accept. It starts at 1, becomes 2 on the first render
     * that has latest comments, and then advances once per accepted page.
     */
    public int pageIndex;

    /**
     * The list and comment models come from getsInstance, while each presenter creates its own
     * SummarizeModel.
     */
    public DescriptionDetailPresenter(CarDescriptionListDetailFragment view) {
        super(view);
        commentList = new ArrayList<>();
        items = new Items();
        pageIndex = 1;
        listModel = CarDescriptionListModel.getsInstance();
        commentModel = CarCommentModel.getsInstance();
        summarizeModel = new SummarizeModel();
    }

    /**
     * Asks the list model for the combined detail and comment data, passing the view for the
     * result. Nothing is registered with addDisposable here.
     */
    public void loadAllData(String uuid, String productId) {
        listModel.getAllData(uuid, productId, view);
    }

    /**
     * Requests one page of 20 comments for object index. The pageIndex parameter shadows the
     * field, so the caller picks the page and the field is left unchanged.
     */
    public void loadComments(String uuid, int index, int productId, int pageIndex) {
        RequestParams2 params = new RequestParams2();
        params.put("objectId", index);
        params.put(RequestKeys.productIdCamel, productId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 20);
        addDisposable(commentModel.getCommentData(uuid, params.getValues(), view));
    }

    /**
     * Rows are rebuilt from the argument before the fields are stored. The stored beans are the
     * same objects that sit inside allInfo, so later edits to commentData and descriptionDetail
     * show up when prependComment rebuilds from allInfo. Requires allInfo and its description
     * bean, with content, to be non-null.
     */
    public void showAllInfo(CarModelDescriptionAllInfoBean allInfo) {
        resetDetailItems(allInfo);
        setAllInfo(allInfo);
        setDescriptionDetail(allInfo.descriptionDetailResponseBean);
        setCommentData(allInfo.commentDataResponseBean);
    }

    /**
     * This clears items and re-adds the header and feature rows, then the comment count title row
     * and the comment rows from the passed bean.
     */
    private void resetDetailItems(CarModelDescriptionAllInfoBean allInfo) {
        items.clear();
        addDetailItems(allInfo.descriptionDetailResponseBean);
        MultiTypeCarAppraiseCommentTitleBean commentTitle = new MultiTypeCarAppraiseCommentTitleBean();
        CarDescriptionDetailResponseBean.DynamicData dynamicData = allInfo.descriptionDetailResponseBean.getDynamicData();
        // Missing dynamic data shows a count of 0 instead of failing.
        commentTitle.comments = dynamicData == null ? 0 : dynamicData.getComments();
        items.add(commentTitle);
        // Comment sections follow the title, so getCommentTitlePosition finds the title just
        // before them.
        addCommentItems(allInfo.commentDataResponseBean);
    }

    /**
     * Adds one header row, then two rows per content entry: the remark row followed by the style
     * row. For example, three entries give 1 + 6 = 7 rows. A null or empty list leaves only the
     * header.
     */
    private void addDetailItems(CarDescriptionDetailResponseBean descriptionDetail) {
        MultiTypeCarListDetailItemBean multiTypeCarListDetailItemBean = new MultiTypeCarListDetailItemBean();
        multiTypeCarListDetailItemBean.descriptionDetailResponseBean = descriptionDetail;;
        items.add(multiTypeCarListDetailItemBean);
        List<CarDescriptionDetailResponseBean.ContentBean.ListBean> list = descriptionDetail.getContent().getList();
        if (list == null || list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            CarDescriptionDetailResponseBean.ContentBean.ListBean listBean = list.get(i);
            MultiTypeCarListDetailCarFeatureItemBean multiTypeCarListDetailCarFeatureItemBean = new MultiTypeCarListDetailCarFeatureItemBean();
            MultiTypeCarDescriptionDetailStyleBean multiTypeCarDescriptionDetailStyleBean = new MultiTypeCarDescriptionDetailStyleBean();
            String remark = listBean.getRemark();
            CarModelCommonStyleBean carInfo = listBean.getCarInfo();
            multiTypeCarListDetailCarFeatureItemBean.remark = remark;
            multiTypeCarDescriptionDetailStyleBean.carInfo = carInfo;
            items.add(multiTypeCarListDetailCarFeatureItemBean);
            items.add(multiTypeCarDescriptionDetailStyleBean);

        }
    }

    /**
     * A null bean yields a single empty-state row. Otherwise any hot comments get a title row plus
     * one row each, and latest comments follow the same pattern. When the latest list is null or
     * empty, an empty-state row is added even if hot comments were shown.
     */
    private void addCommentItems(CarModelCommentDataResponseBean comments) {
        if (comments == null) {
            MultiTypeCarModelCommentEmptyBean multiTypeCarModelCommentEmptyBean = new MultiTypeCarModelCommentEmptyBean();
            items.add(multiTypeCarModelCommentEmptyBean);
            return;
        }
        List<CarModelCommonCommentBean> hotList = comments.getHotList();
        if (hotList != null && comments.getHotList().size() > 0) {
            hotList = comments.getHotList();

            MultiTypeCommonTitleTextBean multiTypeCommonTitleTextBean = new MultiTypeCommonTitleTextBean();
            multiTypeCommonTitleTextBean.title = "热门评论";
            items.add(multiTypeCommonTitleTextBean);

            for (int i = 0; i < hotList.size(); i++) {
                MultiTypeCarAppraiseCommentDetailBean multiTypeCarAppraiseCommentDetailBean = new MultiTypeCarAppraiseCommentDetailBean();
                multiTypeCarAppraiseCommentDetailBean.carModelCommonCommentBean = hotList.get(i);
                items.add(multiTypeCarAppraiseCommentDetailBean);
            }
        }
        if (comments.getList() != null && comments.getList().size() > 0) {
            List<CarModelCommonCommentBean> list = comments.getList();

            // Only a render at page 1 moves pageIndex to 2, so the next page appendComments
            // accepts is 2. Later rebuilds from prependComment leave a higher value alone.
            if (pageIndex <= 1) {
                pageIndex++;
            }
            MultiTypeCommonTitleTextBean multiTypeCommonTitleTextBean = new MultiTypeCommonTitleTextBean();
            multiTypeCommonTitleTextBean.title = "最新评论";
            items.add(multiTypeCommonTitleTextBean);
            for (int i = 0; i < list.size(); i++) {
                MultiTypeCarAppraiseCommentDetailBean multiTypeCarAppraiseCommentDetailBean = new MultiTypeCarAppraiseCommentDetailBean();
                multiTypeCarAppraiseCommentDetailBean.carModelCommonCommentBean = list.get(i);
                items.add(multiTypeCarAppraiseCommentDetailBean);
            }
        } else {
            MultiTypeCarModelCommentEmptyBean multiTypeCarModelCommentEmptyBean = new MultiTypeCarModelCommentEmptyBean();
            items.add(multiTypeCarModelCommentEmptyBean);
        }
    }

    /**
     * Follows a user through the summarize model; the view gets the result.
     */
    public void concernUser(String uuid, Activity activity, int userId) {
        addDisposable(summarizeModel.concernUser(uuid, userId, activity, view));
    }

    /**
     * Checks containment but always drops the first prefix.length() characters, so it yields the
     * tail only when str starts with prefix; for example, ("TAG12", "TAG") gives "12". Returns an
     * empty string when prefix is absent, which onCommentResult treats as nothing to do.
     */
    public String stripPrefix(String str, String prefix) {
        if (str.contains(prefix)) {
            return str.substring(prefix.length(), str.length());
        }
        return "";
    }

    /**
     * uuid is the request tag handed to the comment model. Content is cut to its first 50
     * characters, so an 80-character comment sends characters 0 to 49, while shorter text is sent
     * whole.
     */
    public void reportComment(String uuid, int reportType, String comments, String guid, String userId, String type) {
        RequestParams2 params = new RequestParams2();
        params.put("userId", userId);
        params.put(RequestKeys.reportType, reportType);
        if (comments.length() > 50) {
            params.put("content", comments.substring(0, 50));
        } else {
            params.put("content", comments);
        }
        params.put("platform", 3);
        params.put(RequestKeys.reportSource, 10);
        params.put("guid", guid);
        params.put(RequestKeys.reporterId, UserInfoProvider.getUserLevel());
        params.put("category", type);
        addDisposable(commentModel.reportCommentData(uuid, params.getValues(), view));
    }

    /**
     * Sends a new comment with productId fixed at 1 and the current date-time as createTime. User
     * fields are read from UserInfoProvider at call time.
     */
    public void submitComment(String uuid, String objectId, String title, String parentId, String content) {
        RequestParams2 params = new RequestParams2();
        params.put(RequestKeys.productIdCamel, 1);
        params.put("objectId", objectId);
        params.put("title", title);
        params.put(RequestKeys.createTime, DateUtils2.getCurrentDateTime());
        params.put(RequestKeys.parentIdCamel, parentId);
        params.put("userId", UserInfoProvider.getUserLevel());
        params.put("UserName", UserInfoProvider.getUserName());
        params.put("content", content);
        params.put(RequestKeys.client, 3);
        params.put("source", 16);
        addDisposable(commentModel.submitCommentData(uuid, params.getValues(), view));
    }

    /**
     * The comment's guid goes out under the parameter name uuid; the uuid argument is only the
     * request tag.
     */
    public void praiseComment(String uuid, String guid) {
        RequestParams2 params = new RequestParams2();
        params.put("uuid", guid);
        addDisposable(commentModel.praiseCommentData(uuid, params.getValues(), view));
    }

    /**
     * The tag is prefix plus a payload. A missing or empty payload, or a null adapter, ends the
     * call, and types other than 6 and 3 are ignored.
     */
    public void onCommentResult(int type, String uuid, String prefix, MultiTypeAdapter adapter, Object rest) {
        String strPosition = stripPrefix(uuid, prefix);
        if (TextUtils.isEmpty(strPosition)) return;
        if (adapter == null) return;
        switch (type) {
            // comment submitted: strPosition holds the local comment id
            case 6:
                List<CarModelCommonCommentBean> list = getCommentList();
                for (int i = 0; i < list.size(); i++) {
                    CarModelCommonCommentBean carModelCommonCommentBean = list.get(i);
                    // Ids are compared case-insensitively. The first match takes the server id and
                    // uuid from rest, which must be a CarModelCommentSubmitResponseBean for this
                    // type, before it is prepended and the whole list refreshed.
                    if (strPosition.equalsIgnoreCase(carModelCommonCommentBean.getId())) {
                        CarModelCommentSubmitResponseBean response = (CarModelCommentSubmitResponseBean) rest;
                        carModelCommonCommentBean.setId(response.getId());
                        carModelCommonCommentBean.setUuid(response.getUuid());
                        prependComment(carModelCommonCommentBean);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;
            // comment liked: strPosition holds the adapter position
            case 3:
                // Integer.valueOf throws NumberFormatException on a non-numeric payload. Only a
                // comment detail row inside the list is updated: it is marked agreed, its count
                // rises by one (for example 4 to 5), and only that row is redrawn.
                int position = Integer.valueOf(strPosition);
                if (adapter.getItems().size() > position) {
                    Object items = adapter.getItems().get(position);
                    if (items instanceof MultiTypeCarAppraiseCommentDetailBean) {
                        MultiTypeCarAppraiseCommentDetailBean multiTypeCarAppraiseCommentDetailBean = (MultiTypeCarAppraiseCommentDetailBean) items;
                        multiTypeCarAppraiseCommentDetailBean.carModelCommonCommentBean.setIsAgreed(true);
                        int likeCount = multiTypeCarAppraiseCommentDetailBean.carModelCommonCommentBean.getLikeCount();
                        likeCount++;
                        multiTypeCarAppraiseCommentDetailBean.carModelCommonCommentBean.setLikeCount(likeCount);
                        adapter.notifyItemChanged(position);
                    }
                }
                break;
        }
    }

    /**
     * Raises the comment count and puts the comment first in commentData's latest list, creating
     * the list when it is null, then rebuilds every row from allInfo. If commentData is null, the
     * count still rises but no comment row is added. Needs showAllInfo to have run, since
     * getAllInfo is otherwise null.
     */
    private void prependComment(CarModelCommonCommentBean carModelCommonCommentBean) {
        incrementCommentCount();
        if (getCommentData() != null) {
            if (getCommentData().list != null) {
                getCommentData().list.add(0, carModelCommonCommentBean);
            } else {
                List<CarModelCommonCommentBean> carModelCommonCommentBeen = new ArrayList<>();
                carModelCommonCommentBeen.add(0, carModelCommonCommentBean);
                getCommentData().list = carModelCommonCommentBeen;
            }
        }

        resetDetailItems(getAllInfo());

    }

    /**
     * No-op when dynamic data is missing. Otherwise it adds one (for example 12 becomes 13), which
     * the title row shows after the rebuild.
     */
    private void incrementCommentCount() {
        CarDescriptionDetailResponseBean.DynamicData dynamicData = getDescriptionDetail().getDynamicData();
        if (dynamicData != null) {
            dynamicData.setComments(dynamicData.getComments() + 1);
        }
    }

    public void showReportDialog(final Context activity, MultiTypeCarAppraiseCommentDetailBean bean) {
        final CarModelCommonCommentBean commentBean = bean.carModelCommonCommentBean;
        // Each of the five buttons sends the report with its code and then dismisses the dialog.
        // The Context is cast to Activity for the builder, so it must be one.
        DialogBuilder.create()
                .setButtons(
                        // 举报类型：非法广告（1） 内容低俗（2） 血腥暴力（3） 其他问题（4） 反动言论（5）
                        new DialogButton() {
                            @Override
                            public String text() {
                                return "非法广告";
                            }

                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        sendReport(commentBean, 1);
                                        dialog.dismiss();
                                    }
                                };
                            }
                        },
                        new DialogButton() {
                            @Override
                            public String text() {
                                return "内容低俗";
                            }

                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        sendReport(commentBean, 2);
                                        dialog.dismiss();
                                    }
                                };
                            }
                        },
                        new DialogButton() {
                            @Override
                            public String text() {
                                return "血腥暴力";
                            }

                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        sendReport(commentBean, 3);
                                        dialog.dismiss();
                                    }
                                };
                            }
                        }, new DialogButton() {
                            @Override
                            public String text() {
                                return "其他问题";
                            }

                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        sendReport(commentBean, 4);
                                        dialog.dismiss();
                                    }
                                };
                            }
                        }, new DialogButton() {
                            @Override
                            public String text() {
                                return "反动言论";
                            }

                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        sendReport(commentBean, 5);
                                        dialog.dismiss();
                                    }
                                };
                            }
                        }
                )
                .activity((Activity) activity)
                .show();
    }

    /**
     * Reports under reportTag with the comment's idCode as guid, its numeric user id as text, and
     * a fixed category.
     */
    private void sendReport(CarModelCommonCommentBean commentBean, int type) {
        reportComment(reportTag, type, commentBean.getContent(),
                commentBean.getIdCode(), commentBean.getUserId() + "", "新闻-评论");
    }

    /**
     * Sets voteUp and moves ups by one: true turns 10 into 11, and false turns 10 into 9. The
     * current voteUp flag is not consulted, so call it once per change of state. Needs showAllInfo
     * first, and missing dynamic data makes it a no-op.
     */
    public void updateVote(boolean voted) {
        CarDescriptionDetailResponseBean.DynamicData dynamicData = getDescriptionDetail().getDynamicData();
        if (dynamicData == null) return;
        int ups = dynamicData.getUps();
        if (voted) {
            dynamicData.setVoteUp(true);
            ups++;
        } else {
            dynamicData.setVoteUp(false);
            ups--;
        }
        dynamicData.setUps(ups);
    }

    /**
     * The response object is not read; every success shows the same toast.
     */
    public void onReportSuccess(Object rest) {
        ToastUtils.show("举报成功");
    }

    /**
     * Returns the index of the first comment title row, or -1 when there is none. With n feature
     * entries the title sits at 1 + 2n, for example index 7 for three entries.
     */
    public int getCommentTitlePosition() {
        if (items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof MultiTypeCarAppraiseCommentTitleBean) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Accepts only the page equal to pageIndex, so a stale or repeated page is dropped. A
     * non-empty page becomes detail rows added at the end of items, pageIndex advances, and the
     * adapter fully refreshes. For example, with pageIndex 2, a page-2 reply of 20 comments adds
     * 20 rows and sets pageIndex to 3, and a second page-2 reply is then ignored. An empty page
     * changes nothing.
     */
    public void appendComments(Object rest, MultiTypeAdapter adapter) {
        CarModelCommentDataResponseBean data = (CarModelCommentDataResponseBean) rest;
        if (data.page != pageIndex) return;
        if (data != null && data.list != null && data.list.size() > 0) {
            List<MultiTypeCarAppraiseCommentDetailBean> multiTypeCarAppraiseCommentDetailBeens = new ArrayList<>();
            for (int i = 0; i < data.list.size(); i++) {
                MultiTypeCarAppraiseCommentDetailBean multiTypeCarAppraiseCommentDetailBean = new MultiTypeCarAppraiseCommentDetailBean();
                multiTypeCarAppraiseCommentDetailBean.setCarModelCommonCommentBean(data.list.get(i));
                multiTypeCarAppraiseCommentDetailBeens.add(multiTypeCarAppraiseCommentDetailBean);
            }
            pageIndex++;
            items.addAll(multiTypeCarAppraiseCommentDetailBeens);
            adapter.notifyDataSetChanged();
        }
    }


    public List<CarModelCommonCommentBean> getCommentList() {
        return commentList;
    }

    /**
     * Returns the live list, not a copy, so rebuilds and appends made here change what the holder
     * sees.
     */
    public Items getItems() {
        return items;
    }

    public CarDescriptionDetailResponseBean getDescriptionDetail() {
        return descriptionDetail;
    }

    public void setDescriptionDetail(CarDescriptionDetailResponseBean descriptionDetail) {
        this.descriptionDetail = descriptionDetail;
    }

    public CarModelCommentDataResponseBean getCommentData() {
        return commentData;
    }

    public void setCommentData(CarModelCommentDataResponseBean commentData) {
        this.commentData = commentData;
    }

    public CarModelDescriptionAllInfoBean getAllInfo() {
        return allInfo;
    }

    public void setAllInfo(CarModelDescriptionAllInfoBean allInfo) {
        this.allInfo = allInfo;
    }
}
