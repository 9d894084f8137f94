/*
 * Opens the video detail screen and hands its work to a VideoDetailFragment. Callers use one of
 * the static starters, which write extras under the string keys that the param injector maps onto
 * the @IntentParam fields. The two starters that build a VideoDetailModel pass it whole under
 * "video_model", while the others pass only an id. onCreate picks the fragment factory by whether
 * that model arrived. onBackPressed asks the fragment first before closing, and uses a
 * shared-element return transition when the fragment still shows the video that opened the screen.
 */
package com.ralvadex.news.activity;

import presenter2.PlayerManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.data.filter.IgnorePage;
import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.fragment.VideoDetailFragment;
import com.ralvadex.news.model.ContinuousPlayListModel;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.VideoDetailModel;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.untils.DateTimeUtils;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import io.reactivex.Observable;

@ActivityRouter(path = "video.xiangqing", description = "")
@IgnorePage
public class VideoDetailActivity extends BaseNewsFragmentActivity {

    /**
     * The continuous-list starter sets VideoDetailModel.from to 1 and the news starter sets it to
     * 2, as literals equal to these two constants.
     */
    public static final int TYPE_FROM_LIST = 1;
    public static final int TYPE_USER_LIST = 2;
    public static final String VIDEO_MODEL_KEY = "video_model";
    public static final int TYPE_CLICK_PLAY = 1;
    /**
     * The two shared-element starters pass this name as a literal; the animation pairs the tapped
     * view with the view on this screen that carries the same transition name.
     */
    public static final String COVER_IMG_TRANSITION = "cover_img";
    @BindView(R2.id.rl_loading_head)
    RelativeLayout mRlLoadingHead;

    @IntentParam(
            name = "id"
    )
    String videoId;
    @IntentParam(
            name = "type"
    )
    int type;
    @IntentParam(
            name = "userid"
    )
    int userId;
    @IntentParam(
            name = "videotype"
    )
    int videoType;
    @IntentParam(
            name = "from"
    )
    int from;
    @IntentParam(
            name = "videoSeek"
    )
    float videoSeek;
    @IntentParam(
            name = "clickType"
    )
    int clickType;
    /**
     * Only startFromContinuousList sets this key, and it reaches the fragment only when videoModel
     * is present.
     */
    @IntentParam(
            name = "longTime"
    )
    long longTime;
    /**
     * When non-null, onCreate takes videoId from it and builds the fragment from the model instead
     * of from the id.
     */
    @IntentParam(
            name = "video_model"
    )
    VideoDetailModel videoModel;
    /**
     * None of the starters below write this key; a value of 1 makes onCreate treat the opening as
     * clickType 1.
     */
    @IntentParam(
            name = "showcomment"
    )
    int showComment;

    /**
     * Created in onCreate and consulted by onBackPressed; it is null only before onCreate has run.
     */
    private VideoDetailFragment videoFragment;

