/*
 * Shows one owner's review as a list of typed rows and keeps that list current with the server.
 * onCreate may first draw a review carried in the intent, either a serialized ConditionBeenComment
 * or its JSON. It then asks for the topic by id whenever an id is present, and the answer replaces
 * the shown review. When that answer names a serial, two independent requests follow, one for the
 * price card and one for other reviews. Whichever arrives first, showItems rebuilds the whole list
 * from the fields review, serialPrice and moreReviews, so arrival order does not change the
 * result.
 */
package com.ralvadex.interaction_evaluation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.drarono.viewmodel.user.model.User;
import com.google.gson.Gson;
import com.ralvadex.carmodel.bean.SerialPriceInfoBean;
import com.ralvadex.carmodel.bean.kobei.KobeiCommentTitleBean;
import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.adapter.CarAppraiseDetailAdapter;
import com.ralvadex.interaction_evaluation.bean.CarSdConcernBean;
import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.ConditionBeenComment;
import com.ralvadex.interaction_evaluation.bean.KobeiImageBean;
import com.ralvadex.interaction_evaluation.bean.KobeiListBean;
import com.ralvadex.interaction_evaluation.bean.TopicInfo;
import com.ralvadex.interaction_evaluation.bean.VideoData;
import com.ralvadex.interaction_evaluation.utils.GsonFactory;
import com.ralvadex.interactionbase.activity.BaseInteractionActivity;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.ActivityRouter;

import java.util.ArrayList;
import java.util.List;

import presenter2.KobeiPresenter;
import presenter2.ReviewDataCallbacks;

/**
 * An owner's review: the review with its pictures and additions, the serial's price card, then
 * other reviews of the serial. A review handed in shows at once; the server's replaces it. The
 * author can be followed.
 */
