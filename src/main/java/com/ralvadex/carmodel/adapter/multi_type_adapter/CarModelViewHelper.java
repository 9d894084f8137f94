/*
 * Static helpers that fill list-row views from data beans: user header rows, dealer rows with
 * their price and offer labels, transaction-price and invoice ticket rows, and a standalone
 * verification badge. Each bind method looks up child views by id on the holder or view it is
 * given and sets text, images and visibility. It also attaches click handlers that open a profile
 * page, the price calculator, the invoice image, the invoice detail screen or a notice dialog. No
 * state is kept between calls. Most branches set a view's visibility explicitly, so calling a
 * method again for a new item resets what the previous item left.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import presenter2.ApiUrls4;
import presenter2.ResultObserver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.DealerListAdapter;
import com.ralvadex.carmodel.adapter.InvoiceListAdapter;
import com.ralvadex.carmodel.bean.TransactionPriceTicketBean;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.activity.CarCalculatorActivity;
import com.ralvadex.carmodel.view.activity.InvoiceBigImageH5Activity;
import com.ralvadex.carmodel.view.activity.InvoiceDetailActivity;
import com.ralvadex.carmodel.widget.CarSellerImageLayout;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.carmodel.widget.roundimageview.RoundedImageView;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.viewmodel.user.model.Roles;
import com.drarono.viewmodel.user.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields; every member is static. The user binders repeat one sequence for different holder
 * types: avatar, nickname, badge, default-car logo, writer icon, then the header click. The dealer
 * binders and the ticket binders are paired the same way, one for the multi-type holder and one
 * for the list-adapter holder.
 */
public class CarModelViewHelper {

