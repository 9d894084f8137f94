/*
 * Shows one author's avatar and name, inflated from news_item_program_recommend, with views
 * injected by ButterKnife and the focus frame hidden from the start. bindUser stores the user and
 * the list position. A click on the avatar then does one of two things. For the synthetic "more"
 * entry, whose uid is -2222, it opens the program's author list. For any other user it opens that
 * user's personal homepage and sends a click event. setProgramId must be called before such a
 * click for the author list to receive the program id.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.AuthorListActivity;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.widget.view.FocusView;
import com.ralvadex.news.widget.view.UserImageView;

public class ProgramAnthorView extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.circle_img_user)
    UserImageView mUserImage;
    @BindView(R.id.tv_name)
    TextView mUserTxt;
    @BindView(R.id.focus_layout)
    FrameLayout mFocusLayout;
    private Context context;
    private FocusView focusView;
    UserInfo userInfo;
    private int position;
    private String programId;

    public ProgramAnthorView(Context context) {
        super(context);
        initView(context);
    }

    public ProgramAnthorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProgramAnthorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_item_program_recommend, this, true);
        // Must run after inflation so the bound ids exist among this view's children.
        ButterKnife.bind(this);
        setBackgroundColor(ResourceUtils.getColor(R.color.news_color_00000000));
        mUserImage.setOnClickListener(this);
        mFocusLayout.setVisibility(GONE);
    }


    /**
     * A null user leaves the previous binding and position unchanged.
     */
    public void bindUser(UserInfo userInfo, int position) {
        if (null == userInfo) {
            return;
        }
        this.position = position;
        this.userInfo = userInfo;
        // The "more" entry built by ProgramHeadView sets only uid and showname, so a fixed
        // drawable stands in for the avatar.
        if (userInfo.uid == -2222) {
            mUserImage.setImageDrawable(DrawableUtils.getDrawable(R.drawable.news_ico_tab_drarono_focus_more));
        } else {
            ImageLoader.loadCircle(CommonUtils.fixImageUrl(userInfo.avatarpath), mUserImage);
            mUserImage.setIdentity(userInfo);
        }
        mUserTxt.setText(userInfo.showname);
    }

    @Override
    public void onClick(View v) {
        // Clicks before any bindUser do nothing.
        if (null == userInfo) {
            return;
        }
        if (v==mUserImage){
            if (userInfo.uid == -2222) {
                AuthorListActivity.startByAuthorId(getContext(), programId, 1);
            } else {
                NewsNavigator.openPersonalHomepage(context, 0, userInfo.uid);
                // The reported position is 1-based, so the first author is sent as 1.
                EventParamsBuilder.create().setCid(userInfo.uid).setCpos(position + 1).setDtype("yichehao").sendClick();
            }
        }

    }
}
