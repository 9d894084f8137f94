/*
 * Shows one car review topic with its comment thread: a CommentFragment is built around a shared
 * CarAppraiseDetailAdapter, and presenter results come back through onRequestSuccess or
 * onRequestFail, switched on their tag. The topic-detail result builds the shared items list and
 * the commentInfo header. Unless checkStatus is 0, it then starts the serial price request, and
 * either outcome of that starts the picture-topic request; only that last step hands items to the
 * fragment. Praise and follow state is kept in fields and returned by finishWithResult. Follow
 * requests arrive through CarPublishObservable while the activity is registered, from onCreate to
 * onDestroy.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.CarAppraiseDetailPresenter;
import presenter2.CarPublishObservable;
import presenter2.ResultObserver;
import presenter2.ShareGalleryHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarAppraiseDetailAdapter;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.CarSdConcernBean;
import com.ralvadex.carmodel.bean.KoubeiMoreBean;
import com.ralvadex.carmodel.bean.SerialPriceInfoBean;
import com.ralvadex.carmodel.bean.TopicInfo;
import com.ralvadex.carmodel.bean.TopicInfoListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeenComment;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.KobeiListBean;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.bean.kobei.KobeiCommentTitleBean;
import com.ralvadex.carmodel.bean.kobei.KobeiImageBean;
import com.ralvadex.carmodel.bean.kobei.KobeiVideoBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.CryptoUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.UserInfoProvider;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.commentsystem.been.CommentInfoBeen;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.comment.fragment.CommentFragment;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.view.CommentBottomNavigation;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.sudi.route.annotation.IntentParam;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class CarAppraiseDetailActivity extends
        BaseCarModelActivity implements
        View.OnClickListener, Loading.OnReloadListener, Observer {

    /**
     * These extra keys are shared by newIntent, newIntentWithSerial and the param injector; the
     * ID_KEY extra ends up in topicId.
     */
    public static final String ID_KEY = "id";
    /**
     * In the shown code this key is used only as the presenter tag for the topic-detail request
     * and its response, in loadData and reload.
     */
    public static final String TOPIC_DETAIL_INFO_KEY = "topic_detail_info";
    public static final String IS_GO_COMMENT_KEY = "isGoComment";
    private CommentFragment commentFragment;
    private Loading loadingView;
    /**
     * Set only from the topic-detail response; until then the praise and share listeners do
     * nothing, because both check it for null.
     */
    private TopicInfo topicInfo;
    /**
     * Created lazily by getAdapter; the fragment is built with this same instance, and the
     * voice-view cleanup also reads it.
     */
    private CarAppraiseDetailAdapter adapter;
    /**
     * Author of the loaded topic; the follow result only checks whether it is null.
     */
    private CarCommonUserBean user;

    //页面传入的预加载点评
    private ConditionBeenComment prestrainBean;

    //评论Header
    private CommentInfoBeen commentInfo;

    /**
     * Filled from the "id" extra; setupCommentFragment parses it with Long.parseLong, so a missing
     * or non-numeric value ends setup by finishing the activity.
     */
    @IntentParam(value = ID_KEY)
    String topicId;


    /**
     * Starts from the extra and is then replaced by the serialId in the topic-detail response; the
     * price request, the picture-topic request and the more row all use the replaced value.
     */
    @IntentParam(value = "serialId")
    String serialId;

    /**
     * Stays 0 when the extra is absent; it is only copied into the more row.
     */
    @IntentParam(value = "from")
    int from;

    /**
     * Tag sent with praise requests; no case in onRequestSuccess or onRequestFail matches it, so
     * those responses are ignored.
     */
    public final String topicDetailTag = "S_TAG_TOPIC_DETAIL";

    /**
     * Tag of the last request in the load chain; both its success and its failure hand items to
     * the fragment.
     */
    public final String picTopicTag = "S_TAG_GET_PIC_TOPIC";

    /**
     * Tag of the price request; both of its outcomes start the picture-topic request.
     */
    public final String serialPriceTag = "GET_SERIAL_PRICE_INFO";

    /**
     * Returned as mComments by finishWithResult; this class never assigns it after the -1
     * initializer.
     */
    private int commentCount = -1;

    /**
     * Copied from the topic-detail response into commentInfo.postCount.
     */
    private int postCount;

    /**
     * Passed to the fragment builder; it stays false when the extra is missing or cannot be read.
     */
    @IntentParam(value = IS_GO_COMMENT_KEY)
    boolean goComment = false;

    /**
     * Row count used to compute the first depth ratio after the detail load.
     */
    private int itemCount;

    /**
     * Last depth percentage sent; while scrolling, only values at least this large are sent.
     */
    private int commentRatio;

    /**
     * Set true when a follow response reports attentionType 1 and the author is known; returned to
     * the caller as mAttentionType.
     */
    private boolean followed = false;

    private ImageView publishButton;

    /**
     * praiseState and praiseCount copy topicInfo after each praise toggle and go back to the
     * caller; praiseCount stays -1 and praiseState false if praise is never toggled.
     */
    private boolean praiseState = false;//点赞状态

    private int praiseCount = -1;//点赞数

    /**
     * Starts at 1 and is overwritten from the loaded topic. A value of 0 hands items over through
     * addWithNoComment and skips the price and picture-topic requests. A value of 1 is required
     * for the more row and for showing the publish button.
     */
    private int checkStatus = 1;

    /**
     * Id of the loaded topic, saved before the price request so the later picture-topic request
     * can send it.
     */
    private String topicInfoId;

    /**
     * Sets neither serialId nor from, so serialId stays null until the detail response supplies
     * one.
     */
    public static Intent newIntent(Context context, boolean isGoComment, @Nullable String topicId) {
        Intent intent = new Intent(context, CarAppraiseDetailActivity.class);
        intent.putExtra(ID_KEY, topicId);
        intent.putExtra(IS_GO_COMMENT_KEY, isGoComment);
        return intent;
    }

    /**
     * Unlike newIntent, this supplies serialId, so the analytics params cached during setup
     * already carry refid and reftype.
     */
    public static Intent newIntentWithSerial(Context context, boolean isGoComment, @Nullable String topicId, @Nullable String serialId) {
        Intent intent = new Intent(context, CarAppraiseDetailActivity.class);
        intent.putExtra(ID_KEY, topicId);
        intent.putExtra(IS_GO_COMMENT_KEY, isGoComment);
        intent.putExtra("serialId", serialId);
        return intent;
    }

    /**
     * The loading view is created before setupCommentFragment, which may set it to START and
     * registers this activity as its reload listener; the observer added last is removed again in
     * onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_appraise_detail);
        loadingView = Loading.create(this, (ViewGroup) findViewById(R.id.carmodel_loading_container));
        loadingView.setOnReloadListener(this);
        setupCommentFragment();
        CarPublishObservable.getInstance().addObserver(this);
    }

    /**
     * Parses topicId before any view work. When the intent carries prestrainData, its header and
     * tag rows go into the adapter at once. Otherwise the loading view shows START until the
     * fragment's loadData starts the detail request.
     */
    private void setupCommentFragment() {
        try {
            final long topicIdLong = Long.parseLong(topicId);
            // An initial depth of 1 is cached before any data loads.
            sendCommentRatio(1);
            adapter = getAdapter();
            prestrainBean = (ConditionBeenComment) getIntent().getSerializableExtra("prestrainData");
            ArrayList<IBaseBean> list = new ArrayList<>();
            if (prestrainBean != null) {
                // These are the same type ids onRequestSuccess gives the header row and the tag
                // rows.
                prestrainBean.type_id = 601;
                list.add(prestrainBean);
                // A prestrainBean without topicInfo throws here, and the catch below turns that
                // into finish().
                List<TopicInfoListBean> serialList = prestrainBean.topicInfo.tagInfoList;
                if (null != serialList) {
                    if (serialList.size() > 0) {
                        for (TopicInfoListBean serialBean : serialList) {
                            serialBean.type_id = 608;
                            list.add(serialBean);
                        }
                    }
                }
                adapter.addAll(list);
             }else {
                loadingView.setStatus(Loading.Status.START, "加载中...", "");
            }
            commentFragment = CommentFragment.newBuilder()
                    .setAdapter(adapter)
                    .setHasTitle(true)
                    .setProductId("6")
                    .setOnBackClickListener(new CommentFragment.OnBackClickListener() {
                        @Override
                        public void back() {
                            // Releases the voice view held by the adapter's comment item before
                            // finishing; each link is null-checked because the item or its view
                            // may not exist.
                            if (adapter != null && null != adapter.commentItemView && null != adapter.commentItemView.voiceView) {
                                adapter.commentItemView.voiceView.release();
                            }
                            finishWithResult();
                        }
                    })
                    .setOnPraiseTopicListener(new CommentFragment.OnPraiseTopicListener() {
                        @Override
                        public void pariseTopic(CommentBottomNavigation commentBottomNavigation) {
                            // topicInfo is updated before the request is sent. For example, ding
                            // 10 with isDing true becomes 9 and false and sends supportTopic with
                            // 0. With isDing false, ding 10 becomes 11 and the request sends 1.
                            // The response tagged topicDetailTag is not handled.
                            if (topicInfo != null) {
                                boolean statusIsDing = topicInfo.isDing;
                                int dindCount = topicInfo.ding;
                                if (statusIsDing) {
                                    topicInfo.isDing = false;
                                    topicInfo.ding = dindCount - 1;
                                    ((CarAppraiseDetailPresenter) presenter).supportTopic(topicDetailTag, CarAppraiseDetailActivity.this, topicIdLong, 0);
                                    EventReporter.trackRegionRefTypeClick("quxiaodianzan", "difu", topicIdLong + "", "koubei");
                                } else {
                                    EventReporter.trackRegionRefTypeClick("dianzan", "difu", topicIdLong + "", "koubei");
                                    topicInfo.ding = dindCount + 1;
                                    topicInfo.isDing = true;
                                    ((CarAppraiseDetailPresenter) presenter).supportTopic(topicDetailTag, CarAppraiseDetailActivity.this, topicIdLong, 1);
                                }
                                // Copied so finishWithResult reports the latest praise state.
                                praiseState = topicInfo.isDing;
                                praiseCount = topicInfo.ding;
                            }
                        }
                    })
                    .setObjectId(topicId)
                    .setOnLoadDataListener(new CommentFragment.Builder.OnLoadDataListener() {
                        // Fragment-triggered detail request; its result comes back under
                        // TOPIC_DETAIL_INFO_KEY.
                        @Override
                        public void loadData() {
                            //加载数据
                            ((CarAppraiseDetailPresenter) presenter).loadTopicDetail(TOPIC_DETAIL_INFO_KEY, CarAppraiseDetailActivity.this, topicIdLong);
                        }
                    })
                    .setOnAttentionListener(new CommentFragment.OnAttentionListener() {
                        @Override
                        public void attentionSuccess() {
                            // items[0] is the header built from the detail response, so before
                            // that load this does nothing; row 0 is then redrawn.
                            if (items.size() > 0 && items.get(0) instanceof ConditionBeenComment) {
                                ((ConditionBeenComment) items.get(0)).user.setfollowType("1");
                                if (adapter != null) {
                                    adapter.notifyItemChanged(0);
                                }
                            }
                        }
                    })
                    .setShowAttention(true)
                    .setGoComment(goComment)
                    .setShowShare(true)
                    .setOnShareListener(new CommentFragment.OnShareListener() {
                        @Override
                        public void onShare(CommentBottomNavigation commentBottomNavigation) {
                            ShareRequest shareRequest = ShareGalleryHelper.createDialogShare();
                            // Nothing is shared until topicInfo has loaded.
                            if (topicInfo != null) {
                                String linkUrl = topicInfo.shareUrl;
                                String pic = ""; // 第一张图片地址
                                String summary;
                                // The image is the first entry of bigPicList, resolved through
                                // ImageUrlUtils.getFirstImageUrl; with no images, pic stays empty
                                // and the imgUrl call below is skipped.
                                if (!CollectionUtils.isEmpty(bigPicList)) {
                                    pic = ImageUrlUtils.getFirstImageUrl(CarAppraiseDetailActivity.this, bigPicList.get(0));
                                }
                                // The title comes from the text returned by
                                // CryptoUtils.applyPrimaryKey for the topic content.
                                String text = CryptoUtils.applyPrimaryKey(topicInfo.content); // 口碑正文
                                if (!TextUtils.isEmpty(text)) {
                                    // The title is at most 20 characters: a 35-character text
                                    // gives its first 20, a 12-character text is used whole, and
                                    // empty text gives an empty title.
                                    if (text.length() >= 20) {
                                        summary = text.substring(0, 20);
                                    } else {
                                        summary = text;
                                    }
                                } else {
                                    summary = "";
                                }
                                // Share statistics carry the topic id with the "koubei" type.
                                StaticsInfo staticsInfo = new StaticsInfo(topicInfo.id, "koubei");
                                if (!TextUtils.isEmpty(pic)) {
                                    shareRequest.title(summary).content("示例点评 一起车·生活").link(linkUrl).imgUrl(pic).staticsInfo(staticsInfo).excute(CarAppraiseDetailActivity.this);
                                } else {
                                    shareRequest.title(summary).content("示例点评 一起车·生活").link(linkUrl).staticsInfo(staticsInfo).excute(CarAppraiseDetailActivity.this);
                                }
                            }
                        }
                    })
                    .addOnScrollListener(new CommentFragment.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            // Depth is the last visible adapter position over the number of
                            // attached child views, formatted to two decimals; position 3 with 4
                            // children gives "0.75" and ratio 75. The childCount >=
                            // lastVisiblePosition check keeps the quotient at or below 1.
                            int childCount = recyclerView.getChildCount();
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                            if (lastVisiblePosition > 0 && childCount > 0 && childCount >= lastVisiblePosition) {
                                String lastPositionRatio = formatRatio(lastVisiblePosition, childCount);
                                int ratio = (int) (CommonUtils.parseDoubleSafe(lastPositionRatio) * 100.0);
                                // A ratio is sent only if it is at least the last sent value and
                                // at most 100.
                                if (ratio >= commentRatio && ratio <= 100) {
                                    sendCommentRatio(ratio);
                                }
                            }
                        }
                    })
                    .build();
            commentFragment.onCommentShareClick();
            getSupportFragmentManager().beginTransaction().add(R.id.container, commentFragment).commit();
            publishButton = (ImageView) findViewById(R.id.car_publish);
            publishButton.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Stores ratio as the new floor for scroll reporting and caches the page params with Eventor.
     * Without a serialId, refid and reftype are both empty strings; with one, reftype is
     * "car_model".
     */
    private void sendCommentRatio(int ratio) {
        commentRatio = ratio;
        HashMap<String, Object> param = new HashMap<>();
        param.put("pid", topicId == null ? "" : topicId);
        param.put("dtype", "koubei");
        param.put("refid", StringUtils.isEmpty(serialId) ? "" : serialId);
        param.put("reftype", StringUtils.isEmpty(serialId) ? "" : "car_model");
        param.put("com_ratio", ratio);
        Eventor.cachePageParams(param);
    }


    /**
     * Creates the single adapter on first call; every later caller gets the same instance.
     */
    private CarAppraiseDetailAdapter getAdapter() {
        if (adapter == null) {
            adapter = new CarAppraiseDetailAdapter(this);
        }
        return adapter;
    }

    /**
     * 评论list位置/全部评论数
     */
    public String formatRatio(int current, int total) {
        // Returns current/total as a two-decimal string; for example, 1 and 4 give "0.25". Callers
        // multiply the parsed value by 100, truncate it to an int, and pass only a positive total.
        DecimalFormat df = new DecimalFormat("0.00");
        double f = (double) current / total;
        return df.format(f);
    }

    /**
     * createPresenter and getPresenter both build a new CarAppraiseDetailPresenter bound to this
     * activity through onCancel, each time they are called.
     */
    @Override
    public BasePresenter createPresenter() {
        return onCancel();
    }

    @Override
    public Object getPresenter() {
        return onCancel();
    }

    public CarAppraiseDetailPresenter onCancel() {
        return new CarAppraiseDetailPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {
        if (TOPIC_DETAIL_INFO_KEY.equals(tag)) {

        }
    }


    /**
     * For one load, the detail, price and picture-topic cases run in that order and append to the
     * same items list; the "concernUser" case handles follow results.
     */
    @Override
    public void onRequestSuccess(String tag, Object obj) {
        switch (tag) {
            // Only a ConditionBeen response builds rows; any other object, including null, shows
            // EMPTY.
            case TOPIC_DETAIL_INFO_KEY:
                boolean handleResult = false;
                if (obj != null && obj instanceof ConditionBeen) {
                    ConditionBeen mConditionBeen = (ConditionBeen) obj;
                    handleResult = mConditionBeen != null;
                    if (handleResult) {
                        loadingView.setStatus(Loading.Status.SUCCESS);
                        if (mConditionBeen != null && null != mConditionBeen.topicInfo) {
                            // The response's serialId replaces the one from the intent before the
                            // price and picture-topic requests use it.
                            serialId = mConditionBeen.topicInfo.serialId;
                            postCount = mConditionBeen.topicInfo.postCount;
                            ConditionBeenComment headerData = new ConditionBeenComment();
                            headerData.isPlay = mConditionBeen.isPlay;
                            headerData.position = mConditionBeen.position;
                            headerData.source = mConditionBeen.source;
                            headerData.title = mConditionBeen.topicInfo.title;
                            if (mConditionBeen.topicInfo != null) {
                                checkStatus = mConditionBeen.topicInfo.checkStatus;
                            }
                            headerData.topicInfo = mConditionBeen.topicInfo;
                            headerData.user = mConditionBeen.user;
                            headerData.type = mConditionBeen.type;
                            headerData.type_id = 601;
                            // Rows are appended in display order: header 601, tag rows 608, topic
                            // video 606, topic images 602, then each follow-up 605 with its own
                            // video and images, and finally the more row 609.
                            items.add(headerData);

                            List<TopicInfoListBean> serialList = mConditionBeen.topicInfo.tagInfoList;
                            if (null != serialList) {
                                if (serialList.size() > 0) {
                                    for (TopicInfoListBean serialBean : serialList) {
                                        serialBean.type_id = 608;
                                        items.add(serialBean);
                                    }
                                }
                            }
                            // A video row is added only when the id parses to a value above 0.
                            long videoId = CommonUtils.parseLongSafe(mConditionBeen.topicInfo.videoId);
                            String videoImage = mConditionBeen.topicInfo.videoImage;
                            String firstFrame = mConditionBeen.topicInfo.firstFrame;
                            if (videoId > 0) {
                                KobeiVideoBean bean = new KobeiVideoBean();
                                bean.videoId = videoId + "";
                                bean.videoImage = videoImage;
                                bean.firstFrame = firstFrame;
                                bean.type_id = 606;
                                items.add(bean);
                            }

                            String topicImages = mConditionBeen.topicInfo.topicImages;
                            // bigPicList is filled before the image rows are built, because every
                            // image row holds a reference to that same list and its picPos indexes
                            // into it.
                            collectImageUrls(mConditionBeen.topicInfo);
                            if (!StringUtils.isEmpty(topicImages)) {
                                // picPos counts across the topic images and the follow-up images
                                // in the same order collectImageUrls uses; topic images "a,b" plus
                                // one follow-up "c" give picPos 0, 1 and 2, matching bigPicList
                                // [a, b, c].
                                String[] mImageUrls = topicImages.split(",");
                                if (mImageUrls.length > 0) {
                                    for (int i = 0; i < mImageUrls.length; i++) {
                                        KobeiImageBean mImageUrlBean = new KobeiImageBean();
                                        mImageUrlBean.pic = mImageUrls[i];
                                        mImageUrlBean.type_id = 602;
                                        mImageUrlBean.bigPicList = bigPicList;
                                        mImageUrlBean.picPos = picPos;
                                        picPos++;
                                        items.add(mImageUrlBean);
                                    }
                                }
                            }

                            // Each follow-up row is appended before its own video and image rows.
                            List<TopicInfo.AddTopicList> topicList = mConditionBeen.topicInfo.addTopicList;
                            if (!CollectionUtils.isEmpty(topicList)) {
                                for (int j = 0; j < topicList.size(); j++) {
                                    TopicInfo.AddTopicList bean = topicList.get(j);
                                    bean.type_id = 605;
                                    items.add(bean);
                                    if (bean != null) {
                                        long addVideoId = CommonUtils.parseLongSafe(bean.addVideoId);
                                        String addVideoImage = bean.addVideoImage;
                                        String addFirstFrame = bean.firstFrame;
                                        if (addVideoId > 0) {
                                            KobeiVideoBean kobeiVideoBean = new KobeiVideoBean();
                                            kobeiVideoBean.videoId = addVideoId + "";
                                            kobeiVideoBean.videoImage = addVideoImage;
                                            kobeiVideoBean.firstFrame = addFirstFrame;
                                            kobeiVideoBean.type_id = 606;
                                            items.add(kobeiVideoBean);
                                        }
                                        String addImages = bean.addTopicImages;
                                        if (!StringUtils.isEmpty(addImages)) {
                                            String[] mImageUrls = addImages.split(",");
                                            if (mImageUrls.length > 0) {
                                                for (int k = 0; k < mImageUrls.length; k++) {
                                                    KobeiImageBean kobeiImageBean = new KobeiImageBean();
                                                    kobeiImageBean.pic = mImageUrls[k];
                                                    kobeiImageBean.type_id = 602;
                                                    kobeiImageBean.bigPicList = bigPicList;
                                                    kobeiImageBean.picPos = picPos;
                                                    picPos++;
                                                    items.add(kobeiImageBean);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            //车款更多
                            if(mConditionBeen.topicInfo.checkStatus==1){
                                // The more row is added only when checkStatus is 1 and carries the
                                // current serialId, from and topicId.
                                KoubeiMoreBean bean = new KoubeiMoreBean();
                                bean.serialId = serialId;
                                bean.serialName = mConditionBeen.topicInfo.serialName;
                                bean.type_id = 609;
                                bean.from=from;
                                bean.topicId=topicId;
                                items.add(bean);
                            }

                        }
                        // commentInfo is rebuilt on every detail response and later handed to the
                        // fragment with items.
                        if (mConditionBeen != null) {
                            if (mConditionBeen != null) {
                                CarCommonUserBean mUserBean = mConditionBeen.user;
                                topicInfo = mConditionBeen.topicInfo;
                                CommonCommentBean topicHeaderBean = new CommonCommentBean();
                                commentInfo = new CommentInfoBeen();
                                topicHeaderBean.type_id = 601;
                                user = mUserBean;
                                // Without a user, the header gets uid 0, an empty avatar path,
                                // showVip 0 and followType "0".
                                if (user == null) {
                                    commentInfo.uid = 0;
                                    commentInfo.avatarpath = "";
                                    commentInfo.showVip = 0;
                                    commentInfo.followType = "0";
                                } else {
                                    CarCommonUserBean.Roles rolesInfo = user.getRoles();
                                    if (rolesInfo != null) {
                                        // showVip priority: getYicheauthor state 1 gives 3;
                                        // otherwise getOrganization state 1 gives 2; otherwise
                                        // getYicheaccount state 1 gives 1. If none of these apply,
                                        // showVip is not set here.
                                        if (rolesInfo.getYicheauthor() != null && rolesInfo.getYicheauthor().getState() == 1) {
                                            commentInfo.showVip = 3;
                                        } else if ((rolesInfo.getOrganization() != null && rolesInfo.getOrganization().getState() == 1)
                                                || (rolesInfo.getYicheaccount() != null && rolesInfo.getYicheaccount().getState() == 1)) {
                                            if (rolesInfo.getOrganization() != null && rolesInfo.getOrganization().getState() == 1) {
                                                commentInfo.showVip = 2;
                                            } else {
                                                commentInfo.showVip = 1;
                                            }
                                        }
                                        // masterbrandid is taken from the default car only when
                                        // getCaridentification has state 1 and a default car
                                        // exists.
                                        if (rolesInfo.getCaridentification() != null && rolesInfo.getCaridentification().getState() == 1) {
                                            CarCommonUserBean.Roles.Caridentification.Defaultcar defaultcarInfo = rolesInfo.getCaridentification().getDefaultcar();
                                            if (defaultcarInfo != null) {
                                                commentInfo.masterbrandid = defaultcarInfo.getMasterbrandid();
                                            }
                                        }
                                    }
                                    // 作者本人且审核通过时显示追评入口
                                    int userId = user.getUid();
                                    // The button is shown only when uid is positive, equals
                                    // UserInfoProvider.getUserLevel() and checkStatus is 1; in
                                    // every other case it is hidden.
                                    if(userId>0&& UserInfoProvider.getUserLevel()==userId&&1==checkStatus){
                                        publishButton.setVisibility(View.VISIBLE);
                                    }else{
                                        publishButton.setVisibility(View.GONE);
                                    }

                                    commentInfo.userName = user.getShowname();
                                    commentInfo.uid = userId;
                                    // The avatar URL is built through ImageUrlUtils.getAvatarUrl
                                    // at DEFAULT_SIZE.
                                    commentInfo.avatarpath = ImageUrlUtils.getAvatarUrl(user.getAvatarpath(), ImageUrlUtils.DEFAULT_SIZE);
                                    commentInfo.followType = user.getfollowType();
                                }
                                commentInfo.title = topicInfo == null ? "" : topicInfo.title;
                                commentInfo.postCount = postCount;
                                commentInfo.isDing = topicInfo != null && topicInfo.isDing;
                                commentInfo.ding = topicInfo != null ? topicInfo.ding : 0;
                            }
                        }
                        // With checkStatus 0, items go straight to the fragment and the chain
                        // stops. Otherwise the price request starts only if topicInfo exists.
                        if (checkStatus == 0) {
                            commentFragment.addWithNoComment(items, commentInfo);
                        } else {
                            if (topicInfo != null) {
                                topicInfoId = topicInfo.id;
                                ((CarAppraiseDetailPresenter) presenter).loadSerialPriceInfo(serialPriceTag, CarAppraiseDetailActivity.this, serialId);
                            }
                        }
                        // The first depth is row 1 over the row count; for example, 4 rows give
                        // "0.25" and 25. This value replaces commentRatio as the floor for
                        // scrolling.
                        if (!CollectionUtils.isEmpty(items)) {
                            itemCount = items.size();
                            if (itemCount > 0) {
                                String ratio = formatRatio(1, itemCount);
                                int firstRatio = (int) (CommonUtils.parseDoubleSafe(ratio) * 100.0);
                                sendCommentRatio(firstRatio);
                            }
                        }
                    } else {
                        loadingView.setStatus(Loading.Status.EMPTY);
                    }
                } else {
                    loadingView.setStatus(Loading.Status.EMPTY);
                }
                break;
            case serialPriceTag:
                // The title row 604 and the price row 607 are appended only for a
                // SerialPriceInfoBean, but the picture-topic request starts either way.
                if (obj != null && obj instanceof SerialPriceInfoBean) {
                    KobeiCommentTitleBean bean = new KobeiCommentTitleBean();
                    bean.title = "相关推荐";
                    bean.type_id = 604;
                    items.add(bean);
                    SerialPriceInfoBean priceBean = (SerialPriceInfoBean) obj;
                    priceBean.type_id = 607;
                    items.add(priceBean);
                }
                ((CarAppraiseDetailPresenter) presenter).loadPicTopic(picTopicTag, serialId, topicInfoId, CarAppraiseDetailActivity.this);
                break;
            case picTopicTag:
                if (obj != null && obj instanceof KobeiListBean) {
                    KobeiListBean bean = (KobeiListBean) obj;
                    List<ConditionBeen> mAllData = bean.list;
                    if (!CollectionUtils.isEmpty(mAllData)) {
                        for (int i = 0; i < mAllData.size(); i++) {
                            // Only the first three related topics are copied, each as a 603 row
                            // with cPos 1 to 3.
                            if (i < 3) {
                                ConditionBeen mData = mAllData.get(i);
                                ConditionBeenComment commentItemBean = new ConditionBeenComment();
                                commentItemBean.isPlay = mData.isPlay;
                                commentItemBean.position = mData.position;
                                commentItemBean.source = mData.source;
                                commentItemBean.topicInfo = mData.topicInfo;
                                commentItemBean.user = mData.user;
                                commentItemBean.type = mData.type;
                                commentItemBean.content = mData.content;
                                commentItemBean.topicImages = mData.topicImages;
                                commentItemBean.cPos = i + 1;
                                commentItemBean.id = mData.id;
                                commentItemBean.title = mData.title;
                                commentItemBean.type_id = 603;
                                items.add(commentItemBean);
                            }
                        }
                    }
                }
                // clearData is called on the shared adapter before the fragment receives items and
                // commentInfo; for any checkStatus other than 0, this is where the built list is
                // handed over.
                getAdapter().clearData();
                commentFragment.addAll(items, commentInfo);
                break;
            // Follow result: attentionType 1 tells the fragment "1", marks the header user
            // followType "100" and sets followed when the author is known. Any other type, or a
            // result that is not a CarSdConcernBean, resets followType to "0". In every case, row
            // 0 is redrawn only when a header row exists.
            case "concernUser":
                if (obj != null && obj instanceof CarSdConcernBean) {
                    CarSdConcernBean concernUserBean = (CarSdConcernBean) obj;
                    if (1 == concernUserBean.attentionType) {
                        commentFragment.changeFollowed("1");
                        if (items.size() > 0 && items.get(0) instanceof ConditionBeenComment) {
                            ((ConditionBeenComment) items.get(0)).user.setfollowType("100");
                            if (user != null) {
                                followed = true;
                            }
                            if (adapter != null) {
                                adapter.notifyItemChanged(0);
                            }
                        }
                    } else {
                        if (items.size() > 0 && items.get(0) instanceof ConditionBeenComment) {
                            ((ConditionBeenComment) items.get(0)).user.setfollowType("0");
                            if (adapter != null) {
                                adapter.notifyItemChanged(0);
                            }
                        }
                    }
                } else {
                    if (items.size() > 0 && items.get(0) instanceof ConditionBeenComment) {
                        ((ConditionBeenComment) items.get(0)).user.setfollowType("0");
                        if (adapter != null) {
                            adapter.notifyItemChanged(0);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Full-size image list, shared by reference with every image row and read by the share action;
     * rebuilt by collectImageUrls.
     */
    ArrayList<String> bigPicList = new ArrayList<String>();

    /**
     * Clears bigPicList and refills it with the comma-split topic images, then the images of each
     * non-null follow-up, in the same order the image rows are built; a null topicInfo leaves it
     * empty.
     */
    private void collectImageUrls(TopicInfo topicInfo) {
        bigPicList.clear();
        if (topicInfo != null) {
            String topicImages = topicInfo.topicImages;
            if (!StringUtils.isEmpty(topicImages)) {
                String[] mImageUrls = topicImages.split(",");
                if (mImageUrls.length > 0) {
                    for (int i = 0; i < mImageUrls.length; i++) {
                        bigPicList.add(mImageUrls[i]);
                    }
                }

            }
            List<TopicInfo.AddTopicList> topicList = topicInfo.addTopicList;
            if (!CollectionUtils.isEmpty(topicList)) {
                for (int j = 0; j < topicList.size(); j++) {
                    TopicInfo.AddTopicList bean = topicList.get(j);
                    if (bean != null) {
                        String addImages = bean.addTopicImages;
                        if (!StringUtils.isEmpty(addImages)) {
                            String[] mImageUrls = addImages.split(",");
                            if (mImageUrls.length > 0) {
                                for (int k = 0; k < mImageUrls.length; k++) {
                                    bigPicList.add(mImageUrls[k]);
                                }
                            }

                        }
                    }

                }
            }
        }

    }


    /**
     * Rows for the fragment, appended by each step of the load chain; the follow handlers read
     * index 0.
     */
    private List<IBaseBean> items = new ArrayList<>();

    /**
     * Next image index into bigPicList, advanced once per image row.
     */
    private int picPos = 0;


    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        switch (tag) {
            case TOPIC_DETAIL_INFO_KEY:
                // A failed detail load shows SUCCESS when prestrainData was supplied, keeping the
                // preview; otherwise it shows FAILURE. This activity is the loading view's reload
                // listener.
                if (prestrainBean != null) {
                    loadingView.setStatus(Loading.Status.SUCCESS);
                } else {
                    loadingView.setStatus(Loading.Status.FAILURE);
                }
                break;
            // A failed price request still moves on to the picture-topic request, so the chain
            // reaches its final step.
            case serialPriceTag:
                ((CarAppraiseDetailPresenter) presenter).loadPicTopic(picTopicTag, serialId, topicInfoId, CarAppraiseDetailActivity.this);
                break;
            case picTopicTag:
                // On picture-topic failure the adapter is cleared only when items has rows, then
                // the rows built so far are handed over.
                if (!CollectionUtils.isEmpty(items)) {
                    getAdapter().clearData();
                }
                commentFragment.addAll(items, commentInfo);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back returns the result extras through finishWithResult, and the method reports the
            // key as not handled by returning false.
            case KeyEvent.KEYCODE_BACK:
                finishWithResult();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns follow, praise and comment-count state to the caller with result code 102, then
     * finishes; if nothing changed, the values are false, false, -1 and -1.
     */
    private void finishWithResult() {
        Intent i = new Intent();
        i.putExtra("mAttentionType", followed);
        i.putExtra("mPraiseState", praiseState);
        i.putExtra("mPraise", praiseCount);
        i.putExtra("mComments", commentCount);
        setResult(102, i);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops voice playback when the activity pauses; each null check covers an adapter with no
        // comment item or voice view.
        if (getAdapter() != null && getAdapter().commentItemView != null && getAdapter().commentItemView.voiceView != null) {
            getAdapter().commentItemView.voiceView.stopPlaying();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops update from reaching this activity after it is destroyed; the voice
        // view is then released.
        CarPublishObservable.getInstance().deleteObserver(this);
        if (adapter != null&&null!=adapter.commentItemView&& null != adapter.commentItemView.voiceView) {
            adapter.commentItemView.voiceView.release();
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // Repeats the detail request under the same tag, parsing topicId again.
        if (presenter != null) {
            ((CarAppraiseDetailPresenter) presenter).loadTopicDetail(TOPIC_DETAIL_INFO_KEY, CarAppraiseDetailActivity.this, Long.parseLong(topicId));
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only a CarCommonUserBean argument is handled. A logged-in user follows its uid at once.
        // Otherwise a login dialog is shown, and the follow runs only if the user is logged in
        // when the dialog's result arrives; dialog errors are ignored.
        if (arg != null && arg instanceof CarCommonUserBean) {
            final int uid = ((CarCommonUserBean) arg).getUid();
            if (ModuleRouter.isLoggedIn()) {
                followUser(uid);
            } else {
                io.reactivex.Observable<Intent> observable = ModuleRouter.showGoLoginDialogForResult(this);
                if (observable != null) {
                    observable.subscribe(new ResultObserver<Intent>() {

                        @Override
                        public void handleSuccess(Intent intent) {
                            handleLoginIntent(intent);
                        }

                        @Override
                        public void handleError(Throwable e) {

                        }

                        public void handleLoginIntent(Intent intent) {
                            if (ModuleRouter.isLoggedIn()) {
                                followUser(uid);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Sends the follow request tagged "concernUser", whose result lands in onRequestSuccess, and
     * marks the header followType "-1" right away. The notifyItemChanged call with a payload lets
     * RecyclerView rebind row 0 partially.
     */
    private void followUser(int uid) {
        ((CarAppraiseDetailPresenter) presenter).concernUser("concernUser", uid, CarAppraiseDetailActivity.this, CarAppraiseDetailActivity.this);
        //设置关注文字无效状态
        if (items.size() > 0 && items.get(0) instanceof ConditionBeenComment) {
            ((ConditionBeenComment) items.get(0)).user.setfollowType("-1");
            if (adapter != null) {
                adapter.notifyItemChanged(0, "");
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.car_publish) {
            EventReporter.trackRegionRefOnlyClick("xinzengzhuiping","",serialId);
            // topicInfo is read directly here, so this relies on a detail response having arrived;
            // trimId is converted with parseIntSafe.
            CarPublishAppraiseNewActivity.launchForCar(CarAppraiseDetailActivity.this, topicInfo.serialId, topicInfo.carName, CommonUtils.parseIntSafe(topicInfo.trimId), topicInfo.id);
        }
    }
}