    /**
     * Opens the screen by id alone, so onCreate takes the id-based branch. It returns without
     * starting anything when CommonUtils.isClickAllowed reports false. FLAG_ACTIVITY_NEW_TASK lets
     * a non-Activity context start it.
     */
    public static void start(Context context, int from, String id, int videoType, int clickType, float videoSeek) {
        if (!CommonUtils.isClickAllowed()) {
            return;
        }
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("id", id);
        intent.putExtra("videotype", videoType);
        intent.putExtra("clickType", clickType);
        intent.putExtra("videoSeek", videoSeek);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startFromContinuousList(Context context, ContinuousPlayListModel model, int clickType, float videoSeek, View view, int from, long longTime, int type) {
        // The context is cast to Activity for the transition below, so callers must pass an
        // Activity.
        if (CommonUtils.isClickAllowed() && model != null) {
            if (model != null) {
                // A saved position above zero replaces the caller's videoSeek after integer
                // division by 1000, so 65432 becomes 65 and then 65.0f; zero or less keeps the
                // value passed in.
                long position = PlayerManager.getInstance().getSavedPosition(model.videoId);
                if (position > 0L) {
                    videoSeek = (float) (position / 1000L);
                }
            }
            VideoDetailModel MODEL = new VideoDetailModel();
            MODEL.videoId = model.videoId;
            MODEL.title = model.title;
            MODEL.filePath = model.filePath;
            // Type 45 is stored as video type 4 and every other type is copied as is;
            // startFromNews maps types the same way.
            if (model.type == 45) {
                MODEL.videoType = 4;
            } else {
                MODEL.videoType = model.type;
            }

            MODEL.imageUrl = model.picCover;
            MODEL.commentCount = model.commentCount;
            MODEL.praiseNum = model.digsCount;
            MODEL.resource = model.resource;
            MODEL.summary = model.description;
            MODEL.from = 1;
            MODEL.totalVisit = model.totalVisit;
            MODEL.user = model.user;
            MODEL.digsCount = model.digsCount;
            MODEL.digsStatus = model.digsStatus;
            MODEL.shareData = model.shareData;

            try {
                // publishTime must be a decimal long string; a null or unparsable value is caught
                // and leaves the model's publishTime unset.
                MODEL.publishTime = DateTimeUtils.formatDateTimeLocale(Long.parseLong(model.publishTime));
            } catch (Exception e) {
                e.printStackTrace();
            }

            ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity)context, view, "cover_img");

            // No "id" extra is written, because onCreate reads the id from the model. clickType
            // and videoSeek go in as single extras, and the rest go through a Bundle that
            // putExtras merges in.
            Intent intent = new Intent(context, VideoDetailActivity.class);
            intent.putExtra("clickType", clickType);
            intent.putExtra("videoSeek", videoSeek);
            Bundle bundle = new Bundle();
            bundle.putSerializable("video_model", MODEL);
            bundle.putInt("from", from);
            bundle.putLong("longTime", longTime);
            bundle.putInt("type", type);
            intent.putExtras(bundle);
            ActivityCompat.startActivity(context, intent, activityOptionsCompat.toBundle());
        }
    }

    /**
     * Works like start but also passes userid and type, which the fragment receives through the
     * id-based factory.
     */
    public static void startWithUser(Context context, int from, String id, int videoType, int clickType, int userId, int type) {
        if (!CommonUtils.isClickAllowed()) {
            return;
        }
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("id", id);
        intent.putExtra("videotype", videoType);
        intent.putExtra("clickType", clickType);
        intent.putExtra("userid", userId);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Builds the model from a News item. news must be non-null and the context must be an Activity
     * for the transition cast.
     */
    public static void startFromNews(Context context, View view, News news, int from) {
        if (CommonUtils.isClickAllowed() && news != null) {
            VideoDetailModel MODEL = new VideoDetailModel();
            MODEL.videoId = news.id;
            MODEL.title = news.title;
            MODEL.filePath = news.mp4Link;
            if (news.type == 45) {
                MODEL.videoType = 4;
            } else {
                MODEL.videoType = news.type;
            }

            MODEL.resource = news.resource;
            // Only the first cover image is used; when CollectionUtils.isEmpty reports the list
            // empty, imageUrl stays unset.
            if (!CollectionUtils.isEmpty(news.coverImgs)) {
                MODEL.imageUrl = news.coverImgs.get(0);
            }

            MODEL.commentCount = news.commentCount;
            MODEL.praiseNum = news.supportCount;
            MODEL.from = 2;
            MODEL.summary = news.description;
            MODEL.totalVisit = news.visitCount;
            MODEL.user = news.user;
            MODEL.digsCount = news.supportCount;
            // digsStatus is true only when supportStatus is exactly 1.
            MODEL.digsStatus = news.supportStatus == 1;
            MODEL.publishTime = news.publishTime;

            ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity)context, view, "cover_img");


            Intent intent = new Intent(context, VideoDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("video_model", MODEL);
            bundle.putInt("from", from);
            intent.putExtras(bundle);
            // A saved position overwrites mCurrentProgress on the caller's News object, so the
            // change outlives this call, with 65432 becoming 65. Otherwise the item's existing
            // progress is sent.
            long position = PlayerManager.getInstance().getSavedPosition(news.id);
            if (position > 0L) {
                news.mCurrentProgress = position / 1000L;
            }

            intent.putExtra("videoSeek", news.mCurrentProgress);
            ActivityCompat.startActivity(context, intent, activityOptionsCompat.toBundle());
        }
    }

    /**
     * Builds the same extras as startWithUser but skips the click gate and the NEW_TASK flag. It
     * passes the intent to ActivityResultHelper.startForResult and returns its Observable.
     */
    public static Observable<Intent> createIntentObservable(Activity activity, int from, String id, int videoType, int clickType, int userId, int videoSeek, int type) {
        Intent intent = new Intent(activity, VideoDetailActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("id", id);
        intent.putExtra("videotype", videoType);
        intent.putExtra("clickType", clickType);
        intent.putExtra("userid", userId);
        // The int seek is widened to float because the injector's non-string branch casts
        // videoSeek to a boxed Float.
        intent.putExtra("videoSeek", (float) videoSeek);
        intent.putExtra("type", type);
        return ActivityResultHelper.startForResult(activity, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setLayout(R.layout.news_activity_video_detail);
        this.setTitleBack(DrawableUtils.getColor(R.color.news_comm_color_000000), false);
        // A showComment of 1 forces clickType to 1, the value of TYPE_CLICK_PLAY.
        if (this.showComment == 1) {
            this.clickType = 1;
        }

        if (this.videoModel == null) {
            this.videoFragment = VideoDetailFragment.newInstance(this.videoId, this.from, this.videoType, this.clickType, this.videoSeek, this.userId, this.type);
        } else {
            // Copying the model's id here lets the id comparison in onBackPressed also work for
            // model-based openings.
            this.videoId = this.videoModel.videoId;
            this.videoFragment = VideoDetailFragment.newInstance(this.videoModel, this.clickType, this.videoSeek, this.from, this.longTime, this.type);
        }

        this.replaceFragment(R.id.fl_container, this.videoFragment);
    }

    @Override
    public void onBackPressed() {
        if (this.videoFragment != null) {
            // A true return means the fragment consumed the press, and the activity stays open.
            if (this.videoFragment.handleBackPressed()) {
                return;
            }

            // The reverse shared-element transition runs only while the fragment still shows the
            // video that opened the screen, and only on API 21 or later, where
            // finishAfterTransition exists. Once the fragment has moved to another video, the
            // screen closes without the transition.
            if (TextUtils.equals(this.videoFragment.getVideoId(), this.videoId) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.finishAfterTransition();
                return;
            }
        }

        this.finish();
        super.onBackPressed();
    }

    /**
     * The view binding attaches this to the back icon in the loading header, and it closes the
     * screen without consulting the fragment.
     */
    @OnClick({R2.id.iv_back_loading_head})
    public void onViewClicked() {
        this.finish();
    }

    /**
     * Needs the view binding to have run first, because before that mRlLoadingHead is null.
     */
    public void hideLoading() {
        this.mRlLoadingHead.setVisibility(View.GONE);
    }
}
