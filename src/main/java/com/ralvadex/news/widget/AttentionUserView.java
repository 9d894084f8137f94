/*
 * Shows one recommended user as a circular avatar plus name, and opens that user's personal
 * homepage when the avatar is tapped. Every constructor runs init, which inflates the item layout
 * into this view before ButterKnife binds the two fields, so the binding finds the inflated
 * children. setDataToView stores the user that onClick later reads.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.RecommendUser;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.widget.view.UserImageView;

public class AttentionUserView extends LinearLayout implements View.OnClickListener {
    @BindView(R2.id.tv_name)
    TextView mUserTxt;
    @BindView(R2.id.circle_img_user)
    UserImageView mUserImage;
    private Context context;
    RecommendUser user;

    public AttentionUserView(Context context) {
        super(context);
        init(context);
    }

    public AttentionUserView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AttentionUserView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_item_personal_attention, this, true);
        ButterKnife.bind(this);
        setBackgroundColor(ResourceUtils.getColor(R.color.news_color_00000000));
        mUserImage.setOnClickListener(this);
    }

    public void setDataToView(RecommendUser data) {
        // A null argument leaves the previous user, image and name unchanged.
        if (data == null) return;
        user = data;
        // The avatar path goes through CommonUtils.fixImageUrl before loading; authstatus is
        // passed to the image view as is.
        ImageLoader.loadCircle(CommonUtils.fixImageUrl(data.avatarPath), mUserImage);
        mUserTxt.setText(data.showName);
        mUserImage.setAuthstatus(data.authstatus);
    }


    @Override
    public void onClick(View view) {
        // Taps before any data has been set do nothing.
        if (user == null) return;
        NewsNavigator.openPersonalHomepage(context, 0, user.uid);
    }
}
