/*
 * Shows the author line of a news detail page: the user's name and, when the car identification
 * has state 1 and a brand id, a car-owner badge with that brand's logo. setDataToView supplies the
 * user. A tap on the name opens that user's home page and sends a click event. applyTheme switches
 * the text and badge to a white-text look.
 */
package com.ralvadex.news.widget.newsdetial;

import com.ralvadex.libcommon.commentsystem.util.CommentUtil;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.untils.NewsNavigator;

public class DetialTitleUserView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.car_layout) LinearLayout mCarLayout;
    @BindView(R.id.car_image) ImageView mCarImage;
    @BindView(R.id.car_txt) TextView mCarTxt;
    @BindView(R.id.user_name) TextView mUserNameView;
    private Context context;
    private UserInfo userInfo;

    public DetialTitleUserView(Context context) {
        super(context);
        init(context);
    }

    public DetialTitleUserView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetialTitleUserView(Context context,@Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The inflated children must exist before ButterKnife.bind looks them up and before the
        // click listener is attached to the name view.
        inflate(this.context, R.layout.news_titleuser_view,this);
        ButterKnife.bind(this);
        mUserNameView.setOnClickListener(this);
    }
    /**
     * Sets white text and the alternate badge background; there is no reverse call here, so the
     * change lasts for the life of the view.
     */
    public void applyTheme(){
        mUserNameView.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
        mCarLayout.setBackgroundResource(R.drawable.news_rectangle_cornners_646464_646464);
        mCarTxt.setTextColor(DrawableUtils.getColor(R.color.news_comm_color_FFFFFF));
    }
    public void setDataToView(UserInfo user) {
        // Without a user, the stored user is cleared so a later tap sends only the click event,
        // the name shows a fixed placeholder and the badge is hidden.
        if (user == null) {
            userInfo = null;
            mUserNameView.setText("新闻编辑");
            mCarLayout.setVisibility(GONE);
        } else {
            userInfo = user;
            mUserNameView.setText(user.showname);
            // The badge shows only when every link of the roles chain is present, the
            // identification state is 1 and the master brand id is positive; the logo is looked up
            // from that brand id.
            if (user.roles != null
                    && user.roles.caridentification != null
                    && user.roles.caridentification.state == 1
                    && user.roles.caridentification.defaultcar != null
                    && user.roles.caridentification.defaultcar.masterbrandid > 0) {
                mCarLayout.setVisibility(VISIBLE);
                mCarTxt.setText(ResourceUtils.getString(R.string.news_car_owner));
                ImageLoader.loadLightNormal(CommentUtil.getMasterLogo(user.roles.caridentification.defaultcar.masterbrandid), 0, mCarImage);
            } else {
                mCarLayout.setVisibility(GONE);
            }
        }
    }
    @Override
    public void onClick(View v) {
        if(v == mUserNameView ){
            openUserPage("nicheng");
        }
    }
    /**
     * Navigation happens only when a user is bound, but the click event is sent either way, tagged
     * with the given title and a fixed region.
     */
    private void openUserPage(String ctitle){
        if(userInfo != null) {
            NewsNavigator.openPersonalHomepage(context, 0, userInfo.uid);
        }
        EventParamsBuilder.create()
                .setCtitle(ctitle)
                .setCrgn("ipxinxi")
                .sendClick();
    }
}
