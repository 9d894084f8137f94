/*
 * Drives a car-appraisal topic detail screen: it starts topic, comment, follow, praise, report and
 * submit requests through the model classes and registers each result with addDisposable. It also
 * turns the responses into the flat Items list that a MultiTypeAdapter renders. The topic
 * ConditionBeen and the last comment response are kept in fields, so a newly submitted comment can
 * be prepended and the whole list rebuilt. It also sets header and follow views directly, and it
 * opens the report dialog whose buttons send a report with type 1 to 5.
 */
package presenter2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarModelCommentDataResponseBean;
import com.ralvadex.carmodel.bean.CarModelDescriptionAllInfoBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.bean.common.CarModelCommentSubmitResponseBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonCommentBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarAppraiseCommentDetailBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarAppraiseCommentTitleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarModelCommentEmptyBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCommonTitleTextBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarAppraiseModel;
import com.ralvadex.carmodel.model.CarCommentModel;
import com.ralvadex.carmodel.model.CarmodelDiscussModel;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.utils.CarModelCommentUtils;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.DateUtils2;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.UserInfoProvider;
import com.ralvadex.carmodel.view.fragment.CarAppraiseDetailFragment;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Presenter for CarAppraiseDetailFragment; most request results go back to that fragment, passed
 * as view or through the caller's listener.
 */
public class CarAppraiseDetailPresenter2 extends BasePresenter<CarAppraiseDetailFragment> {
    /**
     * Searched by the submit branch of updateCommentAfterAction to find the locally shown comment
     * whose id matches the request tag; nothing in this class adds to it.
     */
    private List<CarModelCommonCommentBean> comments = new ArrayList<>();
    private CarmodelDiscussModel discussModel;
    private SummarizeModel summarizeModel;
    private CarCommentModel commentModel;
    /**
     * Tag passed with every report request that reportComment sends, so the report response
     * carries it.
     */
    public final String reportTag = "S_TAG_REPORT_COMMENT";
    /**
     * Topic data set by fillConditionHeader and fillTopicHeader, then read back by
     * increasePostCount and insertNewComment to rebuild the header.
     */
    private ConditionBeen condition;
    /**
     * The last comment response passed to buildCommentItems or fillCommentItems; insertNewComment
     * adds new comments to its list and rebuilds from it.
     */
    private CarModelCommentDataResponseBean commentData;
    private CarAppraiseModel appraiseModel;

    /**
     * The comment model comes from getsInstance, so it is shared, while the other three models are
     * created anew for each presenter.
     */
    public CarAppraiseDetailPresenter2(CarAppraiseDetailFragment view){
        super(view);
        discussModel = new CarmodelDiscussModel();
        summarizeModel = new SummarizeModel();
        commentModel = CarCommentModel.getsInstance();
        appraiseModel = new CarAppraiseModel();
    }

    /**
     * Each load method only hands its arguments to a model and registers the returned disposable;
     * results reach the caller's RequestListener.
     */
    public void loadTopicDetail(String topicId,RequestListener request,int mPageCount){
        addDisposable(discussModel.getTopicDetail(topicId,request,mPageCount));
    }

    public void loadConcernUser(String userId,int action,Activity activity,RequestListener request){
        addDisposable(summarizeModel.concernUser(userId,action,activity,request));
    }

    public void loadCommonComments(String serialId, int sortType, RequestListener request,int pageCount) {
        addDisposable(discussModel.getCommonData(serialId,sortType,request,pageCount));
    }

