/*
 * Shows a cover screen for one live video before broadcasting. start() packs a VideosBean into a
 * nested Bundle, and onCreate inflates the layout and binds the views with ButterKnife. bindData()
 * then unpacks the bean to fill the cover image, title, start time and orientation label. Clicks
 * go through onViewClicked: close finishes, more opens a share dialog built from the bean's share
 * data, and start launches the vertical or horizontal pusher screen by screen type. videoBean and
 * shareData are set once in bindData and read by the click handlers.
 */
package com.ralvadex.news.activity;

import presenter2.ShareGalleryHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libshare.ShareManager;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.ralvadex.live.activity.LivePusherActivity;
import com.ralvadex.live.activity.LivePusherActivityVertial;
import com.ralvadex.news.R;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.model.MyLiveModel;
import com.ralvadex.news.untils.DateTimeUtils;
import com.drarono.root.image.ImageLoaderFacade;

public class LiveCoverActivity extends BaseNewsFragmentActivity {
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.tv_date)
    TextView  mTvDate;
    @BindView(R.id.tv_title)
    TextView  mTvTitle;
    @BindView(R.id.tv_live_type)
    TextView  mTvLiveType;

    /**
     * Set only when the intent's parcel is a VideosBean; the start-live click reads it afterwards.
     */
    private MyLiveModel.VideosBean videoBean;
    /**
     * Share data taken from videoBean; its image URL serves as the cover, the share image and the
     * pusher's image argument.
     */
    private MyLiveModel.ShareDataBean shareData;

    /**
     * The bean goes into its own Bundle under "model", which is stored under "bundlekey"; bindData
     * reads the same two keys in the same nesting, so the names must stay in step.
     */
    public static void start(Context context, MyLiveModel.VideosBean bean) {
        Intent intent = new Intent(context, LiveCoverActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("model", bean);
        intent.putExtra("bundlekey", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_live_cover);
        // Binding must come before bindData, which writes into the bound views.
        ButterKnife.bind(this);
        bindData();
    }

    private void share() {
        // newsId is concatenated with an empty string to make it text for the statistics entry
        // tagged "live"; a null content is replaced by an empty string before it reaches the
        // request.
        ShareRequest shareRequest = ShareGalleryHelper.createDialogShare().title(shareData.getTitle())
                .staticsInfo(new StaticsInfo(shareData.getNewsId() + "", "live"))
                .imgUrl(shareData.getImg())
                .link(shareData.getLink())
                .content(shareData.getContent() == null ? "" : shareData.getContent());
        shareRequest.excute(this);
    }

    private void bindData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundlekey");
        Parcelable parcelable = bundle.getParcelable("model");
        // Any other parcel type leaves the views unfilled and both fields null.
        if (parcelable instanceof MyLiveModel.VideosBean) {
            videoBean = (MyLiveModel.VideosBean) parcelable;
            shareData = videoBean.getShareData();
            ImageLoaderFacade.load(shareData.getImg()).into(mIvCover);
            mTvTitle.setText(shareData.getTitle());
            // begintime is shown with the pattern yyyy-MM-dd HH:mm, i.e. date plus hour and minute
            // with no seconds.
            String sbegintime = DateTimeUtils.formatMillis(videoBean.getBegintime(), "yyyy-MM-dd HH:mm");
            mTvDate.setText(sbegintime);
            // Screen type 1 picks the first label; every other value, including 0, gets the
            // second.
            if (videoBean.getScreenType() == 1) {
                mTvLiveType.setText("竖屏录制");
            } else {
                mTvLiveType.setText("横屏录制");
            }
        }
    }


    @OnClick({ R.id.btn_close, R.id.btn_more, R.id.btn_start_live })
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_close) {
            this.finish();
        } else if (id == R.id.btn_more) {
            share();
        } else if (id == R.id.btn_start_live) {
            // Same screen type test as in bindData: 1 goes to the vertical pusher, anything else
            // to the landscape one. Both receive the same argument list, with begintime and status
            // turned into strings by concatenation.
            if (videoBean.getScreenType() == 1) {
                LivePusherActivityVertial.start(LiveCoverActivity.this,
                        videoBean.getLiveid(),
                        videoBean.getPushurl(),
                        videoBean.getTotalvisit(),
                        videoBean.getBegintime() + "",
                        videoBean.getLikes(),
                        videoBean.getTitle(),
                        videoBean.getRelativetime(),
                        videoBean.getStatus() + "",
                        shareData.getImg());
            } else {
                LivePusherActivity.start(LiveCoverActivity.this,
                        videoBean.getLiveid(),
                        videoBean.getPushurl(),
                        videoBean.getTotalvisit(),
                        videoBean.getBegintime() + "",
                        videoBean.getLikes(),
                        videoBean.getTitle(),
                        videoBean.getRelativetime(),
                        videoBean.getStatus() + "",
                        shareData.getImg());
            }
        }
    }
}