    /**
     * Fills a user header in a BaseWrapperMultiTypeViewHolder. When source is "1", tapping the
     * header does nothing. When showIcon is false, the writer icon is always hidden. mContext must
     * be an Activity, because the click handler casts it.
     */
    public static void bindUserInfo(BaseWrapperMultiTypeViewHolder userHolder, CarCommonUserBean user, Context mContext,String source,boolean showIcon) {
        // A null user gets a fixed placeholder nickname. The avatar is reloaded, the badge, writer
        // icon and car area are hidden, and the header listener is removed. Without this, a reused
        // row could keep showing, and opening, the previous user.
        if (user == null) {
            ((TextView) userHolder.findView(R.id.carmodel_user_nick_name)).setText("未获取到用户信息");
            ImageLoaderFacade.load("").setCacheable(true)
                    .into((ImageView) userHolder.findView(R.id.carmodel_user_avatar));
            ((ImageView) userHolder.findView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.GONE);
            userHolder.findView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            userHolder.findView(R.id.car_layout).setVisibility(View.GONE);
            ImageLoaderFacade.load("").setCacheable(true)
                    .into((ImageView) userHolder.findView(R.id.carmodel_user_avatar));
            // The listener is cleared because there is no uid to open; the rest of the method
            // always installs a new one.
            userHolder.findView(R.id.car_header_item).setOnClickListener(null);
            return;
        }

        // The avatar url is built from the avatar path at the fixed AVATAR_SIZE and cached.
        // nullToEmpty turns a missing show name into an empty nickname rather than passing null to
        // setText.
        ImageLoaderFacade.load(ImageUrlUtils.getAvatarUrl(user.getAvatarpath(), ImageUrlUtils.AVATAR_SIZE)).setCacheable(true)
                .into((ImageView) userHolder.findView(R.id.carmodel_user_avatar));
        ((TextView) userHolder.findView(R.id.carmodel_user_nick_name)).setText(StringUtils.nullToEmpty(user.getShowname()));

        // Roles drive three independent views: the badge, the car logo and the writer icon. A null
        // Roles hides all three.
        CarCommonUserBean.Roles roles = user.getRoles();
        if (roles != null) {
            // Badge priority: a yicheauthor state of 1 wins and shows the logo icon. Otherwise, an
            // organization or yicheaccount state of 1 shows the badge, blue for organization and
            // yellow for yicheaccount. Anything else hides the badge. For example, with
            // organization=1 and yicheaccount=1, no author, the badge is blue.
            if (roles.getYicheauthor() != null
                    && roles.getYicheauthor().getState() == 1) {
                userHolder.findView(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.VISIBLE);
                ((ImageView) userHolder.findView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_ico_v_big_yichelogo);
            } else if ((roles.getOrganization() != null
                    && roles.getOrganization().getState() == 1)
                    || (roles.getYicheaccount() != null
                    && roles.getYicheaccount().getState() == 1)) {
                ((ImageView) userHolder.findView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.VISIBLE);
                // Organization is checked again because the outer condition is an OR; this picks
                // blue over yellow when both roles are active.
                if (roles.getOrganization() != null
                        && roles.getOrganization().getState() == 1) {
                    ((ImageView) userHolder.findView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_user_blue_vip_icon);
                } else {
                    ((ImageView) userHolder.findView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_user_yellow_vip_icon);
                }
            } else {
                ((ImageView) userHolder.findView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.GONE);
            }

            // The car area is shown only when caridentification has state 1 and carries a default
            // car; every other combination hides it.
            if (roles.getCaridentification()!=null && roles.getCaridentification().getState()==1){
                CarCommonUserBean.Roles.Caridentification.Defaultcar defaultcar = roles.getCaridentification().getDefaultcar();
                if (defaultcar!=null){
                    // masterbrandid goes through buildPageUrl, so a brand id of 0 leaves the
                    // default logo url unchanged.
                    String picUrl = buildPageUrl(defaultcar.getMasterbrandid());
                    userHolder.findView(R.id.car_layout).setVisibility(View.VISIBLE);
                    ImageLoaderFacade.load(picUrl).into((ImageView) userHolder.findView(R.id.car_image));
                }else {
                    userHolder.findView(R.id.car_layout).setVisibility(View.GONE);
                }
            }else {
                userHolder.findView(R.id.car_layout).setVisibility(View.GONE);
            }
            // With showIcon true, the writer icon is hidden unless the author role has state 1.
            // Nothing in this method sets it to VISIBLE, so in that case it keeps whatever
            // visibility it already had.
            if (showIcon){
                if (roles.getYicheauthor() == null
                        || roles.getYicheauthor().getState() != 1) {
                    userHolder.findView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
                }
            }
            else {
                userHolder.findView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            }

        } else {
            ((ImageView) userHolder.findView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.GONE);
            userHolder.findView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            userHolder.findView(R.id.car_layout).setVisibility(View.GONE);

        }
        // The listener captures user and source for this bind. On a tap, source "1" suppresses
        // navigation. Any other value, including null, opens the personal homepage with mode 1 and
        // the user's uid.
        userHolder.findView(R.id.car_header_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!"1".equals(source)){
                    ModuleRouter.openPersonalHomepage((Activity) mContext,1,user.getUid());
                }
            }
        });


    }

    /**
     * Same binding as bindUserInfo, with one difference in the null-user case: the attention view
     * is also hidden. For a non-null user, the attention view is not touched.
     */
    public static void bindUserInfoWithAttention(BaseWrapperMultiTypeViewHolder userHolder, CarCommonUserBean user, Context mContext,String source,boolean showIcon) {
        if (user == null) {
            ((TextView) userHolder.findView(R.id.carmodel_user_nick_name)).setText("未获取到用户信息");
            ImageLoaderFacade.load("").setCacheable(true)
                    .into((ImageView) userHolder.findView(R.id.carmodel_user_avatar));
            ((ImageView) userHolder.findView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.GONE);
            userHolder.findView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            userHolder.findView(R.id.car_layout).setVisibility(View.GONE);
            ImageLoaderFacade.load("").setCacheable(true)
                    .into((ImageView) userHolder.findView(R.id.carmodel_user_avatar));
            // Hides the follow or attention area together with the rest of the placeholder state.
            userHolder.findView(R.id.carmodel_attention_content).setVisibility(View.GONE);
            userHolder.findView(R.id.car_header_item).setOnClickListener(null);
            return;
        }

        ImageLoaderFacade.load(ImageUrlUtils.getAvatarUrl(user.getAvatarpath(), ImageUrlUtils.AVATAR_SIZE)).setCacheable(true)
                .into((ImageView) userHolder.findView(R.id.carmodel_user_avatar));
        ((TextView) userHolder.findView(R.id.carmodel_user_nick_name)).setText(StringUtils.nullToEmpty(user.getShowname()));

        CarCommonUserBean.Roles roles = user.getRoles();
        if (roles != null) {
            if (roles.getYicheauthor() != null
                    && roles.getYicheauthor().getState() == 1) {
                userHolder.findView(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.VISIBLE);
                ((ImageView) userHolder.findView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_ico_v_big_yichelogo);
            } else if ((roles.getOrganization() != null
                    && roles.getOrganization().getState() == 1)
                    || (roles.getYicheaccount() != null
                    && roles.getYicheaccount().getState() == 1)) {
                ((ImageView) userHolder.findView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.VISIBLE);
                if (roles.getOrganization() != null
                        && roles.getOrganization().getState() == 1) {
                    ((ImageView) userHolder.findView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_user_blue_vip_icon);
                } else {
                    ((ImageView) userHolder.findView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_user_yellow_vip_icon);
                }
            } else {
                ((ImageView) userHolder.findView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.GONE);
            }

            if (roles.getCaridentification()!=null && roles.getCaridentification().getState()==1){
                CarCommonUserBean.Roles.Caridentification.Defaultcar defaultcar = roles.getCaridentification().getDefaultcar();
                if (defaultcar!=null){
                    String picUrl = buildPageUrl(defaultcar.getMasterbrandid());
                    userHolder.findView(R.id.car_layout).setVisibility(View.VISIBLE);
                    ImageLoaderFacade.load(picUrl).into((ImageView) userHolder.findView(R.id.car_image));
                }else {
                    userHolder.findView(R.id.car_layout).setVisibility(View.GONE);
                }
            }else {
                userHolder.findView(R.id.car_layout).setVisibility(View.GONE);
            }
            if (showIcon){
                if (roles.getYicheauthor() == null
                        || roles.getYicheauthor().getState() != 1) {
                    userHolder.findView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
                }
            }
            else {
                userHolder.findView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            }

        } else {
            ((ImageView) userHolder.findView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.GONE);
            userHolder.findView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            userHolder.findView(R.id.car_layout).setVisibility(View.GONE);
        }
        userHolder.findView(R.id.car_header_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!"1".equals(source)){
                    ModuleRouter.openPersonalHomepage((Activity) mContext,1,user.getUid());
                }
            }
        });


    }

    /**
     * Fills the user header in a BaseWrapperMultiTypeViewHolder without the source and showIcon
     * switches. A tap always opens the profile, and the writer icon follows only the author role.
     * As with the others, mContext must be an Activity.
     */
    public static void bindUserHolder(BaseWrapperMultiTypeViewHolder userHolder, CarCommonUserBean user, Context mContext) {

        if (user == null) {
            ((TextView) userHolder.findView(R.id.carmodel_user_nick_name)).setText("未获取到用户信息");
            ImageLoaderFacade.load("").setCacheable(true)
                    .into((ImageView) userHolder.findView(R.id.carmodel_user_avatar));
            ((ImageView) userHolder.findView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.GONE);
            userHolder.findView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            userHolder.findView(R.id.car_layout).setVisibility(View.GONE);
            ImageLoaderFacade.load("").setCacheable(true)
                    .into((ImageView) userHolder.findView(R.id.carmodel_user_avatar));
            // The null case also hides the attention area, as in bindUserInfoWithAttention.
            userHolder.findView(R.id.carmodel_attention_content).setVisibility(View.GONE);
            userHolder.findView(R.id.car_header_item).setOnClickListener(null);
            return;
        }

        ImageLoaderFacade.load(ImageUrlUtils.getAvatarUrl(user.getAvatarpath(), ImageUrlUtils.AVATAR_SIZE)).setCacheable(true)
                .into((ImageView) userHolder.findView(R.id.carmodel_user_avatar));
        ((TextView) userHolder.findView(R.id.carmodel_user_nick_name)).setText(StringUtils.nullToEmpty(user.getShowname()));

        CarCommonUserBean.Roles roles = user.getRoles();
        if (roles != null) {
            if (roles.getYicheauthor() != null
                    && roles.getYicheauthor().getState() == 1) {
                userHolder.findView(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.VISIBLE);
                ((ImageView) userHolder.findView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_ico_v_big_yichelogo);
            } else if ((roles.getOrganization() != null
                    && roles.getOrganization().getState() == 1)
                    || (roles.getYicheaccount() != null
                    && roles.getYicheaccount().getState() == 1)) {
                ((ImageView) userHolder.findView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.VISIBLE);
                if (roles.getOrganization() != null
                        && roles.getOrganization().getState() == 1) {
                    ((ImageView) userHolder.findView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_user_blue_vip_icon);
                } else {
                    ((ImageView) userHolder.findView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_user_yellow_vip_icon);
                }
            } else {
                ((ImageView) userHolder.findView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.GONE);
            }

            if (roles.getCaridentification()!=null && roles.getCaridentification().getState()==1){
                CarCommonUserBean.Roles.Caridentification.Defaultcar defaultcar = roles.getCaridentification().getDefaultcar();
                if (defaultcar!=null){
                    String picUrl = buildPageUrl(defaultcar.getMasterbrandid());
                    userHolder.findView(R.id.car_layout).setVisibility(View.VISIBLE);
                    ImageLoaderFacade.load(picUrl).into((ImageView) userHolder.findView(R.id.car_image));
                }else {
                    userHolder.findView(R.id.car_layout).setVisibility(View.GONE);
                }
            }else {
                userHolder.findView(R.id.car_layout).setVisibility(View.GONE);
            }
            // The writer icon is hidden unless the author role has state 1. Like the showIcon path
            // of bindUserInfo, this never makes it visible.
            if (roles.getYicheauthor() == null
                    || roles.getYicheauthor().getState() != 1) {
                userHolder.findView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            }
        } else {
            ((ImageView) userHolder.findView(R.id.carmodel_user_authentication_vip_icon)).setVisibility(View.GONE);
            userHolder.findView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            userHolder.findView(R.id.car_layout).setVisibility(View.GONE);
        }
        // Unlike bindUserInfo, there is no source check here: every tap on a bound user opens the
        // personal homepage with mode 1.
        userHolder.findView(R.id.car_header_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModuleRouter.openPersonalHomepage((Activity) mContext,1,user.getUid());

            }
        });


    }

    /**
     * The same user binding as bindUserHolder, but on a plain View: each child is found with
     * findViewById, for callers that have an inflated header without a holder.
     */
    public static void bindUserView(View userview, CarCommonUserBean user, Context mContext) {

        if (user == null) {
            ((TextView) userview.findViewById(R.id.carmodel_user_nick_name)).setText("未获取到用户信息");
            ImageLoaderFacade.load("").setCacheable(true)
                    .into((ImageView) userview.findViewById(R.id.carmodel_user_avatar));
            // Only setVisibility is needed, so no ImageView cast is made here; the badge image
            // itself is cast only where an image resource is set.
            userview.findViewById(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.GONE);
            userview.findViewById(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            userview.findViewById(R.id.car_layout).setVisibility(View.GONE);
            ImageLoaderFacade.load("").setCacheable(true)
                    .into((ImageView) userview.findViewById(R.id.carmodel_user_avatar));
            userview.findViewById(R.id.carmodel_attention_content).setVisibility(View.GONE);
            userview.findViewById(R.id.car_header_item).setOnClickListener(null);
            return;
        }

        ImageLoaderFacade.load(ImageUrlUtils.getAvatarUrl(user.getAvatarpath(), ImageUrlUtils.AVATAR_SIZE)).setCacheable(true)
                .into((ImageView) userview.findViewById(R.id.carmodel_user_avatar));
        ((TextView) userview.findViewById(R.id.carmodel_user_nick_name)).setText(StringUtils.nullToEmpty(user.getShowname()));

        // The role handling matches bindUserHolder: badge priority, default-car logo, then the
        // author-only writer icon.
        CarCommonUserBean.Roles roles = user.getRoles();
        if (roles != null) {
            if (roles.getYicheauthor() != null
                    && roles.getYicheauthor().getState() == 1) {
                userview.findViewById(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.VISIBLE);
                ((ImageView) userview.findViewById(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_ico_v_big_yichelogo);
            } else if ((roles.getOrganization() != null
                    && roles.getOrganization().getState() == 1)
                    || (roles.getYicheaccount() != null
                    && roles.getYicheaccount().getState() == 1)) {
                userview.findViewById(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.VISIBLE);
                if (roles.getOrganization() != null
                        && roles.getOrganization().getState() == 1) {
                    ((ImageView) userview.findViewById(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_user_blue_vip_icon);
                } else {
                    ((ImageView) userview.findViewById(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_user_yellow_vip_icon);
                }
            } else {
                userview.findViewById(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.GONE);
            }

            if (roles.getCaridentification()!=null && roles.getCaridentification().getState()==1){
                CarCommonUserBean.Roles.Caridentification.Defaultcar defaultcar = roles.getCaridentification().getDefaultcar();
                if (defaultcar!=null){
                    String picUrl = buildPageUrl(defaultcar.getMasterbrandid());
                    userview.findViewById(R.id.car_layout).setVisibility(View.VISIBLE);
                    ImageLoaderFacade.load(picUrl).into((ImageView) userview.findViewById(R.id.car_image));
                }else {
                    userview.findViewById(R.id.car_layout).setVisibility(View.GONE);
                }
            }else {
                userview.findViewById(R.id.car_layout).setVisibility(View.GONE);
            }
            if (roles.getYicheauthor() == null
                    || roles.getYicheauthor().getState() != 1) {
                userview.findViewById(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            }
        } else {
            userview.findViewById(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.GONE);
            userview.findViewById(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            userview.findViewById(R.id.car_layout).setVisibility(View.GONE);
        }
        // A tap always opens the profile. The cast requires mContext to be an Activity at click
        // time, not at bind time.
        userview.findViewById(R.id.car_header_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModuleRouter.openPersonalHomepage((Activity) mContext,1,user.getUid());

            }
        });


    }

    /**
     * The same binding as bindUserHolder for the widget-package RecycleViewHolder, which exposes
     * findView.
     */
    public static void bindUserCommentHolder(RecycleViewHolder userHolder, CarCommonUserBean user, Context mContext) {
        if (user == null) {
            ((TextView) userHolder.findView(R.id.carmodel_user_nick_name)).setText("未获取到用户信息");
            ImageLoaderFacade.load("").setCacheable(true)
                    .into((ImageView) userHolder.findView(R.id.carmodel_user_avatar));
            userHolder.findView(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.GONE);
            userHolder.findView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            userHolder.findView(R.id.car_layout).setVisibility(View.GONE);
            ImageLoaderFacade.load("").setCacheable(true)
                    .into((ImageView) userHolder.findView(R.id.carmodel_user_avatar));
            userHolder.findView(R.id.carmodel_attention_content).setVisibility(View.GONE);
            userHolder.findView(R.id.car_header_item).setOnClickListener(null);
            return;
        }

        ImageLoaderFacade.load(ImageUrlUtils.getAvatarUrl(user.getAvatarpath(), ImageUrlUtils.AVATAR_SIZE)).setCacheable(true)
                .into((ImageView) userHolder.findView(R.id.carmodel_user_avatar));
        ((TextView) userHolder.findView(R.id.carmodel_user_nick_name)).setText(StringUtils.nullToEmpty(user.getShowname()));

        // Roles are read once; the null check below sends an absent roles object to the branch
        // that hides the badge, writer icon and car area.
        CarCommonUserBean.Roles roles = user.getRoles();
        if (roles != null) {
            if (roles.getYicheauthor() != null
                    && roles.getYicheauthor().getState() == 1) {
                userHolder.findView(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.VISIBLE);
                ((ImageView) userHolder.findView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_ico_v_big_yichelogo);
            } else if ((roles.getOrganization() != null
                    && roles.getOrganization().getState() == 1)
                    || (roles.getYicheaccount() != null
                    && roles.getYicheaccount().getState() == 1)) {
                userHolder.findView(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.VISIBLE);
                if (roles.getOrganization() != null
                        && roles.getOrganization().getState() == 1) {
                    ((ImageView) userHolder.findView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_user_blue_vip_icon);
                } else {
                    ((ImageView) userHolder.findView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_user_yellow_vip_icon);
                }
            } else {
                userHolder.findView(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.GONE);
            }

            if (roles.getCaridentification()!=null && roles.getCaridentification().getState()==1){
                CarCommonUserBean.Roles.Caridentification.Defaultcar defaultcar = roles.getCaridentification().getDefaultcar();
                if (defaultcar!=null){
                    String picUrl = buildPageUrl(defaultcar.getMasterbrandid());
                    userHolder.findView(R.id.car_layout).setVisibility(View.VISIBLE);
                    ImageLoaderFacade.load(picUrl).into((ImageView) userHolder.findView(R.id.car_image));
                }else {
                    userHolder.findView(R.id.car_layout).setVisibility(View.GONE);
                }
            }else {
                userHolder.findView(R.id.car_layout).setVisibility(View.GONE);
            }
            if (roles.getYicheauthor() == null
                    || roles.getYicheauthor().getState() != 1) {
                userHolder.findView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            }
        } else {
            userHolder.findView(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.GONE);
            userHolder.findView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            userHolder.findView(R.id.car_layout).setVisibility(View.GONE);
        }
        // The click handler has no source check, so every bound user is tappable.
        userHolder.findView(R.id.car_header_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModuleRouter.openPersonalHomepage((Activity) mContext,1,user.getUid());

            }
        });


    }

    /**
     * The same binding for the commentsystem RecycleViewHolder. That class shares a simple name
     * with the imported widget holder, so it is written fully qualified, and its views are fetched
     * with getView instead of findView.
     */
    public static void bindUserInfoHolder(com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder userHolder, CarCommonUserBean user, Context mContext) {

        if (user == null) {
            ((TextView) userHolder.getView(R.id.carmodel_user_nick_name)).setText("未获取到用户信息");
            ImageLoaderFacade.load("").setCacheable(true)
                    .into((ImageView) userHolder.getView(R.id.carmodel_user_avatar));
            userHolder.getView(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.GONE);
            userHolder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            userHolder.getView(R.id.car_layout).setVisibility(View.GONE);
            ImageLoaderFacade.load("").setCacheable(true)
                    .into((ImageView) userHolder.getView(R.id.carmodel_user_avatar));
            userHolder.getView(R.id.carmodel_attention_content).setVisibility(View.GONE);
            userHolder.getView(R.id.car_header_item).setOnClickListener(null);
            return;
        }

        ImageLoaderFacade.load(ImageUrlUtils.getAvatarUrl(user.getAvatarpath(), ImageUrlUtils.AVATAR_SIZE)).setCacheable(true)
                .into((ImageView) userHolder.getView(R.id.carmodel_user_avatar));
        ((TextView) userHolder.getView(R.id.carmodel_user_nick_name)).setText(StringUtils.nullToEmpty(user.getShowname()));

        // The role handling matches bindUserHolder exactly; only the view lookup method differs.
        CarCommonUserBean.Roles roles = user.getRoles();
        if (roles != null) {
            if (roles.getYicheauthor() != null
                    && roles.getYicheauthor().getState() == 1) {
                userHolder.getView(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.VISIBLE);
                ((ImageView) userHolder.getView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_ico_v_big_yichelogo);
            } else if ((roles.getOrganization() != null
                    && roles.getOrganization().getState() == 1)
                    || (roles.getYicheaccount() != null
                    && roles.getYicheaccount().getState() == 1)) {
                userHolder.getView(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.VISIBLE);
                if (roles.getOrganization() != null
                        && roles.getOrganization().getState() == 1) {
                    ((ImageView) userHolder.getView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_user_blue_vip_icon);
                } else {
                    ((ImageView) userHolder.getView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_user_yellow_vip_icon);
                }
            } else {
                userHolder.getView(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.GONE);
            }

            if (roles.getCaridentification()!=null && roles.getCaridentification().getState()==1){
                CarCommonUserBean.Roles.Caridentification.Defaultcar defaultcar = roles.getCaridentification().getDefaultcar();
                if (defaultcar!=null){
                    String picUrl = buildPageUrl(defaultcar.getMasterbrandid());
                    userHolder.getView(R.id.car_layout).setVisibility(View.VISIBLE);
                    ImageLoaderFacade.load(picUrl).into((ImageView) userHolder.getView(R.id.car_image));
                }else {
                    userHolder.getView(R.id.car_layout).setVisibility(View.GONE);
                }
            }else {
                userHolder.getView(R.id.car_layout).setVisibility(View.GONE);
            }
            if (roles.getYicheauthor() == null
                    || roles.getYicheauthor().getState() != 1) {
                userHolder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            }
        } else {
            userHolder.getView(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.GONE);
            userHolder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            userHolder.getView(R.id.car_layout).setVisibility(View.GONE);
        }
        // A tap opens the personal homepage with mode 1 and the user's uid; mContext must be an
        // Activity.
        userHolder.getView(R.id.car_header_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModuleRouter.openPersonalHomepage((Activity) mContext,1,user.getUid());

            }
        });


    }


    /**
     * Fills a dealer card: name, sales region, answer rate, address, the default salesperson's
     * avatar, distance and an order progress bar. A null dealer returns at once, leaving the views
     * as they were.
     */
    public static void bindDealerInfo(BaseWrapperMultiTypeViewHolder dealerHolder, CarModelCommonVendorBean dealer) {

        if (dealer == null) {
            return;
        }
        ((TextView) dealerHolder.findView(R.id.carmodel_dealer_shop_name)).setText(StringUtils.nullToEmpty(dealer.getDealerName()));
        // An empty region becomes INVISIBLE rather than GONE, so the row keeps the space it would
        // take and the layout does not shift.
        if (!TextUtils.isEmpty(dealer.getSaleRegion())) {
            ((TextView) dealerHolder.findView(R.id.carmodel_dealer_sell_area)).setText(dealer.getSaleRegion());
            ((TextView) dealerHolder.findView(R.id.carmodel_dealer_sell_area)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) dealerHolder.findView(R.id.carmodel_dealer_sell_area)).setVisibility(View.INVISIBLE);
        }

        // A missing answer ratio becomes "0". For example, "85" displays with the answer-rate
        // prefix as 85%, and null displays as 0%.
        String answerPercent = dealer.getAnswerRadio();
        answerPercent = TextUtils.isEmpty(answerPercent) ? "0" : answerPercent;
        ((TextView) dealerHolder.findView(R.id.carmodel_dealer_answer_percent)).setText("接听率" + answerPercent + "%");
        // A null address is shown as empty through nullToEmpty.
        String mAddress = dealer.getVendorSaleAddress();
        ((TextView) dealerHolder.findView(R.id.carmodel_dealer_address)).setText(StringUtils.nullToEmpty(mAddress));

        // The seller image area is optional in the layout, so everything that uses it sits behind
        // this null check. The ask-seller text is fetched only inside it.
        CarSellerImageLayout carSellerImageLayout = (CarSellerImageLayout) dealerHolder.findView(R.id.carmodel_dealer_seller_image_content);
        if (carSellerImageLayout != null) {
            TextView askSellerText = (TextView) dealerHolder.findView(R.id.carmodel_dealer_ask_seller);
            // A fresh one-item list is built each bind from the default salesperson's avatar, so
            // the layout never receives a list from another row.
            ArrayList<String>unimage=new ArrayList<>();
            // A dealer without a default salesperson hides both the images and the ask-seller text
            // with INVISIBLE, keeping their space.
            if (dealer.getDefaultSale() != null){
                carSellerImageLayout.setVisibility(View.VISIBLE);
                askSellerText.setVisibility(View.VISIBLE);
                unimage.add(dealer.getDefaultSale().getSalerAvatar());
                carSellerImageLayout.setImageList(unimage);
            }else {
                carSellerImageLayout.setVisibility(View.INVISIBLE);
                askSellerText.setVisibility(View.INVISIBLE);
            }

        }
        // With a distance, the distance text, center line and placeholder are shown together.
        // Without one, the text is cleared and made INVISIBLE, and the line and placeholder become
        // GONE.
        String currDistance = dealer.getDistance();
        if (!TextUtils.isEmpty(currDistance)) {
            ((TextView) dealerHolder.findView(R.id.carmodel_dealer_distance)).setText(currDistance);
            dealerHolder.findView(R.id.carmodel_dealer_distance).setVisibility(View.VISIBLE);

            dealerHolder.findView(R.id.carmodel_dealer_distance_center_line).setVisibility(View.VISIBLE);
            dealerHolder.findView(R.id.carmodel_dealer_distance_placeholder).setVisibility(View.VISIBLE);
        } else {
            ((TextView) dealerHolder.findView(R.id.carmodel_dealer_distance)).setText("");
            dealerHolder.findView(R.id.carmodel_dealer_distance).setVisibility(View.INVISIBLE);

            dealerHolder.findView(R.id.carmodel_dealer_distance_center_line).setVisibility(View.GONE);
            dealerHolder.findView(R.id.carmodel_dealer_distance_placeholder).setVisibility(View.GONE);
        }

        // The order amount is a percentage string. An empty value counts as 0. A value from 0 to
        // 100 sets the bar, truncated by the int cast ("45.8" gives 45), and anything outside that
        // range sets 0 ("130" gives 0).
        String orderStr = dealer.getOrderAmount();
        double orderNum = TextUtils.isEmpty(orderStr) ? 0 : Double.valueOf(orderStr);
        if (orderNum >= 0 && orderNum <= 100) {
            ((ProgressBar) dealerHolder.findView(R.id.carmodel_dealer_car_order_percent)).setProgress((int) orderNum);

        } else {
            ((ProgressBar) dealerHolder.findView(R.id.carmodel_dealer_car_order_percent)).setProgress(0);
        }

    }

    /**
     * The dealer binding for DealerListAdapter rows. It differs from bindDealerInfo in using the
     * dealer's whole sales list for the seller images. It also null-checks both the image area and
     * the ask-seller text on their own.
     */
    public static void bindDealerListInfo(DealerListAdapter.DealerListViewHolder mDealerHolder, CarModelCommonVendorBean dealer) {

        if (dealer == null) {
            return;
        }
        ((TextView) mDealerHolder.findView(R.id.carmodel_dealer_shop_name)).setText(StringUtils.nullToEmpty(dealer.getDealerName()));
        if (!TextUtils.isEmpty(dealer.getSaleRegion())) {
            ((TextView) mDealerHolder.findView(R.id.carmodel_dealer_sell_area)).setText(dealer.getSaleRegion());
            ((TextView) mDealerHolder.findView(R.id.carmodel_dealer_sell_area)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) mDealerHolder.findView(R.id.carmodel_dealer_sell_area)).setVisibility(View.INVISIBLE);
        }

        // Same answer-rate fallback as bindDealerInfo: empty becomes "0" before the percent text
        // is built.
        String answerPercent = dealer.getAnswerRadio();
        answerPercent = TextUtils.isEmpty(answerPercent) ? "0" : answerPercent;
        ((TextView) mDealerHolder.findView(R.id.carmodel_dealer_answer_percent)).setText("接听率" + answerPercent + "%");
        String mAddress = dealer.getVendorSaleAddress();
        ((TextView) mDealerHolder.findView(R.id.carmodel_dealer_address)).setText(StringUtils.nullToEmpty(mAddress));
        // The sales list may be null. Null and empty are treated alike, and both hide the seller
        // area.
        List<String> sales = dealer.getSales();
        CarSellerImageLayout carSellerImageLayout = (CarSellerImageLayout) mDealerHolder.findView(R.id.carmodel_dealer_seller_image_content);
        TextView askSellerText = (TextView) mDealerHolder.findView(R.id.carmodel_dealer_ask_seller);
        if (sales == null || sales.size() <= 0) {
            if (carSellerImageLayout != null) {
                carSellerImageLayout.setVisibility(View.INVISIBLE);
            }
            if (askSellerText != null) {
                askSellerText.setVisibility(View.INVISIBLE);
            }
        } else {
            if (carSellerImageLayout != null) {
                carSellerImageLayout.setVisibility(View.VISIBLE);
                // The dealer's list is passed directly to the image layout instead of being copied
                // into a new list.
                carSellerImageLayout.setImageList(sales);
            }
            if (askSellerText != null) {
                askSellerText.setVisibility(View.VISIBLE);
            }
        }
        // Distance handling matches bindDealerInfo: either all three distance views are shown, or
        // the text is cleared and the line and placeholder are removed.
        String currDistance = dealer.getDistance();
        if (!TextUtils.isEmpty(currDistance)) {
            ((TextView) mDealerHolder.findView(R.id.carmodel_dealer_distance)).setText(currDistance);
            mDealerHolder.findView(R.id.carmodel_dealer_distance).setVisibility(View.VISIBLE);

            mDealerHolder.findView(R.id.carmodel_dealer_distance_center_line).setVisibility(View.VISIBLE);
            mDealerHolder.findView(R.id.carmodel_dealer_distance_placeholder).setVisibility(View.VISIBLE);
        } else {
            ((TextView) mDealerHolder.findView(R.id.carmodel_dealer_distance)).setText("");
            mDealerHolder.findView(R.id.carmodel_dealer_distance).setVisibility(View.INVISIBLE);

            mDealerHolder.findView(R.id.carmodel_dealer_distance_center_line).setVisibility(View.GONE);
            mDealerHolder.findView(R.id.carmodel_dealer_distance_placeholder).setVisibility(View.GONE);
        }

        // The same 0 to 100 progress rule as bindDealerInfo; out-of-range values reset the bar to
        // 0.
        String orderStr = dealer.getOrderAmount();
        double orderNum = TextUtils.isEmpty(orderStr) ? 0 : Double.valueOf(orderStr);
        if (orderNum >= 0 && orderNum <= 100) {
            ((ProgressBar) mDealerHolder.findView(R.id.carmodel_dealer_car_order_percent)).setProgress((int) orderNum);

        } else {
            ((ProgressBar) mDealerHolder.findView(R.id.carmodel_dealer_car_order_percent)).setProgress(0);
        }

    }

    /**
     * Shows the dealer's price and offer status. A null dealer returns with no change.
     */
    public static void bindDealerPrice(BaseWrapperMultiTypeViewHolder dealerHolder, CarModelCommonVendorBean dealer) {
        if (dealer == null) {
            return;
        }
        // A price that StringUtils.isZeroNumber treats as zero hides the price view. Any other
        // value is shown with the 万 suffix, so "15.98" reads "15.98万".
        if (StringUtils.isZeroNumber(dealer.getActPrice())) {
            dealerHolder.findView(R.id.carmodel_price).setVisibility(View.GONE);
        } else {
            dealerHolder.findView(R.id.carmodel_price).setVisibility(View.VISIBLE);
            ((TextView) dealerHolder.findView(R.id.carmodel_price)).setText(dealer.getActPrice() + "万");
        }
        // The status view has three outcomes. A non-zero discount is shown as "<amount>万" with the
        // down icon on its left. A gift flag of 1 clears the icon and sets the gift text but
        // leaves the view GONE. Anything else only hides it.
        if (!StringUtils.isZeroNumber(dealer.getFavPrice())) {
            ((TextView) dealerHolder.findView(R.id.carmodel_dealer_statsu)).setVisibility(View.VISIBLE);
            ((TextView) dealerHolder.findView(R.id.carmodel_dealer_statsu)).setText(dealer.getFavPrice() + "万");

            // The down icon is loaded from the item view's own context resources, then attached
            // with intrinsic bounds in the left slot.
            Drawable down = dealerHolder.itemView.getContext().getResources().getDrawable(R.drawable.carmodel_xuanche_ico_down);
            ((TextView) dealerHolder.findView(R.id.carmodel_dealer_statsu)).setCompoundDrawablesWithIntrinsicBounds(down, null, null, null);
        } else if (dealer.getHavePresent() == 1) {
            ((TextView) dealerHolder.findView(R.id.carmodel_dealer_statsu)).setVisibility(View.GONE);
            ((TextView) dealerHolder.findView(R.id.carmodel_dealer_statsu)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            ((TextView) dealerHolder.findView(R.id.carmodel_dealer_statsu)).setText("送礼包");
        } else {
            ((TextView) dealerHolder.findView(R.id.carmodel_dealer_statsu)).setVisibility(View.GONE);
        }
    }

    /**
     * The same price and status binding as bindDealerPrice, for DealerListAdapter rows.
     */
    public static void bindDealerListPrice(DealerListAdapter.DealerListViewHolder dealerHolder, CarModelCommonVendorBean dealer) {

        if (dealer == null) {
            return;
        }
        // A zero price hides the price view; otherwise it shows the price followed by 万.
        if (StringUtils.isZeroNumber(dealer.getActPrice())) {
            dealerHolder.findView(R.id.carmodel_price).setVisibility(View.GONE);
        } else {
            dealerHolder.findView(R.id.carmodel_price).setVisibility(View.VISIBLE);
            ((TextView) dealerHolder.findView(R.id.carmodel_price)).setText(dealer.getActPrice() + "万");
        }
        // Outcomes match bindDealerPrice: the discount with the down icon, then the gift case with
        // the view left GONE, then hidden.
        if (!StringUtils.isZeroNumber(dealer.getFavPrice())) {
            ((TextView) dealerHolder.findView(R.id.carmodel_dealer_statsu)).setVisibility(View.VISIBLE);
            ((TextView) dealerHolder.findView(R.id.carmodel_dealer_statsu)).setText(dealer.getFavPrice() + "万");

            Drawable down = dealerHolder.itemView.getContext().getResources().getDrawable(R.drawable.carmodel_xuanche_ico_down);
            ((TextView) dealerHolder.findView(R.id.carmodel_dealer_statsu)).setCompoundDrawablesWithIntrinsicBounds(down, null, null, null);
        } else if (dealer.getHavePresent() == 1) {
            ((TextView) dealerHolder.findView(R.id.carmodel_dealer_statsu)).setVisibility(View.GONE);
            ((TextView) dealerHolder.findView(R.id.carmodel_dealer_statsu)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            ((TextView) dealerHolder.findView(R.id.carmodel_dealer_statsu)).setText("送礼包");
        }else {
            ((TextView) dealerHolder.findView(R.id.carmodel_dealer_statsu)).setVisibility(View.GONE);
        }

    }

    // Puts the brand id in place of the default "_9_" in the logo url template
    public static String buildPageUrl(int brandId) {
        // The default logo url is used when brandId is 0. Otherwise every "_9_" in it becomes the
        // brand id between underscores, so brandId 12 turns "_9_" into "_12_".
        String url = ApiUrls4.defaultMasterBrandLogoUrl;
        if (brandId != 0) {
            url = url.replace("_9_", "_" + brandId + "_");
        }

        return url;
    }

    /**
     * Fills one transaction-price ticket. The texts are deal price, guide price, purchase time and
     * city, with the "暂无" fallback. It also sets the price difference with a direction style, the
     * total-price area (only for priceType 1), the remark, and the invoice or no-invoice views.
     * The whole row opens the invoice detail screen. The serialId parameter is used only for the
     * invoice-click event; the other actions use bean.serialId. context must be an Activity for
     * the invoice and dialog paths.
     */
    public static void bindTransactionTicket(String serialId,
                                             int priceType,
                                             Context context,
                                             @NonNull BaseWrapperMultiTypeViewHolder holder,
                                             TransactionPriceTicketBean bean, OnItemClickListener onItemClickListener){
        ((RoundedImageView) holder.findView(R.id.carmodel_iv_tp_fapiao)).setCornerRadius(ResourceUtils.dpToPx(10));
        ((TextView) holder.findView(R.id.carmodel_tv_tp_done_prices))
                .setText(StringUtils.defaultIfEmpty(
                        context.getString(R.string.carmodel_s_tp_price_1, bean.price),
                        "暂无"));
        ((TextView) holder.findView(R.id.carmodel_tv_tp_guide_prices))
                .setText(StringUtils.defaultIfEmpty(bean.carReferPrice, "暂无"));
        ((TextView) holder.findView(R.id.carmodel_tv_tp_buy_time))
                .setText(StringUtils.defaultIfEmpty(bean.purchaseTime, "暂无"));
        ((TextView) holder.findView(R.id.carmodel_tv_tp_buy_city))
                .setText(StringUtils.defaultIfEmpty(bean.cityName, "暂无"));
        // The raw difference string is set first, so it stays on screen if parsing fails in the
        // try block below.
        TextView tvPrice = (TextView) holder.findView(R.id.carmodel_tv_tp_price);
        tvPrice.setText(bean.diffPrice);
        TextView priceDetail = (TextView) holder.findView(R.id.carmodel_tv_tp_guide_all_prices_detail);
        TextView guideAllPrice = (TextView) holder.findView(R.id.carmodel_tv_tp_guide_all_prices);
        TextView tvGuideAllPrice = (TextView) holder.findView(R.id.carmodel_tv_tp_guide_all_price);
        TextView mRemarkTv = (TextView) holder.findView(R.id.carmodel_tv_tp_remark);
        TextView mRemarkTvTitle = (TextView) holder.findView(R.id.carmodel_tv_tp_remark_title);
        // Only priceType 1 shows the total-price area, and it has three states. If landingPrice is
        // set, it shows the landing label and "<price>万" with the detail link hidden. If not, but
        // referTotalPrice is set, it shows the reference-total label, the total and the detail
        // link. If both are empty, all three views are hidden.
        if (1==priceType) {
            guideAllPrice.setVisibility(View.VISIBLE);
            tvGuideAllPrice.setVisibility(View.VISIBLE);

            // An empty landing price selects the reference-total mode. The label is set before
            // checking whether the total itself exists.
            if(TextUtils.isEmpty(bean.landingPrice)) {
                tvGuideAllPrice.setText("参考总价");
                if(TextUtils.isEmpty(bean.referTotalPrice)) {
                    tvGuideAllPrice.setVisibility(View.GONE);
                    guideAllPrice.setVisibility(View.GONE);
                    priceDetail.setVisibility(View.GONE);
                } else {
                    // For example, referTotalPrice "20.5" shows "20.5万" and makes the detail link
                    // tappable.
                    priceDetail.setVisibility(View.VISIBLE);
                    guideAllPrice.setText(bean.referTotalPrice + "万");
                }
                //参考价格费用计算
                priceDetail.setOnClickListener(v->{
                    // The detail tap first reports an event keyed by the bean's series id, then
                    // opens the calculator.
                    EventReporter.trackRefTypeClick("mingxi",bean.serialId,"car_model");
                    // Prices arrive in units of 万 and are passed on in whole yuan, so "12.5"
                    // becomes 125000, rounded to the nearest yuan.
                    int fPrice = (int) Math.round(CommonUtils.parseDoubleSafe(bean.price) * 10000);
                    // This uses the same conversion as the line above. A carReferPrice of "18"
                    // becomes 180000, and the reference total is converted the same way.
                    int fCarReferPrice = (int) Math.round(CommonUtils.parseDoubleSafe(bean.carReferPrice) * 10000);
                    int fPriceRefer = (int) Math.round(CommonUtils.parseDoubleSafe(bean.referTotalPrice) * 10000);
                    // The title joins series, year and trim, with the year marker after the year.
                    // Series "S", year "Y" and trim "T" give "S Y款 T".
                    String serialYearTrimName = bean.serialName + " " + bean.year + "款 " + bean.trimName;
                    // The calculator gets an empty first argument, the trim id as a string, the
                    // series id, the title and the three yuan amounts.
                    context.startActivity(CarCalculatorActivity.buildIntentWithPrices(context,
                            "", "" + bean.trimId, bean.serialId, serialYearTrimName, fPrice, fCarReferPrice, fPriceRefer));
                });
            } else {
                // A landing price replaces the reference total and takes away the detail link.
                tvGuideAllPrice.setText("落地价");
                guideAllPrice.setText(bean.landingPrice + "万");
                priceDetail.setVisibility(View.GONE);
            }
        } else {
            priceDetail.setVisibility(View.GONE);
            guideAllPrice.setVisibility(View.GONE);
            tvGuideAllPrice.setVisibility(View.GONE);
        }
        // The remark is applied after the total-price area and overrides it. The detail link is
        // always hidden, and the total and label are hidden unless a landing price exists. For
        // example, with priceType 1, no landing price, a total of "20" and a remark, only the
        // remark is shown.
        if (!TextUtils.isEmpty(bean.remark)){
            if(TextUtils.isEmpty(bean.landingPrice)) {
                guideAllPrice.setVisibility(View.GONE);
                tvGuideAllPrice.setVisibility(View.GONE);
            }
            priceDetail.setVisibility(View.GONE);
            mRemarkTv.setVisibility(View.VISIBLE);
            mRemarkTvTitle.setVisibility(View.VISIBLE);
            mRemarkTv.setText(bean.remark);
        }else {
            // Without a remark, both the remark text and its title are hidden.
            mRemarkTv.setVisibility(View.GONE);
            mRemarkTvTitle.setVisibility(View.GONE);
        }
        // Parsing happens inside this block so that a null or non-numeric diffPrice does not abort
        // the bind. The catch keeps the raw text and the visibility already set, and the invoice
        // and click binding below still run.
        try {
            // This uses the libcommon StringUtils, not the carmodel one used elsewhere in this
            // method, to decide visibility from diffPrice.
            if(com.ralvadex.libcommon.tools.StringUtils.isEmpty(bean.diffPrice)) {
                tvPrice.setVisibility(View.GONE);
            } else {
                tvPrice.setVisibility(View.VISIBLE);
            }

            // The string is parsed as a float and widened to double; only its sign matters below.
            double price = Float.valueOf(bean.diffPrice);
            // A positive difference gets the down icon, one color resource and the formatted
            // amount; "0.8" is shown through the price format with that icon.
            if (price > 0) {
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.carmodel_xuanche_ico_down, 0, 0, 0);
                tvPrice.setTextColor(context.getResources().getColor(R.color.carmodel_c_18BE6A));
                tvPrice.setText(context.getString(R.string.carmodel_s_tp_price_1, bean.diffPrice));
            } else if (price < 0) {
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.carmodel_xuanche_ico_up, 0, 0, 0);
                tvPrice.setTextColor(ResourceUtils.getColor(R.color.carmodel_c_FF4B3B));
                tvPrice.setText(context.getString(R.string.carmodel_s_tp_price_1, bean.diffPrice.replace("-", "")));
            } else {
                // Zero, such as "0" or "0.00", removes the icon and shows the no-change string in
                // a third color.
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvPrice.setTextColor(context.getResources().getColor(R.color.carmodel_c_A7A7A7));
                tvPrice.setText(context.getString(R.string.carmodel_s_tp_no_change));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // A showType of 1 shows the invoice image area and hides the no-invoice text. Any other
        // value does the reverse, and tapping the text opens a notice dialog.
        if (bean.getShowType() == 1) {
            holder.findView(R.id.carmodel_image_content).setVisibility(View.VISIBLE);
            holder.findView(R.id.carmodel_no_invoice_text).setVisibility(View.GONE);
            // The owner marker and invoice text are updated only when dataSource is non-zero; with
            // 0 they keep their previous state.
            if (bean.dataSource != 0) {
                holder.findView(R.id.carmodel_is_car_owner).setVisibility(View.GONE);
                // Without an h5 url, the image gets no listener and the text says no invoice was
                // provided. With one, the text invites viewing and a debounced listener is
                // attached.
                if (TextUtils.isEmpty(bean.getH5url())) {
                    holder.findView(R.id.carmodel_iv_tp_fapiao).setOnClickListener(null);
                    ((TextView) holder.findView(R.id.carmodel_invoice_text)).setText("未提供发票");
                } else {
                    ((TextView) holder.findView(R.id.carmodel_invoice_text)).setText("查看发票");
                    // On a tap, an invoice event is reported only for priceType 1, using the
                    // serialId parameter. A logged-in user goes straight to the big-image screen.
                    // Others go through openInvoiceImage, which asks for a login first.
                    holder.findView(R.id.carmodel_iv_tp_fapiao).setOnClickListener(new InvoiceRecommendAdapter2.DebouncedClickListener() {
                        @Override
                        protected void onDebouncedClick(View v) {
                            if (priceType == 1){
                                EventReporter.trackRefTypeClick("fapiao",serialId,"car_model");
                            }
                            if (ModuleRouter.isLoggedIn()){
                                InvoiceBigImageH5Activity.start((Activity) context,
                                        bean.getH5url(), bean.serialId, bean.trimId);

                            }
                            else {
                                openInvoiceImage(bean.getH5url(),context,bean.serialId,bean.trimId);
                            }
                        }
                    });
                }
            }
        } else {
            // The no-invoice path hides the image area and makes the notice text tappable.
            holder.findView(R.id.carmodel_image_content).setVisibility(View.GONE);
            holder.findView(R.id.carmodel_no_invoice_text).setVisibility(View.VISIBLE);
            holder.findView(R.id.carmodel_no_invoice_text).setOnClickListener(v -> {
                // The dialog has a single button whose only action is to dismiss it.
                DialogBuilder.create().setMessage("非发票形式获取,仅供参考")
                        .setButtons(new DialogButton[]{new DialogButton() {
                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                };
                            }

                            @Override
                            public String text() {
                                return "知道了";
                            }
                        }}).setContext((Activity) context).show();
            });
        }
        // Tapping anywhere on the row opens the invoice detail. The bean id and trim id are passed
        // as strings, together with the series id, series name and city id.
        holder.findView(R.id.carmodel_invoice_item).setOnClickListener(v -> {
            context.startActivity(InvoiceDetailActivity.createIntent(context,
                    String.valueOf(bean.id),
                    bean.serialId,
                    bean.serialName,
                    String.valueOf(bean.trimId),
                    bean.getCityId()));

        });
    }
    /**
     * The same ticket binding as bindTransactionTicket for InvoiceListAdapter rows. The 万 texts
     * are built with String.format, which gives the same output as concatenation. No row-level
     * click listener is set here.
     */
    public static void bindInvoiceTicket(String serialId,
                                         int priceType,
                                         Context context,
                                         InvoiceListAdapter.InvoiceListViewHolder holder,
                                         TransactionPriceTicketBean bean){
        ((RoundedImageView) holder.findView(R.id.carmodel_iv_tp_fapiao)).setCornerRadius(ResourceUtils.dpToPx(10));
        ((TextView) holder.findView(R.id.carmodel_tv_tp_done_prices))
                .setText(StringUtils.defaultIfEmpty(
                        context.getString(R.string.carmodel_s_tp_price_1, bean.price),
                        "暂无"));
        ((TextView) holder.findView(R.id.carmodel_tv_tp_guide_prices))
                .setText(StringUtils.defaultIfEmpty(bean.carReferPrice, "暂无"));
        ((TextView) holder.findView(R.id.carmodel_tv_tp_buy_time))
                .setText(StringUtils.defaultIfEmpty(bean.purchaseTime, "暂无"));
        ((TextView) holder.findView(R.id.carmodel_tv_tp_buy_city))
                .setText(StringUtils.defaultIfEmpty(bean.cityName, "暂无"));
        TextView tvPrice = (TextView) holder.findView(R.id.carmodel_tv_tp_price);
        tvPrice.setText(bean.diffPrice);
        // The total-price, detail, label and remark views are fetched once and reused by the
        // branches below.
        TextView priceDetail = (TextView) holder.findView(R.id.carmodel_tv_tp_guide_all_prices_detail);
        TextView guideAllPrice = (TextView) holder.findView(R.id.carmodel_tv_tp_guide_all_prices);
        TextView tvGuideAllPrice = (TextView) holder.findView(R.id.carmodel_tv_tp_guide_all_price);
        TextView mRemarkTv = (TextView) holder.findView(R.id.carmodel_tv_tp_remark);
        TextView mRemarkTvTitle = (TextView) holder.findView(R.id.carmodel_tv_tp_remark_title);
        // The same three total-price states as bindTransactionTicket, selected only for priceType
        // 1.
        if (1==priceType) {
            guideAllPrice.setVisibility(View.VISIBLE);
            tvGuideAllPrice.setVisibility(View.VISIBLE);

            if(TextUtils.isEmpty(bean.landingPrice)) {
                tvGuideAllPrice.setText("参考总价");
                if(TextUtils.isEmpty(bean.referTotalPrice)) {
                    tvGuideAllPrice.setVisibility(View.GONE);
                    guideAllPrice.setVisibility(View.GONE);
                    priceDetail.setVisibility(View.GONE);
                } else {
                    priceDetail.setVisibility(View.VISIBLE);
                    // This branch runs only when referTotalPrice is non-empty, so the format
                    // always receives a value. "20.5" gives "20.5万".
                    guideAllPrice.setText(String.format("%s万",bean.referTotalPrice));
                }
                //参考价格费用计算
                priceDetail.setOnClickListener(v->{
                    // The detail tap reports its event and then opens the calculator, with prices
                    // converted to yuan.
                    EventReporter.trackRefTypeClick("mingxi",bean.serialId,"car_model");
                    // This uses the same 万-to-yuan conversion as bindTransactionTicket: "12.5"
                    // becomes 125000, rounded to the nearest yuan.
                    int fPrice = (int) Math.round(CommonUtils.parseDoubleSafe(bean.price) * 10000);
                    int fCarReferPrice = (int) Math.round(CommonUtils.parseDoubleSafe(bean.carReferPrice) * 10000);
                    int fPriceRefer = (int) Math.round(CommonUtils.parseDoubleSafe(bean.referTotalPrice) * 10000);
                    // The title is built as in bindTransactionTicket: series, year with the year
                    // marker, then trim.
                    String serialYearTrimName = bean.serialName + " " + bean.year + "款 " + bean.trimName;
                    context.startActivity(CarCalculatorActivity.buildIntentWithPrices(context,
                            "", "" + bean.trimId, bean.serialId, serialYearTrimName, fPrice, fCarReferPrice, fPriceRefer));
                });
            } else {
                tvGuideAllPrice.setText("落地价");
                guideAllPrice.setText(String.format("%s万",bean.landingPrice));
                priceDetail.setVisibility(View.GONE);
            }
        } else {
            priceDetail.setVisibility(View.GONE);
            guideAllPrice.setVisibility(View.GONE);
            tvGuideAllPrice.setVisibility(View.GONE);
        }
        // The remark override matches bindTransactionTicket: it hides the detail link, and hides
        // the total unless a landing price exists.
        if (!TextUtils.isEmpty(bean.remark)){
            if(TextUtils.isEmpty(bean.landingPrice)) {
                guideAllPrice.setVisibility(View.GONE);
                tvGuideAllPrice.setVisibility(View.GONE);
            }
            priceDetail.setVisibility(View.GONE);
            mRemarkTv.setVisibility(View.VISIBLE);
            mRemarkTvTitle.setVisibility(View.VISIBLE);
            mRemarkTv.setText(bean.remark);
        }else {
            mRemarkTv.setVisibility(View.GONE);
            mRemarkTvTitle.setVisibility(View.GONE);
        }
        // Parsing is guarded the same way; if it fails, the raw diffPrice text set earlier stays
        // on screen.
        try {
            if(com.ralvadex.libcommon.tools.StringUtils.isEmpty(bean.diffPrice)) {
                tvPrice.setVisibility(View.GONE);
            } else {
                tvPrice.setVisibility(View.VISIBLE);
            }

            // The sign picks the style: positive gets the down icon, negative gets the up icon
            // with the minus removed, and zero gets the no-change text.
            double price = Float.valueOf(bean.diffPrice);
            if (price > 0) {
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.carmodel_xuanche_ico_down, 0, 0, 0);
                tvPrice.setTextColor(context.getResources().getColor(R.color.carmodel_c_18BE6A));
                tvPrice.setText(context.getString(R.string.carmodel_s_tp_price_1, bean.diffPrice));
            } else if (price < 0) {
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.carmodel_xuanche_ico_up, 0, 0, 0);
                tvPrice.setTextColor(ResourceUtils.getColor(R.color.carmodel_c_FF4B3B));
                tvPrice.setText(context.getString(R.string.carmodel_s_tp_price_1, bean.diffPrice.replace("-", "")));
            } else {
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvPrice.setTextColor(context.getResources().getColor(R.color.carmodel_c_A7A7A7));
                tvPrice.setText(context.getString(R.string.carmodel_s_tp_no_change));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // The showType and dataSource rules match bindTransactionTicket, including leaving the
        // owner marker alone when dataSource is 0.
        if (bean.getShowType() == 1) {
            holder.findView(R.id.carmodel_image_content).setVisibility(View.VISIBLE);
            holder.findView(R.id.carmodel_no_invoice_text).setVisibility(View.GONE);
            if (bean.dataSource != 0) {
                holder.findView(R.id.carmodel_is_car_owner).setVisibility(View.GONE);
                if (TextUtils.isEmpty(bean.getH5url())) {
                    holder.findView(R.id.carmodel_iv_tp_fapiao).setOnClickListener(null);
                    ((TextView) holder.findView(R.id.carmodel_invoice_text)).setText("未提供发票");
                } else {
                    ((TextView) holder.findView(R.id.carmodel_invoice_text)).setText("查看发票");
                    // The same invoice tap routing: an optional event for priceType 1, then either
                    // a direct open for a logged-in user or the login flow.
                    holder.findView(R.id.carmodel_iv_tp_fapiao).setOnClickListener(new InvoiceRecommendAdapter2.DebouncedClickListener() {
                        @Override
                        protected void onDebouncedClick(View v) {
                            if (priceType == 1){
                                EventReporter.trackRefTypeClick("fapiao",serialId,"car_model");
                            }
                            if (ModuleRouter.isLoggedIn()){
                                InvoiceBigImageH5Activity.start((Activity) context,
                                        bean.getH5url(), bean.serialId, bean.trimId);

                            }
                            else {
                                openInvoiceImage(bean.getH5url(),context,bean.serialId,bean.trimId);
                            }
                        }
                    });
                }
            }
        } else {
            // The no-invoice text opens the same one-button notice dialog as in
            // bindTransactionTicket.
            holder.findView(R.id.carmodel_image_content).setVisibility(View.GONE);
            holder.findView(R.id.carmodel_no_invoice_text).setVisibility(View.VISIBLE);
            holder.findView(R.id.carmodel_no_invoice_text).setOnClickListener(v -> {
                DialogBuilder.create().setMessage("非发票形式获取,仅供参考")
                        .setButtons(new DialogButton[]{new DialogButton() {
                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                };
                            }

                            @Override
                            public String text() {
                                return "知道了";
                            }
                        }}).setContext((Activity) context).show();
            });
        }
    }
    // Sends the user to login first, then opens the invoice image if logged in
    private static void openInvoiceImage(String h5url, Context context, String serialId, String trimId) {
        // The router may return null, for example when no login guide can be started; in that case
        // nothing is subscribed and the tap has no effect.
        io.reactivex.Observable<Intent> observable = ModuleRouter.goLoginGuideForResult((Activity) context);
        if (observable!=null){
            // The success result is handed to onIntentReceived. Errors are ignored, so a failed or
            // cancelled login simply leaves the user on the current screen.
            observable.subscribe(new ResultObserver() {
                @Override
                public void handleSuccess(Object o) {
                    // The emitted object is cast to Intent; its contents are not read, only used
                    // as the signal that the guide returned.
                    onIntentReceived((Intent) o);
                }

                @Override
                public void handleError(Throwable e) {

                }
                public void onIntentReceived(Intent data) {
                    // Login is checked again after the guide returns, because it can return
                    // without the user logging in. Only a logged-in user is sent to the invoice
                    // image.
                    if (ModuleRouter.isLoggedIn()) {
                        InvoiceBigImageH5Activity.start((Activity) context, h5url,
                                serialId, trimId);
                    }
                }
            });
        }
    }

    /**
     * 优惠信息
     */
    public static void bindPreferentialDefault(BaseWrapperMultiTypeViewHolder holder, CarModelCommonVendorBean bean) {
        // Uses the offline mode (isOnline false), so a type 1 label gets the expand arrow and
        // shows its description only when expanded.
        bindPreferential(holder, bean, false);
    }

    public static void bindDealerPreferentialDefault(DealerListAdapter.DealerListViewHolder holder, CarModelCommonVendorBean bean) {
        // The same offline default as bindPreferentialDefault, for DealerListAdapter rows.
        bindDealerPreferential(holder, bean, false);
    }

    /**
     * 优惠信息
     */

    public static void bindPreferential(BaseWrapperMultiTypeViewHolder holder, CarModelCommonVendorBean carModelCommonVendorBean, boolean isOnline) {
        // Shows a dealer's offer label. Both views are hidden first, so every early return,
        // including a null label or empty button text, leaves the offer area hidden.
        if (carModelCommonVendorBean == null || holder == null) {
            return;
        }
        TextView operateTv = (TextView) holder.findView(R.id.carmodel_tv_preferential_title);
        TextView preferentialDesc = (TextView) holder.findView(R.id.carmodel_tv_preferential);
        operateTv.setVisibility(View.GONE);
        preferentialDesc.setVisibility(View.GONE);
        if (carModelCommonVendorBean.label == null) {
            return;
        }
        // Empty button text leaves both views hidden. Otherwise the button text is shown, and only
        // type 1 labels get extra behavior.
        if (!TextUtils.isEmpty(carModelCommonVendorBean.label.getBtnText())) {
            operateTv.setText(carModelCommonVendorBean.label.getBtnText());
            operateTv.setVisibility(View.VISIBLE);
            // A type 1 label online shows no arrow and always shows a non-empty description.
            // Offline, it shows an up arrow when showStatus is true and a down arrow when false,
            // and the description appears only in the up state.
            if (carModelCommonVendorBean.label.type == 1) {
                if (isOnline) {
                    operateTv.setCompoundDrawables(null, null, null, null);
                    if (!TextUtils.isEmpty(carModelCommonVendorBean.label.getDesc())) {
                        preferentialDesc.setVisibility(View.VISIBLE);
                        preferentialDesc.setText(carModelCommonVendorBean.label.getDesc());
                    }
                } else {
                    Drawable bottom;
                    if (carModelCommonVendorBean.label.isShowStatus()) {
                        bottom = DrawableUtils.getDrawable(R.drawable.carmodel_icon_red_arrow_up);
                    } else {
                        bottom = DrawableUtils.getDrawable(R.drawable.carmodel_icon_red_arrow_down);
                    }
                    // Bounds are set by hand because setCompoundDrawables, unlike the
                    // intrinsic-bounds variant, draws with the drawable's current bounds.
                    bottom.setBounds(0, 0, bottom.getMinimumWidth(), bottom.getMinimumHeight());
                    operateTv.setCompoundDrawablePadding(ResourceUtils.dpToPx(4F));
                    // The arrow goes in the right-hand slot, with a 4dp gap from the text.
                    operateTv.setCompoundDrawables(null, null, bottom, null);
                    if (!TextUtils.isEmpty(carModelCommonVendorBean.label.getDesc()) && carModelCommonVendorBean.label.isShowStatus()) {
                        preferentialDesc.setVisibility(View.VISIBLE);
                        preferentialDesc.setText(carModelCommonVendorBean.label.getDesc());
                    }
                }
            } else {
                // Other label types show the text with any icon from a previous bind removed.
                operateTv.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * The same offer-label binding as bindPreferential, for DealerListAdapter rows.
     */
    public static void bindDealerPreferential(DealerListAdapter.DealerListViewHolder holder, CarModelCommonVendorBean carModelCommonVendorBean, boolean isOnline) {
        if (carModelCommonVendorBean == null || holder == null) {
            return;
        }
        TextView operateTv = (TextView) holder.findView(R.id.carmodel_tv_preferential_title);
        TextView preferentialDesc = (TextView) holder.findView(R.id.carmodel_tv_preferential);
        operateTv.setVisibility(View.GONE);
        preferentialDesc.setVisibility(View.GONE);
        if (carModelCommonVendorBean.label == null) {
            return;
        }
        // Empty button text keeps both views hidden from the reset above.
        if (!TextUtils.isEmpty(carModelCommonVendorBean.label.getBtnText())) {
            operateTv.setText(carModelCommonVendorBean.label.getBtnText());
            operateTv.setVisibility(View.VISIBLE);
            if (carModelCommonVendorBean.label.type == 1) {

                // Online shows the description whenever it exists. Offline ties both the arrow
                // direction and the description to showStatus.
                if (isOnline) {
                    operateTv.setCompoundDrawables(null, null, null, null);
                    if (!TextUtils.isEmpty(carModelCommonVendorBean.label.getDesc())) {
                        preferentialDesc.setVisibility(View.VISIBLE);
                        preferentialDesc.setText(carModelCommonVendorBean.label.getDesc());
                    }
                } else {
                    Drawable bottom;
                    if (carModelCommonVendorBean.label.isShowStatus()) {
                        bottom = DrawableUtils.getDrawable(R.drawable.carmodel_icon_red_arrow_up);
                    } else {
                        bottom = DrawableUtils.getDrawable(R.drawable.carmodel_icon_red_arrow_down);
                    }
                    // Explicit bounds are needed for setCompoundDrawables to draw the arrow at its
                    // minimum size.
                    bottom.setBounds(0, 0, bottom.getMinimumWidth(), bottom.getMinimumHeight());
                    operateTv.setCompoundDrawablePadding(ResourceUtils.dpToPx(4F));
                    operateTv.setCompoundDrawables(null, null, bottom, null);
                    if (!TextUtils.isEmpty(carModelCommonVendorBean.label.getDesc()) && carModelCommonVendorBean.label.isShowStatus()) {
                        preferentialDesc.setVisibility(View.VISIBLE);
                        preferentialDesc.setText(carModelCommonVendorBean.label.getDesc());
                    }
                }
            } else {
                // Non-type-1 labels drop any arrow left by an earlier bind.
                operateTv.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * Sets only the badge, from the User model's public role fields, with the same priority as the
     * header binders. The author role wins, then organization as blue, then the other account as
     * yellow; otherwise the badge is hidden. user must not be null, because roles is read without
     * a check.
     */
    public static void bindUserVipIcon(ImageView vipIcon, User user) {
        Roles roles = user.roles;
        if (roles != null) {
            if (roles.yicheauthor != null
                    && roles.yicheauthor.state == 1) {
                vipIcon.setVisibility(View.VISIBLE);
                vipIcon.setImageResource(R.drawable.carmodel_ico_v_big_yichelogo);
            } else if ((roles.organization != null
                    && roles.organization.state == 1)
                    || (roles.yicheaccount != null
                    && roles.yicheaccount.state == 1)) {
                vipIcon.setVisibility(View.VISIBLE);
                // Organization is tested again to choose blue over yellow when both roles are
                // active, as in the header binders.
                if (roles.organization != null
                        && roles.organization.state == 1) {
                    vipIcon.setImageResource(R.drawable.carmodel_user_blue_vip_icon);
                } else {
                    vipIcon.setImageResource(R.drawable.carmodel_user_yellow_vip_icon);
                }
            } else {
                vipIcon.setVisibility(View.GONE);
            }
        } else {
            // Missing roles hide the badge, matching the null-roles branch of the header binders.
            vipIcon.setVisibility(View.GONE);
        }
    }
}
