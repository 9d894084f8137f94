/*
 * Shows one car list detail, keyed by the newsId extra, inside a CommentFragment, and hands the
 * caller its final follow, praise and comment state on exit. onCreate builds a Loading overlay and
 * the fragment; the fragment's load listener and reload both call the presenter's loadAllData with
 * allDataTag. The presenter answers through onRequestStart, onRequestSuccess and onRequestFail,
 * each routed by tag string. A full load builds the comment header info and passes the presenter's
 * items to the fragment. The presenter's detail bean is shared state: the follow, comment and vote
 * callbacks write it, and finish reads it to build the result intent.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.CarDescriptionDetailPresenter;
import presenter2.ResultObserver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarDescriptionContentItemView;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarDescriptionItemRender;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarSummaryItemView;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemClickListener;
import com.ralvadex.carmodel.bean.CarDescriptionDetailResponseBean;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonStyleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarListDetailItemBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.CarParamManager;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.widget.CarModelAttentionView;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.commentsystem.been.CommentInfoBeen;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.comment.adapter.CommentBaseAdapter;
import com.ralvadex.libcommon.commentsystem.comment.fragment.CommentFragment;
import com.ralvadex.libcommon.commentsystem.view.CommentBottomNavigation;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.util.HashMap;

@ActivityRouter(value = "xuanche.cardescription.detail", description = "车单详情")
public class CarDescriptionListDetailActivity extends BaseCarModelActivity implements Loading.OnReloadListener {
    /**
     * Placed over R.id.container in initCommentFragment. It shows the loading, empty and error
     * states, and its reload action calls reload in this class.
     */
    private Loading loading;
    private CommentFragment commentFragment;

    /**
     * Must run before the CommentFragment builder is used, because the fragment receives this
     * adapter and the follow callbacks refresh its row 0.
     */
    private CarDescriptionListAdapter createAdapter() {
        return new CarDescriptionListAdapter(this);
    }

    private CarDescriptionListAdapter adapter;
    /**
     * The four tags are final String fields set from literals, so they are constants and can serve
     * as case labels in onRequestSuccess. Each request is started with one tag, and its reply is
     * routed back by that tag.
     */
    public final String allDataTag = "S_TAG_ALL_DATA";
    public final String attentionTag = "S_TAG_ATTENTION";
    public final String praiseUpTag = "S_TAG_OBJECT_PRAISE_UP";
    public final String praiseDownTag = "S_TAG_OBJECT_PRAISE_DOWN";
    /**
     * Filled from the launching intent. An empty value shows a toast and closes the screen before
     * any fragment is added.
     */
    @IntentParam(value = "newsId")
    String newsId;
    /**
     * When this is 1 the fragment is built with setGoComment(true). Any other value, including the
     * default 0, passes false.
     */
    @IntentParam(value = "sourceRequest")
    int sourceRequest;
    /**
     * Read only when the adapter is built in initCommentFragment, so a later change does not reach
     * the item renderer.
     */
    @IntentParam(value = "where")
    public int where = 1;

        /**
         * Both presenter hooks build a fresh CarDescriptionDetailPresenter on each call rather
         * than returning a shared one.
         */
        public BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    public static Intent createIntent(Context context, String newsId, int sourceRequest) {
        return createIntent(context, newsId, sourceRequest, 1);
    }

    public static Intent createIntent(Context context, String newsId, int sourceRequest, int where) {
        Intent intent = new Intent(context, CarDescriptionListDetailActivity.class);
        intent.putExtra("newsId", newsId);
        intent.putExtra("sourceRequest", sourceRequest);
        // unsupported sources fall back to 1
        intent.putExtra("where", CarParamManager.isSelectableType(where) ? where : 1);
        return intent;
    }


    public static int resultCode = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because initCommentFragment looks up R.id.container for
        // the overlay and the fragment.
        setContentView(R.layout.carmodel_activity_car_description_list_detail);
        initCommentFragment();

        // This runs after initCommentFragment even when that method has already called finish for
        // an empty newsId; in that case pid is cached with the empty or null value.
        HashMap<String, Object> eventor = new HashMap<>();
        eventor.put("pid", newsId);
        eventor.put("dtype", "car_sheet");
        Eventor.cachePageParams(eventor);
    }

    private void initCommentFragment() {
        // Created before the newsId check, so the overlay and its reload listener exist even on
        // the path that finishes at once.
        loading = Loading.create(this, (ViewGroup) findViewById(R.id.container));
        loading.setOnReloadListener(this);
        if (TextUtils.isEmpty(newsId)) {
            ToastUtils.show("newsId为空");
            finish();
            return;
        }
        adapter = createAdapter();
        // Product id "1" and newsId identify the comment thread. The back listener goes through
        // the finish override, so a result is still returned.
        commentFragment = CommentFragment.newBuilder()
                .setAdapter(adapter)
                .setProductId("1")
                .setObjectId(newsId)
                .setHasTitle(true)
                .setShowAttention(true)
                .setOnPraiseTopicListener(new CommentFragment.OnPraiseTopicListener() {
                    // These two fields live as long as the listener. They are refreshed from the
                    // detail bean on each click only when the bean exists; otherwise the values
                    // from the previous click are reused.
                    private boolean voteUp;
                    private int uid = 0;

                    @Override
                    public void pariseTopic(CommentBottomNavigation view) {
                        CarDescriptionDetailResponseBean detailBean = ((CarDescriptionDetailPresenter) presenter).getDetailBean();
                        if (detailBean != null) {
                            voteUp = detailBean.getDynamicData().isVoteUp();
                            CarCommonUserBean user = detailBean.getUser();
                            if (user != null) {
                                // Negative uids are clamped to 0, so a uid of -3 is sent as the
                                // string "0".
                                uid = user.getUid() < 0 ? 0 : user.getUid();
                            }
                        }
                        // A current up-vote sends praiseDownTag with 0 to withdraw it. Otherwise
                        // praiseUpTag with 1 adds one, and the matching onRequestSuccess case
                        // calls updateVoteUp.
                        if (voteUp) {
                            ((CarDescriptionDetailPresenter) presenter).votePraise(praiseDownTag, CommonUtils.parseIntSafe(newsId), 38, 0, uid + "");
                        } else {
                            ((CarDescriptionDetailPresenter) presenter).votePraise(praiseUpTag, CommonUtils.parseIntSafe(newsId), 38, 1, uid + "");
                        }
                    }
                })
                .setOnLoadDataListener(() -> ((CarDescriptionDetailPresenter) presenter).loadAllData(allDataTag, newsId))
                .setOnAttentionListener(() -> {
                    if (adapter != null) {
                        ((CarDescriptionDetailPresenter) presenter).getDetailBean().getDynamicData().setFollowed(true);
                        // Row 0 is refreshed with "true" as its change payload after the detail
                        // bean is marked as followed.
                        adapter.notifyItemChanged(0, "true");
                    }
                })
                .setOnBackClickListener(() -> finish())
                .setOnAttentionListener(() -> {
                    ((CarDescriptionDetailPresenter) presenter).getDetailBean().getDynamicData().setFollowed(true);
                    if (adapter != null) {
                        adapter.notifyItemChanged(0, "true");
                    }
                })
                .setCommentCommitListener(comments -> {
                    // Storing the new count in the dynamic data lets finish return it as
                    // commentNum. Both null checks keep a missing bean from throwing here.
                    if (((CarDescriptionDetailPresenter) presenter).getDetailBean() != null && ((CarDescriptionDetailPresenter) presenter).getDetailBean().getDynamicData() != null) {
                        ((CarDescriptionDetailPresenter) presenter).getDetailBean().getDynamicData().setComments(comments);
                    }
                })
                .setGoComment(sourceRequest == 1)
                .build();
        getSupportFragmentManager().beginTransaction().add(R.id.container, commentFragment).commit();
    }

    public CarDescriptionDetailPresenter createPresenter() {
        return new CarDescriptionDetailPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {
        // Only the full data load shows the loading overlay; follow and praise requests run
        // without it.
        if (tag.equals(allDataTag)) {
            loading.showStatus(Loading.Status.START, "加载中...", "");
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case allDataTag:
                // Any data that is not a detail bean, null included, marks the load as failed with
                // the error state.
                if (data instanceof CarDescriptionDetailResponseBean) {
                    CarDescriptionDetailResponseBean bean = (CarDescriptionDetailResponseBean) data;
                    if (bean == null) {
                        loading.showStatus(Loading.Status.EMPTY, "暂无数据", "");
                        return;
                    }
                    loading.setStatus(Loading.Status.SUCCESS);
                    CommonCommentBean commonCommentBean = new CommonCommentBean();
                    CommentInfoBeen commentInfoBeen = new CommentInfoBeen();
                    CarCommonUserBean user = bean.getUser();
                    // Without a user, the header falls back to uid 0, an empty avatar, no badge
                    // and follow type "0".
                    if (user == null) {
                        commentInfoBeen.uid = 0;
                        commentInfoBeen.avatarpath = "";
                        commentInfoBeen.showVip = 0;
                        commentInfoBeen.followType = "0";
                    } else {
                        commentInfoBeen.uid = user.getUid();
                        commentInfoBeen.avatarpath = ImageUrlUtils.formatUrl(user.getAvatarpath(), ImageUrlUtils.AVATAR_SIZE);
                        CarCommonUserBean.Roles roles = user.getRoles();
                        if (roles != null) {
                            // Badge priority: an active yicheauthor role gives 3, else an active
                            // organization gives 2, else an active yicheaccount gives 1. With none
                            // active, showVip stays unset. For example, organization and
                            // yicheaccount both at state 1 give 2.
                            if ((roles.getYicheauthor() != null) && (roles.getYicheauthor().getState() == 1)) {
                                commentInfoBeen.showVip = 3;
                            } else if (((roles.getOrganization() != null) && (roles.getOrganization().getState() == 1))
                                    || ((roles.getYicheaccount() != null) && (roles.getYicheaccount().getState() == 1))) {
                                commentInfoBeen.showVip = (roles.getOrganization() != null) && (roles.getOrganization().getState() == 1) ? 2 : 1;
                            }
                            // The brand id comes from the default car only when the
                            // caridentification role has state 1 and a default car exists.
                            if (roles.getCaridentification() != null && roles.getCaridentification().getState() == 1) {
                                CarCommonUserBean.Roles.Caridentification.Defaultcar defaultcar = roles.getCaridentification().getDefaultcar();
                                if (defaultcar != null) {
                                    commentInfoBeen.masterbrandid = defaultcar.getMasterbrandid();
                                }
                            }
                        }
                        if (bean != null) {
                            CarDescriptionDetailResponseBean.DynamicData dynamicData = bean.getDynamicData();
                            // followType becomes "1" only when the dynamic data reports a follow;
                            // otherwise this branch leaves it unset.
                            if (dynamicData != null && dynamicData.isFollowed()) {
                                commentInfoBeen.followType = "1";
                            }
                        }
                        commentInfoBeen.userName = user.getShowname();
                    }
                    commonCommentBean.type_id = 1701;
                    // postCount falls back to 0 when the dynamic data is missing, while ding and
                    // isDing stay unset in that case.
                    commentInfoBeen.postCount = bean.getDynamicData() != null ? bean.getDynamicData().getComments() : 0;
                    if (bean.getDynamicData() != null) {
                        commentInfoBeen.ding = bean.getDynamicData().getUps();
                        commentInfoBeen.isDing = bean.getDynamicData().isVoteUp();
                    }
                    ((CarDescriptionDetailPresenter) presenter).showDetail(bean);
                    // showDetail is given the bean before getItems is read. The items then reach
                    // the fragment together with the header info built above.
                    commentFragment.addAll(((CarDescriptionDetailPresenter) presenter).getItems(), commentInfoBeen);
                } else {
                    loading.setStatus(Loading.Status.ERROR);
                }
                break;
            // A successful follow updates the bean, rebinds row 0 and sets the fragment's follow
            // state to "1", so finish later returns attentionStatus true.
            case attentionTag:
                ((CarDescriptionDetailPresenter) presenter).getDetailBean().getDynamicData().setFollowed(true);
                if (adapter != null) {
                    adapter.notifyItemChanged(0, "true");
                }
                commentFragment.changeFollowed("1");
                break;
            case praiseUpTag:
                ((CarDescriptionDetailPresenter) presenter).updateVoteUp(true);
                break;
            case praiseDownTag:
                ((CarDescriptionDetailPresenter) presenter).updateVoteUp(false);
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // Only a failed full load shows the error state. Failed follow or praise requests are
        // ignored, so the follow button keeps the state set at click time.
        if (tag.equals(allDataTag)) {
            loading.setStatus(Loading.Status.ERROR);
        }
    }

    @Override
    public void finish() {
        // Without a bean or its dynamic data, the screen closes with no result set. Otherwise, for
        // example, 12 ups, 3 comments, followed and voted returns praiseNum 12, commentNum 3,
        // attentionStatus true and voteUp true, together with newsId, under resultCode.
        CarDescriptionDetailResponseBean bean = ((CarDescriptionDetailPresenter) presenter).getDetailBean();
        if (bean == null || bean.getDynamicData() == null) {
            super.finish();
            return;
        }
        int ups = ((CarDescriptionDetailPresenter) presenter).getDetailBean().getDynamicData().getUps();
        int comments = ((CarDescriptionDetailPresenter) presenter).getDetailBean().getDynamicData().getComments();
        boolean attentionStatus = ((CarDescriptionDetailPresenter) presenter).getDetailBean().getDynamicData().isFollowed();
        boolean voteUp = ((CarDescriptionDetailPresenter) presenter).getDetailBean().getDynamicData().isVoteUp();
        Intent intent = new Intent();
        intent.putExtra("attentionStatus", attentionStatus);
        intent.putExtra("commentNum", comments);
        intent.putExtra("praiseNum", ups);
        intent.putExtra("newsId", newsId);
        intent.putExtra("voteUp", voteUp);
        setResult(resultCode, intent);
        super.finish();
    }

    /**
     * Repeats the fragment's load request with allDataTag, so the reply goes through the same
     * onRequestSuccess path.
     */
    @Override
    public void reload(Loading.Status currentStatus) {
        ((CarDescriptionDetailPresenter) presenter).loadAllData(allDataTag, newsId);
    }

    /**
     * The item renderer and the summary view share itemListener. That field is assigned when the
     * activity is constructed, so it is already set when onCreate builds this adapter.
     */
    public class CarDescriptionListAdapter extends CommentBaseAdapter {
        public CarDescriptionListAdapter(Context context) {
            super(context);
            addItemViewDelegate(new CarDescriptionItemRender(CarDescriptionListDetailActivity.this, itemListener, where));
            addItemViewDelegate(new CarDescriptionContentItemView(CarDescriptionListDetailActivity.this));
            addItemViewDelegate(new CarSummaryItemView(CarDescriptionListDetailActivity.this, itemListener));
        }
    }

    // type 1: follow button, 918: car series, 919: author
    private OnItemClickListener itemListener = (type, item, view, position) -> {
        // Each case casts the item according to its type, so the delegate must pass the matching
        // bean. Other types are ignored.
        switch (type) {
            case 1:
                // Logged-out users are sent to the login guide and nothing is followed. The
                // observer's handlers do nothing with the login result, so the user must tap again
                // after logging in.
                if (!ModuleRouter.isLoggedIn()) {
                    io.reactivex.Observable<Intent> observable = ModuleRouter.goLoginGuideForResult(this);
                    if (observable != null) {
                        observable.subscribe(new ResultObserver() {
                            @Override
                            public void handleSuccess(Object intent) {
                                onLoginResult((Intent) intent);
                            }

                            @Override
                            public void handleError(Throwable e) {

                            }

                            public void onLoginResult(Intent intent) {
                            }
                        });
                    }
                    return;
                }
                EventReporter.trackClick("guanzhudianji");
                MultiTypeCarListDetailItemBean multiTypeCarListDetailItemBean = (MultiTypeCarListDetailItemBean) item;
                if (multiTypeCarListDetailItemBean.descriptionDetailResponseBean.getUser() != null) {
                    // The button is set to status 2 before the request is made. concernUser
                    // replies under attentionTag, and on success the bean and row 0 are updated.
                    if (view instanceof CarModelAttentionView) {
                        ((CarModelAttentionView) view).setAttentionStatus(2);
                    }
                    ((CarDescriptionDetailPresenter) presenter).concernUser(attentionTag, CarDescriptionListDetailActivity.this, multiTypeCarListDetailItemBean.descriptionDetailResponseBean.getUser().getUid());
                } else {
                    ToastUtils.show("未获取相关用户信息");
                }
                break;
            case 918:
                CarModelCommonStyleBean itemBean = (CarModelCommonStyleBean) item;
                // Opens the series introduction with the serial id as a string and the series
                // name, then reports the click with the same id.
                startActivity(CarModelIntroduceActivity.createIntent(this, itemBean.getSerialId() + "", itemBean.getSerialName()));
                EventReporter.trackCarRegionPosClick("car_model", itemBean.getSerialId() + "", "", "");
                break;
            case 919:
                EventReporter.trackClick("zuozhedianji");
                CarCommonUserBean user = (CarCommonUserBean) item;
                if (user != null) {
                    ModuleRouter.openPersonalHomepage(this, 1, user.getUid());
                } else {
                    ToastUtils.show("未获取到用户信息");
                }
                break;
        }
    };

}