    /**
     * Rebuild variant used by insertNewComment: unlike buildCommentItems, it always adds the
     * second section header and the empty placeholder, whatever the sort type. Items are appended
     * to the given list, hot comments first and then newest.
     */
    private void fillCommentItems(Items items, CarModelCommentDataResponseBean responseBean) {
        setCommentData(responseBean);
        List<CarModelCommonCommentBean> hotList = responseBean.hotList;
        if (hotList != null && responseBean.hotList.size() > 0) {
            MultiTypeCommonTitleTextBean headerText = new MultiTypeCommonTitleTextBean();
            headerText.title = "热门评论";
            items.add(headerText);
            for (int i = 0; i < hotList.size(); i++) {
                MultiTypeCarAppraiseCommentDetailBean item = new MultiTypeCarAppraiseCommentDetailBean();
                item.carModelCommonCommentBean = hotList.get(i);
                items.add(item);
            }
        }
        List<CarModelCommonCommentBean> newList = responseBean.list;
        if (newList != null && newList.size() > 0) {
            MultiTypeCommonTitleTextBean headerText = new MultiTypeCommonTitleTextBean();
            headerText.title = "最新评论";
            items.add(headerText);
            for (int i = 0; i < newList.size(); i++) {
                MultiTypeCarAppraiseCommentDetailBean item = new MultiTypeCarAppraiseCommentDetailBean();
                item.carModelCommonCommentBean = newList.get(i);
                items.add(item);
            }
        }
        // Adds the placeholder only when both lists are null or empty, so a reply with no comments
        // still shows one row.
        if (CollectionUtils.isEmpty(responseBean.hotList) && CollectionUtils.isEmpty(responseBean.list)) {
            MultiTypeCarModelCommentEmptyBean empty = new MultiTypeCarModelCommentEmptyBean();
            items.add(empty);
        }
    }

    /**
     * Appends section rows to the passed list and returns that same list; it also stores
     * responseBean as commentData. A null responseBean fails at once with a NullPointerException.
     */
    public Items buildCommentItems(Items items,int sortType,CarModelCommentDataResponseBean responseBean){

        setCommentData(responseBean);
        List<CarModelCommonCommentBean> hotList = responseBean.hotList;
        if (hotList != null && responseBean.hotList.size() > 0) {
            MultiTypeCommonTitleTextBean headerText = new MultiTypeCommonTitleTextBean();
            headerText.title = "热门评论";
            items.add(headerText);
            for (int i = 0; i < hotList.size(); i++) {
                MultiTypeCarAppraiseCommentDetailBean item = new MultiTypeCarAppraiseCommentDetailBean();
                item.carModelCommonCommentBean = hotList.get(i);
                items.add(item);
            }

        }
        List<CarModelCommonCommentBean> newList = responseBean.list;
        if (newList != null && newList.size() > 0) {
            // The second section header and the empty placeholder appear only for sortType 1. For
            // any other value, the comments are appended with no header, which fits later pages
            // added below rows already shown.
            if(sortType == 1) {
                MultiTypeCommonTitleTextBean headerText = new MultiTypeCommonTitleTextBean();
                headerText.title = "最新评论";
                items.add(headerText);
            }
            for (int i = 0; i < newList.size(); i++) {
                MultiTypeCarAppraiseCommentDetailBean item = new MultiTypeCarAppraiseCommentDetailBean();
                item.carModelCommonCommentBean = newList.get(i);
                items.add(item);
            }
        }
        // Example: with sortType 2 and both lists empty, nothing is appended and the list comes
        // back unchanged.
        if (CollectionUtils.isEmpty(responseBean.hotList) && CollectionUtils.isEmpty(responseBean.list) && sortType == 1) {
            MultiTypeCarModelCommentEmptyBean empty = new MultiTypeCarModelCommentEmptyBean();
            items.add(empty);
        }

        return items;
    }

