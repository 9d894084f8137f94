/*
 * Badge showing a user's default car brand logo and car-owner text, styled gray or red.
 * setUserInfo decides visibility from the user's car identification data and records whether the
 * user counts as a car owner, which isCarOwner reports afterwards. setStyle and setUserInfo return
 * this so they can be chained, and both use the views that initView binds with ButterKnife during
 * construction.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.UserInfo;

/**
 * 车主
 */
public class CarOwnerView extends LinearLayout {
    public static final int STYLE_RED = 1;
    public static final int STYLE_GRAY = 2;
    /**
     * Template with one %s placeholder, which setUserInfo fills with the master brand id to build
     * the logo image URL.
     */
    private static final String LOGO_URL_FORMAT =
            "https://images.example/car/default/images/logo/masterbrand/png/100/m_%s_100" +
                    ".png";
    @BindView(R2.id.iv_car_ico)
    ImageView mIvCarIco;
    @BindView(R2.id.tv_car_user)
    TextView mTvCarUser;

    public CarOwnerView(Context context) {
        super(context);
        initView(context);
    }

    public CarOwnerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CarOwnerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.news_view_car_owner, this);
        setOrientation(HORIZONTAL);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding is 8 dp horizontally and 4 dp vertically, converted to pixels.
        setPadding(ResourceUtils.dp2px(8), ResourceUtils.dp2px(4), ResourceUtils.dp2px(8), ResourceUtils.dp2px(4));
        ButterKnife.bind(this);
    }

    public CarOwnerView setStyle(int style) {
        // Only STYLE_GRAY picks the gray look; STYLE_RED and any other value fall through to the
        // red look.
        if (style == STYLE_GRAY) {
            setBackgroundResource(R.drawable.news_rectangle_cornners_646464_646464);
            mTvCarUser.setTextColor(DrawableUtils.getColor(R.color.news_comm_color_FFFFFF));
        } else {
            setBackgroundResource(R.drawable.news_rectangle_corners_fff6f5_ff6f5);
            mTvCarUser.setTextColor(DrawableUtils.getColor(R.color.news_color_FF4B3B));
        }
        return this;
    }

    /**
     * Result of the last setUserInfo call; false until that method has been called.
     */
    private boolean carOwner = false;

    public CarOwnerView setUserInfo(UserInfo info) {
        setVisibility(VISIBLE);
        carOwner = true;
        // The badge shows only when info, roles, caridentification and defaultcar are all present,
        // state equals 1 and masterbrandid is positive; any other case hides the view and clears
        // carOwner. The view is made visible and carOwner is set before this check, so a user who
        // passes leaves both set.
        if (info == null || info.roles == null || info.roles.caridentification == null ||
                info.roles.caridentification.state != 1 || info.roles.caridentification.defaultcar ==
                null || info.roles.caridentification.defaultcar.masterbrandid<=0) {
            setVisibility(GONE);
            carOwner = false;
            return this;
        }
        UserInfo.Role.Defaultcar defaultcar = info.roles.caridentification.defaultcar;
        if (defaultcar == null || defaultcar.masterbrandid <= 0) {
            mIvCarIco.setVisibility(GONE);
        } else {
            mIvCarIco.setVisibility(VISIBLE);
            // For example, masterbrandid 9 fills the template's %s with 9 before the small image
            // is loaded into the icon.
            ImageLoader.loadLightSmall(String.format(LOGO_URL_FORMAT, defaultcar.masterbrandid), 0, mIvCarIco);
        }
        return this;
    }

    public boolean isCarOwner() {
        return carOwner;
    }
}
