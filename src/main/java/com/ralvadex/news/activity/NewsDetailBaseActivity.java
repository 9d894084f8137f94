/*
 * Base for news detail screens: it holds the title bar, the current detail fragment, the content
 * container and the pager, which subclasses assign, and it routes title, follow and font-size
 * actions to them. The title setters skip the call when titleView is null, so they do nothing
 * before a subclass sets it up. The font-size dialog refreshes only the current detailFragment.
 */
package com.ralvadex.news.activity;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.libcommon.commentsystem.view.CommentBottomNavigation;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.fragment.NewsDetailFragment;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.widget.NewsFontSizeDialog;
import com.ralvadex.news.widget.comm.TitleUserInfoView;

public class NewsDetailBaseActivity extends BaseNewsFragmentActivity implements
        TitleUserInfoView.OnChangeNewsFontSizeListener {
    /**
     * Filled in by each subclass from its own layout; null until then.
     */
    public CommentBottomNavigation bottomNavigation;
    public ImageView relevantCarImage;
    protected TitleUserInfoView titleView;
    protected NewsDetailFragment detailFragment;
    protected FrameLayout contentLayout;
    protected ViewPager viewPager;


    public void updateTitleState(boolean isFoucs, boolean followChanged) {
        if (titleView != null) {
            titleView.updateFocusState(isFoucs, followChanged);
        }
    }

    /**
     * 设置标题栏用户信息
     */
    public void setUserInfo(UserInfo userInfo, boolean isNewStr) {
        if (titleView != null) {
            titleView.setUserInfo(userInfo, isNewStr);
        }
    }

    public void setFollowInfo(String followCntDesc, int followState) {
        if (titleView != null) {
            titleView.setFollowInfo(followCntDesc, followState);
        }
    }

    /**
     * 设置详情底部边距
     */
    public void setBottomMargin(int bottomView) {
        // -1 is the MATCH_PARENT constant, so the content fills its parent minus the bottom
        // margin; one params instance is shared by both views.
        FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(-1, -1);
        mParams.bottomMargin = ResourceUtils.dp2px((float) bottomView);
        if (contentLayout != null) {
            contentLayout.setLayoutParams(mParams);
        }
        if(viewPager!=null){
            viewPager.setLayoutParams(mParams);
        }
    }
    public void onNewsFocusChange(NewsEvent.NewsFocusChangeEvent focusChangeEvent) {
        // Unlike the setters above, this dereferences titleView without a null check, so it relies
        // on the subclass having assigned it.
        titleView.onNewsFocusChange(focusChangeEvent);
    }

    @Override
    public void onChangeNewsFontSize() {
        NewsFontSizeDialog dialog = new NewsFontSizeDialog(this);
        ResourceUtils.showDialog(dialog);
        // The listener is attached after the dialog is shown; on a size change only the current
        // detailFragment re-renders.
        dialog.setOnFontSizeChangeListener(
                new NewsFontSizeDialog.OnFontSizeChangeListener() {
                    @Override
                    public void onFontSizeChange(int textSize) {
                        if (detailFragment != null) {
                            detailFragment.refreshFontSize();
                        }
                    }
                });
    }
}