@ActivityRouter(path = "xuanche.reputationdetail", desc = "口碑详情", module = "drarono.app")
public class CarAppraiseDetailActivity extends BaseInteractionActivity<KobeiPresenter>
        implements ReviewDataCallbacks.ReviewDataView, CarAppraiseDetailAdapter.AppraiseDetailListener, Loading.OnReloadListener {
    public static final String KEY_TOPIC_ID = "topicId";
    public static final String KEY_GO_COMMENT = "isGoComment";
    public static final String KEY_DATA = "data";
    public static final String KEY_PRESTRAIN = "prestrainData";
    /**
     * Tags that label each presenter request made on this screen.
     */
    private static final String TAG_DETAIL = "S_TAG_TOPIC_DETAIL";
    private static final String TAG_PRICE = "GET_SERIAL_PRICE_INFO";
    private static final String TAG_MORE = "S_TAG_MORE_TOPIC";
    private static final String TAG_ATTENTION = "S_TAG_ATTENTION";

    private String topicId;
    private CarAppraiseDetailAdapter adapter;
    private Loading loading;
    /**
     * Null until a review is shown. While it is null, reload shows the loading state and request
     * errors show the error state; once it is set, both leave the list visible.
     */
    private ConditionBeenComment review;
    private SerialPriceInfoBean serialPrice;
    /**
     * Holds the title row and the other reviews. It is kept across rebuilds so a later price card
     * or review does not drop these rows, and it is cleared and refilled on each list response.
     */
    private final List<IBaseBean> moreReviews = new ArrayList<>();

    public static Intent createIntent(Context context, boolean isGoComment, @Nullable String topicId) {
        return new Intent(context, CarAppraiseDetailActivity.class).putExtra(KEY_GO_COMMENT, isGoComment).putExtra(KEY_TOPIC_ID, topicId);
    }

    /**
     * data: the review as JSON of a ConditionBeenComment, shown before the server answers.
     */
    public static Intent createIntentWithData(Context context, boolean isGoComment, @Nullable String data, @Nullable String topicId) {
        return createIntent(context, isGoComment, topicId).putExtra(KEY_DATA, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_evaluation_activity_car_appraise_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topicId = getIntent().getStringExtra(KEY_TOPIC_ID);
        titleStyle().defaultStyle().setTitle("口碑详情");
        RecyclerView list = (RecyclerView) findViewById(R.id.interaction_evaluation_list_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarAppraiseDetailAdapter(this, this);
        list.setAdapter(adapter);
        loading = Loading.create(this, (ViewGroup) findViewById(R.id.interaction_evaluation_loading_container));
        loading.setOnReloadListener(this);
        initPresenter();
        // The serialized extra wins over the JSON one. A review without topicInfo is not shown,
        // because showItems reads its fields.
        ConditionBeenComment handed = (ConditionBeenComment) getIntent().getSerializableExtra(KEY_PRESTRAIN);
        String data = getIntent().getStringExtra(KEY_DATA);
        if (handed == null && !TextUtils.isEmpty(data)) {
            handed = GsonFactory.createGson().fromJson(data, ConditionBeenComment.class);
        }
        if (handed != null && handed.topicInfo != null) {
            showReview(handed);
        }
        // Fetched even after handed data has been shown, so the server's copy replaces it.
        reload(Loading.Status.START);
    }

    @Override
    public void initPresenter() {
        presenter = new KobeiPresenter(this, getClass().getName());
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void reload(Loading.Status status) {
        // Without an id nothing is requested.
        if (TextUtils.isEmpty(topicId)) {
            return;
        }
        // With a review already on screen, the list stays visible during the refresh instead of
        // being covered by the loading state.
        if (review == null) {
            loading.setStatus(Loading.Status.START);
        }
        presenter.onLongResult(TAG_DETAIL, Long.parseLong(topicId));
    }

    /**
     * The server's review: it has the fields of a TopicInfo under the same names.
     */
    @Override
    public void onConditionLoaded(String tag, ConditionBeen data) {
        Gson gson = GsonFactory.createGson();
        ConditionBeenComment comment = new ConditionBeenComment();
        // The JSON round trip copies every field whose JSON name TopicInfo shares, and drops the
        // fields TopicInfo lacks.
        comment.topicInfo = gson.fromJson(gson.toJson(data), TopicInfo.class);
        comment.user = data.user;
        comment.id = data.id;
        showReview(comment);
        // The price card and other reviews need the serial; without it only the review and its own
        // rows are shown.
        if (!TextUtils.isEmpty(data.serialId)) {
            presenter.onStringResult(TAG_PRICE, data.serialId);
            presenter.onStringPairResult(TAG_MORE, data.serialId, topicId);
        }
    }

    private void showReview(ConditionBeenComment comment) {
        review = comment;
        // 601 is the adapter's row type for the review itself.
        review.type_id = 601;
        showItems();
        loading.setStatus(Loading.Status.SUCCESS);
    }

    /**
     * Needs review to be set. Builds a fresh list in a fixed order (review, pictures, additions,
     * price card, then the title and other reviews) and replaces the adapter's contents with it.
     */
    private void showItems() {
        List<IBaseBean> items = new ArrayList<>();
        TopicInfo topic = review.topicInfo;
        items.add(review);
        if (!TextUtils.isEmpty(topic.topicImages)) {
            ArrayList<String> pictures = new ArrayList<>();
            // Empty pieces are skipped, so "a.jpg,,b.jpg," gives two pictures at picPos 0 and 1.
            // Both rows share one bigPicList holding both names.
            for (String picture : topic.topicImages.split(",")) {
                if (!TextUtils.isEmpty(picture)) {
                    pictures.add(picture);
                }
            }
            for (int i = 0; i < pictures.size(); i++) {
                KobeiImageBean image = new KobeiImageBean();
                image.type_id = 602;
                image.pic = pictures.get(i);
                image.picPos = i;
                image.bigPicList = pictures;
                image.topicId = topicId;
                image.serialId = topic.serialId;
                image.carId = topic.trimId;
                items.add(image);
            }
        }
        if (topic.addTopicList != null) {
            for (TopicInfo.AddTopicList addition : topic.addTopicList) {
                addition.type_id = 605;
                items.add(addition);
            }
        }
        if (serialPrice != null) {
            serialPrice.type_id = 607;
            items.add(serialPrice);
        }
        items.addAll(moreReviews);
        adapter.clearData();
        adapter.addAll(items);
    }

    @Override
    public void onSerialPriceLoaded(String tag, SerialPriceInfoBean data) {
        // review is set by now: this request is only made from onConditionLoaded, after
        // showReview.
        serialPrice = data;
        showItems();
    }

    @Override
    public void onKobeiListReceived(String tag, KobeiListBean data) {
        // Cleared first so that a repeated response replaces the earlier rows instead of appending
        // to them.
        moreReviews.clear();
        if (data.list != null && !data.list.isEmpty()) {
            KobeiCommentTitleBean title = new KobeiCommentTitleBean();
            title.type_id = 604;
            title.title = "更多点评";
            moreReviews.add(title);
            Gson gson = GsonFactory.createGson();
            for (ConditionBeen been : data.list) {
                // Skips the review already shown above, so it is not listed again among the
                // others.
                if (been.id != null && been.id.equals(topicId)) {
                    continue;
                }
                ConditionBeenComment other = new ConditionBeenComment();
                other.type_id = 603;
                other.topicInfo = gson.fromJson(gson.toJson(been), TopicInfo.class);
                other.user = been.user;
                other.id = been.id;
                moreReviews.add(other);
            }
        }
        // If no review is shown yet, the rows wait in moreReviews and are picked up by
        // showReview's rebuild.
        if (review != null) {
            showItems();
        }
    }

    @Override
    public void onAttentionClick(User user) {
        // A null user sends nothing.
        if (user != null) {
            presenter.onIntResult(TAG_ATTENTION, user.uid);
        }
    }

    @Override
    public void onConcernLoaded(String tag, CarSdConcernBean data) {
        ToastUtils.show("关注成功");
    }

    @Override
    public void onConditionError(String tag, Throwable e) {
        // Shows the failure toast for any error reported here, whatever its tag.
        ToastUtils.show("关注失败");
    }

    @Override
    public void onRequestError(String tag, Throwable e) {
        // Once a review is shown, a failed refresh leaves it on screen with no message.
        if (review == null) {
            loading.setStatus(Loading.Status.ERROR);
        }
    }

    @Override
    public void onKobeiError(String tag, Throwable e) {
    }

    @Override
    public void onConcernError(String tag, Throwable e) {
    }

    @Override
    public void onVideoError(String tag, Throwable e) {
    }

    @Override
    public void onVideosLoaded(String tag, VideoData data) {
    }
}