    /**
     * Returns the position of the first MultiTypeCarAppraiseCommentTitleBean, or -1 when the list
     * is empty or has none. For example, header at 0 and title at 1 gives 1.
     */
    public int indexOfTitle(Items items) {
        int index = -1;
        if (items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof MultiTypeCarAppraiseCommentTitleBean) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * The Context is cast to Activity when building the dialog, so passing a non-Activity context
     * throws ClassCastException.
     */
    public void showReportDialog(Context activity, MultiTypeCarAppraiseCommentDetailBean data) {
        CarModelCommonCommentBean bean = data.carModelCommonCommentBean;
        // Five buttons, in order; each one sends reportComment with its own type code from 1 to 5
        // for the same comment, then closes the dialog.
        DialogBuilder.create().setButtons(new DialogButton() {
                                                   @Override
                                                   public String text() {
                                                       return "非法广告";
                                                   }

                                                   @Override
                                                   public DialogClickListener clickListener() {
                                                       return new DialogClickListener() {
                                                           @Override
                                                           public void onClick(Dialog mDialog) {
                                                               reportComment(bean, 1);
                                                               mDialog.dismiss();
                                                           }
                                                       };
                                                   }

                                               }, new DialogButton() {

                                                   @Override
                                                   public String text() {
                                                       return "内容低俗";
                                                   }

                                                   @Override
                                                   public DialogClickListener clickListener() {
                                                       return new DialogClickListener() {
                                                           @Override
                                                           public void onClick(Dialog mDialog) {
                                                               reportComment(bean, 2);
                                                               mDialog.dismiss();
                                                           }
                                                       };
                                                   }
                                               }, new DialogButton() {

                                                   @Override
                                                   public String text() {
                                                       return "血腥暴力";
                                                   }

                                                   @Override
                                                   public DialogClickListener clickListener() {
                                                       return new DialogClickListener() {
                                                           @Override
                                                           public void onClick(Dialog mDialog) {
                                                               reportComment(bean, 3);
                                                               mDialog.dismiss();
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
                                                           public void onClick(Dialog mDialog) {
                                                               reportComment(bean, 4);
                                                               mDialog.dismiss();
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
                                                           public void onClick(Dialog mDialog) {
                                                               reportComment(bean, 5);
                                                               mDialog.dismiss();
                                                           }
                                                       };
                                                   }
                                               }
        ).build((Activity) activity).show();
    }

    /**
     * Changes the stored topic in place, so the next fillTopicHeader shows the higher count. With
     * no topic or topicInfo, it does nothing.
     */
    private void increasePostCount() {
        ConditionBeen mConditionBeen = getCondition();
        if (mConditionBeen != null && mConditionBeen.topicInfo != null) {
            mConditionBeen.topicInfo.postCount++;
        }
    }

    public void loadSupportTopic(String topicId,RequestListener request,int objectType,int type){
        addDisposable(appraiseModel.supportTopic(topicId,request,objectType,type));
    }

    /**
     * Sends the comment id with a uuid parameter; the result goes to the fragment through
     * commentModel.
     */
    public void praiseComment(String commentID, String mCompareHashKey) {
        com.ralvadex.carmodel.utils.RequestParams2 params2 = new com.ralvadex.carmodel.utils.RequestParams2();
        params2.put("uuid", mCompareHashKey);
        addDisposable(commentModel.praiseCommentData(commentID, params2.getValues(), view));
    }

    /**
     * Takes the comment's content, id code and author id, turning the author id into a string by
     * concatenation, and reports it under reportTag.
     */
    private void reportComment(CarModelCommonCommentBean bean, int reportType) {
        String title = bean.getContent();
        String id = bean.getIdCode();
        String userId = bean.getUserId() + "";
        submitReport(reportTag, reportType, title, id, userId, "新闻-评论");
    }

    /**
     * Fixed values for platform, report source and the reporter's own user id are added here; the
     * caller gives the author, text, id and category.
     */
    public void submitReport(String tag, int reportType, String commentTxt, String id, String authorId,String category) {
        com.ralvadex.carmodel.utils.RequestParams2 paramContent = new com.ralvadex.carmodel.utils.RequestParams2();
        paramContent.put("userId", authorId);
        paramContent.put(RequestParams2.reportType, reportType);
        // 内容最多取前 50 个字符
        if (commentTxt.length() > 50) {
            // Example: an 80-character comment sends its first 50 characters. A null commentTxt
            // already fails at length() with a NullPointerException.
            paramContent.put("content", commentTxt.substring(0, 50));
        } else {
            paramContent.put("content", commentTxt);
        }
        paramContent.put("platform", 3);
        paramContent.put(RequestParams2.reportSource, 10);
        paramContent.put("guid", id);
        paramContent.put(RequestParams2.reporterId, UserInfoProvider.getUserId());
        paramContent.put("category", category);
        addDisposable(commentModel.reportCommentData(tag, paramContent.getValues(), view));
    }

    /**
     * Returns what follows prefix when id contains it, or "" when it doesn't. Example: id "X12"
     * with prefix "X" gives "12".
     */
    public String stripPrefix(String id, String prefix) {
        String idCode = "";
        if (id.contains(prefix)) {
            idCode = id.substring(prefix.length(), id.length());
        }
        return idCode;
    }

    /**
     * The request tag is innerTag plus a key, and the stripped key says which item to update. For
     * type 6 it is a comment id; for type 3 it is an adapter position. An empty key or a null
     * adapter does nothing.
     */
    public void updateCommentAfterAction(int type, String tag, String innerTag, final MultiTypeAdapter adapter, Object data,  int position, Items items) {

        String id = stripPrefix(tag, innerTag);
        if (!TextUtils.isEmpty(id) && adapter != null) {
            switch (type){
                // 提交评论
                case 6:
                    // This local list is the comments field; the first bean whose id matches the
                    // key, ignoring case, takes the id and uuid from the server reply.
                    List<CarModelCommonCommentBean> comments = getComments();
                    for (int i = 0; i < comments.size(); i++) {
                        CarModelCommonCommentBean bean = comments.get(i);
                        if (id.equalsIgnoreCase(bean.getId())) {
                            CarModelCommentSubmitResponseBean submitBean = (CarModelCommentSubmitResponseBean)data;
                            bean.setId(submitBean.getId());
                            bean.setUuid(submitBean.getUuid());
                            // Returns right after the insert, because insertNewComment already
                            // rebuilds the list and refreshes the adapter.
                            insertNewComment(bean, adapter, position, items);
                            return;
                        }
                    }
                    // Reached only when no local comment matched, so the adapter is refreshed
                    // without any insert.
                    adapter.notifyDataSetChanged();
                    break;
                // 点赞
                case 3:
                    // The key must be a decimal position; a non-numeric key throws
                    // NumberFormatException here. Example: tag "P7" with innerTag "P" updates item
                    // 7, if at least 8 items exist.
                    Integer index = Integer.valueOf(id);
                    if (adapter.getItems().size() > index) {
                        Object object = adapter.getItems().get(index);
                        if (object instanceof MultiTypeCarAppraiseCommentDetailBean) {
                            MultiTypeCarAppraiseCommentDetailBean detailBean = (MultiTypeCarAppraiseCommentDetailBean) object;
                            CarModelCommonCommentBean commentBean = detailBean.carModelCommonCommentBean;
                            // Counts a praise only once: an already agreed comment is left alone,
                            // otherwise the like count goes up by one, for example 4 becomes 5,
                            // and only that row is redrawn.
                            if (!commentBean.isIsAgreed()) {
                                commentBean.setIsAgreed(true);
                                int praise = detailBean.carModelCommonCommentBean.getLikeCount();
                                detailBean.carModelCommonCommentBean.setLikeCount(++praise);
                                adapter.notifyItemChanged(index);
                            }
                        }
                    }
                    break;
            }
        }
    }



    /**
     * The count goes up before the rebuild so that the title row shows it. The select argument is
     * not used here.
     */
    private void insertNewComment(CarModelCommonCommentBean commentResBean, MultiTypeAdapter mAdapter, int select , Items mItems) {
        //评论数加一，新评论插入最新评论列表首位
        increasePostCount();
        CarModelCommentDataResponseBean mCommonDataBean = getCommentData();
        if (mCommonDataBean != null) {
            // The new comment goes to index 0 of the newest list; a null list is replaced by a new
            // one-element list. If commentData is null, nothing is stored and only the header is
            // rebuilt.
            if (mCommonDataBean.list != null) {
                mCommonDataBean.list.add(0, commentResBean);
            } else {
                List<CarModelCommonCommentBean> newList = new ArrayList<>();
                newList.add(0, commentResBean);
                mCommonDataBean.list = newList;
            }
        }
        //初始化顶部
        ConditionBeen mConditionBeen = getCondition();
        // The caller's list is cleared and refilled in place, because the adapter shows that same
        // list. If the stored condition is null, fillTopicHeader adds no header rows.
        mItems.clear();
        fillTopicHeader(mConditionBeen, mItems);
        if (mCommonDataBean != null) {
            fillCommentItems(mItems, mCommonDataBean);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Uses only the first ConditionBeen, stores it as the current topic and adds it as a row. When
     * it has topicInfo, this also adds the comment-count title row and fills the post count,
     * praise icon and praise count views directly.
     */
    public Items fillConditionHeader(List<ConditionBeen> conditionBeen, Items items,TextView txtPostCount,TextView txtDingCount,ImageView img) {
        if (!com.ralvadex.carmodel.adapter.CollectionUtils.isEmpty(conditionBeen)) {
            ConditionBeen mConditionBeen = conditionBeen.get(0);
            setCondition(mConditionBeen);
            items.add(mConditionBeen);
            if (mConditionBeen.topicInfo != null) {
                int postCount = mConditionBeen.topicInfo.postCount;
                MultiTypeCarAppraiseCommentTitleBean headerText = new MultiTypeCarAppraiseCommentTitleBean();
                // Negative counts are clamped to 0. Example: a postCount of -3 stores 0 and shows
                // the fallback label instead of a number.
                headerText.comments = postCount>0?postCount:0;
                if (headerText.comments > 0) {
                    txtPostCount.setText(CarModelCommentUtils.formatCount(postCount));
                } else {
                    txtPostCount.setText("评论");
                }

                boolean isDing = mConditionBeen.topicInfo.isDing;
                if (isDing) {
                    img.setImageResource(R.drawable.carmodel_common_praise_pressed);
                } else {
                    img.setImageResource(R.drawable.carmodel_common_praise_unpress);
                }

                int dingCount = mConditionBeen.topicInfo.ding;
                if (dingCount > 0) {
                    txtDingCount.setText(dingCount + "");
                } else {
                    txtDingCount.setText("点赞");
                }
                items.add(headerText);
            }
        } else {
            // A null or empty list returns a new empty Items and not the list passed in, so
            // callers must use the returned value.
            items = new Items();
        }
        return items;
    }

    public void setCondition(ConditionBeen condition) {
        this.condition = condition;
    }

    public ConditionBeen getCondition() {
        return condition;
    }

    /**
     * Loads the avatar with a circle crop, makes it open the user's personal homepage when tapped,
     * then sets the follow views from the same bean.
     */
    public void bindUserInfo(FragmentActivity activity, CarCommonUserBean data,ImageView userImg,ImageView img,TextView titleFollow,ImageView followImg,ProgressBar progressBar) {
        ImageLoaderFacade.load(ImageUrlUtils.getUrl(data.getAvatarpath(),ImageUrlUtils.DEFAULT_SIZE)).circleCrop(true).into(userImg);
        userImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModuleRouter.openPersonalHomepage(activity, 1, data.getUid());
            }
        });
        updateFollowState(data,titleFollow,followImg,progressBar);
    }

    /**
     * The follow state is a string code compared with equals, so a null followType goes to the
     * last branch. The "-1" branch leaves followImg as it was.
     */
    public void updateFollowState(CarCommonUserBean data,TextView titleFollow,ImageView followImg,ProgressBar progressBar) {
        String followType = data.getfollowType();
        if ("1".equals(followType)) {
            titleFollow.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            followImg.setVisibility(View.GONE);
            //已关注
        } else if ("-1".equals(followType)) {
            titleFollow.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            //关注中
        } else if ("100".equals(followType)) {
            titleFollow.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            // This timer is a separate subscription: it fires once on the main thread after 2
            // seconds, and errors are ignored.
            followImg.setVisibility(View.VISIBLE);
            //关注成功，2 秒后隐藏提示图标
            io.reactivex.Observable
                    .timer(2L, TimeUnit.SECONDS)
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainSchedulers.mainThread())
                    .subscribe(new ResultObserver<Long>() {
                        @Override
                        public void handleError(Throwable e) {
                        }

                        @Override
                        public void handleSuccess(Long aLong) {
                            followImg.setVisibility(View.GONE);
                        }
                    });
        } else {
            //未关注
            titleFollow.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Same rows as fillConditionHeader but with no view updates, so it is safe to call when the
     * list is rebuilt after a submit. A null condition returns a new empty Items and leaves the
     * passed list and the stored condition unchanged.
     */
    public Items fillTopicHeader(ConditionBeen mConditionBeen, Items items) {
        if (mConditionBeen != null) {
            setCondition(mConditionBeen);
            items.add(mConditionBeen);
            if (mConditionBeen.topicInfo != null) {
                int postCount = mConditionBeen.topicInfo.postCount;
                MultiTypeCarAppraiseCommentTitleBean headerText = new MultiTypeCarAppraiseCommentTitleBean();
                headerText.comments = postCount>0?postCount:0;
                items.add(headerText);
            }
        } else {
            items = new Items();
        }
        return items;
    }

    /**
     * Builds the submit request from the caller's object, parent and text, plus the current user
     * and the current time. A null title is sent as ""; the result goes to the fragment under the
     * given tag.
     */
    public void submitComment(String tag, String objectId, String title, String parentId, String content) {
        com.ralvadex.carmodel.utils.RequestParams2 paramsContent = new com.ralvadex.carmodel.utils.RequestParams2();
        paramsContent.put(RequestParams2.productIdCamel, 6);
        paramsContent.put("objectId", objectId);
        paramsContent.put("title", title != null ? title:"");
        paramsContent.put(RequestParams2.createTime, DateUtils2.getCurrentDateTime());
        paramsContent.put(RequestParams2.parentIdCamel, parentId);
        paramsContent.put("userId", UserInfoProvider.getUserId());
        paramsContent.put("UserName", UserInfoProvider.getUserName());
        paramsContent.put("content", content);
        paramsContent.put(RequestParams2.client, 3);
        paramsContent.put("source", 16);
        addDisposable(commentModel.submitCommentData(tag, paramsContent.getValues(), view));
    }

    /**
     * Adds the sizes of both lists to newCount. Example: newCount 10, 3 hot and 20 newest gives
     * 33. Null data returns 0, not newCount.
     */
    public int countComments(int newCount,CarModelCommentDataResponseBean data) {
        if (data != null) {
            if (!CollectionUtils.isEmpty(data.hotList)) {
                newCount += data.hotList.size();
            }
            if (!CollectionUtils.isEmpty(data.list)) {
                newCount += data.list.size();
            }
            return newCount;
        }
        return 0;
    }


    public List<CarModelCommonCommentBean> getComments() {
        return comments;
    }

    /**
     * Can be null until buildCommentItems or fillCommentItems has run.
     */
    public CarModelCommentDataResponseBean getCommentData() {
        return commentData;
    }

    public void setCommentData(CarModelCommentDataResponseBean commentData) {
        this.commentData = commentData;
    }

    private void onDescriptionLoaded(CarModelDescriptionAllInfoBean result) {
    }
}
